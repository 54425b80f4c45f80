/*
 * Serializer for Integer values under the kotlin.Int descriptor. serialize needs a Number value
 * and an ec.h_2 encoder, or its casts throw ClassCastException.
 */
package cc;

public final class e_2 implements Zb.a_2<Integer> {
    public static final e_2 a = new e_2();
    public static final j_2 b = new j_2("kotlin.Int", ac.b_2.a_2.a);

    @Override
    public final ac.c_2 getDescriptor() {
        return b;
    }

    @Override
    public final void serialize(bc.d_2 encoder, Object value) {
        int intValue = ((Number) value).intValue();
        ((ec.h_2) encoder).g(intValue);
    }
}
