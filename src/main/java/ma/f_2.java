package ma;

public interface f_2 extends h_2.a_2 {

    Tb.i_2 a0(oa.c_2 target);

    void b0(e_2<?> target);

    /** Key of this element type. */
    final class a_2 implements h_2.b_2<f_2> {

        /**
         * The single shared instance used as the key for this element type.
         */
        public static final f_2.a_2 a = new f_2.a_2();
    }
}
