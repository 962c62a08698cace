/* Stand-in for the support library's AppCompatActivity: its action bar part, on the framework's own. */
package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;
import android.widget.Toolbar;

public class AppCompatActivity extends Activity {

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
