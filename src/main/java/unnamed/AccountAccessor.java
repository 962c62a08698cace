/*
 * Binder interface with one call, getAccount, split into a Stub for a local implementation and a
 * Proxy that forwards calls across processes. asInterface returns the local object when the binder
 * lives in this process, and wraps it in a Proxy otherwise. Both sides use transaction code 2 and
 * the same descriptor string, so these must match the remote side.
 */
package unnamed;

import android.accounts.Account;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AccountAccessor extends IInterface {
    abstract class Stub extends StubBase implements AccountAccessor {

        public static AccountAccessor asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // queryLocalInterface returns an object only when the binder was created in this
            // process under this descriptor.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            if (queryLocalInterface instanceof AccountAccessor) {
                return (AccountAccessor) queryLocalInterface;
            }
            return new Stub.Proxy(iBinder);
        }

        @Override
        protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 2:
                    Account result = getAccount();
                    reply.writeNoException();
                    // The Account follows the no-exception header, matching the Proxy, which reads
                    // it back with readParcelable.
                    ParcelUtil.writeReplyParcelable(reply, result);
                    return true;
                default:
                    return false;
            }
        }

        protected Stub() {
            super("com.google.android.gms.common.internal.IAccountAccessor");
        }

        public static class Proxy extends ProxyBase implements AccountAccessor {

            Proxy(IBinder iBinder) {
                super(iBinder, "com.google.android.gms.common.internal.IAccountAccessor");
            }

            @Override
            public Account getAccount() throws RemoteException {
                Parcel data = obtainData();
                Parcel reply = transact(2, data);
                Account account = ParcelUtil.readParcelable(reply, Account.CREATOR);
                // The reply Parcel is recycled once the Account has been read out of it.
                reply.recycle();
                return account;
            }
        }
    }

    Account getAccount() throws RemoteException;
}
