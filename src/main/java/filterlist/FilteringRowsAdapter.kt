package filterlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.textstate.TextStates
import io.reactivex.functions.Consumer
import jp.telrelia.app.R
import jp.telrelia.app.model.filtering.FilteringConditionMapValue
import jp.telrelia.app.model.filtering.FilteringConditionParameterName

/**
 * A filter screen's top list: one row per condition ([items]) with the choice set for it, taken from the
 * chosen conditions ([listener]); each screen binds its row's label, choice and taps.
 */
abstract class FilteringRowsAdapter : RecyclerView.Adapter<FilteringRowsAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label: TextView = view.findViewById(R.id.filtering_condition_label)!!
        val value: TextView = view.findViewById(R.id.filtering_condition_value)!!
    }

    var items: List<TextStates.TextValue> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    protected var conditions: Map<FilteringConditionParameterName, FilteringConditionMapValue> = emptyMap()

    /** Takes the chosen conditions and shows each row's choice. */
    val listener = Consumer<Map<FilteringConditionParameterName, FilteringConditionMapValue>> {
        conditions = it
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_filtering_top_condition_selection_item, parent, false))
}
