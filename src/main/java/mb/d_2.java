package mb;

/**
 * Two-argument function that always returns false.
 */
public final class d_2 implements kotlin.jvm.functions.Function2 {

    public static final d_2 a = new d_2();

    /**
     * Both arguments are ignored, so null inputs also yield false.
     */
    @Override
    public final Object invoke(Object left, Object right) {
        return Boolean.FALSE;
    }
}
