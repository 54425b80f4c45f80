package app.ui.widget

import android.view.View
import android.widget.AdapterView
import jp.telrelia.app.ui.main.manage.ManageFragment

/**
 * The tax-return status popup's choice (StatusFilterClickListener): the status at the clicked position goes to the
 * popup's handler (ActionHandler2 kind 4 sends it as the year's final-return check), and the popup closes.
 */
class StatusSelectionListener(
    private val popup: ListPopupView,
    private val statuses: Array<ManageFragment.ManageItemStatus>
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        popup.popupItems?.invoke(statuses[position])
        popup.dismiss()
    }
}
