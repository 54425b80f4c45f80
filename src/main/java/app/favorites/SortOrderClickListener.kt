/*
 * Opens a single-choice dialog of favorite sort modes on click, preselecting the activity's
 * current sort mode.
 */
package app.favorites

import android.os.Bundle
import android.view.View
import app.dialog.SingleChoiceDialog
import jp.telrelia.app.model.favorite.FavoriteSortMode
import jp.telrelia.app.ui.favorite.FavoriteListActivity

/**
 * タップ時に並び替え項目選択のダイアログを開くためのリスナー です。
 */
class SortOrderClickListener(private val activity: FavoriteListActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 並び替え項目選択ダイアログを開く
        val dialog = SingleChoiceDialog()

        // Fragment arguments survive dialog recreation; the "items" and "position" keys must match
        // what SingleChoiceDialog reads.
        val bundle = Bundle()
        bundle.putSerializable("items", FavoriteSortMode.getDialogItemArray(activity.baseContext))
        bundle.putSerializable("position", activity.sortMode.id)
        dialog.arguments = bundle

        // The tag identifies the dialog within the activity's fragment manager.
        dialog.show(activity.supportFragmentManager, "SORT_ITEM_SELECT_DIALOG")

    }
}
