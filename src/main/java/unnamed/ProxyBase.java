/*
 * Client side of a binder call. obtainData starts a parcel with the interface token, and transact
 * or transactNoReply sends that parcel to the remote binder. Both send methods recycle the data
 * parcel, so callers must not use it afterwards.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class ProxyBase implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected ProxyBase(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    protected Parcel obtainData() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    protected Parcel transact(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            // Rethrows any exception the remote side wrote into the reply before the reply is
            // returned. The caller then owns the reply and must recycle it.
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            // On failure the reply is recycled here, because the caller never receives it.
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    // The reply is thrown away, but a local Stub still writes to it
    protected void transactNoReply(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
