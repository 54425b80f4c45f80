/*
 * Shared empty serializer array, reusable wherever no serializers exist.
 */
package cc;

public final class i_2 {
    public static final Zb.a_2<?>[] a = new Zb.a_2[0];
}
