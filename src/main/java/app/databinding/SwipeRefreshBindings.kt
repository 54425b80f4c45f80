package app.databinding

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** The pull-to-refresh binding adapters the history list's binding calls: they set the state on the view. */
object SwipeRefreshBindings {
    fun setRefreshEnabled(view: SwipeRefreshLayout, value: Boolean) {
        view.isEnabled = value
    }

    fun setRefreshing(view: SwipeRefreshLayout, value: Boolean) {
        view.isRefreshing = value
    }
}
