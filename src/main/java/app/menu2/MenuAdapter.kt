/*
 * Shows menu rows in a RecyclerView, with each row's name read from the string resource of a
 * MenuItem. The item list is built once in the constructor by MenuItem.create(flag). Every row
 * inflates menu_list_row, and binding attaches an OnMenuClickListener that carries this adapter
 * and the row's item.
 */
package app.menu2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.MenuItem
import java.util.ArrayList
import jp.telrelia.app.R
import jp.telrelia.app.ui.atokara.menu.AtokaraMenuActivity

class MenuAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    val items: ArrayList<MenuItem>
    val my_element: AtokaraMenuActivity
    val owner: AtokaraMenuActivity
    val rowViewType: Int

    constructor(owner: AtokaraMenuActivity, flag: Boolean, element: AtokaraMenuActivity) {
        this.owner = owner
        my_element = element
        items = MenuItem.create(flag)
        rowViewType = 1
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Every position reports 1, so all rows share one view type and one pool of recycled
        // holders.
        return rowViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: MenuItem = items[position]
        val v: View = holder.itemView
        val nameView: TextView = v.findViewById<View>(R.id.name) as TextView
        nameView.setText(owner.getResources().getString(item.titleRes))
        v.setOnClickListener(OnMenuClickListener(this, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(owner)
        // Passing false leaves attaching the row to the RecyclerView itself.
        val v: View = inflater.inflate(R.layout.menu_list_row, parent, false)
        return MenuViewHolder(v)
    }

    class MenuViewHolder : RecyclerView.ViewHolder {
        constructor(itemView: View) : super(itemView) {}
    }
}
