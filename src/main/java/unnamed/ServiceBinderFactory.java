/*
 * Binder interface for a service broker, identified by one descriptor string that Stub and Proxy
 * share. asInterface returns null for a null binder. It returns the local object when the binder
 * lives in this process and implements the interface, and otherwise wraps the binder in a Proxy.
 * The Stub's dispatch returns false for every code it receives.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface ServiceBinderFactory extends IInterface {

    abstract class Stub extends StubBase implements ServiceBinderFactory {

        public Stub() {
            super("com.google.android.gms.common.internal.IGmsServiceBroker");
        }

        public static ServiceBinderFactory asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            if (queryLocalInterface instanceof ServiceBinderFactory) {
                return (ServiceBinderFactory) queryLocalInterface;
            }
            return new Stub.Proxy(iBinder);
        }

        @Override
        protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
            return false;
        }

        public static class Proxy extends ProxyBase implements ServiceBinderFactory {

            Proxy(IBinder iBinder) {
                super(iBinder, "com.google.android.gms.common.internal.IGmsServiceBroker");
            }
        }
    }
}
