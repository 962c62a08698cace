/* Stand-in for the support library's DefaultItemAnimator, under the name the app imports: items change without animation. */
package unnamed;

import android.support.v7.widget.RecyclerView;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
