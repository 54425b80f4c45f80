/*
 * Makes the help phrase clickable: a tap opens the help URL in the in-app web view screen, and the
 * phrase is drawn underlined in the color the dialog passes in.
 */
package app.calendar.listeners

import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt
import app.mapper.buildUrlWithParams
import jp.telrelia.app.R
import jp.telrelia.app.ui.webview.WebViewActivity
import jp.telrelia.app.ui.webview.WebViewTarget

class HelpLinkSpan(
    private val fragment: HelpDialogFragment,
    @ColorInt private val linkColor: Int
) : ClickableSpan() {
    override fun onClick(widget: View) {
        // Once the fragment is detached its context is null and the tap does nothing.
        val context = fragment.context ?: return
        val target = WebViewTarget.EventTarget(
            context.buildUrlWithParams(
                R.string.help_url_key,
                emptyMap()
            ),
            ""
        )
        fragment.startActivity(Intent(WebViewActivity.IntentFactory.createIntent(context, target)))
    }

    override fun updateDrawState(ds: TextPaint) {
        // The base class applies the default link styling first, and the next lines replace its
        // color with the dialog's accent color.
        super.updateDrawState(ds)
        ds.isUnderlineText = true
        ds.color = linkColor
    }
}
