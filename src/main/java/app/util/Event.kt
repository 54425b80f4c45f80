package app.util

/**
 * A value handed out once: getContentIfNotHandled gives it the first time and null after that,
 * peekContent always gives it.
 */
open class Event<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }

    fun peekContent(): T = content
}
