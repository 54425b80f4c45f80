package widget

import android.widget.TextView
import androidx.appcompat.widget.SearchView

/** Reaches into a SearchView for the text field it draws the query in. */
object SearchViewUtils {
    fun getTextView(searchView: SearchView): TextView =
        searchView.findViewById<TextView>(androidx.appcompat.R.id.search_src_text)!!
}
