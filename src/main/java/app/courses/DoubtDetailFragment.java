/*
 * Shows one doubt passed in the fragment's arguments: its question, its answer or a not-answered
 * text, and an optional picture. The picture comes as Base64 text, which is turned into a bitmap
 * before it is displayed.
 */
package app.courses;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.logical.science.R;
import com.tornevo.core.model.DoubtListDataModel;

/**
 * One doubt (argument "doubt"): its question, its picture and the answer once there is one.
 */
public class DoubtDetailFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_doubt_detail, container, false);
        // requireArguments throws if the fragment was created without arguments. The "doubt" entry
        // must hold a DoubtListDataModel, or the cast fails.
        DoubtListDataModel doubt = (DoubtListDataModel) requireArguments().getSerializable("doubt");
        ((TextView) view.findViewById(R.id.doubt_question)).setText(doubt.getQuestion());
        ((TextView) view.findViewById(R.id.doubt_answer)).setText(doubt.getAnswer() == null ? getString(R.string.doubt_not_answered) : doubt.getAnswer());
        // The image view is made visible only in this branch, so a doubt without an image never
        // shows the picture.
        if (doubt.getImage() != null) {
            // The Base64 text becomes raw image bytes, and BitmapFactory decodes them. If the
            // bytes are not a known image format, decodeByteArray returns null and the view gets
            // no bitmap.
            byte[] image = Base64.decode(doubt.getImage(), Base64.DEFAULT);
            ImageView picture = view.findViewById(R.id.doubt_image);
            picture.setImageBitmap(BitmapFactory.decodeByteArray(image, 0, image.length));
            picture.setVisibility(View.VISIBLE);
        }
        return view;
    }
}
