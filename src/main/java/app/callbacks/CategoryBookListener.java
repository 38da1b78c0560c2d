package app.callbacks;

import com.tornevo.core.model.CategorizedBookDataModel;

/** Receives the book category tapped in the category list. */
public interface CategoryBookListener {
    void onCategorySelected(CategorizedBookDataModel category);
}
