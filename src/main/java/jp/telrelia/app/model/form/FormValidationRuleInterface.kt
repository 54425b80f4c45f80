/*
 * Declares field constraints: every rule has a required flag, and input rules add a length limit
 * and an optional numeric flag.
 */
package jp.telrelia.app.model.form

interface FormValidationRuleInterface {
    val required: Boolean

    interface Selection : FormValidationRuleInterface
    interface Input : FormValidationRuleInterface {
        val maxLength: Int
        val numeric: Boolean?
    }
}
