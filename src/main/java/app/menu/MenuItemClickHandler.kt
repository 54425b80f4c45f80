/*
 * Handles the Atokara screen's activity result. A successful result carries an integer menu item,
 * which is matched to a click action to pick a web view target. The same integer is also checked
 * against two fixed codes that navigate away. test only passes its argument to a captured
 * predicate.
 */
package app.menu

import android.app.Activity
import android.content.Intent
import app.ui.listeners.BadgeViewModel
import app.mapper.buildUrlWithParams
import app.ui.click.MenuItem as ClickAction
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import io.reactivex.functions.Predicate
import jp.telrelia.app.ui.atokara.AtokaraActivity
import jp.telrelia.app.ui.login.LoginActivity
import jp.telrelia.app.ui.webview.WebViewTarget
import jp.telrelia.app.util.Preference

/**
 * Shared callback object: [owner] is the captured receiver and [kind] selects
 * which captured predicate [test] runs; as a result callback it handles the Atokara menu's answer.
 */
class MenuItemClickHandler(@JvmField val kind: Int, @JvmField val owner: Any?) :
    Predicate<Any>, ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        // Results other than RESULT_OK, including cancellation, are ignored.
        if (result.resultCode == Activity.RESULT_OK) {
            // getIntExtra falls back to 0 when the extra is missing, so menuItem is null only when
            // the result carries no Intent.
            val menuItem = result.data?.getIntExtra("menu_item", 0)
            if (menuItem != null) {
                // check terms agreement
                val agreeTerms = Preference.isAgreedTerms
                // The list of actions depends on whether the terms were accepted, and the item is
                // matched by ordinal; no match gives a null action and so no target.
                val clickAction = ClickAction.values(agreeTerms).find { c ->
                    c.ordinal == menuItem
                }
                val activity = owner as AtokaraActivity

                val target: WebViewTarget? = when (clickAction) {
                    ClickAction.FAQ -> {
                        val faqUrl = activity.buildUrlWithParams(2131820631, emptyMap())
                        WebViewTarget.GuideTarget(faqUrl, "")
                    }

                    ClickAction.DONATION -> {
                        WebViewTarget.DonationTarget(activity)
                    }

                    ClickAction.CONTACT -> {
                        val url = activity.buildUrlWithParams(2131820599, emptyMap())
                        val title = activity.getString(2131820600)
                        WebViewTarget.FaqTarget(url, title)
                    }

                    ClickAction.MANUAL -> {
                        val url = activity.buildUrlWithParams(2131820632, emptyMap())
                        val title = activity.getString(2131820633)
                        WebViewTarget.ManualTarget(url, title)
                    }

                    null -> null
                }

                // The web view type changes only when an action matched.
                target?.let {
                    activity.updateWebViewType(it)
                }

                // This check reads the same integer as the ordinal match. A value of 100 starts
                // LoginActivity and closes this screen, 200 refreshes the badge view model and
                // closes with a transition, and any other value leaves the screen open.
                when (menuItem) {
                    ACTIVITY_LOGIN -> {
                        activity.startActivity(Intent(activity, LoginActivity::class.java))
                        activity.finish()
                    }

                    ACTIVITY_ATOKARA -> {
                        (activity.viewModel as BadgeViewModel).refresh()
                        activity.finishAfterTransition()
                    }
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun test(o: Any): Boolean {
        return when (kind) {
            2 -> (owner as (Any) -> Boolean).invoke(o)
            else -> (owner as (Any) -> Boolean).invoke(o)
        }
    }

    companion object {
        private const val ACTIVITY_LOGIN = 100
        private const val ACTIVITY_ATOKARA = 200
    }
}
