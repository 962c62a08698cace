/*
 * Base for clients typed by an IInterface, with defaults that subclasses can override: minimum
 * version 12451000, no account, an empty feature array, an empty scope set, and an availability
 * check required. Its two nested callback interfaces are empty. The adapter classes implement them
 * so that ApiClient callbacks can be passed to the constructor.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

public abstract class BaseClient<T extends IInterface> {
    public static final int MIN_VERSION = 12451000;

    public interface ConnectionCallbacks {
    }

    public interface ConnectionFailedListener {
    }

    protected BaseClient(Context context, Looper looper, ServiceManager serviceManager, ApiAvailability apiAvailability,
                         int apiId, ConnectionCallbacks connectionCallbacks,
                         ConnectionFailedListener failedListener, String clientName) {
    }

    public int getMinVersion() {
        return MIN_VERSION;
    }

    public Account getAccount() {
        return null;
    }

    public Feature[] getRequiredFeatures() {
        return new Feature[0];
    }

    protected Set<Scope> getScopes() {
        return Collections.emptySet();
    }

    public boolean requiresAvailabilityCheck() {
        return true;
    }
}
