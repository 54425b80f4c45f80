/*
 * Describes form fields in a generic way. Each item exposes a key, a validation rule, and a title
 * and placeholder read from Resources. The sub-interfaces narrow the rule type: Input for
 * single-line and multi-line text, and Selection for choice and date fields. The collected values,
 * keyed by item, become a plain string map through toFieldMap.
 */
package jp.telrelia.app.model.form

import android.content.res.Resources
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter as DateFormats

interface FormItemInterface {
    /**
     * fieldKey is the identifier key for the Form Item.
     */
    val fieldKey: String

    val validationRule: FormValidationRuleInterface

    fun getTitle(resources: Resources): CharSequence

    fun getPlaceholder(resources: Resources): CharSequence

    interface Selection : FormItemInterface {
        override val validationRule: FormValidationRuleInterface.Selection

        data class Item(val label: String, val value: String)

        fun getSelectionItems(resources: Resources): List<Item>
    }

    interface TextInputSingleLine : FormItemInterface {
        override val validationRule: FormValidationRuleInterface.Input
    }

    interface TextInputMultiLine : FormItemInterface {
        override val validationRule: FormValidationRuleInterface.Input

        fun getCountText(inputText: String, resources: Resources): CharSequence
    }

    interface DateSelection : FormItemInterface {
        override val validationRule: FormValidationRuleInterface.Selection

        val minDate: LocalDate

        val maxDate: LocalDate

        val formatter: DateFormats
    }

    companion object {
        /**
         * Rekeys each entry by its fieldKey and drops empty values, so unanswered fields are left
         * out. If two items share a fieldKey, mapKeys keeps the later entry.
         */
        fun <FormItem:FormItemInterface>Map<FormItem, String>.toFieldMap() = this.mapKeys { it.key.fieldKey }.filterValues { it.isNotEmpty() }
    }
}
