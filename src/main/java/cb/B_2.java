/*
 * Shared singleton whose one method accepts a class descriptor and ignores it.
 */
package cb;

public final class B_2 {
    public static final B_2 a = new B_2();

    /** Does nothing. */
    public final void a(kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor value) {
    }
}
