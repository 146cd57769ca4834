/*
 * Receives the purchase-list response for MyCourseFragment and updates its views. A successful
 * non-empty body is copied into a new list while repeat purchases are marked, and that list is
 * then set on the fragment's adapter. An unauthorized reply shows a session-timeout message and
 * logs the user out. Any other response, including an empty list, shows the no-data layout, and a
 * network failure is only logged.
 */
package app.courses;

import android.view.View;
import android.widget.Toast;

import logging.AppLogger;
import adapters.MessageHelper;
import app.ui.listener.MyPurchaseAdapter;
import com.tornevo.core.model.MyPurchaseModel;
import com.tornevo.core.model.MyPurchaseResponse;
import com.tornevo.core.model.PurchasedCourseModel;
import com.logical.science.R;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyPurchaseCallback implements Callback<MyPurchaseResponse> {
    public final MyCourseFragment fragment;

    public MyPurchaseCallback(MyCourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<MyPurchaseResponse> call, Response<MyPurchaseResponse> response) {
        if (response.isSuccessful() && response.body() != null && response.body().getData().size() > 0) {
            AppLogger.log("Size : " + response.body().getData().size());
            fragment.binding.noDataLayout.setVisibility(View.GONE);
            fragment.binding.recyclerView.setVisibility(View.VISIBLE);
            MyPurchaseAdapter adapter = fragment.purchaseAdapter;
            List<MyPurchaseModel> data = response.body().getData();
            ArrayList<MyPurchaseModel> purchases = new ArrayList<>();
            AppLogger.log(data.size() + " ");
            // When an item of type "1" was bought before, the earlier entry's first course gets "-1" as its extended validity price
            for (MyPurchaseModel purchase : data) {
                // The inner loop has no break, so previous ends up as the last earlier entry whose
                // item id and item type id both match.
                MyPurchaseModel previous = null;
                int previousIndex = -1;
                for (int index = 0; index < purchases.size(); index++) {
                    MyPurchaseModel candidate = purchases.get(index);
                    if (candidate.getItemid().equals(purchase.getItemid())
                            && candidate.getItemtypeid().equals(purchase.getItemtypeid())) {
                        previousIndex = index;
                        previous = candidate;
                    }
                }
                // For example, with entries A (type 1), B, A (type 1) in that order, the third
                // entry finds index 0, so entry 0's first course gets -1 while the new entry keeps
                // its own value; items of other types are added unchanged.
                if (previous != null && "1".equals(purchase.getItemtypeid())
                        && purchases.get(previousIndex).getCourse().size() > 0) {
                    ((PurchasedCourseModel) purchases.get(previousIndex).getCourse().get(0))
                            .setExtendedValidityPrice("-1");
                }
                // Every response item is added, repeats included, so the list keeps the server's
                // order and size.
                purchases.add(purchase);
            }
            // The adapter's list is replaced before the adapter is reattached to the recycler and
            // notified.
            adapter.purchaseList = purchases;
            fragment.binding.recyclerView.setAdapter(fragment.purchaseAdapter);
            fragment.purchaseAdapter.notifyDataSetChanged();
        } else if (HttpURLConnection.HTTP_UNAUTHORIZED == response.code()) {
            MessageHelper.showMessage(fragment.activity, R.string.session_timeout, fragment.activity, Toast.LENGTH_SHORT);
            fragment.logout();
        } else {
            fragment.binding.noDataLayout.setVisibility(View.VISIBLE);
            fragment.binding.recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<MyPurchaseResponse> call, Throwable t) {
        // The views are left as they were; no no-data layout or message is shown.
        AppLogger.log("onFailure: " + t);
    }
}
