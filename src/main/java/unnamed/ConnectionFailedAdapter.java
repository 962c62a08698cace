/*
 * Lets an ApiClient failure listener be passed where BaseClient's listener type is required.
 */
package unnamed;

public class ConnectionFailedAdapter implements BaseClient.ConnectionFailedListener {

    public ConnectionFailedAdapter(ApiClient.ConnectionFailedListener failedListener) {
    }
}
