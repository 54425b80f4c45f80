package app.onestop2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import jp.telrelia.app.R

/**
 * Header of a one-stop step: the step's number (lighting the first [step] of the five step
 * images) and its title text.
 */
data class IntResourceLabel(val step: Int, @StringRes @JvmField val textRes: Int) {
    /** The confirmation is the last of the five steps. */
    constructor(@StringRes textRes: Int) : this(5, textRes)

    /** The image of the step indicator at [position] (1 to 5). */
    @DrawableRes
    fun resId(position: Int): Int =
        if (position <= step) R.drawable.onestop_step_active else R.drawable.onestop_step_inactive
}
