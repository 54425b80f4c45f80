/*
 * Holds the injected view model factory and small function objects that chain together for lazy
 * view model lookup. The fragment supplies a ViewModelStoreOwner, and that owner, resolved lazily,
 * provides both the store and a factory.
 */
package app.functions

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModelProvider
import app.viewmodel2.ViewModelFactory

class HomeFragment : Fragment() {
    /**
     * Must be assigned before ViewModelLazyInit runs, or reading it throws.
     */
    lateinit var viewModelFactory: ViewModelFactory

    interface HomeCellType

    class OwnerProvider(
        private val owner: HomeFragment
    ) : () -> HomeFragment {
        override fun invoke() = owner
    }

    class ViewModelStoreOwnerProvider(
        private val ownerProvider: OwnerProvider
    ) : () -> ViewModelStoreOwner {
        /**
         * Fragment implements ViewModelStoreOwner, so this cast succeeds for the returned
         * fragment.
         */
        override fun invoke() = ownerProvider() as ViewModelStoreOwner
    }

    class ViewModelStoreProvider(
        private val owner: Lazy<ViewModelStoreOwner>
    ) : () -> ViewModelStore {
        /**
         * The Lazy owner is resolved on the first call, not when the provider is built.
         */
        override fun invoke() = owner.value.viewModelStore
    }

    class CreationExtrasProvider(
        private val owner: Lazy<ViewModelStoreOwner>
    ) : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory {
            val o = owner.value
            // Falls back to a plain factory when the owner offers no default factory.
            return (o as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: ViewModelProvider.NewInstanceFactory()
        }
    }
}
