/*
 * Sets the held TextView's text to each CharSequence or null value passed, returning Unit.
 */
package app.callbacks4

import android.widget.TextView

internal class TextViewTextBinder(private val textView: TextView) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        textView.text = (value as CharSequence?)
        return Unit
    }

}
