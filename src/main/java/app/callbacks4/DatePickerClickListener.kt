/*
 * Opens a date picker for a form's date field when it is clicked. The picker starts from the
 * field's current text and is limited to the selection's min and max dates, and DatePickerListener
 * handles the chosen date.
 */
package app.callbacks4

import app.util.AppUtils
import android.app.DatePickerDialog
import android.view.View
import app.databinding.EditFormBinding
import jp.telrelia.app.model.form.FormItemInterface
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

class DatePickerClickListener(private val form:FormAdapter, private val binding : EditFormBinding, private val dateSelection: FormItemInterface.DateSelection): View.OnClickListener {
    override fun onClick(view: View) {
        // The keyboard is hidden only when the form has a container.
        var parent = form.container
        if(parent!=null) {
            AppUtils.hideKeyboard(parent)
        }
        val context = binding.root.context
        val formatter = dateSelection.formatter
        val listener = DatePickerListener(formatter, binding, form, dateSelection)
        // If the text is empty or does not match the formatter, the dialog starts at minDate, or
        // at today when there is no minDate.
        val date = try {
            LocalDate.parse(binding.inputText, formatter)
        }catch (t:Throwable){
            dateSelection.minDate?:LocalDate.now()
        }
        // DatePickerDialog months are zero-based
        DatePickerDialog(context, listener, date.year, date.monthValue - 1, date.dayOfMonth).let {
            val datePicker = it.datePicker
            val zone = ZoneId.systemDefault()
            val minDate = dateSelection.minDate
            if (minDate!=null) {
                // Bounds are passed to the picker as epoch millis at the start of that day in the
                // device's default zone.
                datePicker.minDate = minDate.atStartOfDay(zone).toInstant().toEpochMilli()
            }
            val maxDate = dateSelection.maxDate
            if (maxDate!=null) {
                datePicker.maxDate = maxDate.atStartOfDay(zone).toInstant().toEpochMilli()
            }
            it.show()
        }
    }
}
