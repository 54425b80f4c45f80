/*
 * Adapts a string callback so that each text change is reported to the form input listener
 * together with its form and item.
 */
package app.callbacks4

import jp.telrelia.app.model.form.FormItemInterface

class FormTextInputListener(private val listener : FormAdapter.FormInputListener, private val form:FormAdapter, private val item:FormItemInterface) : (String)-> Unit {
    override fun invoke(input: String) {
        listener.onFieldChanged(form, item, input)
    }
}
