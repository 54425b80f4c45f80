package app.util

import androidx.fragment.app.Fragment
import kotlin.reflect.KClass

/**
 * The nearest parent fragment that is a [type], else the host activity if it is one, else null.
 */
fun <T : Any> Fragment.safeCastAncestor(type: KClass<T>): T? {
    val parent = parentFragment ?: return activity?.takeIf { type.isInstance(it) }?.let { type.javaObjectType.cast(it) }
    return if (type.isInstance(parent)) type.javaObjectType.cast(parent) else parent.safeCastAncestor(type)
}

fun <T : Any> Fragment.findAncestor(type: KClass<T>): T? = safeCastAncestor(type)
