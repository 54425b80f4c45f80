/*
 * Closes a view on click, chosen by kind: 0 dismisses target as a Dialog, and any other kind backs
 * out of target as a SearchResultFragment.
 */
package app.searchmap

import app.dialog.ResultCallback
import app.search.ui.SearchResultFragment
import android.app.Dialog
import android.view.View

/**
 * 閉じるボタンを押したときの処理
 */
class ActionClickListener(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(kind) {
            0 -> {
                val dialog = target as Dialog
                dialog.dismiss()
            }
            else -> {
                val f = target as SearchResultFragment
                // Only when the child back stack is empty is the activity told to cancel.
                if (f.childFragmentManager.backStackEntryCount > 0) {
                    f.childFragmentManager.popBackStack()
                    f.binding.searchBar.searchView.clearFocus()
                } else {
                    (f.activity as? ResultCallback)?.onCancelled()
                }
            }

        }
    }
}
