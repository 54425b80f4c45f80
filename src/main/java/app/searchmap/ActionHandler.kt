/*
 * Turns callbacks into screen actions, with the work picked by kind. Kind 0 reacts to an area
 * picked on the search map, kind 4 records on a checklist view model whether the terms are
 * accepted, kind 6 puts a web view into an activity's main container, and other kinds do nothing.
 * Kind 0 stores the area on the fragment before anything else, and ResultDispatcher's kind 0 later
 * reads that same field when the choice sheet answers.
 */
package app.searchmap

import android.os.Bundle
import app.dialog.ChoiceSheet
import app.events.AppStore
import app.functions.DeductionSummary
import maps.MapsViewModel
import app.checklist.CheckListViewModel as OneStopCompleteViewModel
import java.time.LocalDate
import jp.telrelia.app.R
import jp.telrelia.app.TelreliaApplication
import jp.telrelia.app.model.home.UpdateNotificationConfigInterface
import jp.telrelia.app.model.search.SearchConditionItemByAreaInterface
import jp.telrelia.app.ui.atokara.AtokaraActivity
import jp.telrelia.app.ui.main.manage.ManageFragment
import jp.telrelia.app.ui.webview.WebViewFragment
import jp.telrelia.app.util.Preference

/**
 * A function object whose branch is chosen by kind. p1 and target must have the types the branch
 * casts to. Every kind returns Unit.
 */
internal class ActionHandler(private val kind: Int, private val target: Any) : (Any?) -> Any? {
    /**
     * Each cast sits inside its own branch, so a mismatched p1 or target fails only when that kind
     * runs.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val item = p1 as SearchConditionItemByAreaInterface
                val fragment = target as SearchMapFragment
                fragment.searchCondition = item
                val presenter = fragment.presenter
                val children = item.children
                val view = presenter.view
                // Null and empty children both take the sheet path.
                if (!children.isNullOrEmpty()) {
                    // An area with sub-areas zooms the map into it
                    view.moveCamera(item.position, presenter.cameraStore.lastCamera()?.zoom)
                } else {
                    // listOfNotNull drops the middle resource when detailFlg is false, so the
                    // sheet lists two choices and the last one moves from index 2 to index 1.
                    val choices = listOfNotNull(
                        2131821055,
                        if (!item.detailFlg) null else 2131821056,
                        2131820716
                    ).map { view.requireContext().getString(it) }.toTypedArray()
                    val dialog = ChoiceSheet()
                    dialog.arguments = Bundle().apply {
                        putString("requestKey", "selecting_confirmation")
                        putCharSequenceArray("choices", choices as Array<CharSequence>)
                        putString("title", item.name)
                    }
                    dialog.show(view.childFragmentManager, null)
                }
                Unit
            }
            4 -> {
                val viewModel = target as OneStopCompleteViewModel
                // p1 tells whether the terms need accepting again, so the footer shows them as not yet accepted.
                viewModel.accepted = !(p1 as Boolean)
                // The footer is pushed after accepted is updated, so it carries the new value
                // rather than the old one.
                viewModel.footerItem.accept(app.checklist.CheckListItem.FooterItem(viewModel.accepted))
                Unit
            }
            6 -> {
                val activity = target as AtokaraActivity
                val transaction = activity.supportFragmentManager.beginTransaction()
                // replace removes whatever fragment holds main_container before the web view is
                // added.
                transaction.replace(
                    R.id.main_container,
                    WebViewFragment.newInstance(activity.webViewType, false, isOpenExternalIgnore = true)
                )
                // commit is queued and runs later on the main thread, not inside this call.
                transaction.commit()
                Unit
            }
            else -> {
                Unit
            }
        }
    }
}
