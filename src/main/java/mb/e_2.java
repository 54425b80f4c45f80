package mb;

/**
 * Two-argument function that always returns false.
 */
public final class e_2 implements kotlin.jvm.functions.Function2 {

    public static final e_2 a = new e_2();

    /**
     * Both arguments are ignored, so null inputs also yield false.
     */
    @Override
    public final Object invoke(Object left, Object right) {
        return Boolean.FALSE;
    }
}
