/*
 * Describes the annotation with the standard target name, resolved lazily from the given context.
 * Its map of value arguments is computed once, on first access, through the context's storage
 * manager.
 */
package annotations

import app.util.getValue
import constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import names.LoginEvent
import resolver.LazyContext
import structure.AnnotationDescriptor

class TargetAnnotationDescriptor(
    annotation: AnnotationDescriptor,
    c: LazyContext,
) : LazyAnnotationDescriptor(c, annotation, StandardNames.FqNames.target) {
    override val allValueArguments: Map<LoginEvent, ConstantValue<*>> by
        c.components.storageManager.createLazyValue { computeAllValueArguments() }
}
