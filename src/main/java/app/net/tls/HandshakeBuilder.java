/*
 * Holds three untyped slots, filled by one of two constructors: either an Integer, an object and a
 * fresh list, or three reflected methods. build reads the slots with the first constructor's types
 * and passes them to L3_2.
 */
package app.net.tls;

import java.lang.reflect.Method;
import java.util.ArrayList;

public final class HandshakeBuilder {
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The int is autoboxed into first, and third starts as an empty ArrayList.
     */
    public HandshakeBuilder(int versionCode, Object knownVersion) {
        this.third = new ArrayList<>();
        this.first = versionCode;
        this.second = knownVersion;
    }

    public HandshakeBuilder(Method first, Method second, Method third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Usable only after the int constructor; after the Method constructor, the Integer cast throws
     * ClassCastException.
     */
    public app.tagmanager.L3_2 build() {
        Integer version = (Integer) this.first;
        com.google.android.gms.common.internal.Preconditions.h(version);
        Object value = this.second;
        com.google.android.gms.common.internal.Preconditions.h(value);
        return new app.tagmanager.L3_2(version, value, (ArrayList) this.third);
    }
}
