package cb;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public final class i_2 implements u_2.a_2 {
    public final k_2 b;
    public final j_2.a_2 c;
    public final jb.f_2 d;
    public final ArrayList<La.c_2> e;
    public final k_2 a;

    public i_2(k_2 delegate, j_2.a_2 owner, jb.f_2 name, ArrayList elements) {
        this.b = delegate;
        this.c = owner;
        this.d = name;
        this.e = elements;
        // Fields a and b hold the same delegate.
        a = delegate;
    }

    /** Finishes the delegate, then stores the collected elements under {@link #d} in the owner's map. */
    @Override
    public final void a() {
        // The delegate finishes before the value is stored.
        b.a();
        ob.a_2 value = new ob.a_2(CollectionsKt.b0(e));
        jb.f_2 name = this.d;
        ((k_2) c).b.put(name, value);
    }

    /**
     * Every visit callback below goes straight to the delegate and does not touch the collected
     * elements.
     */
    @Override
    public final u_2.a_2 b(jb.b_2 id, jb.f_2 name) {
        return a.b(id, name);
    }

    @Override
    public final void c(jb.f_2 name, jb.b_2 id, jb.f_2 entryName) {
        a.c(name, id, entryName);
    }

    @Override
    public final u_2.b_2 d(jb.f_2 name) {
        return a.d(name);
    }

    @Override
    public final void e(jb.f_2 name, ob.f_2 value) {
        a.e(name, value);
    }

    @Override
    public final void f(jb.f_2 name, Object value) {
        a.f(name, value);
    }
}
