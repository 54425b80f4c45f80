/*
 * A modal list popup that lists the values from listDays(), labelled with the format resource or
 * as plain numbers, and reports the tapped value before dismissing itself.
 */
package app.ui.widget

import android.content.Context
import android.widget.ArrayAdapter
import app.model.calendar.DayNumbers
import androidx.appcompat.widget.ListPopupWindow as Q_2

class YearSelectionPopup(
    context: Context,
    yearSelectionConfiguration: DayNumbers,
    selectItemFormatRes: Int?,
    itemLayoutRes: Int
) : Q_2(context) {
    val years = yearSelectionConfiguration.listDays()

    var onYearSelected: ((Int) -> Unit)? = null

    init {
        val labels = years.map {
            if (selectItemFormatRes != null) {
                context.getString(selectItemFormatRes, it)
            } else {
                it.toString()
            }
        }
        val adapter = ArrayAdapter(context, itemLayoutRes, labels)
        isModal = true
        setAdapter(adapter)
        // The click position indexes years directly because labels were built in the same order;
        // with no callback set, the popup only dismisses.
        setOnItemClickListener { _, _, position, _ -> onYearSelected?.invoke(years[position]); dismiss() }
    }
}
