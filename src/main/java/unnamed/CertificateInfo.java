/*
 * Binder interface with no methods of its own, used as an opaque handle. asInterface returns the
 * local object in-process and a bare Proxy otherwise.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface CertificateInfo extends IInterface {

    abstract class Stub extends StubBase implements CertificateInfo {

        public Stub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        public static CertificateInfo asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (queryLocalInterface instanceof CertificateInfo) {
                return (CertificateInfo) queryLocalInterface;
            }
            return new Stub.Proxy(iBinder);
        }

        @Override
        protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
            // Returns false for every code, since the interface declares no calls to dispatch.
            return false;
        }

        /**
         * The Proxy only holds the binder and descriptor, so the remote object can be passed along
         * but not called.
         */
        public static class Proxy extends ProxyBase implements CertificateInfo {

            Proxy(IBinder iBinder) {
                super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
            }
        }
    }
}
