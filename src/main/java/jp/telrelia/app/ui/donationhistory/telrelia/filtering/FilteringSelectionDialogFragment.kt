package jp.telrelia.app.ui.donationhistory.telrelia.filtering

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.filtering2.FilterConditionType
import app.filtering2.FilterListFragment
import jp.telrelia.app.R

/**
 * Lets the user pick which filter condition of the donation history to set (the app bar's button);
 * the choice opens that condition's choices.
 */
class FilteringSelectionDialogFragment : DialogFragment() {

    private val conditions = listOf(
        FilterConditionType.DonateKindCondition,
        FilterConditionType.DeliveryStatusCondition,
        FilterConditionType.DeliverNameCondition,
        FilterConditionType.ReceiptStatusCondition
    )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setItems(conditions.map { it.getLabel(resources) }.toTypedArray()) { _, which ->
                // the chosen condition's choices, as the top list's row opens them (back returns to the list)
                parentFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container_view, FilterListFragment().apply { arguments = bundleOf("definition" to conditions[which]) })
                    .addToBackStack(null)
                    .commit()
            }
            .create()
}
