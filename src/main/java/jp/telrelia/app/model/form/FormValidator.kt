/*
 * Checks a value against a rule by dispatching on the rule's kind. It returns every failure found,
 * so an empty list means the value passed.
 */
package jp.telrelia.app.model.form

import java.util.regex.Pattern

object FormValidator {
    /**
     * A rule that implements neither Input nor Selection throws. A rule that implements both goes
     * to the Input branch, because that branch is tested first.
     */
    fun validate(rule: FormValidationRuleInterface, value: String) = when (rule) {
        is FormValidationRuleInterface.Input -> validateInput(rule, value)
        is FormValidationRuleInterface.Selection -> validateSelection(rule, value)
        else -> throw NoWhenBranchMatchedException()
    }

    private fun validateInput(
        rule: FormValidationRuleInterface.Input,
        value: String
    ): List<FormValidationError> {
        val validationErrors = mutableListOf<FormValidationError>()
        // The checks are independent. An empty value fails only the required check, because length
        // 0 never exceeds maxLength and the digit pattern accepts an empty string.
        if (rule.required.and(value.isEmpty())) {
            validationErrors.add(FormValidationError.RequiredInput)
        }
        val maxLength = rule.maxLength
        // Compares against String.length, which counts UTF-16 units. With maxLength 3, "abcd"
        // fails, and an emoji can count as two characters.
        if (maxLength < value.length) {
            validationErrors.add(FormValidationError.MaxLength(maxLength))
        }
        if (rule.numeric == true) {
            // Only ASCII digits 0 to 9 match. A sign, a decimal point or full-width digits all
            // produce a Numeric error.
            val p = Pattern.compile("^[0-9]*$")
            val m = p.matcher(value)
            if (!m.matches()) {
                validationErrors.add(FormValidationError.Numeric)
            }
        }
        return validationErrors
    }

    private fun validateSelection(
        rule: FormValidationRuleInterface.Selection,
        value: String
    ): List<FormValidationError> {
        val validationErrors = mutableListOf<FormValidationError>()
        if (rule.required.and(value.isEmpty())) {
            validationErrors.add(FormValidationError.RequiredSelection)
        }
        return validationErrors
    }
}
