/*
 * Describes the retention annotation. Unlike the deprecated variant it requires a non-null Java
 * annotation, and its argument map is RetentionArguments, built through the storage manager's lazy
 * value on first read.
 */
package annotations

import app.constants.ConstantValue
import app.javamodel.JavaAnnotation
import app.names.Name
import app.util.getValue
import app.webview.di.ResolverContext
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames

class RetentionAnnotationDescriptor(
    annotation: JavaAnnotation,
    c: ResolverContext
) : LazyAnnotationDescriptor(c, annotation, StandardNames.FqNames.retention) {

    override val allValueArguments: Map<Name, ConstantValue<*>> by c.components.storageManager.createLazyValue { RetentionArguments() }
}
