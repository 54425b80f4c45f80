package mb;

import java.util.Comparator;

/**
 * Compares two elements by the string value derived from each of them.
 */
public final class a_2<T> implements Comparator {

    @Override
    public final int compare(Object first, Object second) {
        // Both arguments are cast to kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor, so any other element type throws ClassCastException.
        return t4.b_2.e(qb.e_2.g((kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor) first).a.a, qb.e_2.g((kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor) second).a.a);
    }
}
