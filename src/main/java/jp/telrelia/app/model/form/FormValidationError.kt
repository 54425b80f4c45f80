/*
 * Lists every validation failure as a closed set, and each case turns itself into a message for
 * the user through Resources. Fixed failures are singletons, while MaxLength and ApiError carry
 * the data their messages need.
 */
package jp.telrelia.app.model.form

import android.content.res.Resources
import jp.telrelia.app.R

sealed class FormValidationError {
    abstract fun getMessage(resources: Resources): String

    object RequiredInput:FormValidationError() {
        override fun getMessage(resources: Resources): String {
            return resources.getString(R.string.please_input)
        }
    }
    object RequiredSelection: FormValidationError() {
        override fun getMessage(resources: Resources): String {
            return resources.getString(R.string.please_select)
        }
    }
    object Numeric: FormValidationError() {
        override fun getMessage(resources: Resources): String {
            return resources.getString(R.string.numeric_only)
        }
    }
    data class MaxLength(val maxLength:Int): FormValidationError() {
        override fun getMessage(resources: Resources): String {
            // The limit is passed as a format argument, so this string is expected to hold a
            // placeholder for the number.
            return resources.getString(R.string.please_input_within_x_characters, maxLength)
        }
    }
    data class ApiError(val message: String): FormValidationError() {
        override fun getMessage(resources: Resources): String {
            // Returns the stored text unchanged, with no resource lookup.
            return message
        }
    }
}
