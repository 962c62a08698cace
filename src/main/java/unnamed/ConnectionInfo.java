/*
 * Parcelable wrapper around one Bundle of parameters. Writing stores only the bundle, and CREATOR
 * rebuilds an instance by reading that bundle back. Both sides therefore depend on this
 * single-field layout, so adding a field means changing writeToParcel and createFromParcel
 * together.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class ConnectionInfo implements Parcelable {
    public static final Creator<ConnectionInfo> CREATOR = new Creator<ConnectionInfo>() {
        @Override
        public ConnectionInfo createFromParcel(Parcel in) {
            return new ConnectionInfo(in.readBundle());
        }

        @Override
        public ConnectionInfo[] newArray(int size) {
            return new ConnectionInfo[size];
        }
    };

    private final Bundle params;

    public ConnectionInfo(Bundle params) {
        this.params = params;
    }

    public Bundle getParams() {
        return params;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(params);
    }
}
