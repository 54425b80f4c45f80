package app.searchmap

import android.os.Bundle
import app.calendar.listeners.CalendarViewModel
import app.dialog.AlertDialogFragment
import app.dialog.ChoiceSheet
import app.events.AppStore
import app.extensions.clear
import app.functions.DeductionSummary
import maps.MapsViewModel
import app.onestop.complete.OneStopCompleteViewModel
import app.onestop.orderitem.OrderListItemHolder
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
 * casts to. Kind 7 returns a Boolean, and every other kind returns Unit.
 */
internal class ActionHandler(private val kind: Int, private val target: Any) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val item = p1 as SearchConditionItemByAreaInterface
                val fragment = target as SearchMapFragment
                fragment.searchCondition = item
                val presenter = fragment.presenter
                val children = item.children
                val view = presenter.view
                if (!children.isNullOrEmpty()) {
                    // An area with sub-areas zooms the map into it
                    view.moveCamera(item.position, presenter.cameraStore.lastCamera()?.zoom)
                } else {
                    // The middle entry is added only when detailFlg is set. Without it, the last
                    // entry moves up to index 1.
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
            1 -> {
                val config = p1 as UpdateNotificationConfigInterface
                // LocalDate.toString gives the ISO form yyyy-MM-dd, so equal strings mean the same
                // local day.
                val today = LocalDate.now().toString()
                // The update notice is shown at most once a day
                if (today != Preference.updateNotificationDialogDate) {
                    // A null title or message is shown as an empty string.
                    val title = config.title ?: ""
                    val message = config.message ?: ""
                    val fragmentManager = (target as DeductionSummary).childFragmentManager
                    val tag = AlertDialogFragment.Tags.UPDATE_NOTIFICATION
                    // The date is stored even when the app is in the background. A notice skipped
                    // that way is not offered again that day.
                    if (TelreliaApplication.isForeground()) {
                        AlertDialogFragment.newInstance(
                            null,
                            title,
                            message = message,
                            positiveButtonRes = 2131820725
                        ).show(fragmentManager, tag)
                    }
                    Preference.updateNotificationDialogDate = today
                }
                Unit
            }
            2 -> {
                val viewModel = target as CalendarViewModel
                // The reload is signalled before loading is switched off.
                viewModel.reload.accept(Unit)
                viewModel.loading.accept(false)
                Unit
            }
            3 -> {
                val name = p1 as String?
                val fragment = target as ManageFragment
                // A null name shows the unavailable state instead of an empty name.
                if (name != null) {
                    fragment.binding.header.account.setName(name)
                } else {
                    fragment.binding.header.account.setNameUnavailable(true)
                }
                Unit
            }
            4 -> {
                val viewModel = target as OneStopCompleteViewModel
                // p1 must be a non-null Boolean, or the cast throws.
                if (p1 as Boolean) {
                    viewModel.succeeded.accept(Unit)
                } else {
                    viewModel.failed.accept(Unit)
                }
                Unit
            }
            5 -> {
                (target as AppStore).requestState.clear()
                Unit
            }
            6 -> {
                val activity = target as AtokaraActivity
                val transaction = activity.supportFragmentManager.beginTransaction()
                transaction.replace(
                    R.id.main_container,
                    WebViewFragment.newInstance(activity.webViewType, false, showsCloseButton = true)
                )
                transaction.commit()
                Unit
            }
            7 -> {
                // Kind 7 is a match test. It is true only when the holder has an order whose
                // orderId equals the pair's first element. A fractional number is truncated by
                // toLong.
                val (first) = p1 as Pair<*, *>
                val orderId = (first as Number).toLong()
                val order = (target as OrderListItemHolder).order
                order != null && orderId == order.orderId
            }
            else -> {
                (target as MapsViewModel).closeEdit.accept(false)
                Unit
            }
        }
    }
}
