/*
 * A modal list popup with its adapter and click listener exposed as properties, plus an adapter
 * that shows one label per status item and marks the selected row with an image.
 */
package app.ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import app.callbacks6.ActionHandler2
import jp.telrelia.app.ui.main.manage.ManageFragment
import androidx.appcompat.widget.ListPopupWindow as Q_2

class ListPopupView(context: Context) : Q_2(context) {

    var popupItems: ActionHandler2? = null

    /** The list's adapter and click listener as properties (ListPopupWindow has setters only). */
    @set:JvmName("setListAdapter") @get:JvmName("getListAdapter")
    var adapter: android.widget.ListAdapter? = null
        set(value) { field = value; setAdapter(value) }

    /**
     * The JvmName renames keep the generated accessors of both properties from clashing with
     * ListPopupWindow's own setAdapter and setOnItemClickListener methods.
     */
    @set:JvmName("setItemClickListener") @get:JvmName("getItemClickListener")
    var onItemClickListener: android.widget.AdapterView.OnItemClickListener? = null
        set(value) { field = value; setOnItemClickListener(value) }

    /** Readies the popup before its list is set: modal, so a tap outside or back closes it. */
    fun prepare() {
        isModal = true
    }

    /**
     * The ArrayAdapter superclass is given no list, so its own storage stays empty and getCount,
     * getItem and getView read items directly.
     */
    class OptionArrayAdapter(
        context: Context,
        val selectedPosition: Int,
        val itemLayoutRes: Int,
        val items: kotlin.Array<ManageFragment.ManageItemStatus>
    ) :
        ArrayAdapter<String>(
            context,
            itemLayoutRes
        ) {

        override fun getCount(): Int = items.size

        override fun getItem(position: Int): String = context.getString(items[position].labelRes)

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A recycled row is reused when given; a new one is inflated without a parent, so the
            // layout's root layout params are dropped.
            val view = convertView
                ?: LayoutInflater.from(context).inflate(itemLayoutRes, null)
            view.findViewById<TextView>(android.R.id.text1)?.apply {
                text = this@OptionArrayAdapter.context.getString(items[position].labelRes)
            }
            view.findViewById<ImageView>(app.R.id.rank_select)?.apply {
                // Both branches are set on every bind because rows are reused: a recycled row that
                // showed the selection must hide its image again.
                visibility = if (selectedPosition == position) View.VISIBLE else View.GONE
            }
            return view
        }
    }


}
