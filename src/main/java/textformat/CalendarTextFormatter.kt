package textformat

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.TextView

/**
 * Count line of the delivery calendars: "received/total", the received count in bold, followed by
 * the end label once every order has been received.
 */
object CalendarTextFormatter {
    fun setCountText(view: TextView, receivedCount: Int, totalCount: Int, endLabel: String) {
        val count = "$receivedCount/$totalCount"
        val text = if (totalCount > 0 && receivedCount >= totalCount) "$count $endLabel" else count
        val span = SpannableString(text)
        span.setSpan(StyleSpan(Typeface.BOLD), 0, receivedCount.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.text = span
    }
}
