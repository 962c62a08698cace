/*
 * A single check that returns a status code for a context and a minimum version.
 */
package unnamed;

import android.content.Context;

public interface ErrorResolver {
    int checkAvailability(Context context, int minVersion);
}
