/*
 * Immutable record of a name, hash, enabled flag and version code. Getters for name, hash and
 * version code are package-private.
 */
package unnamed;

public class VersionInfo {

    private final String name;
    private final String hash;
    private final boolean enabled;
    private final int versionCode;

    /**
     * Values are stored as given, with no null or range checks.
     */
    public VersionInfo(String name, String hash, boolean enabled, int versionCode) {
        this.name = name;
        this.hash = hash;
        this.enabled = enabled;
        this.versionCode = versionCode;
    }

    final String getHash() {
        return hash;
    }

    final String getName() {
        return name;
    }

    final int getVersionCode() {
        return versionCode;
    }

}
