/*
 * Handles a click in the child tab popup list. The clicked position picks a child tab, which is
 * stored and applied for the parent tab that the fragment's presenter currently holds, and then
 * the popup is closed.
 */
package app.ui.home

import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.ListPopupWindow as ChildTabDialog
import jp.telrelia.app.model.home.HomeChildTab

class HomeChildTabClickListener(
    private val tabs: List<HomeChildTab>,
    private val dialog: ChildTabDialog,
    private val fragment: HomeFragment,
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // If the position is outside the list or there is no current parent tab, nothing is saved,
        // but the popup still closes.
        tabs.getOrNull(position)?.let { tab ->
            fragment.presenter.let { presenter ->
                presenter.multiListSubject.value?.let { current ->
                    val parentTabId = current.tabId
                    val childTabId = tab.childTabId

                    val activator = presenter.repository
                    activator.dataStore.setName(parentTabId, childTabId)
                    activator.updateChildTab(parentTabId, childTabId)
                }
            }
        }
        dialog.dismiss()
    }
}
