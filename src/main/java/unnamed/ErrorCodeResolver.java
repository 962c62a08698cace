/*
 * Caches availability results per minimum version, so repeated checks avoid calling the
 * ErrorResolver. resolveStatusCode returns SUCCESS for clients that need no check. Otherwise it
 * tries an exact cache hit, then any higher cached version already known to be available, and only
 * then asks the resolver. Each outcome is stored under the requested version.
 */
package unnamed;

import android.content.Context;
import android.util.SparseIntArray;

public class ErrorCodeResolver {
    private final SparseIntArray cache;
    private ErrorResolver resolver;

    public ErrorCodeResolver() {
        this(ApiAvailability.getInstance());
    }

    public ErrorCodeResolver(ErrorResolver errorResolver) {
        cache = new SparseIntArray();
        Preconditions.checkNotNull(errorResolver);
        resolver = errorResolver;
    }


    public int resolveStatusCode(Context context, GoogleApi.ClientInterface clientInterface) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(clientInterface);
        if (!clientInterface.requiresAvailabilityCheck()) {
            // No availability check needed for this client
            return ApiAvailability.SUCCESS;
        }

        int version = clientInterface.getMinVersion();
        // -1 marks a version that is not cached yet.
        int resolved = this.cache.get(version, -1);
        if (resolved != -1) return resolved;

        // A higher version already resolved as available also covers this one
        for (int i = 0; i < cache.size(); i++) {
            int key = cache.keyAt(i);
            // If version 12 is cached as SUCCESS, a request for 10 resolves to SUCCESS without
            // calling the resolver. A cached 8 does not help.
            if (key > version && cache.get(key) == ApiAvailability.SUCCESS) {
                resolved = ApiAvailability.SUCCESS;
                break;
            }
        }

        if (resolved == -1) {
            resolved = resolver.checkAvailability(context, version);
        }

        // Failures are cached as well, and stay until clearCache runs.
        cache.put(version, resolved);
        return resolved;
    }

    public void clearCache() {
        cache.clear();
    }
}
