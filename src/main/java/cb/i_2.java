/*
 * Element visitor that forwards every value callback to a k_2 delegate. When finished, it stores
 * the gathered elements as one ob.a_2 value under its name in the owner's map.
 */
package cb;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public final class i_2 implements u_2.a_2 {
    public final k_2 b;
    public final j_2.a_2 c;
    public final kotlin.reflect.jvm.internal.impl.name.Name d;
    public final ArrayList<La.c_2> e;
    public final k_2 a;

    /**
     * Fields a and b both hold the same delegate. The elements list is kept by reference, not
     * copied, so items added to it later are seen by a().
     */
    public i_2(k_2 delegate, j_2.a_2 owner, kotlin.reflect.jvm.internal.impl.name.Name name, ArrayList elements) {
        this.b = delegate;
        this.c = owner;
        this.d = name;
        this.e = elements;
        a = delegate;
    }

    /** Finishes the delegate, then stores the collected elements under {@link #d} in the owner's map. */
    @Override
    public final void a() {
        // The delegate is finished before the value is stored. The owner must be a k_2 at run
        // time, or the cast below throws ClassCastException.
        b.a();
        ob.a_2 value = new ob.a_2(CollectionsKt.b0(e));
        kotlin.reflect.jvm.internal.impl.name.Name name = this.d;
        ((k_2) c).b.put(name, value);
    }

    @Override
    public final u_2.a_2 b(kotlin.reflect.jvm.internal.impl.name.ClassId id, kotlin.reflect.jvm.internal.impl.name.Name name) {
        return a.b(id, name);
    }

    @Override
    public final void c(kotlin.reflect.jvm.internal.impl.name.Name name, kotlin.reflect.jvm.internal.impl.name.ClassId id, kotlin.reflect.jvm.internal.impl.name.Name entryName) {
        a.c(name, id, entryName);
    }

    @Override
    public final u_2.b_2 d(kotlin.reflect.jvm.internal.impl.name.Name name) {
        return a.d(name);
    }

    @Override
    public final void e(kotlin.reflect.jvm.internal.impl.name.Name name, ob.f_2 value) {
        a.e(name, value);
    }

    @Override
    public final void f(kotlin.reflect.jvm.internal.impl.name.Name name, Object value) {
        a.f(name, value);
    }
}
