package app.courses;

/**
 * The order screen.
 */
public class OrderFragment extends BaseFragment {
}
