/*
 * Lists the user's purchases as rows that show the purchase title and a certificate button. The
 * card, the button and the note image each get a PurchaseClickListener built from this adapter,
 * the purchase and a kind. The note image is shown and clickable only when the purchase has notes.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import app.course.ui.CertificateView;
import com.rv.manushi.study.R;
import com.tornevo.core.model.MyPurchaseModel;
import java.util.List;

/** My purchases: a card opens the invoice, its button the certificate, its image the first note. */
public final class PurchaseController extends RecyclerView.Adapter<RowViewHolder> {
    public final Context context;
    public final CertificateView view;
    public final List<MyPurchaseModel> purchases;

    public PurchaseController(Context context, CertificateView view, List<MyPurchaseModel> purchases) {
        this.context = context;
        this.view = view;
        this.purchases = purchases;
    }

    @Override
    public RowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, int position) {
        MyPurchaseModel purchase = purchases.get(position);
        // The action text comes from the certificate string resource, so the button is always
        // visible on these rows.
        holder.show(purchase.getTitle(), null, null, context.getString(R.string.certificate));
        // Kind 2 is used for the whole card and kind 0 for the button just below.
        holder.itemView.setOnClickListener(new PurchaseClickListener(this, purchase, 2));
        holder.action.setOnClickListener(new PurchaseClickListener(this, purchase, 0));
        // Notes count only when the list is both non-null and non-empty. An empty list hides the
        // image just as null does.
        boolean notes = purchase.getNotes() != null && !purchase.getNotes().isEmpty();
        holder.image.setVisibility(notes ? View.VISIBLE : View.GONE);
        holder.image.setImageResource(android.R.drawable.ic_menu_agenda);
        // When there are no notes the listener is cleared, so a recycled row cannot keep the
        // previous purchase's note listener.
        holder.image.setOnClickListener(notes ? new PurchaseClickListener(this, purchase, 3) : null);
    }

    @Override
    public int getItemCount() {
        return purchases.size();
    }
}
