/*
 * Row type with no members of its own beyond b_2, built from a shared cache.
 */
package S;

public final class d_2 extends b_2 {
    public d_2(c_2 cache) {
        super(cache);
    }
}
