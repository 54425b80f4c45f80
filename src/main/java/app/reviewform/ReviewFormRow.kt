package app.reviewform

import jp.telrelia.app.model.form.BelroRaFormItem

/**
 * A row of the review form: a form item with the value entered for it.
 */
sealed class ReviewFormRow {
    data class Input(val item: BelroRaFormItem, val value: String) : ReviewFormRow()
}
