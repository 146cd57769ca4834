/*
 * Stand-in for MathView (not served here): shows its text, TeX markup as written, without
 * typesetting it.
 */
package io.github.kexanie.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MathView extends AppCompatTextView {

    public MathView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String text) {
        super.setText(text);
    }
}
