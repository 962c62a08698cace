/*
 * A ServiceConnection that turns the binder of a newly connected service into a ServiceClient and
 * passes it to onConnectionReady.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public abstract class ConnectionAdapter implements ServiceConnection {

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // Final, so subclasses react only through onConnectionReady.
        onConnectionReady(componentName, new ServiceClient(ServiceBinderFactory.Stub.asInterface(iBinder), componentName) {});
    }

    public abstract void onConnectionReady(ComponentName componentName, ServiceClient client);

}
