/*
 * Lists store products for the category and subcategory passed in the fragment arguments, loading
 * them through StoreViewModel and showing them in a vertical RecyclerView. Saving an image and
 * sharing a product both need storage permission. When it is missing, the request is kept in
 * pending fields and finished in onRequestPermissionsResult under request code 9. onCreateView
 * builds the view binding by hand and fails fast if a required view is absent.
 */
package app.courses;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.ProductDataItem;
import com.logical.science.R;

import java.util.List;

import app.ui.listener.ProductAdapter;
import app.ui.binding.StoreBinding;
import logging.AppLogger;
import utils.AppUtils;
import app.viewmodel.DownloadViewModel;
import viewmodel.NewBooksCallback;
import viewmodel.StoreViewModel;
import helpers.ViewBindingHelper;

public class StoreFragment extends BaseFragment implements listeners.ShareListener, listeners.CourseListView {

    public Context context;
    public StoreBinding binding;
    public DownloadViewModel imageViewModel;
    public StoreViewModel storeViewModel;
    /**
     * The pending fields carry one permission-blocked request: a non-null pendingTitle means a
     * share, and the other three describe an image download.
     */
    public String categoryName, pendingName, pendingPath, pendingUrl, pendingTitle;

    public StoreFragment() {
    }

    @Override
    public void saveImage(String fileName, String path, String url, Bitmap bitmap) {
        // With the permission already granted, the download goes straight to the ViewModel with
        // the given bitmap.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            imageViewModel.downloadImage(fileName, path, url, bitmap);
        } else {
            // Kept so onRequestPermissionsResult can finish the download after the grant; a share
            // asked for earlier gives way to it. Request code 9 must match the check there.
            pendingTitle = null;
            pendingName = fileName;
            pendingPath = path;
            pendingUrl = url;
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    9);
        }
    }

    @Override
    public void closeScreen() {
        getActivity().finish();
    }

    @Override
    public void shareProduct(String s) {
        // The share text is built only when permission is held; otherwise the title waits in
        // pendingTitle until the grant.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            String text = getActivity().getResources().getString(R.string.course_get) + " \"" +
                    s + "\" " +
                    getActivity().getResources().getString(R.string.books_get_from) +
                    "\n  Download the " + "Example Academy" +
                    " app now: https://play.google.com/store/apps/details?id=" +
                    "com.example.academy";
            AppUtils.shareText(getActivity(), text);
        } else {
            pendingTitle = s;
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    9);
        }
    }

    @Override
    public void setLoading(boolean b) {
        // true shows the empty-item layout and hides the list, and false does the opposite; the
        // two views are never visible together.
        if (b) {
            ((LinearLayout) binding.noItemLayout).setVisibility(View.VISIBLE);
            ((RecyclerView) binding.storeRecycler).setVisibility(View.GONE);
        } else {
            ((LinearLayout) binding.noItemLayout).setVisibility(View.GONE);
            ((RecyclerView) binding.storeRecycler).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with no parent, then each required child is looked up in turn.
        View inflate = layoutInflater.inflate(R.layout.fragment_store, null, false);
        // i always holds the id currently being looked up, so if a lookup fails, the exception
        // below names that view.
        int i = R.id.no_corse_image;
        ImageView imageView = (ImageView) ViewBindingHelper.findChildViewById(inflate, R.id.no_corse_image);
        if (imageView != null) {
            i = R.id.no_item;
            TextView textView = (TextView) ViewBindingHelper.findChildViewById(inflate, R.id.no_item);
            if (textView != null) {
                i = R.id.no_item_layout;
                LinearLayout linearLayout = (LinearLayout) ViewBindingHelper.findChildViewById(inflate, R.id.no_item_layout);
                if (linearLayout != null) {
                    i = R.id.store_heading;
                    TextView textView2 = (TextView) ViewBindingHelper.findChildViewById(inflate, R.id.store_heading);
                    if (textView2 != null) {
                        i = R.id.storeRecycler;
                        RecyclerView recyclerView = (RecyclerView) ViewBindingHelper.findChildViewById(inflate, R.id.storeRecycler);
                        if (recyclerView != null) {
                            // Reached only when all five children exist; the root is cast to
                            // RelativeLayout.
                            binding = new StoreBinding((RelativeLayout) inflate, imageView, textView, linearLayout, textView2, recyclerView);
                            return binding.getRoot();
                        }
                    }
                }
            }
        }
        // Fails at once with the resource name of the first missing view, not later with a plain
        // null view.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    @Override
    public void onDownloadResult(int i, int i2, String str, String str2, Activity activity) {
    }

    @Override
    public void onItemAction(int i, String str, int i2) {
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        // Results with any other request code are ignored here and only passed on to super.
        if (i == 9) {
            if (iArr.length > 0 && iArr[0] == PackageManager.PERMISSION_GRANTED) {
                // Because saveImage clears pendingTitle and shareProduct sets it, the later of the
                // two requests decides the outcome; the download runs only with no title pending
                // and all three download fields set, and every other case shares.
                if (pendingTitle == null && (pendingName != null && pendingPath != null && pendingUrl != null)) {
                    // The bitmap is not kept across the permission request, so the resumed
                    // download passes null.
                    imageViewModel.downloadImage(pendingName, pendingPath, pendingUrl, null);
                } else {
                    String text = getActivity().getResources().getString(R.string.course_get) + " \"" + pendingTitle + "\" " + getActivity().getResources().getString(R.string.books_get_from) + "\n  Download the " + "Example Academy" + " app now: https://play.google.com/store/apps/details?id=" + "com.example.academy";
                    AppUtils.shareText(getActivity(), text);
                }
            } else {
                // An empty result array, such as an interrupted request, is treated the same as a
                // denial.
                Toast.makeText(getContext(), getActivity().getResources().getString(R.string.storage_premisison_req), Toast.LENGTH_SHORT).show();
            }
        }
        super.onRequestPermissionsResult(i, strArr, iArr);
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The ViewModels are created here, after the view exists, so the permission paths and the
        // loading code below can use them.
        imageViewModel = new ViewModelProvider(this).get(DownloadViewModel.class);
        storeViewModel = new ViewModelProvider(this).get(StoreViewModel.class);
        try {
            // With no arguments, getArguments() returns null, and the exception it causes is
            // caught below and leads to the fallback loads.
            categoryName = getArguments().getString("category");
            String subCategory = getArguments().getString("subCategory");
            AppLogger.log("getNewBooks");
            // When offline, NO_NETWORK goes to the ViewModel and the loading state is never
            // shown.
            if (AppUtils.isNetworkAvailable(storeViewModel.context)) {
                // The empty-item layout is shown while the request runs; NewBooksCallback gets
                // this fragment to report the result.
                setLoading(true);
                storeViewModel.api.getNewBooks(categoryName, subCategory).enqueue(new NewBooksCallback(storeViewModel, this));
            } else {
                storeViewModel.handleError(this, StoreViewModel.NO_NETWORK);
            }
        } catch (Exception e) {
            // Any exception in the try block, including missing arguments, falls back to loading
            // products and the store through the ViewModel.
            storeViewModel.loadProducts(this);
            storeViewModel.loadStore(this);
        }

        ((RecyclerView) binding.storeRecycler).setLayoutManager(new LinearLayoutManager(this.context));
        ((RecyclerView) binding.storeRecycler).setHasFixedSize(true);
    }

    @Override
    public void showProducts(List<ProductDataItem> list) {
        // A new adapter replaces the old one on each call, using the context kept from onAttach.
        ProductAdapter adapter = new ProductAdapter(list, context, this);
        ((RecyclerView) binding.storeRecycler).setAdapter(adapter);
    }
}
