/*
 * Decides whether the submit action is allowed from three inputs: the form items, the current
 * values and the per-field errors. The checks run in order, and the first one that fails yields
 * false. Edit state is read from the view model at call time, so changing it alone does not re-run
 * this check.
 */
package app.donation.history

import io.reactivex.functions.Function3
import jp.telrelia.app.model.form.FormValidationError
import jp.telrelia.app.model.form.OtherDonationHistoryPostingFormItem

class CanSubmitCombiner<T1 : Any, T2 : Any, T3 : Any, R : Any>(
    private val viewModel: OtherDonationHistoryPostingViewModel
) : Function3<T1, T2, T3, R> {
    override fun apply(
        t1: T1,
        t2: T2,
        t3: T3
    ): R {
        val formItems = t1 as List<OtherDonationHistoryPostingFormItem>
        val valuesMap = t2 as Map<OtherDonationHistoryPostingFormItem, String?>
        val errorsMap = t3 as Map<OtherDonationHistoryPostingFormItem, List<FormValidationError>>

        // No form items
        if (formItems.isEmpty()) {
            return false as R
        }

        // In edit mode, require unsaved changes
        if (viewModel.editingOrderId != null && !viewModel.hasUnsavedChanges()) {
            return false as R
        }

        // Check frontend validation errors (excluding API errors)
        val hasFrontendErrors = errorsMap.any { (_, errors) ->
            errors.any { it !is FormValidationError.ApiError }
        }
        // Fields that hold only ApiError entries still allow submitting.
        if (hasFrontendErrors) {
            return false as R
        }

        // Check required fields have non-empty values
        val requiredEmpty = formItems
            .filter { it.validationRule.required }
            .any { formItem ->
                val value = valuesMap[formItem]
                // A field missing from the values map counts as empty.
                value.isNullOrEmpty()
            }

        return !requiredEmpty as R
    }
}
