package fh

/**
 * Told when a scrolling web view starts or stops moving, so that its host can show or hide the
 * header.
 */
interface OnScrollListener {

    fun onScrollStateChanged(state: Int)

    companion object {
        const val SCROLL_STATE_IDLE = 0
        const val SCROLL_STATE_SCROLLING_UP = 1
        const val SCROLL_STATE_SCROLLING_DOWN = 2

        /** Header visibility for a scroll state: shown going up, hidden going down, kept when idle (null). */
        fun visibilityFor(state: Int): Boolean? = when (state) {
            SCROLL_STATE_SCROLLING_UP -> true
            SCROLL_STATE_SCROLLING_DOWN -> false
            else -> null
        }
    }
}
