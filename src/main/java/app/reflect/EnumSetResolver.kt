package app.reflect

import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider as M
import kotlin.reflect.jvm.internal.impl.name.ClassId as b_2
import com.google.gson.JsonIOException as m_2
import com.google.gson.internal.ObjectConstructor as j_2
import app.internal.j5_2
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData as h_2
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDataFinder as i_2
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedPackageFragment as o_2
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumSet

class EnumSetResolver(@JvmField var module: Any?) : j_2, i_2 {

    constructor() : this(null)

    /**
     * Looks the class up in every package fragment of its package and returns the first match,
     * or `null` if no fragment knows it.
     */
    override fun a(classId: b_2): h_2? {
        // The module must be an M for this lookup, so a null or other module fails the cast before
        // any fragment is searched.
        for (fragment in j5_2.k(module as M, classId.a)) {
            // Fragments that are not o_2 are skipped, so the result depends on the order in which
            // j5_2.k returns fragments.
            if (fragment is o_2) {
                val result: h_2? = fragment.C0().a(classId)
                if (result != null) {
                    return result
                }
            }
        }

        return null
    }

    /**
     * Creates an empty EnumSet for the enum class given as the first type argument of the wrapped type.
     */
    override fun construct(): Any {
        // The same module field is read as a Type here, so an instance serves either lookup or
        // construction.
        val type = module as Type
        if (type !is ParameterizedType) {
            throw m_2("Invalid EnumSet type: " + type.toString())
        }
        // Only the first type argument is used; a wildcard or type variable is rejected below.
        val argument = type.actualTypeArguments[0]
        if (argument !is Class<*>) {
            throw m_2("Invalid EnumSet type: " + type.toString())
        }

        @Suppress("UNCHECKED_CAST")
        return EnumSet.noneOf(argument as Class<Nothing>)
    }
}
