/*
 * Applies each numeric value as the held TextView's visibility, truncating to Int and returning
 * Unit.
 */
package app.callbacks4

import android.widget.TextView

internal class TextViewVisibilityBinder(private val textView: TextView) : (Any?) -> Any? {

    override fun invoke(visibility: Any?): Any? {
        textView.visibility = (visibility as Number).toInt()
        return Unit
    }

}
