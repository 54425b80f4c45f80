package cb;

public interface u_2 {
    db.a_2 a();

    jb.b_2 b();

    void c(cb.c_2 visitor);

    void d(c_2 visitor);

    String getLocation();

    /**
     * Both a_2.b and b_2.d return nested a_2 visitors, so a visit can descend into nested values.
     */
    interface a_2 {
        void a();

        a_2 b(jb.b_2 id, jb.f_2 name);

        void c(jb.f_2 name, jb.b_2 id, jb.f_2 entryName);

        b_2 d(jb.f_2 name);

        void e(jb.f_2 name, ob.f_2 value);

        void f(jb.f_2 name, Object value);
    }

    interface b_2 {
        void a();

        void b(ob.f_2 value);

        void c(jb.b_2 id, jb.f_2 entryName);

        a_2 d(jb.b_2 id);

        void e(Object value);
    }

    interface c_2 {
        void a();

        a_2 b(jb.b_2 id, Pa.b_2 source);
    }
}
