/*
 * Store screen callbacks for loading state, the product list, closing and retrying.
 * onDownloadResult and onItemAction pass their int and string arguments through as given.
 */
package listeners;

import android.app.Activity;

import com.tornevo.core.model.ProductDataItem;

import java.util.List;

/**
 * Takes the store's products from viewmodel.StoreViewModel.
 */
public interface CourseListView {
    void setLoading(boolean loading);

    void showProducts(List<ProductDataItem> list);

    void closeScreen();

    void onRetry();

    void onDownloadResult(int i, int i2, String str, String str2, Activity activity);

    void onItemAction(int i, String str, int i2);
}
