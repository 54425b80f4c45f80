/*
 * Turns pull-to-refresh on only while the app bar is fully expanded and the bottom navigation is
 * showing, and checks again on each app bar offset change.
 */
package app.functions

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import jp.telrelia.app.ui.main.MainActivity

class AppBarOffsetListener(
    private val fragment: DeductionSummary,
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        with(fragment) {
            // The offset is 0 when the bar is fully expanded and goes negative as it collapses.
            val enabled = verticalOffset >= 0
            val mainActivity = activity as? MainActivity
            val bottomNavIsVisible = mainActivity != null && mainActivity.binding.bottomNavigation.visibility == View.VISIBLE
            binding.swipeRefresh.isEnabled = enabled && bottomNavIsVisible
        }
    }
}
