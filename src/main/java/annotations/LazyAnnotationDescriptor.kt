/*
 * Builds an annotation descriptor for a fixed fully qualified name from an optional Java
 * annotation. The source is resolved at construction and falls back to NO_SOURCE when the
 * annotation is null. The type is fetched lazily from the module's built-ins by that name, and
 * subclasses replace the empty argument map.
 */
package annotations

import app.annotationapi.AnnotationDescriptor
import app.constants.ConstantValue
import app.descriptors.SourceElement
import app.javamodel.JavaAnnotation
import app.names.FqName
import app.names.Name
import app.types.SimpleType
import app.util.getValue
import app.webview.di.ResolverContext

open class LazyAnnotationDescriptor(
    c: ResolverContext,
    annotation: JavaAnnotation?,
    final override val fqName: FqName
): AnnotationDescriptor {
    final override val source: SourceElement =
        annotation?.let{c.components.javaSourceFactory.toSource(it)}?: SourceElement.NO_SOURCE

    final override val type: SimpleType by c.components.storageManager.createLazyValue {
        c.module.builtIns.getBuiltInClassByFqName(fqName).defaultType
    }

    final override val isIdeExternalAnnotation: Boolean = false

    /**
     * This is null when the annotation is null or has no arguments.
     */
    val firstSourceType = annotation?.arguments?.firstOrNull()

    override val allValueArguments: Map<Name, ConstantValue<*>>
        get() = emptyMap()
}
