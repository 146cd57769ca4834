/*
 * Stand-in for data binding's ViewDataBinding (the data binding runtime is not served here): maps
 * a layout's views to slots and re-runs the generated executeBindings() when asked. Only the
 * members the app's generated bindings call.
 */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    private final View root;

    /**
     * The binding component and local field count are ignored here.
     */
    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    /**
     * Slot of each view: the root's tag "layout/..._0" is slot 0, a tag "binding_N" slot N, and a
     * view whose id viewsWithIds holds the slot given there.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        map(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void map(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        if (isRoot && tag instanceof String && ((String) tag).startsWith("layout/")) bindings[0] = view;
        else if (tag instanceof String && ((String) tag).startsWith("binding_"))
            bindings[Integer.parseInt(((String) tag).substring("binding_".length()))] = view;
        else if (view.getId() != View.NO_ID && viewsWithIds.indexOfKey(view.getId()) >= 0)
            bindings[viewsWithIds.get(view.getId())] = view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                map(((ViewGroup) view).getChildAt(i), bindings, viewsWithIds, false);
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    /** Binds now; the generated code asks after each change. */
    protected void requestRebind() {
        // Runs the bindings at once on the calling thread, whereas the library's requestRebind
        // schedules them for the next frame.
        executeBindings();
    }

    public void notifyPropertyChanged(int fieldId) {
    }

    public View getRoot() {
        return root;
    }
}
