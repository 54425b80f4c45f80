/*
 * Holds one static anonymous a_3 subclass instance whose generic superclass records l_2 at
 * runtime.
 */
package app.util.type;

import Ta.l_2;

public final class TypeTokens {
    public static final Ka.a_2.a_3<l_2> typeToken = new Ka.a_2.a_3<l_2>() {};
}
