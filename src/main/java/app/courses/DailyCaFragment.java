/*
 * Shows a list of current-affairs items fetched from the server, with swipe-to-refresh and three
 * mutually exclusive states: a message in the no-data text, an offline message, or the list
 * itself. onCreateView binds the layout's views into a StoreBinding. onViewCreated sets up the
 * list and header, starts the first load and builds the adapter, and each later swipe calls
 * loadData again. caList is shared between loadData and the adapter, and the network callbacks
 * update the views through binding and resources.
 */
package app.courses;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.model.CaModel;
import com.tornevo.core.model.CaResponse;
import com.logical.science.R;

import java.util.ArrayList;
import java.util.List;

import adapters.CaAdapter;
import adapters.MessageHelper;
import app.ui.binding.StoreBinding;
import helpers.ViewBindingHelper;
import logging.AppLogger;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.AppUtils;

public class DailyCaFragment extends BaseFragment implements CaAdapter.Listener {
    public StoreBinding binding;
    /**
     * Set in onAttach and cleared in onDetach; onViewCreated reads resources from it, so it is
     * only usable while the fragment is attached.
     */
    public Context context;
    public Activity activity;
    public Resources resources;
    /**
     * Header text given to the second constructor; when AppUtils.isStringEmpty reports it empty,
     * the header keeps the layout's own text.
     */
    public String category;
    public List<CaModel> caList;
    public CaAdapter adapter;

    public DailyCaFragment(){}
    public DailyCaFragment(String category) {
        this.category = category;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        context = null;
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blog, null, false);
        // i always holds the ID currently being looked up, so if a lookup returns null the
        // exception names the first missing view; e.g. with dailyNoData found but dailyNoInternet
        // absent, the message reports dailyNoInternet.
        int i = R.id.dailyNoData;
        TextView noData = (TextView) ViewBindingHelper.findChildViewById(view, R.id.dailyNoData);
        if (noData != null) {
            i = R.id.dailyNoInternet;
            TextView noInternet = (TextView) ViewBindingHelper.findChildViewById(view, R.id.dailyNoInternet);
            if (noInternet != null) {
                i = R.id.daily_rcv;
                RecyclerView dailyRcv = (RecyclerView) ViewBindingHelper.findChildViewById(view, R.id.daily_rcv);
                if (dailyRcv != null) {
                    i = R.id.dailyRefresh;
                    SwipeRefreshLayout dailyRefresh = (SwipeRefreshLayout) ViewBindingHelper.findChildViewById(view, R.id.dailyRefresh);
                    if (dailyRefresh != null) {
                        i = R.id.header;
                        TextView header = (TextView) ViewBindingHelper.findChildViewById(view, R.id.header);
                        if (header != null) {
                            // The root itself is cast, so the layout's top-level element must be a
                            // ConstraintLayout.
                            ConstraintLayout layout = (ConstraintLayout) view;
                            binding = new StoreBinding(layout, noData, noInternet, dailyRcv, dailyRefresh, header);
                            return layout;
                        }
                    }
                }
            }
        }
        String missingId = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        throw new NullPointerException(missingId);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        // onAttach runs before this callback, so context is non-null here.
        resources = context.getResources();

        ((RecyclerView) binding.dailyRcv).setHasFixedSize(true);
        ((RecyclerView) binding.dailyRcv).setLayoutManager(new LinearLayoutManager(getActivity()));

        if (!AppUtils.isStringEmpty(category))
            ((TextView) binding.header).setText(category);

        // The first load starts before the adapter below exists; Retrofit delivers enqueue
        // callbacks on the main thread after this method returns, so the adapter is set by the
        // time onResponse uses it.
        loadData();

        ((SwipeRefreshLayout) binding.dailyRefresh).setOnRefreshListener(this::loadData);

