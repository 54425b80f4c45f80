/*
 * Handles a date chosen in a DatePickerDialog. It formats the date with the given formatter and
 * writes the text into the form item's binding. It then reports the same text, with the selection,
 * to the owner's viewModel if that viewModel is a non-null FormInputListener.
 */
package app.callbacks4

import android.app.DatePickerDialog
import android.widget.DatePicker
import app.databinding.EditFormBinding
import jp.telrelia.app.model.form.FormItemInterface
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

internal class DatePickerListener(private val formatter: DateTimeFormatter, private val formItem: EditFormBinding, private val owner: FormAdapter, private val selection: FormItemInterface.DateSelection) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        // month begins with 0.
        val date = LocalDate.of(year, month + 1, dayOfMonth)
        val s = date.format(formatter)
        formItem.setInputText(s)
        // Applies the new text to the views immediately, before the listener is told, rather than
        // on the next frame.
        formItem.executePendingBindings()
        (owner.viewModel as FormAdapter.FormInputListener?)?.onFieldChanged(owner, selection, s)
    }

}
