/*
 * Wraps a u_2 binary class; the source argument is discarded, and toString names both.
 */
package cb;

public final class v_2 implements yb.h_2 {
    public final u_2 b;

    public v_2(u_2 binaryClass, yb.g_2 source) {
        this.b = binaryClass;
    }

    @Override
    public final String toString() {
        return v_2.class.getSimpleName() + ": " + b;
    }
}
