/*
 * Nested interface that reports whether a client needs an availability check, and its minimum
 * version.
 */
package unnamed;

public interface GoogleApi {

    interface ClientInterface {
        boolean requiresAvailabilityCheck();

        int getMinVersion();
    }
}
