/*
 * Base activity for WebView screens that turns the back button and the toolbar home button into
 * in-page navigation. It finds the first WebViewFragment and asks it for a history offset. When an
 * offset exists, it steps back, returns to MainActivity or finishes, depending on which URL
 * pattern list the current page matches.
 */
package app.messaging

import android.content.Intent
import android.net.Uri
import android.view.MenuItem
import app.analytics3.ExternalUrlChecker
import app.dialog.SwipeBackActivity
import app.url.matchesPattern
import jp.telrelia.app.ui.main.MainActivity
import jp.telrelia.app.ui.webview.WebViewFragment

abstract class WebBaseActivity : SwipeBackActivity() {
    /**
     * Without a WebViewFragment the press is ignored.
     */
    override fun onBackPressed() {
        val fragment = supportFragmentManager.fragments.filterIsInstance<WebViewFragment>()
            .firstOrNull() ?: return
        when (val offset = fragment.historyOffset()) {
            // A null offset means there is no history to go back to, so the activity closes.
            null -> finish()
            else -> {
                // 現在のURLが登録済みのパターンに一致するかで戻る操作を決める
                val action = fragment.webView.url?.let { Uri.parse(it) }?.let { uri ->
                    val urlMatcher = fragment.urlMatcher
                    // Home patterns are checked first, so a URL matching both lists goes home.
                    when {
                        urlMatcher.goHomeUrlPatterns.any { uri.matchesPattern(it) } ->
                            ExternalUrlChecker.Action.GoHome

                        urlMatcher.exitUrlPatterns.any { uri.matchesPattern(it) } ->
                            ExternalUrlChecker.Action.Exit

                        else -> ExternalUrlChecker.Action.GoBack
                    }
                }
                // When the WebView has no URL, the action is null and falls into the empty branch,
                // so the press does nothing.
                when (action) {
                    ExternalUrlChecker.Action.GoBack -> {
                        fragment.webView.goBackOrForward(offset)
                    }

                    ExternalUrlChecker.Action.GoHome -> {
                        // CLEAR_TOP together with SINGLE_TOP brings an existing MainActivity
                        // forward instead of stacking a new one, and the extra asks it to return
                        // to home.
                        fragment.startActivity(
                            Intent(fragment.requireContext(), MainActivity::class.java)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .apply {
                                    putExtra("EXTRA_GO_BACK_TO_HOME", true)
                                }, null
                        )
                    }

                    // Finishes the activity that hosts the fragment.
                    ExternalUrlChecker.Action.Exit -> fragment.activity?.finish()

                    else -> {}
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up arrow follows the same rules as the back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> false
        }
    }
}
