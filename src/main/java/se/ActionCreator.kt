package se

import com.jakewharton.rxrelay3.PublishRelay
import javax.inject.Inject
import javax.inject.Singleton

/** Web-view actions other screens listen for. */
@Singleton
class ActionCreator @Inject constructor() {

    /** Fires when a page tells the app that the settings it shows are out of date. */
    val settingViewExpired: PublishRelay<Unit> = PublishRelay.create()

    fun notifySettingViewExpired() {
        settingViewExpired.accept(Unit)
    }
}
