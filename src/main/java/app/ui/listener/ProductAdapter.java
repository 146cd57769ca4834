/*
 * Binds each product's title and rupee price into an item_product row and wires three clicks.
 * Share and save go to the ShareListener, and a row tap opens a ProductFragment for that product
 * through MainActivity. The listeners are rebuilt on each bind, so they use the product at the
 * current position.
 */
package app.ui.listener;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.logical.science.R;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.ProductDataItem;

import java.util.List;

import app.courses.ProductFragment;
import listeners.ShareListener;

/**
 * The store's product rows: a tap opens the product; share and save act on it.
 */
public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.Holder> {
    public final List<ProductDataItem> products;
    public final Context context;
    public final ShareListener listener;

    public ProductAdapter(List<ProductDataItem> products, Context context, ShareListener listener) {
        this.products = products;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context, not the parent's.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_product, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ProductDataItem product = products.get(position);
        holder.title.setText(product.getTitle());
        holder.price.setText(context.getString(R.string.price_rupees, product.getPrice()));
        holder.share.setOnClickListener(v -> listener.shareProduct(product.getTitle()));
        // The file name is the product id plus .jpg, so id 7 gives 7.jpg; Store and null are
        // passed as the last two arguments.
        holder.save.setOnClickListener(v -> listener.saveImage(product.getId() + ".jpg", product.getImage(), "Store", null));
        holder.itemView.setOnClickListener(v -> {
            Bundle args = new Bundle();
            // putSerializable needs ProductDataItem to be Serializable; the product is stored
            // under the key product.
            args.putSerializable("product", product);
            ProductFragment fragment = new ProductFragment();
            // Arguments are set before the fragment is opened; context must be a MainActivity, or
            // the cast that follows throws ClassCastException.
            fragment.setArguments(args);
            ((MainActivity) context).open(fragment);
        });
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView title, price;
        public final View share, save;

        public Holder(View view) {
            super(view);
            title = view.findViewById(R.id.product_title);
            price = view.findViewById(R.id.product_price);
            share = view.findViewById(R.id.share_product);
            save = view.findViewById(R.id.save_product);
        }
    }
}
