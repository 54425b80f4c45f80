package app.onestop.listener

import app.onestop.error.OneStopErrorType

/** Told which error group the user picked on the order status screen. */
interface OneStopErrorListener {
    fun onErrorGroupSelected(errorGroup: OneStopErrorType.ErrorGroupNone)
}
