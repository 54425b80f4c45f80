package app.support

import app.descriptors.Descriptor
import app.descriptors.DeclarationDescriptor
import app.descriptors.PackageFragmentDescriptor
import app.descriptors.ClassDescriptor
import app.descriptors.impl.ModuleDescriptor
import app.lookup.NoLookupLocation
import app.names.FqName
import app.annotations.AnnotationsOwner
import jp.telrelia.app.ui.common.SimpleDialogFragment.Factory
import app.product.view.ReviewRow
import app.webview.di.ComponentContext
import app.webview.di.LazyAnnotations
import android.os.Handler
import android.os.Looper
import com.google.android.gms.internal.measurement.R4_2
import com.google.android.gms.internal.measurement.S4_2
import io.reactivex.functions.Function4
import app.registry.ServiceRegistry
import app.crash.MainHandler
import app.registry.MainHandlerHolder
import app.io.Readable
import app.errors.PresetErrors
import app.result.SettableResultHolder

class CompatHelper(val kind: Int) : Factory, Readable, Function4<Any, Any, Any, Any, Any> {

    override fun read(): Any {
        return when (kind) {
            // Kind 1 returns J() unchanged; every other kind returns t() converted to Int.
            1 -> (S4_2.b.get() as R4_2).J()
            else -> (S4_2.b.get() as R4_2).t().toInt()
        }
    }

    /**
     * Arguments arrive as reviews, logged-in flag, loading flag, error flag, in that order. With
     * no reviews the result is always empty. Example: 3 reviews, logged in, error shown, still
     * loading gives the 3 reviews plus EmptyItem.
     */
    override fun apply(t1: Any, t2: Any, t3: Any, t4: Any): Any {
        val showError = t4 as Boolean
        val isLoading = t3 as Boolean
        val isLoggedIn = t2 as Boolean
        val reviews = t1 as List<*>

        val displayItems = mutableListOf<Any?>()

        if (reviews.isNotEmpty()) {
            displayItems.addAll(reviews)
            if (isLoggedIn) {
                if (showError && ! isLoading) {
                    displayItems.add(ReviewRow.ErrorItem)
                } else {
                    displayItems.add(ReviewRow.EmptyItem)
                }
            }
        }
        return displayItems
    }

    /**
     * Returns a holder that is already completed with the preset error and no value.
     */
    override fun get(): Any {
        val exception = PresetErrors.NULL_POINTER
        val subject = SettableResultHolder<Any?>()
        subject.complete(exception, null)
        return subject
    }

    companion object {

        var cachedInstance: HelpDialogFragment? = null
        val instance: ServiceRegistry
            get() {
                val k = ServiceRegistry::class.java
                // The unlocked check keeps later reads cheap. The second check inside the lock
                // ensures racing threads create only one registry.
                return if (ServiceRegistry.instance != null) {
                    ServiceRegistry.instance as ServiceRegistry
                } else {
                    synchronized(k) {
                        if (ServiceRegistry.instance == null) {
                            ServiceRegistry.instance = ServiceRegistry()
                        }
                    }
                    ServiceRegistry.instance as ServiceRegistry
                }
            }
        val mainHandler: MainHandler
            get() {
                val k = MainHandlerHolder::class.java
                return if (MainHandlerHolder.instance != null) {
                    MainHandlerHolder.instance as MainHandler
                } else {
                    synchronized(k) {
                        if (MainHandlerHolder.instance == null) {
                            // The handler is bound to the main looper, so work posted through it
                            // runs on the main thread.
                            MainHandlerHolder.instance = MainHandler(Handler(Looper.getMainLooper()))
                        }
                    }
                    MainHandlerHolder.instance as MainHandler
                }
            }

        /**
         * Errors and unchecked exceptions are rethrown as they are, and checked ones are wrapped.
         * This never returns normally.
         */
        fun sneakyThrow(e: Throwable) {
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
         * Returns the outermost declaration below the package fragment, not the nearest one.
         * Example: for a member of Outer.Inner, the result is Outer.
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

            // The root name has no parent or short name, so it ends the recursion.
            if (fqName2.isRoot) return null

            // top-level classes of the package first, then nested classes of the parent class
            val topLevel = getPackage(fqName.parent()).memberScope.getContributedClassifier(fqName2.shortName(), l) as? ClassDescriptor
            if (topLevel != null) return topLevel

            // Nested names resolve their enclosing class recursively. For a.b.Outer.Inner, Outer
            // is found in package a.b, then Inner among Outer's inner classes.
            val parent = findClassByFqName(fqName.parent())
            val members = parent?.innerClassesScope

            return members?.getContributedClassifier(fqName2.shortName(), l) as? ClassDescriptor
        }
    }
}
