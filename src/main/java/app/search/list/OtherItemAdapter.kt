package app.search.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import jp.telrelia.app.R
import search.SearchResultOtherItem

/**
 * Rows of the system-recommendation list inside a search result cell: one
 * view_search_result_system_list_item per item, showing its title.
 */
class OtherItemAdapter(context: Context, resource: Int, items: List<SearchResultOtherItem>) :
    ArrayAdapter<SearchResultOtherItem>(context, resource, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView
            ?: LayoutInflater.from(context).inflate(R.layout.view_search_result_system_list_item, parent, false)
        view.findViewWithTag<TextView>("binding_3")?.text = getItem(position)?.title
        return view
    }
}
