package jp.telrelia.app.ui.main

import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import jp.telrelia.app.R

/**
 * The five tabs of the main screen, in the order of the bottom navigation and the pager, with
 * their titles and the theme attributes of their icons.
 */
enum class MainEvent(@StringRes val titleRes: Int, @AttrRes val iconAttr: Int) {
    HOME(R.string.main_tab_home, R.attr.themeTabIconHome),
    REVIEW(R.string.main_tab_review, R.attr.themeTabIconReview),
    HISTORY(R.string.main_tab_history, R.attr.themeTabIconHistory),
    MANAGE(R.string.main_tab_manage, R.attr.themeTabIconManage),
    SETTINGS(R.string.main_tab_settings, R.attr.themeTabIconSettings);

    companion object {
        /** The tabs by position. */
        @JvmField
        val events: List<MainEvent> = values().toList()

        /** The pager's pages, the same list as [events]. */
        @JvmField
        val items: List<MainEvent> = events
    }
}
