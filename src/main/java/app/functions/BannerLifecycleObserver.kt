/*
 * Fetches the home banner each time the lifecycle starts and hands it to the action creator's
 * dispatcher. Every start adds a new subscription to that action creator's disposables, which its
 * owner has to clear.
 */
package app.functions

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.config.BannerConstructor
import app.mapper.toElementIds
import app.rtoaster.Banner
import app.callbacks3.BannerType
import io.reactivex.rxkotlin.addTo

class BannerLifecycleObserver(private val home: HomeFragment) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        // An empty banner list becomes null through firstOrNull before BannerConstructor runs.
        val s = home.store.bannerActionCreator
        s.bannerRepository.getBanner(BannerType.HOME_BANNER, "rtoaster_home_banner".toElementIds())
            .map(List<Banner>::firstOrNull)
            .map(BannerConstructor)
            .subscribe(s.dispatcher::dispatch)
            .addTo(s.disposables)
    }
}
