package app.reviewhistory

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import jp.telrelia.app.R

/**
 * Tells the user that questions about a gift go to the contact form, not into a review. Its
 * contact button hands "gotoContact" back to the list that showed it; OK just closes it.
 */
class InfoDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.review_before_posting_message)
            .setPositiveButton(R.string.review_before_posting_contact) { _, _ ->
                parentFragmentManager.setFragmentResult("gotoContact", Bundle())
            }
            .setNegativeButton(R.string.dialog_ok, null)
            .create()
}
