/*
 * Holds a value that a Kotlin Function0 initializer computes on first use, and publishes it into
 * field b with compare-and-set through valueUpdater. getValue runs the initializer only while b
 * still equals UNINITIALIZED_VALUE.a. The first thread whose swap succeeds stores its result and
 * drops the initializer, and any thread that loses returns what the winner stored. Under
 * contention the initializer can run more than once, but only one result is ever kept.
 */
package app.common;

import kotlin.Lazy;
import kotlin.UNINITIALIZED_VALUE;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicLazy<T> implements Lazy<T>, Serializable {
    public volatile kotlin.jvm.functions.Function0<? extends T> initializer;

    // Looked up by name through valueUpdater.
    public volatile Object b;

    /**
     * newUpdater finds the field by the name "b", which must stay a volatile, non-static Object
     * field. The raw cast only adapts the updater's generic type to AtomicLazy<?>.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final AtomicReferenceFieldUpdater<AtomicLazy<?>, Object> valueUpdater =
            (AtomicReferenceFieldUpdater) AtomicReferenceFieldUpdater.newUpdater(
                    AtomicLazy.class,
                    Object.class, "b");

    public AtomicLazy() {
        throw null;
    }

    @Override
    @SuppressWarnings({"unchecked"})
    public T getValue() {
        final Object temp1 = b;

        // Any value other than UNINITIALIZED_VALUE.a, null included, is returned at once.
        if (temp1 != UNINITIALIZED_VALUE.a)
            return (T) temp1;

        final kotlin.jvm.functions.Function0<? extends T> initializerValue = initializer;
        if (initializerValue != null) {
            final T newValue = initializerValue.invoke();
            // The loop exits as soon as b holds anything but UNINITIALIZED_VALUE.a; a thread whose
            // swap lost discards its own newValue and falls through to return b.
            do {
                if (valueUpdater.compareAndSet(this, UNINITIALIZED_VALUE.a, newValue)) {
                    // The initializer is cleared only after the swap succeeds. A thread that then
                    // finds it null therefore already sees b set; clearing it first could let such
                    // a thread return UNINITIALIZED_VALUE.a.
                    initializer = null;
                    return newValue;
                }
            } while (valueUpdater.get(this) == UNINITIALIZED_VALUE.a);
        }

        return (T) b;
    }

    @Override
    public String toString() {
        // Checks b directly so that printing an unset instance never runs the initializer; a
        // stored null prints as "null".
        return b != UNINITIALIZED_VALUE.a ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    /**
     * Assigns nothing, so initializer and b both keep their Java default of null.
     */
    public AtomicLazy(int i) {
    }
}
