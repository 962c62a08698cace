/*
 * Declares two empty interfaces that the adapter classes take as arguments.
 */
package unnamed;

public interface ApiClient {

    interface ConnectionCallbacks {
    }

    interface ConnectionFailedListener {
    }
}
