/*
 * Hosts a WebViewFragment for a WebViewTarget passed in the extras. IntentFactory builds the
 * launch intent, and onCreate binds the target, sets up the toolbar and title, and adds the
 * fragment only on a fresh start. A later intent that reaches the open screen reloads its URL in
 * the existing fragment. The fragment side calls setCloseButtonVisible to toggle a close menu
 * item, and that item finishes the screen.
 */
package jp.telrelia.app.ui.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import app.analytics2.FirebaseAnalyticsDispatcher
import app.databinding.PresenterBaseBinding
import app.messaging.InjectableActivity
import app.messaging.WebViewBindingProvider
import app.viewmodel2.ViewModelFactory
import com.zalnevex.autobundle.AutoBundle
import com.zalnevex.autobundle.AutoBundleField
import javax.inject.Inject
import jp.telrelia.app.R
import org.json.JSONObject
import sg.WebViewHost

/**
 * The in-app browser: one WebViewFragment showing the target's URL. Back walks the page history
 * (WebBaseActivity) and closes the screen when none is left.
 */
class WebViewActivity : InjectableActivity(), WebViewHost {

    /**
     * required = true: the target must be in the extras, because the title, the fragment and the
     * session-storage step all read it.
     */
    @AutoBundleField(required = true)
    lateinit var webViewType: WebViewTarget

    @Inject
    lateinit var dispatcher: FirebaseAnalyticsDispatcher

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val binding: PresenterBaseBinding by lazy { WebViewBindingProvider(this).invoke() as PresenterBaseBinding }

    /**
     * Starts false, so the options menu stays empty until setCloseButtonVisible(true) is called.
     */
    private var isCloseButtonVisible = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before webViewType is read; reading the lateinit property before it is
        // set throws UninitializedPropertyAccessException.
        AutoBundle.bind(this)
        setSupportActionBar(binding.mHandler.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = webViewType.title

        // On recreation the fragment manager restores the existing fragment, so replacing it again
        // would discard that restored fragment.
        if (savedInstanceState == null) {
            // For a product-search target with an extraParam pair, take(1) runs the script after
            // the first finished page only. JSONObject.quote makes key and value into escaped JS
            // string literals, so a value a"b becomes "a\"b".
            val fragment = WebViewFragment.newInstance(webViewType, false)
            // A sponsored product's click parameter (Supership's) goes into its page's session storage once it has loaded.
            (webViewType as? WebViewTarget.ProductSearchTarget)?.extraParam?.let { (key, value) ->
                fragment.pageFinishedRelay.take(1).subscribe { (page, _) ->
                    page.loadUrl("javascript:sessionStorage.setItem(${JSONObject.quote(key)}, ${JSONObject.quote(value)})")
                }
            }
            supportFragmentManager.beginTransaction()
                .replace(R.id.view_pager, fragment)
                .commit()
        }
    }

    /**
     * SINGLE_TOP launches reach the open screen here; the new URL loads in the same web view.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Intents without the URL extra are ignored. IntentFactory always adds it, so a relaunch
        // through the factory carries the target's URL.
        val url = intent?.getStringExtra(EXTRA_NEW_INTENT_URL) ?: return
        // The first attached WebViewFragment loads the URL; with none attached, nothing happens.
        supportFragmentManager.fragments.filterIsInstance<WebViewFragment>().firstOrNull()?.loadUrl(url)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The menu file is inflated only while the flag is set; invalidateOptionsMenu in
        // setCloseButtonVisible makes this run again.
        if (isCloseButtonVisible) {
            menuInflater.inflate(R.menu.menu_web_view, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // Close ends the screen at once instead of stepping back through the page history.
        R.id.menu_close -> {
            finish()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun setCloseButtonVisible(visible: Boolean) {
        // Repeating the current value returns early and skips a needless menu rebuild.
        if (isCloseButtonVisible == visible) return
        isCloseButtonVisible = visible
        invalidateOptionsMenu()
    }

    /**
     * Puts the target into the extras through the AutoBundle builder and also adds its url under
     * EXTRA_NEW_INTENT_URL, which onNewIntent reads.
     */
    object IntentFactory {
        @JvmStatic
        fun createIntent(context: Context, webViewType: WebViewTarget): Intent =
            Intent(context, WebViewActivity::class.java)
                .putExtras(WebViewActivityAutoBundle.builder(webViewType).bundle)
                .putExtra(EXTRA_NEW_INTENT_URL, webViewType.url)
    }

    /**
     * Both methods only delegate to IntentFactory.createIntent, so they build the same intent.
     */
    object IntentBuilder {
        fun createIntent(context: Context, webViewType: WebViewTarget): Intent =
            IntentFactory.createIntent(context, webViewType)

        fun build(context: Context, webViewType: WebViewTarget): Intent =
            IntentFactory.createIntent(context, webViewType)
    }

    companion object {
        /**
         * IntentFactory writes this key and onNewIntent reads it.
         */
        const val EXTRA_NEW_INTENT_URL = "EXTRA_NEW_INTENT_URL"

        @JvmField
        val NO_VALUE = 0

        /**
         * Delegates to IntentFactory.createIntent as well.
         */
        fun createIntent(context: Context, webViewType: WebViewTarget): Intent =
            IntentFactory.createIntent(context, webViewType)
    }
}
