/*
 * Turns four combined values into the rows shown for reviews. The companion groups helpers over
 * kotlin-reflect's internal descriptor model, which find a declaration's outermost class, resolve
 * a class by fully qualified name through package and nested scopes, and build lazy annotations,
 * plus a helper that rethrows throwables unchecked.
 */
package app.support

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor as Descriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationOwner as AnnotationsOwner
import app.product.view.ReviewRow
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext as ComponentContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaAnnotations as LazyAnnotations
import io.reactivex.functions.Function4
import app.calendar.listeners.HelpDialogFragment

class CompatHelper(val kind: Int) : Function4<Any, Any, Any, Any, Any> {

    /**
     * Arguments arrive in a fixed order: reviews list, logged-in flag, loading flag, show-error
     * flag; any other types throw ClassCastException.
     */
    override fun apply(t1: Any, t2: Any, t3: Any, t4: Any): Any {
        val showError = t4 as Boolean
        val isLoading = t3 as Boolean
        val isLoggedIn = t2 as Boolean
        val reviews = t1 as List<*>

        val displayItems = mutableListOf<Any?>()

        // No reviews gives an empty list whatever the flags; otherwise a trailing row is added
        // only when logged in.
        if (reviews.isNotEmpty()) {
            displayItems.addAll(reviews)
            if (isLoggedIn) {
                // For reviews [a, b] while logged in, showError true and not loading gives [a, b,
                // ErrorItem]; loading or no error gives [a, b, EmptyItem].
                if (showError && ! isLoading) {
                    displayItems.add(ReviewRow.ErrorItem)
                } else {
                    displayItems.add(ReviewRow.EmptyItem)
                }
            }
        }
        return displayItems
    }

    companion object {

        /** The shops of the to-do list in the response. */
        fun toTodoItems(response: jp.telrelia.app.model.manage.ToDoResponseInterface) = response.todoList

        var cachedInstance: HelpDialogFragment? = null
        fun sneakyThrow(e: Throwable) {
            // Errors and runtime exceptions are rethrown as they are and anything else is wrapped
            // in RuntimeException, so the call never returns normally.
            when (e) {
                is Error -> throw e
                is RuntimeException -> throw e
                else -> throw RuntimeException(e)
            }
        }

        fun ComponentContext.createAnnotations(annotationsOwner: AnnotationsOwner): LazyAnnotations {
            return LazyAnnotations(this, annotationsOwner, false)
        }

        /**
         * For a method in Inner nested in package-level Outer, the method's parent Inner does not
         * sit in a fragment, so the call recurses from Inner and returns Outer, the outermost
         * class.
         */
        fun Descriptor.findContainingClass(): DeclarationDescriptor? {
            val parent = this.containingDeclaration
            // package fragments and roots have no containing class
            if (parent == null || this is PackageFragmentDescriptor) return null
            // a declaration directly inside a package fragment is the outermost one; otherwise climb up
            return if (parent.containingDeclaration is PackageFragmentDescriptor) parent as? DeclarationDescriptor else parent.findContainingClass()
        }

        fun ModuleDescriptor.findClassByFqName(fqName: FqName): ClassDescriptor? {
            val l = NoLookupLocation.FROM_BUILTINS
            val fqName2 = fqName.toUnsafe()

            if (fqName2.isRoot) return null

            // top-level classes of the package first, then nested classes of the parent class
            val topLevel = getPackage(fqName.parent()).memberScope.getContributedClassifier(fqName2.shortName(), l) as? ClassDescriptor
            if (topLevel != null) return topLevel

            // For a.b.Outer.Inner the package lookup in a.b.Outer finds nothing, so Outer is
            // resolved recursively and Inner is looked up among its inner classes; an unresolved
            // parent gives null.
            val parent = findClassByFqName(fqName.parent())
            val members = parent?.unsubstitutedInnerClassesScope

            return members?.getContributedClassifier(fqName2.shortName(), l) as? ClassDescriptor
        }
    }
}
