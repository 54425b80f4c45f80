/*
 * Hosts one web page flow in a WebView chosen by the WebViewTarget passed in the arguments.
 * onCreateView builds the WebView, attaches viewClient, webChromeClient, two JavaScript bridges, a
 * download listener and a custom user agent, then loads the first page. Every later navigation
 * passes through viewClient.shouldOverrideUrlLoading, which maps the URL to a UrlMatcher.UrlAction
 * and either starts another activity, closes, logs out, asks about clearing the cache, or lets the
 * WebView load it. The page callbacks copy the session and user cookies into the credential store,
 * set the secure window flag, and update the progress bar, title, close button and analytics.
 * Results from the OCR screen, the file chooser and the camera permission request return through
 * annotated handlers and pending callbacks.
 */
package jp.telrelia.app.ui.webview

import android.Manifest
import android.annotation.TargetApi
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.HttpAuthHandler
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import dagger.android.support.AndroidSupportInjection
import io.reactivex.disposables.CompositeDisposable

import b6.FragmentResultUtils
import app.databinding.WebViewScreenBinding2 as FragmentWebBinding
import c4.ListUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import app.mapper.observeOnMain as observeOnMainThread

import com.zalnevex.autobundle.AutoBundle
import com.zalnevex.autobundle.AutoBundleField

import app.viewmodel2.ViewModelFactory
import fh.OnScrollListener
import gf.UrlMatcher
import gf.WebViewJavascriptInterface

import javax.inject.Inject
import kotlin.properties.Delegates

import jp.telrelia.app.R
import jp.telrelia.app.model.analyics.OpenScreenType
import jp.telrelia.app.model.webview.URLIntentConverter
import jp.telrelia.app.ui.common.SimpleDialogFragment
import jp.telrelia.app.ui.main.MainActivity
import jp.telrelia.app.util.Preference

import logging.Logger
import okhttp3.OkHttpClient

import onactivityresult.ActivityResult
import onactivityresult.OnActivityResult

import app.events.HomeViewModelContract as AppStore
import se.ActionCreator
import sg.WebViewHost
import t2.getCookieMap
import t2.putCookie
import app.messaging.AppCookieManager
import app.dialog.BaseFragment
import tj.WebViewConfig
import app.messaging.WebDownloadListener as WebViewDownloadListener
import app.messaging.AppDownloadHandler
import tj.WebViewViewModel
import uj.BaseWebViewClient
import vj.WithholdingSlipDigits
import wj.IntentUtils
import app.ui.widget.NestedScrollWebView
import app.callbacks5.SignListener
import xj.ScrollWebView
import xj.SimpleWebView
import app.analytics2.AnalyticsEvent
import app.analytics2.FirebaseAnalyticsDispatcher
import app.analytics2.WebViewAnalyticsBridge

/**
 * Acts as the button listener for the dialogs it shows under the tags in the companion object. As
 * an OnScrollListener it receives scroll states from a ScrollWebView and passes them on to a
 * parent listener.
 */
class WebViewFragment : BaseFragment(), SimpleDialogFragment.ButtonClickListener, OnScrollListener {

    // 初期遷移するURL
    @AutoBundleField(required = true)
    lateinit var webViewType: WebViewTarget

    /**
     * When true, onCreateView skips the openExternalIfNeeded check for the initial URL only;
     * onPageStarted still runs that check for later pages whatever this flag says.
     */
    @AutoBundleField(required = false)
    @JvmField
    var isOpenExternalIgnore = false

    /**
     * Read once in onCreateView to choose between NestedScrollWebView and ScrollWebView. Changing
     * it later through setNestedScrollEnabled has no effect until the view is created again.
     */
    @AutoBundleField(required = true)
    private var nestedScrollEnabled: Boolean = false

    /**
     * When true, showErrorView still emits on errorRelay and hides the loading indicator, but it
     * does not switch the binding to the error state or retarget the reload button.
     */
    @AutoBundleField(required = false)
    @JvmField
    var isErrorReloadButtonHidden = false

    @Inject
    lateinit var webViewJavascriptInterface: WebViewJavascriptInterface

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var okHttpClient: OkHttpClient

    /**
     * Built in onCreateView from the injected factory and scoped to this fragment. It also stores
     * the WebView's default user agent, which the error reports use.
     */
    lateinit var viewModel: WebViewViewModel

    @Inject
    lateinit var appStore: AppStore

    @Inject
    lateinit var actionCreator: ActionCreator

    /**
     * Inflated again on every onCreateView. The WebView created in code is added to its
     * overlayLayout, while its own webView property is a separate view.
     */
    lateinit var binding: FragmentWebBinding

    /**
     * Created in code rather than inflated, so the class can depend on the target. It is destroyed
     * and replaced when the view is recreated, and destroyed for good in onDestroy.
     */
    lateinit var webView: WebView

    // 遷移先のURLにIntentフィルターをかけるクラス
    lateinit var urlMatcher: UrlMatcher

    @Inject
    lateinit var appCookieManager: AppCookieManager

    @Inject
    lateinit var webViewConfig: WebViewConfig

    @Inject
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher

    @Inject
    lateinit var firebaseAnalyticsJavascriptInterface: WebViewAnalyticsBridge

    /**
     * Emits the view and URL for every finished page. Because it is a PublishRelay, a subscriber
     * only sees pages that finish after it subscribes.
     */
    val pageFinishedRelay = PublishRelay.create<Pair<WebView, String?>>()

    /**
     * Replays the latest value to new subscribers. It holds false until the first onPageLoading
     * call sets it to true.
     */
    val pageLoadingRelay = BehaviorRelay.createDefault(false)

    /**
     * Starts at false and becomes true in showErrorView when a main-frame request fails.
     */
    val errorRelay = BehaviorRelay.createDefault(false)

    /**
     * Holds the subscriptions made in onCreateView. onDestroyView calls clear rather than dispose,
     * so the same container can take new subscriptions when the view is built again.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Supplies the base URL and the basic-auth username and password used in
     * onReceivedHttpAuthRequest.
     */
    private val preference = Preference

    var webViewCallback: () -> Unit = {}

