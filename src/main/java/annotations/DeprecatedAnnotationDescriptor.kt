/*
 * Describes the deprecated annotation. It reuses the lazy base descriptor for source and type, and
 * replaces the base's empty argument map with DeprecatedArguments, created through the storage
 * manager's lazy value on first read.
 */
package annotations

import app.constants.ConstantValue
import app.javamodel.JavaAnnotation
import app.names.Name
import app.util.getValue
import app.webview.di.ResolverContext
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames

class DeprecatedAnnotationDescriptor(annotation: JavaAnnotation?, c: ResolverContext) :
    LazyAnnotationDescriptor(c, annotation, StandardNames.FqNames.deprecated) {

    override val allValueArguments: Map<Name, ConstantValue<*>> by c.components.storageManager.createLazyValue { DeprecatedArguments() }
}
