package app.courses;

/**
 * The order screen; the app does not show it yet.
 */
public class OrderFragment extends BaseFragment {
}
