package jp.telrelia.app.ui.donationhistory.telrelia.filtering

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.filtering2.FilterConditionType

/**
 * Lets the user pick which filter condition of the donation history to set; the choice goes back
 * as the fragment result "filtering_selection" (key "parameterName").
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
                parentFragmentManager.setFragmentResult(
                    "filtering_selection", bundleOf("parameterName" to conditions[which].parameterName)
                )
            }
            .create()
}
