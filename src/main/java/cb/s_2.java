/*
 * Lookup that maps a class id and options to a b_2 carrying a Pa.d_2. a_3 is a second subtype of
 * a_2 with no fields.
 */
package cb;

public interface s_2 {
    a_2.b_2 a(kotlin.reflect.jvm.internal.impl.name.ClassId id, ib.e_2 options);

    abstract class a_2 {
        public static final class a_3 extends a_2 {
        }

        public static final class b_2 extends a_2 {
            public final Pa.d_2 a;

            public b_2(Pa.d_2 a) {
                this.a = a;
            }
        }
    }
}
