/*
 * Class visitor that hands each class id and source, together with the shared result list, to the
 * loader's q method. Its end callback does nothing.
 */
package cb;

import java.util.ArrayList;

public final class f_2 implements u_2.c_2 {
    public final e_2<Object, e_2.a_2<Object>> a;
    public final ArrayList<Object> b;

    public f_2(e_2<Object, e_2.a_2<Object>> loader, ArrayList<Object> result) {
        this.a = loader;
        this.b = result;
    }

    @Override
    public final void a() {
    }

    @Override
    public final u_2.a_2 b(kotlin.reflect.jvm.internal.impl.name.ClassId id, Pa.b_2 source) {
        ArrayList<Object> result = this.b;
        return a.q(id, source, result);
    }
}
