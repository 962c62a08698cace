/* Stand-in for the support library's Fragment, under the name the app imports: the framework's own. */
package unnamed;

import android.app.Fragment;

public class BaseFragment extends Fragment {
}
