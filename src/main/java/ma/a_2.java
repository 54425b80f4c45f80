package ma;

import kotlin.jvm.functions.Function2;

/**
 * Base context element that stores its key and delegates the other operations to the default
 * element implementations.
 */
public abstract class a_2 implements h_2.a_2 {

    /**
     * Fixed at construction; this is the value getKey returns.
     */
    public final h_2.b_2<?> a;

    public a_2(h_2.b_2<?> key) {
        this.a = key;
    }

    @Override
    public <E extends h_2.a_2> E I(h_2.b_2<E> key) {
        return h_2.a_2.a_3.b(this, key);
    }

    @Override
    public h_2 T(h_2.b_2<?> key) {
        return h_2.a_2.a_3.c(this, key);
    }

    @Override
    public final h_2 f(h_2 context) {
        return h_2.a_2.a_3.d(this, context);
    }

    @Override
    public final h_2.b_2<?> getKey() {
        return a;
    }

    @Override
    public final <R> R h0(R initial, Function2<? super R, ? super h_2.a_2, ? extends R> operation) {
        return h_2.a_2.a_3.a(this, initial, operation);
    }
}
