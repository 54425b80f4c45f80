/*
 * A clickable, underlined text span for an ErrorLinkPart; tapping it passes the part's url to
 * OnestopErrorFragment.openUrl.
 */
package app.onestop.error

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ErrorLinkSpan(
    private val fragment: OnestopErrorFragment, private val errorLink: ErrorItem.ErrorLinkPart
) : ClickableSpan() {
    override fun onClick(view: View) {
        fragment.openUrl(errorLink.url)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = true
    }
}
