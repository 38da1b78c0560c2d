package app.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.StoreActivity;
import com.tornevo.core.model.CourseCategoryItem;

import app.utils.AppUtils;

public final class CategoryClickListener implements View.OnClickListener {
    // Selects which adapter's click action this listener performs
    public final int kind;
    public final Object item;
    public final int position;
    public final RecyclerView.Adapter owner;

    /**
     * The owner must match the kind: CategoryFragment for 0, CourseListFragment for 1,
     * StoreProductAdapter otherwise. For kind 0 the item must be a CourseCategoryItem, and for kind 1
     * a String. A mismatch throws ClassCastException on click.
     */
    public CategoryClickListener(RecyclerView.Adapter owner, Object item, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((CategoryFragment) this.owner).categoryListener.onExamCategorySelected(((CourseCategoryItem) this.item).getExamCategory());
                return;
            case 1:
                ((CourseListFragment) this.owner).listener.onItemSelected(true, (String) this.item, this.position);
                return;
            default:
                StoreProductAdapter adapter = (StoreProductAdapter) this.owner;
                // When the option is disabled, only a toast shows and nothing opens.
                if (AppUtils.isOptionDisabled()) {
                    Toast.makeText(adapter.context, "This option isn't available", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(adapter.context, StoreActivity.class);
                    // The item field is not used here. The entry is read again from adapter.products
                    // at position, so position must still be in range when the click happens.
                    intent.putExtra("data", adapter.products.get(this.position));
                    adapter.context.startActivity(intent);
                }
                return;
        }
    }
}
