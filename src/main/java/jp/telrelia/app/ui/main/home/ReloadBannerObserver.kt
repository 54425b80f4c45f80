/*
 * On each start of the lifecycle it observes, asks the home fragment's view model app store to
 * reload the banner.
 */
package jp.telrelia.app.ui.main.home

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import home.HomeFragment

class ReloadBannerObserver(
    private val fragment: HomeFragment
) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        fragment.viewModel.appStore.reloadBanner()
    }
}
