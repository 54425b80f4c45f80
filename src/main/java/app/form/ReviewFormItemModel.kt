package app.form

import jp.telrelia.app.model.form.BelroRaFormItem

/** One entered value of the review form as its confirmation row shows it (ReviewFormItemBinding): the form item and its value. */
class ReviewFormItemModel(val item: BelroRaFormItem, val value: String?)
