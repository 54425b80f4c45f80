/*
 * Tracks progress toward an optional deduction limit, which counts as zero when absent; status
 * shows a whole percentage capped at 100.
 */
package app.functions

import android.content.Context

data class ContributeItem(
    val deductionLimit: Long?,
    override val progress: Long,
    override val context: Context
) : ProgressItem {
    override val max: Long = deductionLimit ?: 0L

    val remaining: Long = (max - progress).coerceAtLeast(0L)

    /**
     * Example: progress 150 of max 100 gives 150, capped to 100%, and 33 of 200 truncates 16.5 to
     * 16%.
     */
    override val status: String
        get() = if (max == 0L) {
            "0%"
        } else {
            "${((progress.toDouble() / max * 100).toLong().let { if (it > 100) 100 else it }).let(this::formatCount)}%"
        }
}
