package jp.telrelia.app.ui.main

import androidx.annotation.StringRes
import jp.telrelia.app.R

/**
 * The five tabs of the main screen, in the order of the bottom navigation and the pager.
 */
enum class MainEvent(@StringRes val titleRes: Int) {
    HOME(R.string.main_tab_home),
    REVIEW(R.string.main_tab_review),
    HISTORY(R.string.main_tab_history),
    MANAGE(R.string.main_tab_manage),
    SETTINGS(R.string.main_tab_settings);

    companion object {
        /** The tabs by position. */
        @JvmField
        val events: List<MainEvent> = values().toList()

        /** The pager's pages, the same list as [events]. */
        @JvmField
        val items: List<MainEvent> = events
    }
}
