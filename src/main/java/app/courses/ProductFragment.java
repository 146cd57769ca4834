/*
 * Shows one store product given in the "product" argument, with its title and price in rupees. The
 * buy button's tap goes to DispatchingClickListener with this fragment. The public fields keep the
 * product, its price and option strings for that code.
 */
package app.courses;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.logical.science.R;
import com.tornevo.core.model.ProductDataItem;

import app.ui.listener.DispatchingClickListener;

/**
 * A store product ("product" argument); buying it asks for the delivery pincode.
 */
public class ProductFragment extends BaseFragment {
    public ProductDataItem product;
    /**
     * Colours, sizes and status start as empty, empty and "new"; nothing in this fragment changes
     * them.
     */
    public String colors = "";
    public String sizes = "";
    public String price;
    public String status = "new";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product, container, false);
        // requireArguments throws when there are no arguments. The entry must hold a
        // ProductDataItem, or the cast fails.
        product = (ProductDataItem) requireArguments().getSerializable("product");
        // Copied once, so the field and the label show the same price.
        price = product.getPrice();
        ((TextView) view.findViewById(R.id.product_title)).setText(product.getTitle());
        ((TextView) view.findViewById(R.id.product_price)).setText(getString(R.string.price_rupees, price));
        view.findViewById(R.id.buy_product).setOnClickListener(new DispatchingClickListener(this));
        return view;
    }
}
