/*
 * Binder callback interface through which a remote side reports results. Each of its three one-way
 * calls carries a status code plus a binder, a Bundle or connection info. The Proxy writes the
 * arguments and sends them with transactNoReply. The Stub's dispatchTransaction reads them back in
 * the same order and calls the matching abstract method. Code 1 maps to onBinderBundleResult, 2 to
 * onBundleResult and 3 to onBinderInfoResult, and the write order in each Proxy method must mirror
 * the reads for its code.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface CallbackListener extends IInterface {
    void onBinderInfoResult(int statusCode, IBinder binder, ConnectionInfo connectionInfo) throws RemoteException;

    void onBinderBundleResult(int statusCode, IBinder binder, Bundle bundle) throws RemoteException;

    void onBundleResult(int statusCode, Bundle bundle) throws RemoteException;

    abstract class Stub extends StubBase implements CallbackListener {

        /**
         * Public, so receivers subclass it to handle the three callbacks. The descriptor is what
         * asInterface matches in-process objects against.
         */
        public Stub() {
            super("com.google.android.gms.common.internal.IGmsCallbacks");
        }

        public static CallbackListener asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IGmsCallbacks");
            if (queryLocalInterface instanceof CallbackListener) {
                return (CallbackListener) queryLocalInterface;
            }
            return new Stub.Proxy(iBinder);
        }

        @Override
        protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Reads follow the Proxy's write order: int first, then a binder when present, then
            // the parcelable. Any other order would misread the parcel.
            switch (code) {
                case 1:
                    onBinderBundleResult(data.readInt(), data.readStrongBinder(), ParcelUtil.readParcelable(data, Bundle.CREATOR));
                    break;
                case 2:
                    onBundleResult(data.readInt(), ParcelUtil.readParcelable(data, Bundle.CREATOR));
                    break;
                case 3:
                    onBinderInfoResult(data.readInt(), data.readStrongBinder(), ParcelUtil.readParcelable(data, ConnectionInfo.CREATOR));
                    break;
                // Unknown codes return false and write no reply header.
                default:
                    return false;
            }
            // Written for each of the three handled codes, after the callback has returned.
            reply.writeNoException();
            return true;
        }

        public static class Proxy extends ProxyBase implements CallbackListener {

            Proxy(IBinder iBinder) {
                super(iBinder, "com.google.android.gms.common.internal.IGmsCallbacks");
            }

            @Override
            public void onBinderInfoResult(int statusCode, IBinder iBinder, ConnectionInfo connectionInfo) throws RemoteException {
                Parcel data = obtainData();
                data.writeInt(statusCode);
                data.writeStrongBinder(iBinder);
                ParcelUtil.writeParcelable(data, connectionInfo);
                // Code 3 selects onBinderInfoResult on the receiving Stub.
                transactNoReply(3, data);
            }

            @Override
            public void onBinderBundleResult(int statusCode, IBinder iBinder, Bundle bundle) throws RemoteException {
                Parcel data = obtainData();
                data.writeInt(statusCode);
                data.writeStrongBinder(iBinder);
                ParcelUtil.writeParcelable(data, bundle);
                // Code 1 selects onBinderBundleResult. The binder goes before the Bundle, as the
                // Stub reads them.
                transactNoReply(1, data);
            }

            @Override
            public void onBundleResult(int statusCode, Bundle bundle) throws RemoteException {
                Parcel data = obtainData();
                data.writeInt(statusCode);
                ParcelUtil.writeParcelable(data, bundle);
                // Code 2 selects onBundleResult, which has no binder argument.
                transactNoReply(2, data);
            }
        }
    }

}
