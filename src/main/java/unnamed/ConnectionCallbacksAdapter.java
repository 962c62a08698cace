/*
 * Lets an ApiClient callbacks object be passed where BaseClient's callbacks type is required.
 */
package unnamed;

public class ConnectionCallbacksAdapter implements BaseClient.ConnectionCallbacks {

    public ConnectionCallbacksAdapter(ApiClient.ConnectionCallbacks connectionCallbacks) {
    }
}
