/*
 * Keeps a course id and the host's fragment manager as public fields for other code to set and
 * read. It defines no behaviour of its own.
 */
package app.courses;

import androidx.fragment.app.FragmentManager;

/**
 * A course's request screen, whose button opens the request form (DispatchingClickListener kind
 * 19) over R.id.fragment_container of its host.
 */
public class RequestFragment extends BaseFragment {
    public String courseId;
    public FragmentManager hostFragmentManager;
}
