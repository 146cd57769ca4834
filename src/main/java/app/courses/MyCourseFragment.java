/*
 * Shows the user's purchases. The layout's views are looked up once into a small holder, an
 * adapter and a layout manager are prepared, and the purchases request is queued. The request's
 * callback receives this fragment, and the public fields are there so it can reach the views and
 * the adapter.
 */
package app.courses;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.logical.science.R;

import app.ui.listener.MyPurchaseAdapter;
import network.ApiClient;

/**
 * The user's purchases (the zone's "my courses" tab), filled by MyPurchaseCallback.
 */
public class MyCourseFragment extends BaseFragment {
    /**
     * Set in onCreateView, so it is null before the view exists.
     */
    public Views binding;
    public MyPurchaseAdapter purchaseAdapter;
    public Activity activity;

    /** fragment_my_purchase. */
    public static class Views {
        /**
         * The layout must contain no_data_layout and recycler, or these fields are null.
         */
        public final View noDataLayout;
        public final RecyclerView recyclerView;

        Views(View root) {
            noDataLayout = root.findViewById(R.id.no_data_layout);
            recyclerView = root.findViewById(R.id.recycler);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_my_purchase, container, false);
        binding = new Views(root);
        // The hosting activity serves as the context for both the adapter and the layout manager.
        activity = requireActivity();
        purchaseAdapter = new MyPurchaseAdapter(activity);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // A new request is queued each time the view is created, for example after returning from
        // the back stack.
        ApiClient.getInstance().getApi().getMyPurchases().enqueue(new MyPurchaseCallback(this));
        return root;
    }
}
