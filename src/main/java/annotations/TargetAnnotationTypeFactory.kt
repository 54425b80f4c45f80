package annotations

import app.descriptors.ModuleDescriptor
import app.kotlin.ErrorTypeKind
import app.kotlin.ErrorUtils
import app.types.KotlinType
import app.util.MemberResolver
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames

/**
 * As a function object, this can be passed wherever a (ModuleDescriptor) -> KotlinType is
 * expected.
 */
object TargetAnnotationTypeFactory: (ModuleDescriptor) -> KotlinType {
    // Type of the built-in Target annotation's parameter, or an error type when it cannot be found
    override fun invoke(module: ModuleDescriptor): KotlinType {
        val parameter = MemberResolver.findAnnotationParameter(
            AnnotationParameterNames.TARGET_ALLOWED_TARGETS,
            module.builtIns.getBuiltInClassByFqName(StandardNames.FqNames.target)
        )
        // A missing parameter yields an error type instead of throwing, so a type is always
        // returned.
        return parameter?.type ?: ErrorUtils.createErrorType(ErrorTypeKind.UNMAPPED_ANNOTATION_TARGET_TYPE)
    }
}
