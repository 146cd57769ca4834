/*
 * Lists test-series channels and opens a chosen one in Telegram. After the view is built,
 * onViewCreated asks TelegramViewModel to load with this fragment as its view, and results come
 * back through showTelegramList or showNoData, which switch between the recycler and the no-data
 * layout. The adapter reports taps to openTelegramLink, which starts a view intent for the item's
 * link only when the Telegram package is installed. onCreateView binds the layout's views by hand
 * and stops with an exception if any of them is absent.
 */
package app.courses;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import helpers.ViewBindingHelper;
import app.ui.binding.TelegramTestSeriesBinding;
import app.ui.listener.TelegramAdapter;
import utils.AppUtils;
import app.viewmodel.TelegramViewModel;
import app.views.TelegramView;
import com.tornevo.core.model.TelegramModel;
import com.logical.science.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TelegramTestSeriesFragment extends BaseFragment implements TelegramView, TelegramAdapter.OnTelegramClickListener {
    public TelegramTestSeriesBinding binding;
    public TelegramAdapter telegramAdapter;

    /**
     * Keyed by view id and emptied in onDestroyView, so it keeps no views from a destroyed
     * hierarchy.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void showTelegramList(@NonNull List<? extends TelegramModel> telegramModelList) {
        binding.noDataLayout.setVisibility(View.GONE);
        binding.recycler.setVisibility(View.VISIBLE);
        // A new adapter and layout manager are made on each call, so a reload replaces the whole
        // list; the raw List cast lets the wildcard list reach the adapter.
        telegramAdapter = new TelegramAdapter(getContext(), (List) telegramModelList, this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        binding.recycler.setLayoutManager(mLayoutManager);
        binding.recycler.setAdapter(telegramAdapter);
    }

    @Override
    public void openTelegramLink(@NonNull TelegramModel model) {
        // The package name comes from the telegram_package string; when that package is not
        // installed, only a short toast is shown and the link is not opened.
        if (AppUtils.isPackageInstalled(getString(R.string.telegram_package), requireActivity().getPackageManager())) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(model.getLink()));
            startActivity(browserIntent);
        } else {
            Toast.makeText(getContext(), getString(R.string.telegram_not_installed), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showNoData() {
        binding.recycler.setVisibility(View.GONE);
        binding.noDataLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout params are not taken from container; the
        // fragment manager adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_telegram_test_series, null, false);
        // Binds the views by hand; a missing one fails with its resource name
        int missingId = R.id.no_data_image;
        ImageView noDataImage = (ImageView) ViewBindingHelper.findChildViewById(view, R.id.no_data_image);
        if (noDataImage != null) {
            // missingId moves forward before each lookup, so when a lookup returns null it names
            // that view; for example, a missing recycler is reported as R.id.recycler.
            missingId = R.id.no_data_layout;
            LinearLayout noDataLayout = (LinearLayout) ViewBindingHelper.findChildViewById(view, R.id.no_data_layout);
            if (noDataLayout != null) {
                missingId = R.id.no_data_text;
                TextView noDataText = (TextView) ViewBindingHelper.findChildViewById(view, R.id.no_data_text);
                if (noDataText != null) {
                    missingId = R.id.recycler;
                    RecyclerView recycler = (RecyclerView) ViewBindingHelper.findChildViewById(view, R.id.recycler);
                    if (recycler != null) {
                        // The root is cast to RelativeLayout, so the layout's top element has to
                        // be one.
                        binding = new TelegramTestSeriesBinding((RelativeLayout) view, noDataImage, noDataLayout,
                                noDataText, recycler, 1);
                        RelativeLayout root = binding.getRoot();
                        return root;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // Throws a NullPointerException that carries the resource name of the first view that is
        // missing.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to this fragment, and load receives the fragment as its view
        // together with two fixed string arguments.
        TelegramViewModel model = new ViewModelProvider(this).get(TelegramViewModel.class);
        model.load(this, "-1", "3");
    }
}