    /**
     * Dispatches on the dialog tag. For the OCR camera error and logout tags, any button performs
     * the action; only the cache dialog checks which button was pressed.
     */
    override fun onButtonClick(tag: String, buttonType: SimpleDialogFragment.ButtonType) {

        when (tag) {

            OCR_CAMERA_ERROR_TAG -> {
                // 端末の設定画面に遷移し、アプリの権限変更してもらう
                val intent =
                    Intent(
                        android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + context?.packageName)
                    )
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The package URI opens this app's own details page in the system settings, where
                // the user can grant the camera permission again.
                startActivity(intent)
            }

            LOGOUT_OK_TAG -> {
                // Returns to MainActivity with the go-back-home flag, whichever button was
                // pressed.
                startActivity(MainActivity.Launcher.newIntentWithFlag(requireContext(), "EXTRA_GO_BACK_TO_HOME"))
            }

            // キャッシュクリアアラート
            CLEAER_CACHE_TAG -> {
                // Only the positive button acts. A negative button or a dismissal leaves the
                // cache, the cookies and the login untouched.
                when (buttonType) {
                    SimpleDialogFragment.ButtonType.POSITIVE -> {
                        // Clears the WebView cache and every cookie, writes the two app cookies
                        // back onto the base URL, and flushes them to storage. The login-page
                        // branch of shouldOverrideUrlLoading repeats the same steps.
                        webView.clearCache(true)
                        val cookieManager = appCookieManager.cookieManager
                        cookieManager.removeAllCookies(null)
                        cookieManager.putCookie(appCookieManager.baseUrl, "app_os=2")
                        cookieManager.putCookie(appCookieManager.baseUrl, "app_ver=3.17.0")
                        cookieManager.flush()

                        // The repository logs out with toHome set to false, so this fragment
                        // starts MainActivity itself on the next line.
                        viewModel.loginRepository.logout(toHome = false)
                        startActivity(MainActivity.Launcher.newIntentWithFlag(requireContext(), "EXTRA_GO_BACK_TO_HOME"))
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * Set by onShowFileChooser when the camera permission is missing. onRequestPermissionsResult
     * invokes it once and then clears it, whether the permission was granted or not.
     */
    private var pendingPermissionCallback: (() -> Unit)? = null

    /**
     * Holds the fragment part removed from the initial URL. onPageFinished appends it back once
     * and then sets this to null, so later pages keep their own URLs.
     */
    private var pendingFragment: String? = null

    /**
     * Stays false until the first onPageStarted. This lets onPageStarted skip the
     * openExternalIfNeeded check for the first page, which onCreateView has already checked.
     */
    private var isInitialPageStarted = false

    /** The web view's downloads (WebDownloadListener): the page's PDF with its cookies. */
    @Inject
    lateinit var appDownloadManager: AppDownloadHandler

    /** A download waiting for the storage permission (below Android 13). */
    var pendingPermissionAction: (() -> Unit)? = null

    /**
     * Registered while the fragment is constructed, as the Activity Result API requires. The
     * pending action runs only when the permission is granted, and it is not cleared afterwards.
     */
    val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { if (it) pendingPermissionAction?.invoke() }

    // 商品詳細系の画面かどうか（オプションメニューの表示に使う）
    var isProductDetail = false

    /**
     * Set in onCreateView from the initial URL. The notNull delegate throws if the field is read
     * before that.
     */
    private var isLocalFile: Boolean by Delegates.notNull()

    /**
     * Opens voucher links in another app. The result callback is empty because nothing is read
     * back.
     */
    private val externalLinkLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    companion object {
        private const val OCR_CAMERA_ERROR_TAG = "OCR_CAMERA_ERROR"
        private const val LOGOUT_OK_TAG = "LOGOUT_OK"
        private const val CLEAER_CACHE_TAG = "CLEAER_CACHE"
        private const val PERMISSION_REQUEST_CAMERA = 102
        private const val REQUEST_CODE_OCR = 1
        private const val REQUEST_CODE_FILE_CHOOSER = 201
        private const val PAGE_TYPE_PRODUCT_DETAIL = 1
        private const val PAGE_TYPE_OTHER = 2

        /**
         * The required target and scroll flag go through the generated builder. The two optional
         * flags are written straight into the same bundle under their field names.
         */
        fun newInstance(
            webViewType: WebViewTarget,
            isNestedScrollEnabled: Boolean,
            isOpenExternalIgnore: Boolean = false,
            isErrorReloadButtonHidden: Boolean = false,
        ): WebViewFragment {
            val bundle = WebViewFragmentAutoBundle
                .builder(webViewType, isNestedScrollEnabled)
                .also {
                    it.bundle.putBoolean("isOpenExternalIgnore", isOpenExternalIgnore)
                    it.bundle.putBoolean("isErrorReloadButtonHidden", isErrorReloadButtonHidden)
                }
                .bundle
            return WebViewFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * The order is required: injection and AutoBundle.bind come first, the view model before the
     * WebView because it stores the user agent, and the WebView setup before any page is loaded.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Injection happens here and not in onAttach, so no injected field may be used before
        // onCreateView.
        jp.telrelia.app.StartInjection.inject(this)
        // Fills webViewType, nestedScrollEnabled and the optional flags from the arguments. Every
        // branch below on the target depends on this call.
        AutoBundle.bind(this)

        binding = FragmentWebBinding.inflate(inflater, container, false)

        // urlMatcher is created next from the current context, once for each view.
        viewModel = ViewModelProvider(this, viewModelFactory)[WebViewViewModel::class.java]

        urlMatcher = UrlMatcher(requireContext())

        // WebViewの生成
        context?.let { context ->
            if (::webView.isInitialized) webView.destroy()
            // An ExternalLinkTarget always gets a SimpleWebView, whatever the scroll flag says.
            // Other targets get NestedScrollWebView when nestedScrollEnabled is set and
            // ScrollWebView when it is not.
            webView = when {
                webViewType is WebViewTarget.ExternalLinkTarget -> SimpleWebView(context)
                nestedScrollEnabled -> NestedScrollWebView(context)
                else -> ScrollWebView(context)
            }
            // The default user agent is saved in the view model before it is replaced below, so
            // error reports send the WebView's own string.
            webView.also { view ->
                viewModel.webViewUserAgent = view.settings.userAgentString
                // viewClient and webChromeClient are property initializers declared further down.
                // They are already built here, because onCreateView runs only after construction.
                view.webViewClient = viewClient
                view.settings.apply {
                    javaScriptEnabled = true
                    loadWithOverviewMode = true
                    useWideViewPort = true
                }
                view.webChromeClient = webChromeClient
                view.settings.domStorageEnabled = true
                // LOAD_NO_CACHE makes every load go to the network, even when a cached copy
                // exists.
                view.settings.cacheMode = WebSettings.LOAD_NO_CACHE
                val cookieManager = appCookieManager.cookieManager
                cookieManager.setAcceptCookie(true)
                // Allows third-party cookies for this WebView only. The accept-cookie setting on
                // the line before applies to the shared cookie manager.
                cookieManager.setAcceptThirdPartyCookies(view, true)
                // Page scripts reach these objects through the global names AnalyticsWebInterface
                // and WebViewJavascriptInterface. Renaming either name breaks the pages that call
                // it.
                view.addJavascriptInterface(
                    firebaseAnalyticsJavascriptInterface,
                    "AnalyticsWebInterface"
                )
                view.addJavascriptInterface(
                    webViewJavascriptInterface,
                    "WebViewJavascriptInterface"
                )
                // Downloads started by a page are handed to WebViewDownloadListener along with
                // this fragment, which can then use requestPermissionLauncher and
                // pendingPermissionAction.
                view.setDownloadListener(WebViewDownloadListener(context, this))
                // Fills the user_agent_format resource with the app version, the device name, the
                // OS release and an empty last argument.
                view.settings.userAgentString = requireContext().getString(
                    R.string.user_agent_format,
                    "3.17.0",
                    Build.DEVICE,
                    Build.VERSION.RELEASE,
                    ""
                )

                (view as? NestedScrollWebView)?.setOnScrollListener(SignListener { onScrollStateChanged(when { it > 0 -> OnScrollListener.SCROLL_STATE_SCROLLING_UP; it < 0 -> OnScrollListener.SCROLL_STATE_SCROLLING_DOWN; else -> OnScrollListener.SCROLL_STATE_IDLE }) })
                (view as? ScrollWebView)?.setOnScrollListener(this)
                // Adds the code-built WebView to the overlay container. It is not placed in the
                // layout's own webView slot.
                binding.overlayLayout.addView(webView)
            }
        }

        // For an embedded home tab, every constraint on the toolbar's action button is cleared, so
        // the button no longer keeps its normal toolbar position.
        if (webViewType is WebViewTarget.HomeTabTarget) {
            // 埋め込み表示の時はリロードボタンの制約を解除する
            binding.toolbarView.let {
                val constraintSet = ConstraintSet()
                constraintSet.clone(it.rootLayout)
                constraintSet.clear(it.actionButton.id)
                constraintSet.applyTo(it.rootLayout)
                it.rootLayout.setConstraintSet(null)
            }
        }

        // binding.webView is the layout's WebView, separate from the webView field. It gets the
        // same user agent and a client that keeps every link inside that view.
        binding.webView.let {
            it.settings.userAgentString = requireContext().getString(
                R.string.user_agent_format,
                "3.17.0",
                Build.DEVICE,
                Build.VERSION.RELEASE,
                ""
            )

            it.webViewClient = @Suppress("DEPRECATION")
            object : WebViewClient() {
                // Returning false from the deprecated String overload lets that WebView load each
                // URL itself.
                override fun shouldOverrideUrlLoading(webView: WebView, url: String) = false
            }
        }

        // The reload button first reloads the current page. showErrorView later replaces this
        // listener with one that loads the URL that failed.
        setupReloadBanner()

        // For a profile page, throttleFirst keeps the first logout event in each one-second
        // window. For example, two events 300 ms apart start MainActivity only once.
        if (webViewType is WebViewTarget.ProfileTarget) {
            compositeDisposable.add(
                viewModel.logoutEvent
                    .throttleFirst(1, java.util.concurrent.TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe {
                        startActivity(MainActivity.Launcher.newIntentWithFlag(requireContext(), "EXTRA_GO_BACK_TO_HOME"))
                    }
            )
        }

        // The filter drops web-link events that arrive while the fragment is not resumed. They are
        // discarded, not held until it resumes.
        compositeDisposable.add(
            viewModel.webLinkRelay
                .filter { isResumed }
                .observeOnMainThread()
                .subscribe {
                    webView.reload()
                }
        )

        // A reload event only resets the scroll position through resetScroll; the page itself is
        // not reloaded here.
        compositeDisposable.add(
            viewModel.reloadEvent
                .observeOnMainThread()
                .subscribe {
                    resetScroll()
                }
        )

        // Records the product id if the first page is a product detail page, before any navigation
        // happens.
        trackProductId(getInitialUrl())

        // A URL that starts with the local_html_path resource counts as a bundled file. It is
        // loaded as it is, without the POST or fragment handling used for other URLs.
        isLocalFile = getInitialUrl().startsWith(getString(R.string.local_html_path))
        isInitialPageStarted = false

        // Home tabs, and callers that set isOpenExternalIgnore, skip the check on whether the
        // initial URL should open in another app.
        if (webViewType !is WebViewTarget.HomeTabTarget && !isOpenExternalIgnore) {
            urlMatcher.openExternalIfNeeded(requireContext(), getInitialUrl())
        }

        if (isLocalFile) {
            webView.loadUrl(getInitialUrl())
        } else {
            val destination = webViewType
            if (destination is WebViewTarget.RegistrationTarget) {
                // Registration pages are opened with a POST whose body is the target's query
                // string encoded with Kotlin's default UTF-8.
                webView.postUrl(destination.url, destination.queryString.toByteArray())
            } else {
                var initialUrl = getInitialUrl()
                // URLのフラグメントはページ読み込み完了後に付け直す
                Uri.parse(getInitialUrl())?.fragment?.let { fragment ->
                    initialUrl = getInitialUrl().substring(0, getInitialUrl().indexOf("#"))
                    pendingFragment = fragment
                }
                webView.loadUrl(initialUrl)
            }
        }

        // currentUrl reads webView.url and falls back to an empty string, so this decides on
        // whatever URL the WebView reports right after the load call.
        if (urlMatcher.shouldShowProgress(currentUrl)) {
            binding.progressBar.visibility = View.VISIBLE
        }
        return binding.root
    }

    /**
     * The same button serves as the reload control. In the error state it becomes a retry for the
     * failed URL.
     */
    private fun setupReloadBanner() {
        binding.toolbarView.actionButton.setOnClickListener {
            webView.reload()
        }
    }

    /** Scrolls the page back to its top (the home tab's re-tap). */
    fun scrollToTop() {
        // Scrolls the WebView only. Unlike resetScroll, it leaves the nested scroll offset as it
        // is.
        webView.scrollTo(0, 0)
    }

    /** Reloads the page shown (the home tab was selected again). */
    fun reloadContent() {
        // The isInitialized guard lets callers reach this before onCreateView without an
        // exception.
        if (::webView.isInitialized) webView.reload()
    }

    /** Drops the page shown, e.g. when the tab comes to need a login. */
    fun clearContent() {
        // Loading about:blank replaces the page shown, but the back history stays as it is.
        if (::webView.isInitialized) webView.loadUrl("about:blank")
    }

    /**
     * Subscriptions end with the view. The WebView itself is torn down in onDestroy or when
     * onCreateView replaces it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        compositeDisposable.clear()
    }

    /**
     * Stops any load and removes the chrome client before destroying the WebView. The webView
     * field must not be used after this.
     */
    override fun onDestroy() {
        super.onDestroy()

        webView.stopLoading()
        webView.webChromeClient = null
        webView.destroy()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        ActivityResult.onResult(requestCode, resultCode, data).into(this)
    }

    // 権限確認
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        // Only the camera request is handled. The pending callback runs whether or not the
        // permission was granted, and it is cleared so a repeated result cannot run it twice.
        when (requestCode) {
            PERMISSION_REQUEST_CAMERA -> {
                pendingPermissionCallback?.invoke()
                pendingPermissionCallback = null
            }
        }
    }

    /**
     * Result code 1 is Activity.RESULT_FIRST_USER, which the OCR screen returns when the camera
     * cannot be used.
     */
    @OnActivityResult(requestCode = REQUEST_CODE_OCR, resultCodes = [1])
    fun ocrCameraErrorResult() {
        // The dialog carries OCR_CAMERA_ERROR_TAG, so onButtonClick opens the app settings when it
        // is dismissed with its button.
        SimpleDialogFragment.Factory().newInstance(
            R.string.withholding_slip_detect_run_camera_title,
            R.string.withholding_slip_detect_run_camera_message,
            null,
            R.string.dialog_ok,
            null,
        ).show(childFragmentManager, OCR_CAMERA_ERROR_TAG)
    }

    /**
     * Result code -1 is Activity.RESULT_OK, which the OCR screen returns with the digits it read.
     */
    @OnActivityResult(requestCode = REQUEST_CODE_OCR, resultCodes = [-1])
    fun ocrSubmitResult(intent: Intent?) {
        // Returns without doing anything if the extra is missing or is not a
        // WithholdingSlipDigits.
        val digits = intent?.getSerializableExtra("withholdingSlipDigits") as? WithholdingSlipDigits ?: return
        // 読み取った数値を画面の入力欄に反映する
        val script = mapOf(
            "totalIncome" to digits.totalIncome,
            "afterDeductingIncome" to digits.afterDeductingIncome,
            "incomeDeductionTotal" to digits.incomeDeductionTotal,
        ).map { (key, value) ->
            "\n            \$(\"#$key\").val($value).change();\n            "
        }.joinToString("")
        // A javascript: URL runs the script in the current page. The change() calls make the
        // page's own change handlers see the new values.
        webView.loadUrl("javascript:$script")
    }

    /**
     * Result code 0 is Activity.RESULT_CANCELED. Passing null tells the WebView that no file was
     * chosen, and then the view model's chooser state is reset.
     */
    @OnActivityResult(requestCode = REQUEST_CODE_FILE_CHOOSER, resultCodes = [0])
    fun onUploadingFilePickerResultCanceled() {
        Logger.debug("handleUploadingFilePickerResultCanceled")
        viewModel.filePathCallback?.onReceiveValue(null)
        viewModel.resetFileChooser()
    }

    /**
     * The order of checks matters. A non-empty camera file wins, then every item in clipData from
     * a multiple selection, then the platform's parseResult. For example, three picked images give
     * three URIs.
     */
    @OnActivityResult(requestCode = REQUEST_CODE_FILE_CHOOSER, resultCodes = [-1])
    fun onUploadingFilePickerResultOk(resultCode: Int, intent: Intent?) {
        Logger.debug("handleUploadingFilePickerResultOk resultCode: $resultCode, data: $intent")
        val file = viewModel.cameraFile
        // A length of zero means the camera file exists but the camera never wrote to it, so the
        // intent is used instead.
        val uris: Array<Uri>? = if (file != null && file.length() > 0L) {
            val appContext = viewModel.appContext
            // The camera file is shared through the app's FileProvider authority, because the
            // WebView needs a content URI rather than a file path.
            arrayOf(
                FileProvider.getUriForFile(
                    appContext,
                    appContext.getString(R.string.authorities_fileprovider),
                    file
                )
            )
        } else if (intent != null) {
            val clipData = intent.clipData
            if (clipData != null) {
                (0 until clipData.itemCount).map { clipData.getItemAt(it).uri }.toTypedArray()
            } else {
                WebChromeClient.FileChooserParams.parseResult(resultCode, intent)
            }
        } else {
            // With no intent and no usable camera file, parseResult receives a null intent and the
            // callback is given whatever it returns.
            WebChromeClient.FileChooserParams.parseResult(resultCode, intent)
        }
        Logger.debug("uriArray: ${uris?.joinToString()}")
        // The view model's callback is answered and then reset, so each chooser request is
        // answered once.
        viewModel.filePathCallback?.onReceiveValue(uris)
        viewModel.resetFileChooser()
    }

    /**
     * visibilityFor returns null for states that should not change the refresh state. Every state
     * is still forwarded to the nearest parent OnScrollListener found by FragmentResultUtils.
     */
    override fun onScrollStateChanged(state: Int) {
        OnScrollListener.visibilityFor(state)?.let {
            binding.setRefreshing(it)
            binding.executePendingBindings()
        }
        FragmentResultUtils.findParent(this, OnScrollListener::class)?.onScrollStateChanged(state)
    }

    // 読込中のスピナー表示と読み込み時のURL更新
    private val viewClient = object : BaseWebViewClient() {

        // Returning true stops the WebView from loading the URL, and false lets it load. A null
        // URL is blocked. The current URL and product id are updated before any decision, even for
        // URLs handed to other apps.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (url == null) return true

            val store = appStore
            viewModel.updateCurrentUrl(url)
            trackProductId(url)

            // 遷移先のURLから次のアクションを判断する
            val matcherContext = urlMatcher.context
            val destination = webViewType
            val current = currentUrl
            val uri = Uri.parse(url)
            // A known link type builds its own intent. Otherwise the target builds one, and null
            // means there is nothing to start.
            val linkType = URLIntentConverter.getLinkType(matcherContext, url)
            val intent = if (linkType == null) {
                URLIntentConverter.webViewTypeToIntent(matcherContext, destination, url, null, current, store)
            } else {
                linkType.urlToIntent(matcherContext, url, destination, current, store)
            }

            // The first matching branch wins. For example, an external target sends every URL,
            // tel: links included, to an ACTION_VIEW intent, and the hook and in-app checks never
            // run.
            val nextAction: UrlMatcher.UrlAction = when {
                destination is WebViewTarget.ExternalLinkTarget ||
                    destination is WebViewTarget.ExternalUrlTarget ->
                    UrlMatcher.UrlAction.External(Intent(Intent.ACTION_VIEW, Uri.parse(url)), false)

                uri.scheme == "tel" -> {
                    // For example, "tel:123" splits into "tel" and "123" and becomes
                    // Uri.fromParts("tel", "123", null). A URL without a colon is passed to the
                    // dialer unchanged.
                    val parts = url.split(":")
                    val dialIntent = if (parts.size > 1) {
                        Intent(Intent.ACTION_DIAL, Uri.fromParts(parts[0], parts[1], null))
                    } else {
                        Intent(Intent.ACTION_DIAL, Uri.parse(url))
                    }
                    UrlMatcher.UrlAction.External(dialIntent, false)
                }

                urlMatcher.isExternalUrl(uri) ->
                    UrlMatcher.UrlAction.External(Intent(Intent.ACTION_VIEW, Uri.parse(url)), false)

                // The exit, logout, clear-cache, voucher and donate hooks are matched against URLs
                // stored as string resources.
                IntentUtils.matchesUrl(R.string.hook_exit_url, matcherContext, url) ->
                    UrlMatcher.UrlAction.Close

                IntentUtils.matchesUrl(R.string.logout_page_url, matcherContext, url) ->
                    UrlMatcher.UrlAction.Logout

                IntentUtils.matchesUrl(R.string.hook_app_clear_cache, matcherContext, url) ->
                    UrlMatcher.UrlAction.ClearCache

                IntentUtils.matchesUrl(R.string.hook_gift_voucher, matcherContext, url) ->
                    UrlMatcher.UrlAction.Voucher

                // These three pages return DoNothing only when urlMatcher.isInAppPage also agrees,
                // so shouldOverrideUrlLoading returns false and the WebView loads them itself.
                IntentUtils.matchesUrl(R.string.my_step_achievement_status, matcherContext, url) &&
                    urlMatcher.isInAppPage(uri) -> UrlMatcher.UrlAction.DoNothing

                IntentUtils.matchesUrl(R.string.my_point_history, matcherContext, url) &&
                    urlMatcher.isInAppPage(uri) -> UrlMatcher.UrlAction.DoNothing

                IntentUtils.matchesUrl(R.string.paypay_point_detail_url, matcherContext, url) &&
                    urlMatcher.isInAppPage(uri) -> UrlMatcher.UrlAction.DoNothing

                IntentUtils.matchesUrl(R.string.donate_index_url, matcherContext, url) ->
                    UrlMatcher.UrlAction.Donate

                // The expired flag comes from the link type, and it is false when no link type
                // matched and the intent came from the target.
                intent != null ->
                    UrlMatcher.UrlAction.External(intent, linkType?.isSettingViewExpired ?: false)

                else -> UrlMatcher.UrlAction.DoNothing
            }

            return when (nextAction) {
                is UrlMatcher.UrlAction.External -> {
                    // For ACTION_VIEW intents, the URL is logged when the query parameter named by
                    // web_page_external_parameter parses to the integer 1. For example, "?x=1" is
                    // logged, while "?x=abc" gives null and is not.
                    if (nextAction.intent.action == Intent.ACTION_VIEW) {
                        val externalUri = Uri.parse(url)
                        activity?.let {
                            if (externalUri.getQueryParameter(it.getString(R.string.web_page_external_parameter))?.toIntOrNull() == 1) {
                                firebaseAnalyticsDispatcher.logUrl(url)
                            }
                        }
                    }
                    // Tells the action creator that the settings view has expired when the matched
                    // link type says so.
                    if (nextAction.expired) {
                        actionCreator.notifySettingViewExpired()
                    }

                    // ログイン画面への遷移時はログイン状態をリセットする
                    val loginContext = context
                    // Going to the login page while an app token exists runs the same cache,
                    // cookie and logout reset as the clear-cache dialog, but without returning to
                    // MainActivity.
                    if (loginContext != null &&
                        IntentUtils.startsWithUrl(R.string.login_page_url, loginContext, url) &&
                        Preference.hasAppToken
                    ) {
                        webView.clearCache(true)
                        val cookieManager = appCookieManager.cookieManager
                        cookieManager.removeAllCookies(null)
                        cookieManager.putCookie(appCookieManager.baseUrl, "app_os=2")
                        cookieManager.putCookie(appCookieManager.baseUrl, "app_ver=3.17.0")
                        cookieManager.flush()
                        viewModel.loginRepository.logout(toHome = false)
                    }

                    // OCR links use startActivityForResult with REQUEST_CODE_OCR, so the result
                    // reaches ocrSubmitResult or ocrCameraErrorResult. Other intents start only if
                    // their scheme is not file and some activity can handle them.
                    context?.let { context ->
                        if (URLIntentConverter.getLinkType(context, url) == URLIntentConverter.OCR) {
                            startActivityForResult(nextAction.intent, REQUEST_CODE_OCR)
                        } else if (nextAction.intent.scheme != "file" &&
                            nextAction.intent.resolveActivity(context.packageManager) != null
                        ) {
                            startActivity(nextAction.intent)
                        }
                    }

                    // The WebView does not load the URL, even when no activity was started above.
                    true
                }
                UrlMatcher.UrlAction.Close -> {
                    activity?.finish()
                    true
                }
                UrlMatcher.UrlAction.Logout -> {
                    // Only a profile page stops loading and logs out. Other targets still return
                    // true, so the logout URL is never loaded.
                    if (webViewType is WebViewTarget.ProfileTarget) {
                        webView.stopLoading()
                        viewModel.loginRepository.logout()
                    }
                    true
                }
                UrlMatcher.UrlAction.ClearCache -> {
                    // The user's answer comes back through onButtonClick under CLEAER_CACHE_TAG.
                    SimpleDialogFragment.Factory().newInstance(
                        null,
                        R.string.app_clear_cache_dialog,
                        null,
                        R.string.dialog_yes,
                        R.string.dialog_no,
                    ).show(childFragmentManager, CLEAER_CACHE_TAG)
                    true
                }
                UrlMatcher.UrlAction.Voucher -> {
                    // Marks the voucher as shown, then opens the link in another app through the
                    // launcher.
                    viewModel.settingRepository.setVoucherShown(true)
                    externalLinkLauncher.launch(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    true
                }
                // Donation links are logged to analytics and then returned as false, so the
                // WebView loads the page itself.
                UrlMatcher.UrlAction.Donate -> {
                    viewModel.eventLogger.send(AnalyticsEvent.Donate)
                    false
                }
                else -> false
            }
        }

        // The request-based overload passes the request's URL as a string to the String overload,
        // so both entry points follow the same rules.
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?,
        ): Boolean = shouldOverrideUrlLoading(view, request?.url.toString())

        // Marks loading as started and records the URL before the cookie checks, the success
        // state, the secure-flag update and the credential sync below.
        override fun onPageLoading(url: String?) {
            pageLoadingRelay.accept(true)

            viewModel.updateCurrentUrl(url)

            // Cookieのセッションが保存済みの値と異なれば認証情報を更新する
            if (url != null) {
                // For service URLs, the stored session id is replaced only when the cookie differs
                // from Preference.sessionId. For example, with "A" saved and "B" in the cookie,
                // "B" is stored; with "A" in both, nothing changes and the user id is not checked.
                if (IntentUtils.isServiceUrl(viewModel.appContext, url)) {
                    val viewModelCookieManager = viewModel.appCookieManager
                    val savedSessionId = Preference.sessionId
                    val cookieManager = viewModelCookieManager.cookieManager
                    val cookieUrl = viewModelCookieManager.baseUrl
                    val sessionId = cookieManager.getCookieMap(cookieUrl)
                        .filter { it.key == viewModelCookieManager.sessionCookieName && it.value != savedSessionId }
                        .values
                        .firstOrNull()
                    if (sessionId != null) {
                        val credentialStore = viewModelCookieManager.credentialStore
                        credentialStore.clearSessionId()
                        credentialStore.setSessionId(sessionId)
                        val savedUserId = Preference.userId
                        val userId = cookieManager.getCookieMap(cookieUrl)
                            .filter { it.key == viewModelCookieManager.userCookieName && it.value != savedUserId }
                            .values
                            .firstOrNull()
                        // The user id is compared with the saved value only after a session change
                        // was found, and it is replaced only when it differs.
                        if (userId != null) {
                            credentialStore.clearUserId()
                            credentialStore.setUserId(userId)
                        }
                    }
                }
            }

            // ログイン画面以外では読み込み成功状態にする
            if (context?.let {
                    !IntentUtils.matchesUrl(
                        R.string.login_page_url,
                        it,
                        url ?: ""
                    )
                } == true
            ) {
                // The success state is set only when a context exists and the URL is not the login
                // page. A null URL is compared as an empty string.
                binding.setWebViewState(LoadState.SUCCESS)
                binding.executePendingBindings()
            }

            // For notification and order targets, the target's notification id is converted to a
            // Long and the activity time is posted on every page load.
            val destination = webViewType
            when (destination) {
                is WebViewTarget.NotificationTarget -> destination.notificationId
                is WebViewTarget.NotificationDetailTarget -> destination.notificationId
                is WebViewTarget.OrderTarget -> destination.notificationId
                else -> null
            }?.let {
                viewModel.activityRepository.postActivityTime(it.toLong())
            }

            // Runs for every page, not only service URLs. Each cookie that is present is written
            // to the credential store, and each one that is missing is cleared, so the store ends
            // up matching the cookie jar.
            val cookieManager = appCookieManager.cookieManager
            val cookieUrl = appCookieManager.baseUrl
            val credentialStore = appCookieManager.credentialStore
            val sessionId = cookieManager.getCookieMap(cookieUrl)[appCookieManager.sessionCookieName]
            if (sessionId != null) {
                credentialStore.setSessionId(sessionId)
            } else {
                credentialStore.clearSessionId()
            }
            val userId = cookieManager.getCookieMap(cookieUrl)[appCookieManager.userCookieName]
            if (userId != null) {
                credentialStore.setUserId(userId)
            } else {
                credentialStore.clearUserId()
            }

            // 決済関連の画面は画面キャプチャを禁止する
            url?.let {
                // Donation input and confirm pages, the credit-card settings page and three
                // payment domains set FLAG_SECURE, which blocks screenshots. Any other URL clears
                // the flag, and a null URL leaves it as it is.
                val matcherContext = urlMatcher.context
                if (IntentUtils.matchesUrl(R.string.donate_input_url, matcherContext, it) ||
                    IntentUtils.matchesUrl(R.string.donate_confirm_url, matcherContext, it) ||
                    IntentUtils.matchesUrl(R.string.setting_credit_card_url, matcherContext, it) ||
                    IntentUtils.matchesDomain(R.string.url_domain_payment_softbank_dev, matcherContext, it) ||
                    IntentUtils.matchesDomain(R.string.url_domain_payment_softbank_pro, matcherContext, it) ||
                    IntentUtils.matchesDomain(R.string.url_domain_payment_au, matcherContext, it)
                ) {
                    requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
                } else {
                    requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                }
            }
        }

        // Webページが読み込みが完了したときに呼ばれる
        override fun onPageFinished(
            view: WebView,
            url: String?,
        ) {
            // Hides the progress bar for the finished URL, then publishes the finished page to
            // pageFinishedRelay subscribers.
            super.onPageFinished(view, url)

            url?.let {
                setProgressVisibility(it, false)
            }

            pageFinishedRelay.accept(Pair(view, url))

            pendingFragment?.let {
                pendingFragment = null
                val urlWithFragment = "$url#$it"
                webView.loadUrl(urlWithFragment)
            }

            if (url?.contains("#") == true) {
                val wbfl = webView.copyBackForwardList()
                var isAnchor = false
                val currentIndex = wbfl.currentIndex
                if (currentIndex > 0) {
                    val uri = Uri.parse(webView.url)
                    if (uri != null && uri.fragment != null) {
                        val backUri = Uri.parse(wbfl.getItemAtIndex(currentIndex - 1).url)
                        val backPath = backUri?.path
                        if (backPath != null) {
                            isAnchor = uri.path == backPath
                        }
                    }
                }
                // clearHistory empties the whole back/forward list, not just the anchor entry, so
                // findBackSteps returns null until the user moves to another page.
                if (isAnchor) {
                    // 画面内の移動でも一覧に履歴が残るため、別画面から戻ると画面内遷移前のURLに戻ってしまう
                    // アンカータグの場合は現在のURL(移動先)と一個前のURL(移動前)を比較し、同じだったらアンカータグだと判断し履歴から削除する
                    webView.clearHistory()
                }
            }
        }

        // Webページ読み込み開始時に呼ばれる
        override fun onPageStarted(
            view: WebView,
            url: String?,
            favicon: Bitmap?,
        ) {
            // Returns early when the fragment is detached or the URL is null, so those starts
            // change neither the close button nor the external-open check.
            super.onPageStarted(view, url, favicon)
            val context = context ?: return
            url ?: return

            // Shows the progress bar for this URL when urlMatcher.shouldShowProgress allows it.
            setProgressVisibility(url, true)

            (activity as? WebViewHost)?.let { host ->
                val hasBackStep = findBackSteps() != null
                val matcherContext = urlMatcher.context
                // The close button is visible on the two listed domains. It is also visible on a
                // service URL for product detail or cart when a back step exists, or otherwise for
                // product detail, news detail, special or campaign detail and the terms page.
                // Every other URL hides it.
                host.setCloseButtonVisible(
                    !(!IntentUtils.matchesDomain(R.string.cp_web_domain, matcherContext, url) &&
                        !IntentUtils.matchesDomain(R.string.survey_web_domain, matcherContext, url) &&
                        (!IntentUtils.isServiceUrl(matcherContext, url) ||
                            (if (hasBackStep) {
                                !IntentUtils.matchesUrl(R.string.product_detail_url, matcherContext, url) &&
                                    !IntentUtils.matchesUrl(R.string.cart_url, matcherContext, url)
                            } else {
                                !IntentUtils.matchesUrl(R.string.product_detail_url, matcherContext, url) &&
                                    !IntentUtils.matchesUrl(R.string.news_detail_url, matcherContext, url) &&
                                    !IntentUtils.startsWithUrl(R.string.special_detail_prefix, matcherContext, url) &&
                                    !IntentUtils.startsWithUrl(R.string.campaign_detail_prefix, matcherContext, url) &&
                                    !IntentUtils.matchesUrl(R.string.url_terms_of_service, matcherContext, url)
                            })))
                )
            }

            // The first start is skipped because onCreateView already checked the initial URL. The
            // flag is set afterwards even for home tabs, which never run this check.
            if (webViewType !is WebViewTarget.HomeTabTarget && isInitialPageStarted) {
                urlMatcher.openExternalIfNeeded(context, url)
            }
            isInitialPageStarted = true
        }

        // onPageCommitVisible exists only from API 23, which is what the TargetApi annotation
        // records.
        @TargetApi(Build.VERSION_CODES.M)
        override fun onPageCommitVisible(
            view: WebView,
            url: String?,
        ) {
            super.onPageCommitVisible(view, url)

            url ?: return
            val pageContext = context ?: return

            // On product detail pages the URL cached is currentUrl, read from the WebView, rather
            // than the url parameter of this callback.
            val type = getPageType(url)
            if (type == PAGE_TYPE_PRODUCT_DETAIL) {
                viewModel.cacheRepository.addWebViewCache(currentUrl)
            }

            // The loading flag is true only on product detail pages, because getPageType returns
            // one of just two values.
            binding.setLoading(type != PAGE_TYPE_OTHER)
            binding.executePendingBindings()

            // 商品詳細画面の時のお気に入りボタン
            context?.let {
                isProductDetail = IntentUtils.matchesUrl(
                    R.string.product_detail_url,
                    it,
                    url
                ) ||
                    IntentUtils.startsWithUrl(
                        R.string.special_detail_prefix,
                        it,
                        url
                    ) ||
                    IntentUtils.startsWithUrl(
                        R.string.campaign_detail_prefix,
                        it,
                        url
                    )
                activity?.invalidateOptionsMenu()
            }

            // Web画面表示されたタイミングで読み込み状態を初期化する
            if (context != null) {
                binding.reload()
                binding.executePendingBindings()
            }

            // Home tab and profile targets keep their refreshing state; every other target turns
            // it off each time a page becomes visible.
            if (webViewType !is WebViewTarget.HomeTabTarget && webViewType !is WebViewTarget.ProfileTarget) {
                binding.setRefreshing(false)
                binding.executePendingBindings()
            }

            if (IntentUtils.matchesUrl(
                    R.string.donate_complete_url,
                    pageContext,
                    url
                )
            ) {
                // Donation completion is logged when the page is the exact donate_complete_url.
                ListUtils.logDonateComplete(firebaseAnalyticsDispatcher)
            }

            if (IntentUtils.startsWithUrl(
                    R.string.special_detail_prefix,
                    pageContext,
                    url
                ) ||
                IntentUtils.startsWithUrl(
                    R.string.campaign_detail_prefix,
                    pageContext,
                    url
                )
            ) {
                // Special and campaign detail pages log their URL, in addition to the screen event
                // logged below.
                firebaseAnalyticsDispatcher.logUrl(url)
            }

            context?.let {
                // The first true branch wins, so a URL that matches several prefixes gets the
                // earliest type. Most branches test prefixes, while the FAQ top page must match
                // exactly. No screen event is logged when nothing matches.
                val screenType = when {
                    IntentUtils.startsWithUrl(R.string.entry_url, it, url) -> OpenScreenType.REGISTRATION
                    IntentUtils.startsWithUrl(R.string.entry_complete_url, it, url) -> OpenScreenType.COMPLETING_REGISTRATION
                    IntentUtils.startsWithUrl(R.string.product_detail_url, it, url) -> OpenScreenType.PRODUCT_DETAIL
                    IntentUtils.startsWithUrl(R.string.products_stock_mail_url, it, url) -> OpenScreenType.PRODUCTS_STOCK_MAIL
                    IntentUtils.startsWithUrl(R.string.cart_url, it, url) -> OpenScreenType.CART
                    IntentUtils.startsWithUrl(R.string.donate_select_url, it, url) -> OpenScreenType.DONATE_SELECT
                    IntentUtils.startsWithUrl(R.string.donate_input_url, it, url) -> OpenScreenType.DONATE_INPUT
                    IntentUtils.startsWithUrl(R.string.donate_confirm_url, it, url) -> OpenScreenType.DONATE_CONFIRM
                    IntentUtils.startsWithUrl(R.string.donate_complete_url, it, url) -> OpenScreenType.DONATE_COMPLETE
                    IntentUtils.startsWithUrl(R.string.history_detail_url, it, url) -> OpenScreenType.HISTORY_DETAIL
                    IntentUtils.startsWithUrl(R.string.setting_user_info_url, it, url) -> OpenScreenType.SETTING_USER_INFO
                    IntentUtils.startsWithUrl(R.string.setting_user_info_complete_url, it, url) -> OpenScreenType.SETTING_USER_INFO_COMPLETE
                    IntentUtils.startsWithUrl(R.string.setting_delivery_url, it, url) -> OpenScreenType.SETTING_DELIVERY
                    IntentUtils.startsWithUrl(R.string.setting_delivery_add_url, it, url) -> OpenScreenType.SETTING_DELIVERY_ADD
                    IntentUtils.startsWithUrl(R.string.setting_credit_card_url, it, url) -> OpenScreenType.SETTING_CREDIT_CARD
                    IntentUtils.startsWithUrl(R.string.simulation_url, it, url) -> OpenScreenType.SIMULATION
                    IntentUtils.startsWithUrl(R.string.simulation_url, it, url) -> OpenScreenType.SIMULATION_SIMPLE_DETAIL
                    IntentUtils.matchesUrl(R.string.faq_url, it, url) -> OpenScreenType.FAQ
                    IntentUtils.startsWithUrl(R.string.faq_list_url, it, url) -> OpenScreenType.FAQ_LIST
                    IntentUtils.startsWithUrl(R.string.faq_details_url, it, url) -> OpenScreenType.FAQ_DETAIL
                    IntentUtils.startsWithUrl(R.string.contact_url, it, url) -> OpenScreenType.CONTACT
                    IntentUtils.startsWithUrl(R.string.contact_index_url, it, url) -> OpenScreenType.CONTACT_INDEX
                    IntentUtils.startsWithUrl(R.string.contact_complete_url, it, url) -> OpenScreenType.CONTACT_COMPLETE
                    IntentUtils.startsWithUrl(R.string.review_detail_url, it, url) -> OpenScreenType.PRODUCT_REVIEW_DETAIL
                    IntentUtils.startsWithUrl(R.string.special_detail_prefix, it, url) -> OpenScreenType.SPECIAL_DETAIL
                    IntentUtils.startsWithUrl(R.string.campaign_detail_prefix, it, url) -> OpenScreenType.CAMPAIGN_DETAIL
                    IntentUtils.startsWithUrl(R.string.home_campaign_entry, it, url) -> OpenScreenType.CAMPAIGN_ENTRY
                    IntentUtils.startsWithUrl(R.string.home_campaign_entry_complete, it, url) -> OpenScreenType.CAMPAIGN_ENTRY_COMPLETE
                    IntentUtils.startsWithUrl(R.string.home_campaign_entry_survey_complete, it, url) -> OpenScreenType.ENTRY_SURVEY_COMPLETE
                    IntentUtils.startsWithUrl(R.string.paypay_point_detail_url, it, url) -> OpenScreenType.PAYPAY_HISTORY
                    IntentUtils.startsWithUrl(R.string.my_step_achievement_status, it, url) -> OpenScreenType.MYSTEP_TOP
                    IntentUtils.startsWithUrl(R.string.my_point_history, it, url) -> OpenScreenType.MYSTEP_MYPOINT_HISTORY
                    IntentUtils.startsWithUrl(R.string.my_step_guide_top, it, url) -> OpenScreenType.MYSTEP_GUIDE_TOP
                    IntentUtils.startsWithUrl(R.string.my_step_guide_premium, it, url) -> OpenScreenType.MYSTEP_GUIDE_PREMIUM
                    else -> null
                }

                if (screenType != null) {
                    firebaseAnalyticsDispatcher.logScreen(requireActivity(), screenType, url)
                }
            }

            // Home tabs never set a title, and external targets keep whatever title they already
            // have.
            if (webViewType !is WebViewTarget.HomeTabTarget) {
                val destination = webViewType
                if (destination !is WebViewTarget.ExternalLinkTarget &&
                    destination !is WebViewTarget.ExternalUrlTarget
                ) {
                    // 対象ドメインの画面だけヘッダーのタイトルを表示する
                    val parseUri = Uri.parse(url)
                    // A page on a host in titleHosts gets a page-specific title, an empty title if
                    // it is in untitledUrls, or else the target's title. For example, the cart
                    // page gets cart_title, while a page on an unlisted host gets an empty title.
                    val title = if (urlMatcher.titleHosts.any { it == parseUri.host }) {
                        val matcherContext = urlMatcher.context
                        when {
                            ListUtils.matchesUri(parseUri, matcherContext.getString(R.string.cart_url)) ->
                                matcherContext.getString(R.string.cart_title)
                            ListUtils.matchesUri(parseUri, matcherContext.getString(R.string.donate_select_url)) ->
                                matcherContext.getString(R.string.donate_select_title)
                            ListUtils.matchesUri(parseUri, matcherContext.getString(R.string.donate_input_url)) ->
                                matcherContext.getString(R.string.donate_input_title)
                            ListUtils.matchesUri(parseUri, matcherContext.getString(R.string.donate_confirm_url)) ->
                                matcherContext.getString(R.string.donate_confirm_title)
                            ListUtils.matchesUri(parseUri, matcherContext.getString(R.string.donate_complete_url)) ->
                                matcherContext.getString(R.string.donate_complete_title)
                            ListUtils.matchesUri(parseUri, matcherContext.getString(R.string.donate_paypay_error_url)) ->
                                matcherContext.getString(R.string.donate_paypay_error_title)
                            urlMatcher.untitledUrls.any { ListUtils.matchesUri(parseUri, it) } -> ""
                            else -> destination.title
                        }
                    } else {
                        ""
                    }
                    // Every non-home, non-external page sets a title, even an empty one, so the
                    // previous page's title never stays.
                    FragmentResultUtils.setTitle(this@WebViewFragment, title)
                }
            }
        }

        // Every error that comes with a request and an error object is logged as type 1, with the
        // description cut to 100 characters.
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?,
        ) {
            if (request != null && error != null) {
                viewModel.eventLogger.send(
                    AnalyticsEvent.WebViewError(
                        request.url.toString(),
                        error.errorCode.toString(),
                        error.description.toString().take(100),
                        1,
                        viewModel.webViewUserAgent
                    )
                )
            }

            val lastPathSegment = request?.url?.lastPathSegment
            val jpgExtension = context?.getString(R.string.extension_jpg)
            // An unknown error on a resource whose last path segment ends with the jpg extension
            // is ignored after logging. There is no super call, no error view and no timeout
            // event.
            if (error != null && lastPathSegment != null && jpgExtension != null
                && error.errorCode == WebViewClient.ERROR_UNKNOWN
                && lastPathSegment.endsWith(jpgExtension)
            ) {
                // 何もしない
                return
            } else {
                super.onReceivedError(view, request, error)
                // Only main-frame failures replace the page with the error view; a failing
                // sub-resource is logged and nothing more.
                if (request?.isForMainFrame == true) {
                    showErrorView(request)
                }

                if (error != null && error.errorCode == WebViewClient.ERROR_TIMEOUT) {
                    firebaseAnalyticsDispatcher.logScreen(activity, OpenScreenType.WEB_VIEW_TIMEOUT_ERROR)
                }
            }
        }

        // 認証設定
        override fun onReceivedHttpAuthRequest(
            view: WebView?,
            handler: HttpAuthHandler,
            host: String?,
            realm: String?,
        ) {
            // Stored basic-auth credentials are sent only when the host exactly equals the host of
            // the configured base URL, so a subdomain does not match and goes to the superclass
            // instead.
            if (host == Uri.parse(preference.baseUrl).host) {
                val id = preference.basicAuthUsername
                val password = preference.basicAuthPassword
                handler.proceed(id, password)
            } else {
                super.onReceivedHttpAuthRequest(view, handler, host, realm)
            }
        }

        // HTTP errors are logged as type 2 with the status code and reason phrase. For example, a
        // 404 on an image is only logged, while a 404 on the main frame also shows the error view.
        override fun onReceivedHttpError(
            view: WebView,
            request: WebResourceRequest,
            errorResponse: WebResourceResponse,
        ) {
            super.onReceivedHttpError(view, request, errorResponse)

            viewModel.eventLogger.send(
                AnalyticsEvent.WebViewError(
                    request.url.toString(),
                    errorResponse.statusCode.toString(),
                    errorResponse.reasonPhrase.toString().take(100),
                    2,
                    viewModel.webViewUserAgent
                )
            )

            if (request.isForMainFrame) {
                showErrorView(request)
            }
        }

        // The superclass handles the SSL error first. The report is then logged as type 3, with an
        // empty error code because SslError has no numeric code here.
        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?,
        ) {
            super.onReceivedSslError(view, handler, error)

            viewModel.eventLogger.send(
                AnalyticsEvent.WebViewError(
                    error?.url ?: "",
                    "",
                    error?.toString()?.take(100) ?: "",
                    3,
                    viewModel.webViewUserAgent
                )
            )
        }

        // Emits on errorRelay and hides the loading indicator, then, unless
        // isErrorReloadButtonHidden is set, switches to the error state. The reload button then
        // loads the failed URL instead of reloading, until the view is created again.
        fun showErrorView(request: WebResourceRequest) {
            errorRelay.accept(true)
            hideLoadingIndicator()

            if (isErrorReloadButtonHidden) return

            binding.setWebViewState(LoadState.ERROR)
            binding.executePendingBindings()
            binding.toolbarView.actionButton.setOnClickListener {
                webView.loadUrl(request.url.toString())
            }
        }
    }

    // 認証やコンテンツの読み込みなどWebViewでファイルチョーザーを呼び出したい時に使う
    private val webChromeClient = object : WebChromeClient() {

        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams,
        ): Boolean {
            Logger.debug("onShowFileChooser webView: ${webView}, filePathCallback: ${filePathCallback}, fileChooserParams: ${fileChooserParams}")

            val acceptTypes = fileChooserParams.acceptTypes
            val allowMultiple = fileChooserParams.mode == FileChooserParams.MODE_OPEN_MULTIPLE

            val fileChooserLauncher = FileChooserLauncher(this@WebViewFragment, filePathCallback, acceptTypes, allowMultiple)

            val isImageAcceptType = acceptTypes.any {
                it.contains("image")
            }
            if (isImageAcceptType && ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // カメラ権限の確認後にファイルチョーザーを開く
                pendingPermissionCallback = FileChooserCancelAction(fileChooserLauncher, filePathCallback)
                requestPermissions(
                    arrayOf(Manifest.permission.CAMERA),
                    PERMISSION_REQUEST_CAMERA
                )
                return true
            }

            // Invoking the launcher opens the chooser, and its return value is passed straight
            // back to the WebView.
            return fileChooserLauncher()
        }

        // Returning true means the app shows the dialog. Because it cannot be cancelled, OK is the
        // only way out and result.confirm is always called.
        override fun onJsAlert(
            view: WebView,
            url: String,
            message: String,
            result: JsResult,
        ): Boolean {
            AlertDialog
                .Builder(requireContext())
                .setMessage(message)
                .setPositiveButton(
                    android.R.string.ok
                ) { _, _ ->
                    result.confirm()
                }
                .setCancelable(false)
                .create()
                .show()
            return true
        }

        // The dialog cannot be cancelled, so exactly one of confirm or cancel is called on the
        // result, and the page's script can go on.
        override fun onJsConfirm(
            view: WebView,
            url: String,
            message: String,
            result: JsResult,
        ): Boolean {
            AlertDialog
                .Builder(requireContext())
                .setMessage(message)
                .setPositiveButton(
                    android.R.string.ok
                ) { _, _ ->
                    result.confirm()
                }
                .setNegativeButton(
                    android.R.string.cancel
                ) { _, _ ->
                    result.cancel()
                }
                .setCancelable(false)
                .create()
                .show()
            return true
        }
    }

    /**
     * Passed to binding.setWebViewState: SUCCESS from onPageLoading, ERROR from showErrorView.
     */
    enum class LoadState {
        ERROR, SUCCESS
    }

    /**
     * The bar is visible only while a page is loading and urlMatcher.shouldShowProgress accepts
     * the URL; in every other case it is GONE.
     */
    fun setProgressVisibility(url: String, isLoading: Boolean) {
        binding.progressBar.visibility = if (isLoading && urlMatcher.shouldShowProgress(url)) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Returns PAGE_TYPE_PRODUCT_DETAIL only for an exact product_detail_url match. A detached
     * fragment always gets PAGE_TYPE_OTHER.
     */
    fun getPageType(url: String): Int {
        val context = context ?: return PAGE_TYPE_OTHER
        return if (IntentUtils.matchesUrl(R.string.product_detail_url, context, url)) {
            PAGE_TYPE_PRODUCT_DETAIL
        } else {
            PAGE_TYPE_OTHER
        }
    }

    /**
     * Returns an empty string, not null, when the WebView has no URL yet.
     */
    val currentUrl: String
        get() = webView.url ?: ""

    fun getInitialUrl(): String {
        return webViewType.url
    }

    fun isNestedScrollEnabled(): Boolean {
        return nestedScrollEnabled
    }

    // 戻れる履歴までのステップ数を返す（戻り先がなければnull）
    fun findBackSteps(): Int? {
        val context = context ?: return null
        val list = webView.copyBackForwardList()
        val currentIndex = list.currentIndex
        for (index in currentIndex - 1 downTo 0) {
            // History items without a URL are skipped, not treated as a place to go back to.
            val url = list.getItemAtIndex(index)?.url ?: continue
            val uri = Uri.parse(url)
            if (uri != null &&
                (!IntentUtils.matchesUrl(R.string.cart_url, context, url) ||
                    !uri.queryParameterNames.contains("product_id")) &&
                (!IntentUtils.matchesUrl(R.string.cart_url, context, url) ||
                    !IntentUtils.matchesUrl(R.string.cart_url, context, currentUrl)) &&
                (!IntentUtils.matchesUrl(R.string.home_campaign_entry, context, url) ||
                    !IntentUtils.matchesUrl(R.string.home_campaign_entry_complete, context, currentUrl))
            ) {
                return index - currentIndex
            }
        }
        return null
    }

    /**
     * Stores the product id only for an exact product detail match whose product_id parses as a
     * Long. For example, "?product_id=42" stores 42, while "abc" or a missing parameter keeps the
     * previous id.
     */
    fun trackProductId(url: String) {
        val isProductDetail = context?.let { context ->
            IntentUtils.matchesUrl(R.string.product_detail_url, context, url)
        } ?: false
        val productId = if (isProductDetail) {
            val uri = Uri.parse(url)
            uri.getQueryParameter("product_id")
                ?.toLongOrNull()
        } else {
            null
        }
        if (productId != null) {
            viewModel.productRepository.setCurrentProductId(productId)
        }
    }

    /**
     * The nested offset is zeroed first, so a NestedScrollWebView and its parent scroll position
     * start over together.
     */
    fun resetScroll() {
        (webView as? NestedScrollWebView)?.nestedOffsetY = 0
        webView.scrollY = 0
    }

    fun hideLoadingIndicator() {
        binding.setLoading(false)
        binding.executePendingBindings()
    }

    /**
     * Loads the given URL directly, without the fragment splitting or POST handling used for the
     * initial URL.
     */
    fun loadUrl(url: String) = webView.loadUrl(url)

    /** Loads the target's page again; after webViewType changes (Atokara's menu and links) that is the new target's page. */
    fun reload() = webView.loadUrl(getInitialUrl())

    // WebBaseActivity's name for the steps back to the previous page.
    fun historyOffset(): Int? = findBackSteps()

    /**
     * Only stores the flag. The WebView's class changes only when onCreateView builds a new one.
     */
    fun setNestedScrollEnabled(nestedScrollEnabled: Boolean) {
        this.nestedScrollEnabled = nestedScrollEnabled
    }
}
