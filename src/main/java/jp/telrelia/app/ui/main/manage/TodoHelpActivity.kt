/*
 * Opens a help page whose title and URL come as string resources: newIntent packs them into the
 * extras, onCreate binds them into the fields, titles the screen and loads the URL into a WebView
 * built in code. onSaveInstanceState packs the same fields again, so a recreated screen binds from
 * its saved state.
 */
package jp.telrelia.app.ui.main.manage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import app.todo.TodoHelpWebViewClient
import jp.telrelia.app.model.analyics.OpenScreenType

/**
 * Shows a to-do help page (a url resource) in a web view, titled with the given string resource.
 * Links go through TodoHelpWebViewClient.
 */
class TodoHelpActivity : AppCompatActivity() {
    var helpTitleRes: Int = 0
    var helpUrlRes: Int = 0
    var isOpenLinkWithWebViewActivity: Boolean = false
    var openScreenType: OpenScreenType? = null

    val openLinkWithWebView: Boolean
        get() = isOpenLinkWithWebViewActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state comes before the intent's extras, and an empty Bundle is used when there are
        // neither.
        TodoHelpActivityAutoBundle.bind(this, savedInstanceState ?: intent.extras ?: Bundle())
        setTitle(helpTitleRes)
        val webView = WebView(this)
        // The client is set before loadUrl, so the first page load is already handled by it.
        webView.webViewClient = TodoHelpWebViewClient(this, webView)
        setContentView(webView)
        webView.loadUrl(getString(helpUrlRes))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        TodoHelpActivityAutoBundle.pack(this, outState)
    }

    companion object {
        /**
         * JvmStatic lets Java callers reach this without the Companion; it gives the same intent
         * as newIntent.
         */
        @JvmStatic
        fun createIntent(activity: Context, titleRes: Int, urlRes: Int, openInWebView: Boolean, screenType: OpenScreenType?): Intent =
            newIntent(activity, titleRes, urlRes, openInWebView, screenType)

        @JvmStatic
        fun newIntent(context: Context, titleRes: Int, urlRes: Int, openInWebView: Boolean, screenType: OpenScreenType?): Intent {
            val bundle = TodoHelpActivityAutoBundle.builder(titleRes, urlRes, openInWebView).mBundle
            // The screen type is optional, so a null one puts no "openScreenType" key in the
            // extras.
            if (screenType != null) bundle.putSerializable("openScreenType", screenType)
            return Intent(context, TodoHelpActivity::class.java).putExtras(bundle)
        }
    }
}
