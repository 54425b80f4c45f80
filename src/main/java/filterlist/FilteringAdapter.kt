package filterlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.FilterListener
import app.filtering2.FilterConditionType
import app.textstate.TextStates
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import jp.telrelia.app.R
import jp.telrelia.app.model.filtering.FilteringConditionMapValue
import jp.telrelia.app.model.filtering.FilteringConditionParameterName

/**
 * The filter's top list: one row per condition ([items]) with the choice set for it, taken from the
 * chosen conditions ([listener]); a tap or long press goes to the listener as a [FilteringItem.Entry].
 */
class FilteringAdapter(
    val disposables: CompositeDisposable,
    private val filterListener: FilterListener
) : RecyclerView.Adapter<FilteringAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label: TextView = view.findViewById(R.id.filtering_condition_label)!!
        val value: TextView = view.findViewById(R.id.filtering_condition_value)!!
    }

    var items: List<TextStates.TextValue> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private var conditions: Map<FilteringConditionParameterName, FilteringConditionMapValue> = emptyMap()

    /** Takes the chosen conditions and shows each row's choice. */
    val listener = Consumer<Map<FilteringConditionParameterName, FilteringConditionMapValue>> {
        conditions = it
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_filtering_top_condition_selection_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val context = holder.itemView.context
        val entry = FilteringItem.Entry(item.value, (item.value as? FilterConditionType)?.getLabel(context.resources).orEmpty(),
            (item.key as? List<*>)?.firstNotNullOfOrNull { conditions[it]?.name })
        holder.label.text = entry.label
        holder.value.text = entry.value ?: context.getString(R.string.filter_condition_none)
        holder.itemView.setOnClickListener { filterListener.onItemClick(entry) }
        holder.itemView.setOnLongClickListener { filterListener.onItemLongClick(entry); true }
    }
}
