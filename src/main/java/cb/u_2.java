/*
 * Visitor contracts for a binary class that reports its class id and location. It accepts a
 * top-level cb.c_2 visitor through c and the nested c_2 visitor through d.
 */
package cb;

public interface u_2 {
    db.a_2 a();

    kotlin.reflect.jvm.internal.impl.name.ClassId b();

    void c(cb.c_2 visitor);

    void d(c_2 visitor);

    String getLocation();

    /**
     * Receives named values. b and d return nested visitors for a name, and a ends the visit.
     */
    interface a_2 {
        void a();

        a_2 b(kotlin.reflect.jvm.internal.impl.name.ClassId id, kotlin.reflect.jvm.internal.impl.name.Name name);

        void c(kotlin.reflect.jvm.internal.impl.name.Name name, kotlin.reflect.jvm.internal.impl.name.ClassId id, kotlin.reflect.jvm.internal.impl.name.Name entryName);

        b_2 d(kotlin.reflect.jvm.internal.impl.name.Name name);

        void e(kotlin.reflect.jvm.internal.impl.name.Name name, ob.f_2 value);

        void f(kotlin.reflect.jvm.internal.impl.name.Name name, Object value);
    }

    /**
     * Receives unnamed values. d returns a nested a_2 for a class id, and a ends the visit.
     */
    interface b_2 {
        void a();

        void b(ob.f_2 value);

        void c(kotlin.reflect.jvm.internal.impl.name.ClassId id, kotlin.reflect.jvm.internal.impl.name.Name entryName);

        a_2 d(kotlin.reflect.jvm.internal.impl.name.ClassId id);

        void e(Object value);
    }

    interface c_2 {
        void a();

        a_2 b(kotlin.reflect.jvm.internal.impl.name.ClassId id, Pa.b_2 source);
    }
}
