package app.util;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The pull-to-refresh setters ProgressListBinding (a product's review list) calls: the pull is
 * turned off while a page loads, and the refresh indicator follows the view model's refreshing.
 */
public final class ReviewListBindingAdapter {

    private ReviewListBindingAdapter() {
    }

    public static void setRefreshEnabled(SwipeRefreshLayout view, boolean enabled) {
        view.setEnabled(enabled);
    }

    public static void setRefreshing(SwipeRefreshLayout view, boolean refreshing) {
        view.setRefreshing(refreshing);
    }
}
