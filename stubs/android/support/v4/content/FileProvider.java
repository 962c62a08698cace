/* Stand-in for the Android support library's FileProvider: the content Uri of a file under the given authority. */
package android.support.v4.content;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class FileProvider {

    public static Uri getUriForFile(Context context, String authority, File file) {
        return Uri.parse("content://" + authority + "/root" + Uri.encode(file.getAbsolutePath(), "/"));
    }
}
