/*
 * Builds one of three values on first use, chosen by type. Type 0 gives a HomeViewModel held in
 * the SearchFragment's host activity store. Type 1 gives a HomeProductListViewModel made by the
 * HomeFragment's tabAdapter. Any other type gives a configured KProgressHUD for a
 * ReviewListFragment. The owner is cast to the fragment that type expects, so a mismatch throws
 * ClassCastException.
 */
package app.ui.actions

import androidx.lifecycle.ViewModelProvider
import app.callbacks5.HomeViewModel
import app.dialog.BaseFragment
import app.home2.HomeFragment
import app.home.ui.HomeProductListViewModel
import app.predicate.ReviewListFragment
import app.util.configureHud
import com.kaopiz.kprogresshud.KProgressHUD

class LazyStoreInitializer(val owner: BaseFragment, val type:Int):() -> Any {
    override fun invoke():Any {
        return when(type) {
            0->(owner as SearchFragment).run {
            // the factory is read before the host activity is looked up
            val factory = viewModelFactory
            val hostActivity = requireActivity()
            // Keying on the activity's store gives every fragment of that activity the same
            // HomeViewModel.
            ViewModelProvider(
                hostActivity.viewModelStore,
                factory
            )[HomeViewModel::class.java]
        }
            1->(owner as HomeFragment).run {
            ViewModelProvider(this, tabAdapter)[HomeProductListViewModel::class.java]
        }
            else ->(owner as ReviewListFragment).run {
            val progresshud = KProgressHUD.create(this.requireActivity())
            progresshud.configureHud()
            progresshud
        }
        }

    }
}
