/*
 * Starts PdfViewerActivity for a store product's demo, using the adapter's context. It passes the
 * demo PDF URL, the product title and a save_flag of the string "0" as extras.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.ProductDataItem;

/** Demo button of a store product: opens its demo PDF. */
public final class DemoClickListener implements View.OnClickListener {
    public final StoreProductAdapter adapter;
    public final ProductDataItem item;
    public final int kind;

    public DemoClickListener(StoreProductAdapter adapter, ProductDataItem item, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, PdfViewerActivity.class);
        // The extras go under the string keys url, title and save_flag, and save_flag is sent as a
        // String rather than an int.
        intent.putExtra("url", item.getDemoPdf());
        intent.putExtra("title", item.getTitle());
        intent.putExtra("save_flag", "0");
        adapter.context.startActivity(intent);
    }
}
