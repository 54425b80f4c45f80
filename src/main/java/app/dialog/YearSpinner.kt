/*
 * Fills a spinner with year labels counting down from selection.thisYear, each followed by
 * msgSuffix when it is not null.
 */
package app.dialog

import android.content.Context
import android.widget.Spinner

class YearSpinner(private val context: Context, private val spinner: Spinner, private val startYear: Int) {
    fun populate(count: Int, selection: Selection.Year, msgSuffix: Any?) {
        val years = StringListAdapter(count, startYear, context).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            (0..count).map {
                add("${selection.thisYear - it}${msgSuffix ?: ""}")
            }
        }
        spinner.adapter = years
    }

    sealed class Selection {
        data class Year(val thisYear: Int) : Selection()
    }
}
