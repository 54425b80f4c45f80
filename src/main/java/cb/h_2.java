/*
 * Holder of three hash maps passed in by the caller, kept as final fields.
 */
package cb;

import java.util.HashMap;

public final class h_2<A, C> extends e_2.a_2<A> {
    public final HashMap a;
    public final HashMap b;
    public final HashMap c;

    public h_2(HashMap a, HashMap b, HashMap c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
