/*
 * Immutable bundle of seven flags and three links to other C_2 instances. The constructor replaces
 * any argument whose bit is set in the mask with its default. The static block builds one shared
 * preset k on top of an all-default base.
 */
package cb;

public final class C_2 {
    public static final C_2 k;
    public final boolean a;
    public final boolean b;
    public final boolean c;
    public final boolean d;
    public final boolean e;
    public final C_2 f;
    public final boolean g;
    public final C_2 h;
    public final C_2 i;
    public final boolean j;

    static {
        // Mask 1023 sets all ten bits, so base has a, b and g true, every other flag false, and f,
        // h and i null.
        C_2 base = new C_2(false, false, false, false, false, null, false, null, null, false, 1023);
        // Mask 988 leaves bits 1, 2 and 0x20 clear, so a and b stay false as passed, f is base,
        // and h and i follow f to base.
        k = new C_2(false, false, false, false, false, base, false, null, null, false, 988);
    }

    /**
     * Each set bit of {@code defaults} replaces the matching argument with its default value;
     * {@code h} and {@code i} default to {@code f}.
     */
    public C_2(boolean a, boolean b, boolean c, boolean d, boolean e, C_2 f, boolean g, C_2 h, C_2 i, boolean j,
            int defaults) {
        if ((defaults & 1) != 0) {
            a = true;
        }
        if ((defaults & 2) != 0) {
            b = true;
        }
        if ((defaults & 4) != 0) {
            c = false;
        }
        if ((defaults & 8) != 0) {
            d = false;
        }
        if ((defaults & 0x10) != 0) {
            e = false;
        }
        if ((defaults & 0x20) != 0) {
            f = null;
        }
        boolean gValue = (defaults & 0x40) != 0 ? true : g;
        C_2 hValue = (defaults & 0x80) != 0 ? f : h;
        C_2 iValue = (defaults & 0x100) != 0 ? f : i;
        boolean jValue = (defaults & 0x200) != 0 ? false : j;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = gValue;
        this.h = hValue;
        this.i = iValue;
        this.j = jValue;
    }
}
