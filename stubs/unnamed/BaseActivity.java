/* Stand-in for the support library's AppCompatActivity, under the name the app imports: its action bar part, on the framework's own. */
package unnamed;

import android.app.ActionBar;
import android.app.Activity;
import android.widget.Toolbar;

public class BaseActivity extends Activity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        return getActionBar();
    }

    // The action bar's up button
    @Override
    public boolean onNavigateUp() {
        return onSupportNavigateUp();
    }

    public boolean onSupportNavigateUp() {
        return super.onNavigateUp();
    }
}
