package app.ui.widget

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.SearchView

/**
 * The search field's editor action for EmptySubmitSearchView: the search key hands the current
 * query to the listener even when it is empty (SearchView itself drops an empty submit).
 */
class EditorActionHandler(
    private val listener: SearchView.OnQueryTextListener,
    private val searchView: SearchView
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false
        return listener.onQueryTextSubmit(searchView.query.toString())
    }
}
