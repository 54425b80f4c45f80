/*
 * Shows a single-choice list in an AlertDialog with OK and Cancel buttons. AutoBundle fills its
 * arguments into the fields in onCreate. Tapping an item first clears any earlier result for the
 * request key, then records the position and enables OK. OK or Cancel sends a Result with the
 * button type and the current position. Dismissing the dialog by cancelling sends notifyCancelled.
 * The listener is looked up again on each event, and with no requestKey nothing is reported.
 */
package jp.telrelia.app.ui.common

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.dialog.BaseDialogFragment
import com.newrelic.agent.android.NewRelic
import com.zalnevex.autobundle.AutoBundleField
import jp.telrelia.app.R

class DropDownDialogFragment : BaseDialogFragment(), DialogInterface.OnClickListener {

    @field:AutoBundleField(required = false)
    var title: String? = null

    @field:AutoBundleField(required = false)
    var titleRes: Int? = null

    /**
     * Index of the checked item; -1 means nothing is checked, so OK stays disabled.
     */
    @field:AutoBundleField(required = false)
    var position: Int = -1

    @field:AutoBundleField()
    var items: Array<String> = arrayOf<String>()

    @field:AutoBundleField(required = false)
    var itemSpacing = 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())

        // setTitle returns the builder, so the let yields null only when titleRes is null; a
        // resource title therefore wins over the plain string.
        if (titleRes?.let { builder.setTitle(it) } == null) {
            builder.setTitle(title)
        }

        builder.setPositiveButton(R.string.dialog_ok, this)
        builder.setNegativeButton(R.string.dialog_cancel, this)
        builder.setSingleChoiceItems(items, position) { di, which ->
            requestKey?.let { findListener()?.clearResult(it) }

            position = which

            (di as? AlertDialog)?.getButton(AlertDialog.BUTTON_POSITIVE)?.also {
                it.isEnabled = position > -1
            }

        }

        return builder.create().also {
            it.setCanceledOnTouchOutside(false)

            // Buttons exist only once the dialog is shown, so OK is enabled or disabled here from
            // the restored or initial position.
            it.setOnShowListener { di ->
                (di as? AlertDialog)?.getButton(AlertDialog.BUTTON_POSITIVE)?.also {
                    it.isEnabled = position > -1
                }
            }

            // Divider height is in pixels; the default 0 leaves no visible gap between rows.
            it.listView.dividerHeight = itemSpacing
        }
    }

    interface Listener {
        fun deliverResult(key: String, result: Result)

        fun notifyCancelled(key: String)
        fun clearResult(key: String)

    }

    data class Result(val choice: SimpleDialogFragment.ButtonType, val position: Int)

    /**
     * Checks the parent fragment first, then the target fragment, then the activity; returns null
     * when none implements Listener.
     */
    private fun findListener(): Listener? {
        val fragment: Fragment? = (parentFragment ?: targetFragment)

        if (fragment is Listener) {
            return fragment
        }

        if (activity is Listener) {
            return activity as Listener
        }

        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        NewRelic.setInteractionName(DropDownDialogFragment::class.java.simpleName)

        DropDownDialogFragmentAutoBundle.bind(this)
    }

    override fun onCancel(dialog: DialogInterface) {
        val key = requestKey ?: return

        findListener()?.notifyCancelled(key)
    }

    override fun onClick(di: DialogInterface?, which: Int) {
        val key = requestKey ?: return

        // Maps the AlertDialog button constant to a ButtonType through buttonValue; an unmatched
        // value sends nothing.
        val button = SimpleDialogFragment.ButtonType.values().find { it.buttonValue == which } ?: return

        findListener()?.deliverResult(key = key, result = Result(button, position))
    }

}
