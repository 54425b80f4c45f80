/*
 * Hands out one RetainedComponent per holder. The first get builds a provider with
 * HiltViewModelFactory, requests a ViewModelCleanup, and keeps only its component. Double-checked
 * locking on a volatile field means concurrent first calls build it only once. The nested
 * entry-point interfaces are what the factory and the cleanup view model cast their lookups to
 * when they read the builder and the retained lifecycle.
 */
package app.viewmodel.hilt

import B0.E_2
import androidx.lifecycle.viewmodel.internal.ViewModelProviderImpl as x4_2
import androidx.lifecycle.ViewModel as S_2
import app.di.ComponentHolder
import app.di.RetainedComponent
import app.di.TaggedValue
import app.lifecycle.RetainedLifecycle
import app.retained.RetainedLifecycleImpl
import androidx.activity.ComponentActivity as i_2

public class LazyComponentHolder(private val owner: i_2) : ComponentHolder<Any> {
    @Volatile
    private var component: RetainedComponent? = null

    private val lock = Any()

    private val context: i_2 = owner

    public override fun get(): Any {
        if (component == null) {
            synchronized(lock) {
                if (component == null) {
                    val factory = HiltViewModelFactory(context)
                    val viewModelStore = owner.x()
                    val extras = owner.p()
                    val provider = x4_2(viewModelStore, factory, extras)
                    val modelClass = ViewModelCleanup::class.java.kotlin
                    val className = modelClass.qualifiedName
                        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                    // The key uses the prefix ViewModelProvider applies to default keys, so a
                    // later default-key lookup of this class reaches the same instance.
                    component = (
                        provider.b(
                            modelClass,
                            "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className,
                        ) as ViewModelCleanup
                    ).component
                }
            }
        }
        return component!!
    }

    interface ComponentBuilderEntryPoint {
        val builder: TaggedValue
    }

    interface ComponentEntryPoint {
        val builder: RetainedLifecycle
    }

    class ViewModelCleanup(
        public val component: RetainedComponent,
        val stateHolder: CreationState,
    ) : S_2() {
        /**
         * Looks up the retained lifecycle for this component and calls notifyCleared on it; the
         * cast requires it to be a RetainedLifecycleImpl.
         */
        override fun l() {
            (
                E_2.b(
                    ComponentEntryPoint::class.java,
                    component,
                ).builder as RetainedLifecycleImpl
            ).notifyCleared()
        }
    }
}
