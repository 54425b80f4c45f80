package app.todo

import android.view.View
import android.widget.AdapterView
import jp.telrelia.app.ui.main.manage.ManageFragment

/**
 * The manage tab's year filter: picking a year reloads the to-do list; clearing the selection does nothing.
 */
class YearSpinnerListener(private val fragment: ManageFragment) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        fragment.refresh()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
