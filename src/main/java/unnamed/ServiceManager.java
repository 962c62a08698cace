/*
 * Process-wide singleton that binds and unbinds services by ConnectionKey. getInstance creates a
 * DefaultServiceManager under a lock on first use. bind and unbind build a key from action,
 * package and flags, then call the subclass's implementation. ConnectionKey compares all four
 * fields, so unbind with the same arguments builds a key equal to the one from bind.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

public abstract class ServiceManager {
    private static final Object lock = new Object();

    private static ServiceManager instance;

    /**
     * The application context is stored, so the singleton does not hold an Activity. Later calls
     * ignore their context argument.
     */
    public static ServiceManager getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                instance = new DefaultServiceManager(context.getApplicationContext());
            }
        }
        // Read outside the lock. This class sets instance only once, inside the synchronized
        // block.
        return instance;
    }

    protected abstract boolean bindServiceImpl(ConnectionKey connectionKey, ServiceConnection serviceConnection, String source);

    public boolean bind(String action, String packageName, int flags, ServiceConnection serviceConnection, String source) {
        return this.bindServiceImpl(new ConnectionKey(action, packageName, flags), serviceConnection, source);
    }

    protected abstract void unbindServiceImpl(ConnectionKey connectionKey, ServiceConnection serviceConnection, String source);

    public void unbind(String action, String packageName, int flags, ServiceConnection serviceConnection, String source) {
        this.unbindServiceImpl(new ConnectionKey(action, packageName, flags), serviceConnection, source);
    }

    public static final class ConnectionKey {
        private final ComponentName component;
        private final String packageName;
        private final String action;
        private final int flags;

        /**
         * Both strings must be non-null, and component is null for every key this constructor
         * builds.
         */
        public ConnectionKey(String action, String packageName, int flags) {
            this.action = Preconditions.checkNotNull(action);
            this.packageName = Preconditions.checkNotNull(packageName);
            this.component = null;
            this.flags = flags;
        }

        /**
         * With an action set, the Intent is limited to packageName. Otherwise it targets component
         * directly.
         */
        public final Intent toIntent(Context context) {
            if (action != null) {
                return new Intent(action)
                        .setPackage(packageName);
            } else {
                return new Intent().setComponent(component);
            }
        }

        public final String getPackageName() {
            return packageName;
        }

        public final ComponentName getComponentName() {
            return component;
        }

        public final int getFlags() {
            return flags;
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) return true;
            if (!(object instanceof ConnectionKey)) return false;

            ConnectionKey comparison = (ConnectionKey) object;
            return ObjectUtil.equal(action, comparison.action)
                    && ObjectUtil.equal(packageName, comparison.packageName)
                    && ObjectUtil.equal(component, comparison.component)
                    && this.flags == comparison.flags;
        }

        @Override
        public final int hashCode() {
            return ObjectUtil.hash(action, packageName, component, flags);
        }

        @Override
        public final String toString() {
            // Prints the action, or the flattened component when there is no action.
            if (action == null) return component.flattenToString();

            return action;
        }
    }
}
