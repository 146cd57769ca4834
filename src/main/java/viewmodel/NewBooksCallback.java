/*
 * Delivers the product list to the store view, clearing its loading state first, and passes
 * failure codes to the store's shared error mapping.
 */
package viewmodel;

import com.tornevo.core.model.ProductDataItem;

import listeners.CourseListView;
import network.ListCallback;

/**
 * Hands the server's products to the store screen; a failed load says why.
 */
public class NewBooksCallback extends ListCallback<ProductDataItem> {
    public NewBooksCallback(StoreViewModel viewModel, CourseListView view) {
        super(list -> {
            // On the failure path, handleError clears loading instead.
            view.setLoading(false);
            view.showProducts(list);
        }, code -> viewModel.handleError(view, code));
    }
}
