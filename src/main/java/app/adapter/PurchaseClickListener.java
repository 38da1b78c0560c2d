/*
 * Handles taps on a purchase card's buttons, with kind choosing the action. Kinds 0, 1 and 4 open
 * the certificate URL, and kinds 2, 5 and any other value open the invoice URL, through the
 * presenter's view; kind 3 opens the first attached note in PdfViewerActivity using the
 * presenter's context.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.MyPurchaseModel;
import com.tornevo.core.model.PurchasedPDFDynamicNotesModel;

import app.course.ui.CertificateView;

public final class PurchaseClickListener implements View.OnClickListener {
    // Selects which button of the purchase card this listener serves
    public final int kind;
    public final MyPurchaseModel model;
    public final PurchaseController presenter;

    public PurchaseClickListener(PurchaseController presenter, MyPurchaseModel model, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        // The presenter's view must be a CertificateView for every kind but 3, or the cast throws
        // ClassCastException on click.
        switch (this.kind) {
            case 0:
                ((CertificateView) this.presenter.view).openUrl(this.model.getCertificateUrl());
                return;
            case 1:
                ((CertificateView) this.presenter.view).openUrl(this.model.getCertificateUrl());
                return;
            case 2:
                ((CertificateView) this.presenter.view).openUrl(this.model.getInvoiceURL());
                return;
            case 3:
                // Needs a non-empty notes list whose first entry is a
                // PurchasedPDFDynamicNotesModel; an empty list throws IndexOutOfBoundsException
                // and a different type throws ClassCastException. Only that first note is shown.
                Intent intent = new Intent(this.presenter.context, PdfViewerActivity.class);
                intent.putExtra("url", ((PurchasedPDFDynamicNotesModel) this.model.getNotes().get(0)).getPdfLink());
                intent.putExtra("title", ((PurchasedPDFDynamicNotesModel) this.model.getNotes().get(0)).getTitle());
                intent.putExtra("save_flag", ((PurchasedPDFDynamicNotesModel) this.model.getNotes().get(0)).getSaveFlag());
                this.presenter.context.startActivity(intent);
                return;
            case 4:
                ((CertificateView) this.presenter.view).openUrl(this.model.getCertificateUrl());
                return;
            case 5:
                ((CertificateView) this.presenter.view).openUrl(this.model.getInvoiceURL());
                return;
            default:
                ((CertificateView) this.presenter.view).openUrl(this.model.getInvoiceURL());
                return;
        }
    }
}
