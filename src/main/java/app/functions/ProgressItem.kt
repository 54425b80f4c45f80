/*
 * Shared progress contract whose default status renders formatted progress over max, with each
 * count shortened to a length set in resources.
 */
package app.functions

import android.content.Context
import jp.telrelia.app.R

interface ProgressItem {

    val progress: Long
    val max: Long
    val context: Context
    val status: String
        get() = "${formatCount(progress)}/${formatCount(max)}"

    // Digits beyond the configured length are cut off and marked as omitted
    fun formatCount(value: Long): String {
        var text = "%,d".format(value)
        val maxLength = context.resources.getInteger(R.integer.col6)
        if (text.length > maxLength) {
            // Example: with a limit of 5, 1,234,567 becomes 1,234 followed by the omitted marker.
            text = text.dropLast(text.length - maxLength) + context.getString(R.string.omitted)
        }
        return text
    }

    /**
     * Returns hundredths of a percent, raised to at least 100 (1%) for any nonzero progress: 1 of
     * 1000 gives 100, and 250 of 1000 gives 2500.
     */
    fun getPercent() = if (max != 0L && progress != 0L) {
        ((progress.toDouble() / max * 10000).run { if (this < 100) 100.0 else this }).toInt()
    } else {
        0
    }
}
