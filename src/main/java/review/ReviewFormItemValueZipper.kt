/*
 * Pairs each form item with its value as a ReviewFormRow.Input, in item-list order, using "" for
 * an item with no value. For example, items [a, b] and values {a: "x"} give Input(a, "x") and
 * Input(b, "").
 */
package review

import app.reviewform.ReviewFormRow
import io.reactivex.functions.BiFunction
import jp.telrelia.app.model.form.BelroRaFormItem

class ReviewFormItemValueZipper<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {
    override fun apply(t1: T1, t2: T2): R {
        val formItems = t1 as List<BelroRaFormItem>
        val formValues = t2 as Map<BelroRaFormItem, String>
        @Suppress("UNCHECKED_CAST")
        return formItems.map {
            ReviewFormRow.Input(it, formValues.getOrElse(it) { "" })
        } as R
    }
}
