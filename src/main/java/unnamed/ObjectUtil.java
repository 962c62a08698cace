/*
 * Null-tolerant equality and a varargs hash code, both delegating to java.util.Objects.
 */
package unnamed;

import java.util.Objects;

public final class ObjectUtil {

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static int hash(Object... values) {
        return Objects.hash(values);
    }
}
