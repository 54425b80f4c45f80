/*
 * A named receiver for a script with an optional containing declaration; the owner must be a
 * ScriptDescriptor, which toString prints.
 */
package app.resolve.context

import app.types.KotlinType
import app.descriptors.ReceiverOwner
import app.descriptors.impl.ScriptDescriptor
import app.names.Name

class ScriptContextReceiver(
    owner: ReceiverOwner,
    receiverType: KotlinType,
    private val name: Name,
    containingDeclaration: ReceiverMarker?
) : ReceiverBase(receiverType, containingDeclaration), ReceiverInterface {

    override fun getName(): Name {
        return name
    }

    override fun toString(): String = "Cxt { $parameter }"

    /**
     * The cast runs during construction, so an owner that is not a ScriptDescriptor fails with
     * ClassCastException.
     */
    private val parameter: ScriptDescriptor = owner as ScriptDescriptor
}
