/*
 * Binder interface exposing a certificate as a CertificateInfo object together with an int hash of
 * it. asInterface returns the local object or wraps the binder in a Proxy. Proxy calls send code 1
 * or 2 and read the reply, and the Stub's dispatchTransaction maps those codes onto getCertificate
 * and getCertificateHashCode. The certificate travels as a strong interface binder, so the
 * receiver gets a CertificateInfo handle through CertificateInfo.Stub.asInterface.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface CertificateData extends IInterface {
    abstract class Stub extends StubBase implements CertificateData {

        public Stub() {
            super("com.google.android.gms.common.internal.ICertData");
        }

        public static CertificateData asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            final IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.ICertData");
            if (queryLocalInterface instanceof CertificateData) {
                return (CertificateData) queryLocalInterface;
            }
            return new CertificateData.Stub.Proxy(iBinder);
        }

        @Override
        protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // The default label comes first but catches only codes other than 1 and 2, since
                // case order does not affect matching.
                default: {
                    return false;
                }
                case 1: {
                    final CertificateInfo certificate = this.getCertificate();
                    reply.writeNoException();
                    // Written as a binder, so the Proxy can read it back with readStrongBinder.
                    ParcelUtil.writeStrongInterface(reply, certificate);
                    return true;
                }
                case 2: {
                    final int certificateHashCode = this.getCertificateHashCode();
                    reply.writeNoException();
                    reply.writeInt(certificateHashCode);
                    return true;
                }
            }
        }

        public static class Proxy extends ProxyBase implements CertificateData {

            Proxy(IBinder iBinder) {
                super(iBinder, "com.google.android.gms.common.internal.ICertData");
            }

            @Override
            public CertificateInfo getCertificate() throws RemoteException {
                Parcel data = this.obtainData();
                Parcel reply = this.transact(1, data);
                // A null binder in the reply yields null, because asInterface returns null for
                // null.
                CertificateInfo certificate = CertificateInfo.Stub.asInterface(reply.readStrongBinder());
                reply.recycle();
                return certificate;
            }

            @Override
            public int getCertificateHashCode() throws RemoteException {
                Parcel data = this.obtainData();
                Parcel reply = this.transact(2, data);
                // For code 2, the reply holds only an int after the exception header.
                int value = reply.readInt();
                reply.recycle();
                return value;
            }
        }
    }

    CertificateInfo getCertificate() throws RemoteException;

    int getCertificateHashCode() throws RemoteException;
}
