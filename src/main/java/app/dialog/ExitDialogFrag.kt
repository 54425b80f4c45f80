package app.dialog

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

/** Base of the dialogs that hand their answer back as a fragment result under their request key. */
abstract class BaseDialogFrag : BaseDialogFragment() {
    companion object {
        const val RESULT_OK = -1
        const val RESULT_CANCEL = 0
    }
}

/** Asks whether to leave; leaving goes out under the request key as [PARAM] (cancel only closes it: the review form leaves on any answer it hears). */
class ExitDialogFrag : BaseDialogFrag() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString("title"))
            .setMessage(args.getString("message"))
            .setPositiveButton(args.getString("positive")) { _, _ -> answer(RESULT_OK) }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    private fun answer(result: Int) {
        requestKey?.let { setFragmentResult(it, bundleOf(PARAM to result)) }
    }

    companion object {
        const val PARAM = "result"

        fun newInstance(resources: Resources, requestKey: String, titleRes: Int, messageRes: Int, positiveRes: Int) =
            ExitDialogFrag().apply {
                arguments = bundleOf(
                    "requestKey" to requestKey,
                    "title" to resources.getString(titleRes),
                    "message" to resources.getString(messageRes),
                    "positive" to resources.getString(positiveRes)
                )
            }
    }
}