        // Built over the caList that loadData has just created, so later loads that refill the
        // list reach the screen through notifyDataSetChanged.
        adapter = new CaAdapter(context, caList, "Daily", getActivity());
        adapter.listener = this;
    }

    public final void loadData() {
        ConnectivityManager connectivityManager = (ConnectivityManager) requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the presence of an active network is checked here; a request that still fails is
        // reported through onFailure.
        Boolean connected = connectivityManager.getActiveNetworkInfo() != null;
        // One list for all loads, made on the first even when offline: the adapter is built over it
        // once, so each load empties it.
        if (caList == null) caList = new ArrayList<>();
        // Online: show the spinner and a please-wait text in the no-data view while the request
        // runs, with the list hidden.
        if (connected) {
            ((SwipeRefreshLayout) binding.dailyRefresh).setRefreshing(true);
            ((TextView) binding.dailyNoData).setText(resources.getString(R.string.please_wait_));
            ((RecyclerView) binding.dailyRcv).setVisibility(View.GONE);
            ((TextView) binding.dailyNoInternet).setVisibility(View.GONE);
            ((TextView) binding.dailyNoData).setVisibility(View.VISIBLE);
            // Emptied before the request so the response replaces the previous load's items
            // instead of appending to them.
            caList.clear();
            // The argument is sent as given; the result arrives asynchronously in one of the two
            // callbacks below.
            ApiClient.getInstance().getApi().getCurrentAffairs("-1").enqueue(new Callback<CaResponse>() {
                @Override
                public void onResponse(@NonNull Call<CaResponse> call, @NonNull Response<CaResponse> response) {
                    if (response.isSuccessful()) {
                        // A successful response with null data shows the no-data message, while an
                        // empty list shows the RecyclerView with no rows.
                        if (response.body().getData() != null) {
                            AppLogger.log("Hi : " + response.body().getData());
                            for (CaModel model : response.body().getData()) {
                                caList.add(model);
                            }

                            ((RecyclerView) binding.dailyRcv).setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            ((TextView) binding.dailyNoData).setVisibility(View.GONE);
                            ((TextView) binding.dailyNoInternet).setVisibility(View.GONE);
                            ((RecyclerView) binding.dailyRcv).setVisibility(View.VISIBLE);
                        } else {
                            ((TextView) binding.dailyNoData).setText(resources.getString(R.string.no_data_available));
                            ((TextView) binding.dailyNoData).setVisibility(View.VISIBLE);
                            ((TextView) binding.dailyNoInternet).setVisibility(View.GONE);
                            ((RecyclerView) binding.dailyRcv).setVisibility(View.GONE);
                        }
                    } else {
                        // HTTP 401 shows the session-timeout message and calls logout() without
                        // changing the views; any other error code shows the no-response text.
                        if (401 == response.code()) {
                            MessageHelper.showMessage(activity, R.string.session_timeout, activity, Toast.LENGTH_SHORT);
                            logout();
                        } else {
                            ((TextView) binding.dailyNoData).setText(resources.getString(R.string.no_response_from_server));
                            ((TextView) binding.dailyNoData).setVisibility(View.VISIBLE);
                            ((TextView) binding.dailyNoInternet).setVisibility(View.GONE);
                            ((RecyclerView) binding.dailyRcv).setVisibility(View.GONE);
                        }
                    }
                    ((SwipeRefreshLayout) binding.dailyRefresh).setRefreshing(false);
                }

                // Retrofit calls this when no HTTP response was obtained or it could not be
                // processed, such as on a network error; the not-responding text is shown.
                @Override
                public void onFailure(@NonNull Call<CaResponse> call, @NonNull Throwable t) {
                    ((SwipeRefreshLayout) binding.dailyRefresh).setRefreshing(false);
                    ((TextView) binding.dailyNoData).setText(resources.getString(R.string.server_not_responding));
                    ((TextView) binding.dailyNoData).setVisibility(View.VISIBLE);
                    ((TextView) binding.dailyNoInternet).setVisibility(View.GONE);
                    ((RecyclerView) binding.dailyRcv).setVisibility(View.GONE);
                }
            });
        } else {
            ((SwipeRefreshLayout) binding.dailyRefresh).setRefreshing(false);
            ((TextView) binding.dailyNoInternet).setText(resources.getString(R.string.no_internet_));
            ((TextView) binding.dailyNoData).setVisibility(View.GONE);
            ((TextView) binding.dailyNoInternet).setVisibility(View.VISIBLE);
            ((RecyclerView) binding.dailyRcv).setVisibility(View.GONE);
        }
    }
}
