package app.calendar.listeners

import app.ui.home.HomeFragment

/**
 * Runs when a screen is first shown. Kind 2: the home multi-list tab loads its first page.
 */
class VisibleActionHandler(private val kind: Int, private val target: Any) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        when (kind) {
            2 -> (target as HomeFragment).viewModel.loadFirstPage()
        }
    }
}
