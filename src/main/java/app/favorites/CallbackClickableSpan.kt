/*
 * Runs the supplied lambda whenever the span is tapped, ignoring the view.
 */
package app.favorites

import android.text.style.ClickableSpan
import android.view.View

class CallbackClickableSpan(private val action: () -> Unit) : ClickableSpan() {
    override fun onClick(view: View) {
        action()
    }
}
