package com.tornevo.core.activity;

/** Shows a purchase's invoice ("url") and downloads it as a PDF. */
public class ViewInvoiceActivity extends WebViewActivity {
    public ViewInvoiceActivity() {
        super(1, 2);
    }
}
