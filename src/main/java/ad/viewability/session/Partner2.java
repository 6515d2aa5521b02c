/*
 * Immutable name and version pair for the measurement partner. create passes both strings through
 * Preconditions.requireNonEmpty before the private constructor runs, and it is the only way to
 * build one.
 */
package ad.viewability.session;

import app.viewability.util.Preconditions;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

public class Partner2 {
    private final String name;
    private final String version;

    private Partner2(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public static Partner2 create(String name, String version) {
        Preconditions.requireNonEmpty(name, StringDecoder.decode(""));
        Preconditions.requireNonEmpty(version, StringDecoder.decode(""));
        return new Partner2(name, version);
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }
}
