/*
 * Decides whether the form can be submitted. It returns false when there are no items, when any
 * required item has a null or empty value, or when any item's error list holds an error that is
 * not an ApiError. Otherwise it returns true.
 */
package review

import io.reactivex.functions.Function3
import jp.telrelia.app.model.form.FormValidationError
import jp.telrelia.app.model.form.BelroRaFormItem

class ReviewFormValidityChecker<T1 : Any, T2 : Any, T3 : Any, R : Any> : Function3<T1, T2, T3, R> {
    override fun apply(formItems: T1, formValues: T2, formErrors: T3): R {
        val formItems = formItems as List<BelroRaFormItem>
        val formValues = formValues as Map<BelroRaFormItem, String>
        val formErrors = formErrors as Map<BelroRaFormItem, List<FormValidationError>>

        // 必須項目のバリデーションを満たしているかチェック
        if (formItems.isEmpty()) {
            @Suppress("UNCHECKED_CAST")
            return false as R
        }
        // A required item whose value is missing fails even with no errors recorded, since errors
        // only appear after an edit.
        val requiredFormItems = formItems.filter { it.validationRule.required }
        if (requiredFormItems.isNotEmpty()) {
            val anyInvalid = requiredFormItems.any {
                val value = formValues[it]
                value.isNullOrEmpty()
            }
            if (anyInvalid) {
                @Suppress("UNCHECKED_CAST")
                return false as R
            }
        }

        if (formErrors.isNotEmpty()) {
            val hasError = formErrors.any {
                // all is true on an empty list, so an item with no errors, or with only ApiError
                // entries, passes. For example, [ApiError] passes, while [ApiError, another error]
                // fails.
                val hasError = !it.value.all { it is FormValidationError.ApiError }
                if (hasError) {
                    return@any true
                } else {
                    return@any false
                }
            }
            if (hasError) {
                @Suppress("UNCHECKED_CAST")
                return false as R
            }
        }
        @Suppress("UNCHECKED_CAST")
        return true as R
    }
}
