/*
 * Singleton v_2 whose method passes the module descriptor and jb.i_2.w to Ka.u_2.a and returns the
 * resulting class descriptor.
 */
package mb;

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;

public final class c_2 implements v_2 {

    public static final c_2 a = new c_2();

    @Override
    public final kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor a(ModuleDescriptor classEntry) {
        return Ka.u_2.a(classEntry, jb.i_2.w);
    }
}
