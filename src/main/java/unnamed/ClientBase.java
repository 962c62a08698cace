/*
 * Base for service clients that adds an account and a scope set, both taken from ClientSettings,
 * on top of BaseClient. The short constructor supplies the ServiceManager and ApiAvailability
 * singletons and requires non-null callbacks. Both paths wrap the ApiClient callbacks in adapters
 * for BaseClient. Scopes are checked once, at construction: subclasses may override mapScopes, but
 * any mapped scope outside the requested set throws IllegalStateException.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

public abstract class ClientBase<T extends IInterface> extends BaseClient<T> implements GoogleApi.ClientInterface {
    private final Account account;
    private final ClientSettings clientSettings;
    private final Set<Scope> scopes;

    protected ClientBase(Context context, Looper looper, int apiId, ClientSettings clientSettings,
                         ApiClient.ConnectionCallbacks connectionCallbacks,
                         ApiClient.ConnectionFailedListener failedListener) {
        // checkNotNull runs before delegating, so the null branches in wrapCallbacks and
        // wrapListener are reached only through the longer constructor.
        this(context, looper, ServiceManager.getInstance(context), ApiAvailability.getInstance(), apiId, clientSettings,
                Preconditions.checkNotNull(connectionCallbacks), Preconditions.checkNotNull(failedListener));
    }

    protected ClientBase(Context context, Looper looper, ServiceManager serviceManager, ApiAvailability apiAvailability,
                         int apiId, ClientSettings clientSettings,
                         ApiClient.ConnectionCallbacks connectionCallbacks,
                         ApiClient.ConnectionFailedListener failedListener) {
        super(context, looper, serviceManager, apiAvailability, apiId, wrapCallbacks(connectionCallbacks),
                wrapListener(failedListener), clientSettings.getClientName());
        this.clientSettings = clientSettings;
        account = clientSettings.getAccount();
        // Must come after clientSettings is assigned, since it reads the scopes from the settings.
        scopes = validateScopes(clientSettings.getAllScopes());
    }

    /**
     * A null callback stays null instead of being wrapped.
     */
    private static BaseClient.ConnectionCallbacks wrapCallbacks(ApiClient.ConnectionCallbacks connectionCallbacks) {
        if (connectionCallbacks == null) {
            return null;
        }
        return new ConnectionCallbacksAdapter(connectionCallbacks);
    }

    private static BaseClient.ConnectionFailedListener wrapListener(ApiClient.ConnectionFailedListener failedListener) {
        if (failedListener == null) {
            return null;
        }
        return new ConnectionFailedAdapter(failedListener);
    }

    // The mapped scopes may not contain anything beyond the requested ones
    private final Set<Scope> validateScopes(Set<Scope> requestedScopes) {
        // mapScopes can be overridden and is called from the constructor, so a subclass override
        // runs before that subclass's own fields are set. With requested {A, B}, a mapping to {A}
        // passes, while {A, C} throws.
        Set<Scope> mappedScopes = mapScopes(requestedScopes);
        for (Scope scope : mappedScopes) {
            if (!requestedScopes.contains(scope)) {
                throw new IllegalStateException("Expanding scopes is not permitted, use implied scopes instead");
            }
        }
        return mappedScopes;
    }

    /**
     * The default returns the requested set unchanged, which always passes validation.
     */
    protected Set<Scope> mapScopes(Set<Scope> requestedScopes) {
        return requestedScopes;
    }

    @Override
    public int getMinVersion() {
        return super.getMinVersion();
    }

    @Override
    public final Account getAccount() {
        return account;
    }

    @Override
    public Feature[] getRequiredFeatures() {
        // Returns an empty array, so no features are required unless a subclass overrides this.
        return new Feature[0];
    }

    @Override
    protected final Set<Scope> getScopes() {
        return scopes;
    }
}
