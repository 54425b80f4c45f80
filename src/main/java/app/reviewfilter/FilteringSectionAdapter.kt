package app.reviewfilter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.FilteringCondition
import app.shipping.TextStyle
import app.textstate.TextStates
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import jp.telrelia.app.R
import jp.telrelia.app.model.filtering.FilteringConditionMapValue
import jp.telrelia.app.model.filtering.FilteringConditionParameterName

/**
 * The review filter's top list: one row per section ([sections]: a FilteringCondition with its group of parameter
 * names) with the choice set for it, taken from the chosen conditions ([conditionObserver]). A tap opens the
 * section's choices, a long press clears it ([listener]).
 */
class FilteringSectionAdapter(
    val disposables: CompositeDisposable,
    private val listener: TextStyle
) : RecyclerView.Adapter<FilteringSectionAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label: TextView = view.findViewById(R.id.filtering_condition_label)!!
        val value: TextView = view.findViewById(R.id.filtering_condition_value)!!
    }

    var sections: List<TextStates.TextValue> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private var conditions: Map<FilteringConditionParameterName, FilteringConditionMapValue> = emptyMap()

    val conditionObserver = Consumer<Map<FilteringConditionParameterName, FilteringConditionMapValue>> {
        conditions = it
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = sections.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_filtering_top_condition_selection_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = sections[position]
        val context = holder.itemView.context
        holder.label.text = (item.value as? FilteringCondition)?.getLabel(context.resources).orEmpty()
        // The most specific choice of the group (e.g. a prefecture over its region) is the one shown.
        holder.value.text = (item.key as? List<*>)?.mapNotNull { conditions[it]?.name }?.lastOrNull()
            ?: context.getString(R.string.filter_condition_none)
        holder.itemView.setOnClickListener { listener.showDefinitionDialog(item) }
        holder.itemView.setOnLongClickListener { listener.onFilterKeySelected(item); true }
    }
}
