/*
 * Shows a list of categorized books in a RecyclerView, one card per entry, with each card showing
 * the entry's category text. The list and listener are kept exactly as the caller passes them.
 * Each bound card gets a ReplyToggleListener built from this adapter and the row's position.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.CategoryBookListener;
import app.listeners.ReplyToggleListener;
import com.tornevo.core.model.CategorizedBookDataModel;
import com.rv.manushi.study.R;

import java.util.List;

public final class CategoryBookAdapter extends RecyclerView.Adapter {
    public final List<CategorizedBookDataModel> books;
    public final CategoryBookListener listener;

    public static final class CategoryBookViewHolder extends RecyclerView.ViewHolder {
        public CardView card;
        public TextView title;
        public ImageView logo;

        public CategoryBookViewHolder(@NonNull View view) {
            super(view);
            this.card = view.findViewById(R.id.categorized_book_card);
            this.title = view.findViewById(R.id.categorized_book_title);
            this.logo = view.findViewById(R.id.categorized_book_logo);
        }
    }

    public CategoryBookAdapter(List<CategorizedBookDataModel> books, CategoryBookListener listener) {
        this.books = books;
        this.listener = listener;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast is needed because the adapter has no declared holder type. It always succeeds,
        // because onCreateViewHolder only ever returns a CategoryBookViewHolder.
        CategoryBookViewHolder categoryBookViewHolder = (CategoryBookViewHolder) holder;
        categoryBookViewHolder.title.setText(this.books.get(position).getCategory());
        // A new listener is attached on every bind, so a recycled card reports its current
        // position rather than the one it was first bound to.
        categoryBookViewHolder.card.setOnClickListener(new ReplyToggleListener(this, position, 2));
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new CategoryBookViewHolder(android.support.v4.media.LayoutHelpers.inflate(viewGroup, R.layout.category_book_item, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        return this.books.size();
    }
}
