/*
 * Throws NullPointerException for a null reference; otherwise returns the reference unchanged.
 */
package unnamed;

import java.util.Objects;

public final class Preconditions {

    public static <T> T checkNotNull(T reference) {
        return Objects.requireNonNull(reference);
    }
}
