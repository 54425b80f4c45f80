/*
 * Holds the banner repository and app store together; clearing the view model disposes the
 * repository.
 */
package app.review

import androidx.lifecycle.ViewModel
import app.banner.BannerRepository
import app.events.HomeViewModelContract as AppStore

class BannerViewModel(
    val bannerRepository: BannerRepository,
    val appStore: AppStore,
) : ViewModel() {
    override fun onCleared() {
        bannerRepository.dispose()
    }
}
