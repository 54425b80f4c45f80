/*
 * Computes a value on demand, chosen by id from the stored target. The branches collect declared
 * static members, resolve a lazy member, hash a map of named values, build a class-name mapping
 * for a package fragment, and otherwise load a deserialized class's container into a list. Only
 * the branch for the given id runs, on each call.
 */
package app.lazyinit

import app.util.LazyValues
import app.util.scope.PackageFragment
import classfile.loader.ClassSource
import classheader.ClassHeader
import deserialization.DeserializedClass
import jvmname.InternalClassName

// Shared lazy initializer; [id] selects which value is computed from [target].
class ThunkSupplier(val id: Int, val target: Any?) : Function0<Any?> {
    override fun invoke(): Any? {
        when (id) {
            0 -> {
                val jKinds = target as ClassContainer
                val staticScope = jKinds.descriptor.staticScope
                // Only members declared directly in the static scope are collected.
                return jKinds.collectMembers(staticScope, DeclarationContainer.Belonging.DECLARED)
            }
            1 -> {
                val data = target as LazyMember
                // The member is resolved from its own source.
                return data.resolve(data.source)
            }
            2 -> {
                // Annotation-style hash: sum of (127 * name hash) xor value hash, arrays by content.
                var result = 0
                // Because per-entry terms are summed, the result does not depend on map iteration
                // order. An empty map yields 0. For example, an entry whose key hash is 1 and
                // value hash is 2 contributes (1 * 127) xor 2 = 125.
                for ((key, value) in target as Map<String, Any>) {
                    val valueHash: Int = when (value) {
                        is BooleanArray -> value.contentHashCode()
                        is CharArray -> value.contentHashCode()
                        is ByteArray -> value.contentHashCode()
                        is ShortArray -> value.contentHashCode()
                        is IntArray -> value.contentHashCode()
                        is FloatArray -> value.contentHashCode()
                        is LongArray -> value.contentHashCode()
                        is DoubleArray -> value.contentHashCode()
                        is Array<*> -> value.contentHashCode()
                        else -> value.hashCode()
                    }
                    // Int arithmetic wraps on overflow instead of failing.
                    result += key.hashCode() * 127 xor valueHash
                }
                return result
            }
            3 -> {
                val map = HashMap<InternalClassName, InternalClassName>()
                val fragment = target as PackageFragment
                val property = PackageFragment.properties[0]
                // The class map is read through the lazy value holder, keyed by the fragment's
                // first declared property.
                for ((key, value) in LazyValues.getValue(fragment.classesValue, property) as Map<String, ClassSource>) {
                    val className = InternalClassName.fromInternalName(key)
                    val header = value.cache
                    // Branching is on the enum ordinal, so reordering ClassHeader.Kind would
                    // change which branch runs. Entries of other ordinals are left out of the map.
                    when (header.kind.ordinal) {
                        2 -> {
                            // A class of this kind maps to itself.
                            map[className] = className
                        }
                        5 -> {
                            // A part maps to its multifile class name. If the kind check fails or
                            // that name is null, the part gets no entry.
                            val componentMultifileClassIdOrNull =
                                if (header.kind == ClassHeader.Kind.MULTIFILE_CLASS_PART) header.multifileClassName else null
                            if (componentMultifileClassIdOrNull != null) {
                                map[className] = InternalClassName.fromInternalName(componentMultifileClassIdOrNull)
                            }
                        }
                    }
                }
                return map
            }
            else -> {
                val deserializedClass = target as DeserializedClass
                // Any id other than 0 to 3 falls here, so its target must be a DeserializedClass.
                return deserializedClass.context.components.loader.load(deserializedClass.container).toList()
            }
        }
    }
}
