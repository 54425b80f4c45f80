/*
 * Casts the incoming value to String, forwards it to listener.onFieldChanged together with the
 * owning adapter and form item, and returns Unit.
 */
package app.callbacks4

import jp.telrelia.app.model.form.FormItemInterface

internal class FormValueSetterFunction(private val listener: FormAdapter.FormInputListener, private val owner: FormAdapter, private val formItem: FormItemInterface) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any {
        listener.onFieldChanged(owner, formItem, p1 as String)
        return Unit
    }

}
