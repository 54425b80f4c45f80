package xj

import android.content.Context
import android.webkit.WebView
import fh.OnScrollListener

/**
 * A web view that tells its listener whether the page is being scrolled up or down, and when it
 * comes to rest at the top.
 */
open class ScrollWebView(context: Context) : WebView(context) {

    private var onScrollListener: OnScrollListener? = null

    fun setOnScrollListener(listener: OnScrollListener?) {
        onScrollListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        val state = when {
            t <= 0 -> OnScrollListener.SCROLL_STATE_IDLE
            t < oldt -> OnScrollListener.SCROLL_STATE_SCROLLING_UP
            t > oldt -> OnScrollListener.SCROLL_STATE_SCROLLING_DOWN
            else -> return
        }
        onScrollListener?.onScrollStateChanged(state)
    }
}
