/*
 * A named receiver tied to a class descriptor, with no containing declaration; toString shows the
 * receiver type and the class.
 */
package app.resolve.context

import app.types.KotlinType
import app.descriptors.ClassDescriptor
import app.names.Name

class ClassContextReceiver(
    private val classDescriptor: ClassDescriptor,
    receiverType: KotlinType,
    private val name: Name
) : ReceiverBase(receiverType, null), ReceiverInterface {

    override fun toString(): String = "$type: Ctx { $classDescriptor }"

    override fun getName(): Name = name
}
