/*
 * Binds and unbinds services through the Context it was given. Binding builds the intent and the
 * flags from the connection key. Unbinding uses only the ServiceConnection and ignores the key and
 * the source.
 */
package unnamed;

import android.content.Context;
import android.content.ServiceConnection;

public class DefaultServiceManager extends ServiceManager {
    private final Context context;

    public DefaultServiceManager(Context context) {
        this.context = context;
    }

    @Override
    protected boolean bindServiceImpl(ConnectionKey connectionKey, ServiceConnection serviceConnection, String source) {
        return context.bindService(connectionKey.toIntent(context), serviceConnection, connectionKey.getFlags());
    }

    @Override
    protected void unbindServiceImpl(ConnectionKey connectionKey, ServiceConnection serviceConnection, String source) {
        context.unbindService(serviceConnection);
    }
}
