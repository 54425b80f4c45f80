package app.core

import android.os.Bundle

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import androidx.fragment.app.FragmentResultListener

import io.reactivex.functions.Predicate

import java.time.LocalDate

import jp.telrelia.app.ui.webview.WebViewActivity

/**
 * Each override casts target to the type its callback expects, so a mismatched target fails with
 * ClassCastException only when that callback fires.
 */
class ListenerAdapter(
    val kind: Int,
    val target: Any
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (kind) {
            else -> {
                val dialog = target as androidx.fragment.app.Fragment
                val context = dialog.context
                // context can be null, and then no activity is started.
                if (context != null) {
                    dialog.startActivity(WebViewActivity.Companion.createIntent(context, jp.telrelia.app.ui.webview.WebViewTarget.ContactTarget(context)), null)
                }
            }
        }
    }
}
