/*
 * @JvmStatic helpers for building a property reference and for extending a string builder.
 */
package app.util3

import kotlin.reflect.KProperty1 as i_2
import kotlin.jvm.internal.ReflectionFactory as I_2
import kotlin.jvm.internal.PropertyReference1Impl as v_2

object FunctionReferences {
    @JvmStatic
    fun createReference(c: Class<*>, name: String, owner: String, flags: Int, adapter: I_2): i_2 {
        return adapter.d(v_2(c, name, owner, flags))
    }

    @JvmStatic
    fun appendIntAndChar(builder: StringBuilder, index: Int, c: Char): String {
        // Mutates the builder and returns its whole content: "ab" with 3 and 'x' gives "ab3x".
        builder.append(index).append(c)
        return builder.toString()
    }
}
