package tj

import android.content.Context
import android.net.Uri
import android.webkit.ValueCallback
import androidx.lifecycle.ViewModel
import app.analytics2.AnalyticsEvent
import app.analytics2.FirebaseAnalyticsDispatcher
import app.api.mapper.ApiEffects
import app.events.HomeViewModelContract
import app.messaging.AppCookieManager
import app.repo.auth.ApiResultDispatcher
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.io.File
import javax.inject.Inject

/**
 * View model of WebViewFragment: the page's current URL, the file chooser's pending callback, and
 * the account, settings and history stores the page's links act on.
 */
class WebViewViewModel @Inject constructor(
    @ApplicationContext val appContext: Context,
    val appCookieManager: AppCookieManager,
    private val loginActionCreator: ApiResultDispatcher,
    private val appStore: HomeViewModelContract,
    private val firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher,
    private val newsActionCreator: ApiEffects,
) : ViewModel() {

    private val disposables = CompositeDisposable()
    private val preferences = appContext.getSharedPreferences("web_view", Context.MODE_PRIVATE)

    var webViewUserAgent: String = ""
    var currentUrl: String? = null
        private set
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    var cameraFile: File? = null

    // The names FileChooserLauncher uses for the same state.
    val applicationContext: Context get() = appContext
    var uploadingFileCallback: ValueCallback<Array<Uri>>?
        get() = filePathCallback
        set(value) { filePathCallback = value }
    var temporaryImageCaptureFile: File?
        get() = cameraFile
        set(value) { cameraFile = value }

    /** Fires once the user has been logged out from a page: the store's reset after this screen's logout. */
    val logoutEvent: PublishRelay<Unit> = PublishRelay.create()

    /** Fires when the page should be loaded again (a link changed what it shows). */
    val webLinkRelay: PublishRelay<Unit> = PublishRelay.create()

    /** Fires when the page should go back to its top. */
    val reloadEvent: PublishRelay<Unit> = PublishRelay.create()

    val loginRepository = LoginRepository()
    val settingRepository = SettingRepository()
    val activityRepository = ActivityRepository()
    val cacheRepository = CacheRepository()
    val productRepository = ProductRepository()
    val eventLogger = EventLogger()

    fun updateCurrentUrl(url: String?) {
        currentUrl = url
    }

    fun resetFileChooser() {
        filePathCallback = null
        // A capture that wrote nothing leaves an empty file behind.
        cameraFile?.takeIf { it.length() == 0L }?.delete()
        cameraFile = null
    }

    /** Answers a chooser still waiting with nothing, so the page's file input is released. */
    fun cancelUploadingFile() {
        filePathCallback?.onReceiveValue(null)
        resetFileChooser()
    }

    /** A new empty file in the cache for the camera to write its picture into. */
    fun createImageCaptureFile(): File {
        val dir = File(appContext.cacheDir, "webview_captured_image")
        dir.mkdirs()
        return File.createTempFile("image_", ".jpg", dir)
    }

    override fun onCleared() {
        disposables.dispose()
    }

    inner class LoginRepository {
        /**
         * The app's logout (ApiResultDispatcher.execute): its end forgets the session, and the store's reset that
         * follows (StateResetHandler kind 0) tells the screen through resultSignal, [toHome] unless the screen goes
         * on its own (the cache clear opens home at once, the login link the login screen). The request is the
         * action creator's, so it ends even when the screen is gone first.
         */
        fun logout(toHome: Boolean = true) {
            if (toHome) appStore.resultSignal().take(1).subscribe { logoutEvent.accept(Unit) }.addTo(disposables)
            loginActionCreator.execute()
        }
    }

    inner class SettingRepository {
        fun setVoucherShown(shown: Boolean) {
            preferences.edit().putBoolean("voucher_shown", shown).apply()
        }
    }

    inner class ActivityRepository {
        /** The notice (or the order's notice) with this id, its page loaded, is marked read: the notice list shows it so. */
        fun postActivityTime(id: Long) {
            newsActionCreator.loadItem(id)
        }
    }

    inner class CacheRepository {
        val webViewCache = mutableListOf<String>()

        /** Keeps the product pages seen, newest first, each once. */
        fun addWebViewCache(url: String) {
            webViewCache.remove(url)
            webViewCache.add(0, url)
        }
    }

    inner class ProductRepository {
        val currentProductId: BehaviorRelay<Long> = BehaviorRelay.create()

        fun setCurrentProductId(productId: Long) {
            currentProductId.accept(productId)
        }
    }

    inner class EventLogger {
        fun send(event: AnalyticsEvent) {
            firebaseAnalyticsDispatcher.sendEvent(event)
        }
    }
}
