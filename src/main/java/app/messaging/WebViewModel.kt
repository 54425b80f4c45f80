/*
 * Backs the WebView screen. It forwards the home store's errors and banner items to relays that
 * the fragment can observe. It holds the file-chooser callback and camera capture file between
 * launch and result. It also checks for missing app cookies whenever the session stream reports an
 * error. onCleared clears two dispatchers and disposes its own subscriptions.
 */
package app.messaging

import android.content.Context
import android.net.Uri
import android.webkit.ValueCallback
import androidx.lifecycle.ViewModel
import app.analytics2.AnalyticsEvent
import app.analytics2.EventParam
import app.analytics2.FirebaseAnalyticsDispatcher
import app.api.mapper.ApiEffects
import app.callbacks3.BannerItem
import app.review2.ReviewRepository
import app.events.HomeViewModelContract
import app.productlist.repository.ProductListRepository as LocaleHelper
import app.repo.auth.ApiResultDispatcher
import app.rx.notNullValues
import app.mapper.observeOnMain
import app.rxresult.errors
import app.settings.SettingsStore
import app.util.CookieUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import jp.telrelia.app.api.error.ApiException
import java.io.File
import java.io.IOException
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.BehaviorRelay

class WebViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val appStore: HomeViewModelContract,
    private val productsDispatcher: ApiResultDispatcher,
    private val pageDispatcher: ApiEffects,
    private val browsingHistoryActionCreator: SettingsStore,
    val productsStore: LocaleHelper,
    val bannerActionCreator: ReviewRepository,
    val firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher,
    val appCookieManager: AppCookieManager
) : ViewModel() {

    private val disposables = CompositeDisposable()
    /**
     * Errors arrive as Result values, so a failure does not end this relay.
     */
    val errorSubject = PublishRelay.create<app.result.Result<Unit, ApiException>>()
    /**
     * BehaviorRelay replays the latest banner to each new subscriber, so a re-created view still
     * receives it.
     */
    val stateSubject = BehaviorRelay.create<BannerItem>()
    val captureSubject = PublishRelay.create<Unit>()

    /**
     * FileChooserAction sets this callback and clearPendingCapture resets it.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    var captureFile: File? = null
    /**
     * Passed to checkCookies as the context string when a session error arrives.
     */
    var lastUrl: String = ""

    override fun onCleared() {
        productsDispatcher.clear()
        pageDispatcher.clear()
        disposables.dispose()
    }

    @Throws(IOException::class)
    fun createImageFile(): File = File(context.cacheDir, IMAGE_CACHE_DIR).let { dir ->
        dir.mkdirs()
        // createTempFile adds a generated part between the prefix and suffix, giving names such as
        // image_<digits>.jpg in the cache folder.
        File.createTempFile("image_", ".jpg", dir)
    }

    fun clearPendingCapture() {
        filePathCallback = null
        // カメラでキャプチャできなかった場合、captureFileが残っているので削除する
        captureFile?.let { if (it.length() == 0L) it else null }?.delete()
        // Only an empty file is deleted; a non-empty capture stays on disk but is no longer
        // referenced here.
        captureFile = null
    }

    companion object {
        private const val IMAGE_CACHE_DIR = "webview_captured_image"
        fun acceptsImage(acceptTypes: Array<String>) =
            acceptTypes.any { element -> element.contains("image") }
    }

    init {
        with(disposables) {
            appStore.errors.observeOnMain().subscribe { errorSubject.accept(it as app.result.Result<Unit, ApiException>) }.addTo(this)
            // Both banner streams feed the same relay, so the banner emitted last is the current
            // one.
            appStore.bannerItems.notNullValues<BannerItem>().observeOnMain().subscribe(stateSubject)
                .addTo(this)
            appStore.pendingBanners.notNullValues<BannerItem>().observeOnMain().subscribe(stateSubject)
                .addTo(this)
            // errors() keeps only failures, so each session error triggers a cookie check.
            appStore.sessionUpdates.observeOnMain().errors()
                .subscribe { checkCookies(lastUrl) }.addTo(this)
        }
    }

    fun checkCookies(loginState: String?) {
        // A missing app_token only matters while logged in; when logged out, nothing is reported
        // or restored.
        if (appCookieManager.hasCookie("app_token").not()) {
            if (appStore.loginState.value == true) {
                firebaseAnalyticsDispatcher.sendEvent(
                    AnalyticsEvent.Flaw(
                        EventParam.FlawType.AppTokenFlaw, loginState ?: ""
                    )
                )
                // Tokens are restored from Preference, so if none are stored the cookie stays
                // missing.
                appCookieManager.syncCookies()
            }
        }
        // If either cookie is missing, both are rewritten with the same values that
        // AppCookieManager's init sets.
        if (appCookieManager.hasCookie("app_os").not() || appCookieManager.hasCookie("app_ver")
                .not()
        ) {
            firebaseAnalyticsDispatcher.sendEvent(
                AnalyticsEvent.Flaw(
                    EventParam.FlawType.AppOSorVerFlaw, loginState ?: ""
                )
            )
            val cookieManager = appCookieManager.cookieManager
            val baseUrl = appCookieManager.baseUrl
            CookieUtils.setCookie(cookieManager, baseUrl, "app_os=2")
            CookieUtils.setCookie(
                cookieManager, baseUrl, "app_ver=3.34.2"
            )
        }
    }
}
