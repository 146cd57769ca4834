/*
 * Feeds the image slider from a list of SliderModel, and getCount is just the list size. Each new
 * page inflates item_slide, and its Holder finds the image and title views once. Each bind then
 * fills those views from the slide at that position.
 */
package app.ui.listener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.logical.science.R;
import com.smarteist.autoimageslider.SliderViewAdapter;
import com.tornevo.core.model.SliderModel;

import java.util.List;

/**
 * The home slides: the slide's image, with its title over it.
 */
public class SliderAdapter extends SliderViewAdapter<SliderAdapter.Holder> {
    public final Context context;
    public final List<SliderModel> slides;
    public final boolean fromCourse;

    public SliderAdapter(Context context, List<SliderModel> slides, boolean fromCourse) {
        this.context = context;
        this.slides = slides;
        this.fromCourse = fromCourse;
    }

    @Override
    public int getCount() {
        return slides.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_slide, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        SliderModel slide = slides.get(position);
        holder.title.setText(slide.getTitle());
        // Glide shows slide_placeholder until the image loads. Glide.with(context) ties the load
        // to that context's lifecycle.
        Glide.with(context).load(slide.getImage()).placeholder(R.drawable.slide_placeholder).into(holder.image);
    }

    public static class Holder extends SliderViewAdapter.ViewHolder {
        public final ImageView image;
        public final TextView title;

        public Holder(View view) {
            super(view);
            // Looked up once for each page, so later binds reuse the views instead of searching
            // the layout again.
            image = view.findViewById(R.id.image);
            title = view.findViewById(R.id.title);
        }
    }
}
