/*
 * Changes only the click listener hook. It returns the same dispatcher as its parent, bound to
 * this subclass instance.
 */
package app.courses;

import android.view.View;

import app.ui.listener.DispatchingClickListener;

/**
 * The pincode screen entered on its own, without an order.
 */
public class PincodeEntryFragment extends PincodeFragment {

    @Override
    protected View.OnClickListener clickListener() {
        return new DispatchingClickListener(this);
    }
}
