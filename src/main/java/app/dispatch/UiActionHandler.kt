/*
 * Acts as a one-argument function whose branch is chosen by kind, with slot cast to the type each
 * branch needs. The branches fill a donation history adapter, show a dialog that cannot be
 * dismissed, and merge a to-do response into view model state. Others set a captured boolean
 * reference, signal load completion on a store, or push a new fragment onto a host activity. Each
 * listed branch returns Unit, and any other kind also yields Unit from the empty else block.
 */
package app.dispatch

import android.app.AlertDialog
import app.donation.ui.DonationHistoryOtherFragment
import app.events.AppStore
import app.functions.ClearOnClickListener
import app.functions.DeductionSummary
import app.home.calendar.ZenneRoAction
import app.support.CompatHelper
import app.onestop.ui.OneStopTermFragment
import app.meltaren.MeltaRenFragment
import app.todo.TodoViewModel
import app.viewmodel.hilt.HostActivity
import jp.telrelia.app.model.manage.ToDoResponseInterface
import kotlin.jvm.internal.Ref

/** Runs one of several callbacks, chosen by [kind], against [slot]. */
class UiActionHandler(
    val kind: Int,
    val slot: Any,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (this.kind) {
            1 -> {
                // The unchecked cast relies on the caller passing a list that fits the adapter's
                // items.
                val items = value as List<Nothing>
                val c = this.slot as DonationHistoryOtherFragment
                c.adapter.items = items
                Unit
            }
            2 -> {
                value as Boolean
                val c = this.slot as DeductionSummary
                val al = AlertDialog.Builder(c.requireContext())
                    .setMessage(c.getString(2131820719))
                    .setPositiveButton(c.getString(2131820723), ClearOnClickListener(c))
                    .create()
                // With outside touch and cancel both disabled, the dialog can only be closed by
                // the positive button, whose listener receives c.
                al.setCanceledOnTouchOutside(false)
                al.setCancelable(false)
                al.show()
                Unit
            }
            4 -> {
                val tdri = value as ToDoResponseInterface
                val b = this.slot as TodoViewModel

                val todoActionHolder = b.currentState()
                // A null flag in the response falls back to the current state, so a partial
                // response keeps the existing checks.
                val aBoolean = tdri.taxReturnCompleteCheck ?: b.currentState().taxReturnCompleteCheck
                val aBoolean1 = tdri.donationCertificateCheck ?: b.currentState().donationCertificateCheck

                b.updateState(todoActionHolder.todos, aBoolean, aBoolean1)

                b.todoItemsRelay.accept(CompatHelper.toTodoItems(tdri))
                b.taxReturnCompleteRelay.accept(tdri.taxReturnCompleteCheck ?: b.currentState().taxReturnCompleteCheck)
                // allChecked is true only when both merged flags are true.
                b.allChecked.setValue(b.currentState().donationCertificateCheck && b.currentState().taxReturnCompleteCheck)
                Unit
            }
            6 -> {
                val flagRef = this.slot as Ref.BooleanRef
                // The incoming value is ignored; this only records that the callback ran.
                flagRef.element = true
                Unit
            }
            9 -> {
                value as ZenneRoAction.UnlistedLoadCompleted
                val c = this.slot as AppStore

                c.loadCompletedRelay.accept(Unit)
                Unit
            }
            10 -> {
                value as Unit
                val fragment = MeltaRenFragment()
                val c = this.slot as OneStopTermFragment
                // Because of the safe cast, nothing is pushed when there is no activity or the
                // activity is not a HostActivity.
                val hostActivity = c.activity as? HostActivity
                hostActivity?.pushFragment(fragment)
                Unit
            }

            else -> {
            }
        }
    }

}
