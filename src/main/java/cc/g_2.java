/*
 * Shared empty descriptor array, reusable wherever no descriptors exist.
 */
package cc;

public final class g_2 {
    public static final ac.c_2[] a = new ac.c_2[0];
}
