package app.favorites

import android.text.style.ClickableSpan
import android.view.View
import app.functions.ScreenSupplier

/**
 * Runs the supplied action on every tap of the spanned text.
 */
class CallbackClickableSpan(private val action: ScreenSupplier) : ClickableSpan() {
    override fun onClick(view: View) {
        action()
    }
}
