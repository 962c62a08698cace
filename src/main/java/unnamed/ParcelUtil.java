/*
 * Writes a nullable parcelable behind an int presence flag, 0 for null and 1 for a value.
 * readParcelable reads that same flag back, so each write must be matched by a read at the same
 * position in the parcel.
 */
package unnamed;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelUtil {

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        write(parcel, value, 0);
    }

    public static void writeReplyParcelable(Parcel parcel, Parcelable value) {
        write(parcel, value, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
    }

    /**
     * The reply variant differs only in passing PARCELABLE_WRITE_RETURN_VALUE as the flags.
     */
    private static void write(Parcel parcel, Parcelable value, int flags) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, flags);
        }
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    /**
     * A null interface is written as a null binder.
     */
    public static void writeStrongInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
