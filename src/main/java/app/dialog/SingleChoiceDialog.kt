/*
 * Dialog fragment that shows one choosable row of strings with Done and Cancel buttons; onCreate
 * reads the title, items, starting position and row spacing from its arguments. Results go to a
 * DialogCallback that is looked up on each use and keyed by the fragment's tag. If there is no tag
 * or no callback, nothing is reported. Showing the dialog and tapping a row report
 * onChoiceChanged, the buttons report onChoiceMade with the current position, and cancelling
 * reports onCancelled.
 */
package app.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import app.base.LifecycleDialogFragment
import com.newrelic.agent.android.NewRelic
import jp.telrelia.app.R

class SingleChoiceDialog : LifecycleDialogFragment(), DialogInterface.OnClickListener {
    private var title: String? = null
    private var titleRes: Int? = null
    // The items to show.
    private var items: Array<String> = arrayOf()
    // The selected index.
    private var position = -1
    private var itemSpacing = 0

    @Suppress("DEPRECATION")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        // A non-zero titleRes wins. A titleRes of 0 or null falls back to the title string, which
        // is null when that argument is absent too.
        titleRes?.let { r ->
            ((r != 0).takeIf { it }?.let { builder.setTitle(r) } ?: builder.setTitle(title))
                    ?: builder.setTitle(title)
        } ?: builder.setTitle(title)
        builder.setPositiveButton(R.string.done, this)
                .setNegativeButton(R.string.dialog_cancel, this)
                .setSingleChoiceItems(items, position, object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        // The tapped row is the choice the buttons report.
                        position = which
                        val callback = getCallback()
                        val tag = tag
                        if (callback != null && tag != null) {
                            callback.onChoiceChanged(which, tag)
                        }
                    }
                })
        val dialog = builder.create()
        // Touches outside do not dismiss, but the back key still cancels and reaches onCancel.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnShowListener(object : DialogInterface.OnShowListener {
            // Reports the starting position once the dialog is up; that position is -1 only when
            // there were no arguments.
            override fun onShow(dialog: DialogInterface) {
                getCallback()?.let {
                    val t = tag
                    if (t != null) {
                        it.onChoiceChanged(position, t)
                    }
                }
            }
        })
        // itemSpacing defaults to 0, which gives dividers no height.
        dialog.listView.dividerHeight = itemSpacing
        return dialog
    }

    @Suppress("DEPRECATION")
    private fun getCallback(): DialogCallback? {
        // The target fragment is preferred. The activity is used only when the target is absent or
        // does not implement DialogCallback.
        return targetFragment.let {
            if (it is DialogCallback) {
                it
            } else {
                activity.let {
                    if (it is DialogCallback) {
                        it
                    } else {
                        null
                    }
                }
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        tag?.let { t ->
            getCallback()?.let {
                it.onCancelled(t)
            }
        }
    }

    /**
     * Both buttons route here. which is matched against the DialogUtils.FragmentResult codes, and
     * an unmatched value reports nothing.
     */
    override fun onClick(p0: DialogInterface?, which: Int) {
        run {
            tag?.let { t ->
                DialogUtils.FragmentResult.values().firstOrNull {
                    it.code == which
                }?.let { choice ->
                    getCallback()?.let {
                        it.onChoiceMade(t, ChoiceResult(choice, position))
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NewRelic.setInteractionName(SingleChoiceDialog::class.java.simpleName)

        titleRes = arguments?.getInt("titleRes")
        title = arguments?.getString("title")
        // getInt reads a missing key as 0, so non-null arguments without "position" preselect the
        // first row. -1 applies only when there are no arguments at all.
        position = arguments?.getInt("position") ?: -1
        items = arguments?.getStringArray("items") ?: arrayOf()
        itemSpacing = arguments?.getInt("itemSpacing") ?: 0
    }

    interface DialogCallback {
        fun onChoiceMade(tag: String, result: ChoiceResult)

        /**
         * Notifies the selected position.
         */
        fun onChoiceChanged(position: Int, tag: String)
        fun onCancelled(tag: String)
    }

    data class ChoiceResult(
        val choice: DialogUtils.FragmentResult,
        val position: Int
    ) {
        /**
         * Prints the name Result rather than ChoiceResult; equality and hashing are still
         * generated from choice and position.
         */
        override fun toString(): String {
            return "Result(choice=$choice, position=$position)"
        }
    }
}
