package unnamed;

import android.app.Fragment;

/**
 * The fragment a DialogRedirect can start its activity from.
 */
public class SupportFragment extends Fragment {
}
