/*
 * Wraps a class descriptor as a receiver marker whose type is the class's default type; equality
 * and hashing depend on the descriptor alone.
 */
package app.resolve.context

import app.types.KotlinType
import app.descriptors.ClassDescriptor

class ClassDescriptorType(classDescriptor: ClassDescriptor) : ReceiverMarker, ClassDescriptorHolder {

    private val cachedDescriptor = classDescriptor

    private val declarationDescriptor = classDescriptor

    override fun getClassDescriptor() = cachedDescriptor

    override fun getType(): KotlinType = cachedDescriptor.defaultType

    /**
     * Equal only to another ClassDescriptorType holding an equal descriptor; any other object
     * gives false.
     */
    override fun equals(other: Any?) = cachedDescriptor == (other as? ClassDescriptorType)?.cachedDescriptor

    override fun hashCode(): Int = cachedDescriptor.hashCode()

    override fun toString(): String = "Class{${cachedDescriptor.defaultType}}"
}
