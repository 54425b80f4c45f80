package app.logging

import timber.log.Timber

/** The app's error log for SDK calls that fail without stopping the screen (through Timber). */
object Logger {
    fun log(tag: String, message: String, error: Throwable? = null) {
        Timber.tag(tag).e(error, message)
    }

    fun log(message: String) {
        Timber.e(message)
    }
}
