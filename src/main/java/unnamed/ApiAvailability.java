/*
 * Reports, through one shared instance, whether the package named in the code is installed and at
 * least a given version.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public class ApiAvailability implements ErrorResolver {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
    public static final int SERVICE_VERSION_UPDATE_REQUIRED = 2;

    private static final ApiAvailability instance = new ApiAvailability();

    public static ApiAvailability getInstance() {
        return instance;
    }

    @Override
    public int checkAvailability(Context context, int minVersion) {
        try {
            // Reads the installed version code. For example, with minVersion 12451000, version
            // 12451000 gives SUCCESS and 12450999 gives SERVICE_VERSION_UPDATE_REQUIRED.
            int version = context.getPackageManager().getPackageInfo("com.google.android.gms", 0).versionCode;
            return version >= minVersion ? SUCCESS : SERVICE_VERSION_UPDATE_REQUIRED;
        } catch (PackageManager.NameNotFoundException e) {
            return SERVICE_MISSING;
        }
    }
}
