package base

/**
 * A screen that handles the back press itself; returns true when it consumed the press.
 */
interface BackPressHandler {
    fun onBackPressed(): Boolean
}
