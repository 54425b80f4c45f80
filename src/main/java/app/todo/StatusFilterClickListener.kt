/*
 * On each click, builds and shows a new popup listing every ManageItemStatus, titled with the
 * clicked status's title resource and anchored to the button. Item clicks go to a
 * StatusSelectionListener that holds the popup and the status array. popupItems receives a handler
 * bound to the fragment.
 */
package app.todo

import android.view.View
import android.widget.Button
import app.callbacks6.ActionHandler2
import app.ui.widget.ListPopupView
import app.ui.widget.StatusSelectionListener
import jp.telrelia.app.R
import jp.telrelia.app.ui.main.manage.ManageFragment

class StatusFilterClickListener(
    val button: Button,
    val status: ManageFragment.ManageItemStatus,
    val manageFragment: ManageFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        button.context.let { context ->

            ManageFragment.ManageItemStatus.values().let {
                ListPopupView(context).apply {
                    prepare()
                    adapter =
                        ListPopupView.OptionArrayAdapter(context, status.titleRes, R.layout.list_option_item, it)

                    // The listener and the adapter share one values() array.
                    onItemClickListener = StatusSelectionListener(this, it)

                    anchorView = button

                    popupItems = ActionHandler2(4, manageFragment)

                }.show()
            }
        }
    }
}
