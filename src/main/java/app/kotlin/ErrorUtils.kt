/*
 * Builds error types, error type constructors and error scopes from a kind plus format parameters,
 * and tests whether a declaration belongs to the error world. createErrorClassDescriptor first
 * makes an ErrorTypeConstructor, then hands it to createErrorTypeDescriptor, which pairs it with
 * an ERROR_TYPE_SCOPE scope named after the constructor's toString. The shared error values are
 * built once, when the object is first initialized.
 */
package app.kotlin

import app.util.SetUtils

object ErrorUtils {
    val errorModule: ErrorClassDescriptor = ErrorClassDescriptor(kotlin.reflect.jvm.internal.impl.name.Name.n(String.format("<Error class: %s>", "unknown class")))
    val errorFragment: ErrorPackageFragment = ErrorPackageFragment.instance
    val cyclicSupertypesError: ErrorType = ErrorUtils.createErrorClassDescriptor(ErrorTypeKind.CYCLIC_SUPERTYPES)
    val errorPropertyType = ErrorUtils.createErrorClassDescriptor(ErrorTypeKind.ERROR_PROPERTY_TYPE)
    val predefinedFqNames: Set<Ka.S_2> = SetUtils.setOf(ErrorFqNameFilter())

    fun createErrorScopeWithFlag(
            kind: ErrorScopeKind, error: Boolean, vararg formatParams: String): ErrorScope {
        // The flag only selects ErrorScopeWithFlag over the plain ErrorScope. Each branch gets its
        // own copy of the format parameters, so later edits to the caller's array are not seen.
        return if (error) ErrorScopeWithFlag(kind, *formatParams.copyOf()) else ErrorScope(
            kind,
            *formatParams.copyOf()
        )
    }

    fun createErrorScope(kind: ErrorScopeKind, vararg
    formatParams: String): ErrorScope {
        return createErrorScopeWithFlag(kind, false, *formatParams.copyOf())
    }

    fun createErrorClassDescriptor(kind: ErrorTypeKind, vararg
    formatParams: String): ErrorType {
        val constructor = createErrorTypeConstructor(kind, *formatParams.copyOf())
        // The kind and parameters go to both the constructor and the type, and the type starts
        // with an empty argument list.
        return createErrorTypeDescriptor(kind, emptyList<Any>(), constructor, *formatParams.copyOf())
    }

    fun createErrorTypeConstructor(kind: ErrorTypeKind, vararg
    formatParams: String): ErrorTypeConstructor {
        return ErrorTypeConstructor(kind, formatParams.copyOf())
    }

    fun createErrorTypeDescriptor(kind: ErrorTypeKind, arguments: List<*>, constructor: Ab.m0_2, vararg
    formatParams: String): ErrorType {
        val scope = ErrorUtils.createErrorScope(ErrorScopeKind.ERROR_TYPE_SCOPE, constructor.toString())

        return ErrorType(constructor, scope, kind, arguments, false, formatParams.copyOf())
    }

    fun isErrorDescriptor(descriptor: kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor?): Boolean {
        if (descriptor == null) return false
        // A null descriptor is never an error descriptor. Otherwise this is true for an error
        // class, for any declaration whose container is an error class, and for the shared
        // fragment, which is compared by identity.
        return descriptor is ErrorClassDescriptor || descriptor.getContainingDeclaration_2() is ErrorClassDescriptor || descriptor === errorFragment
    }

}
