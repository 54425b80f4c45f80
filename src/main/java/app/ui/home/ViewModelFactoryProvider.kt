/*
 * A lazy initializer that acts by caseIndex. Case 0 gets the HomeViewModel from a HomeFragment's
 * own store, case 1 finishes a OneStopActivity, and any other case gets a BadgeViewModel for an
 * AtokaraActivity.
 */
package app.ui.home

import androidx.lifecycle.ViewModelProvider
import app.ui.listeners.BadgeViewModel
import jp.telrelia.app.ui.atokara.AtokaraActivity
import jp.telrelia.app.ui.onestop.OneStopActivity

class ViewModelFactoryProvider(
    private val caseIndex: Int,
    private val owner: Any,
) : Function0<Any> {
    override fun invoke(): Any =
        when (caseIndex) {
            0 -> {
                val self = owner as HomeFragment
                val factory = self.viewModelFactory
                // For a given store, ViewModelProvider returns the same instance on later calls,
                // so the view model lives as long as the fragment's store.
                val viewModelProvider =
                    ViewModelProvider(self.getViewModelStore(), factory)
                viewModelProvider.get(HomeViewModel::class.java)
            }
            1 -> {
                val activity = owner as OneStopActivity
                activity.finish()
                Unit
            }
            else -> {
                val self = owner as AtokaraActivity
                val factory = self.analyticsTracker
                val viewModelProvider =
                    ViewModelProvider(self.viewModelStore, factory)
                viewModelProvider.get(BadgeViewModel::class.java)
            }
        }
}
