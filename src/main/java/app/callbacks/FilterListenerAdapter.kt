package app.callbacks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextCheckBinding
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import jp.telrelia.app.R
import jp.telrelia.app.model.filtering.FilteringConditionMap

/**
 * The rows of a filtering-condition list. A row is checked when the chosen conditions hold it (a
 * value row: it or one of its children; "all": its group value; "no selection": none of its
 * parameters); a tap goes to the listener.
 */
class FilterListenerAdapter(
    val disposables: CompositeDisposable,
    private val listener: FilterListener
) : RecyclerView.Adapter<FilterListenerAdapter.ViewHolder>() {

    class ViewHolder(val binding: TextCheckBinding) : RecyclerView.ViewHolder(binding.root)

    var items: List<FilterConditionRow> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private var conditions: FilteringConditionMap = emptyMap()

    /** Takes the chosen conditions and redraws the checks. */
    val itemsConsumer = Consumer<FilteringConditionMap> {
        conditions = it
        notifyDataSetChanged()
    }

    val filterValuesSubscriber: Consumer<FilteringConditionMap> get() = itemsConsumer

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.view_filtering_selection_condition_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val row = items[position]
        holder.binding.setModel(row)
        holder.binding.setListener(listener)
        holder.binding.setChecked(
            when (row) {
                is FilterConditionRow.ConditionItem -> row.item.isSelectingSelfOrChild(conditions)
                is FilterConditionRow.SelectAllItem -> conditions[row.parameterName]?.value == row.value
                is FilterConditionRow.NoSelectionItem -> row.parameterNames.none { it in conditions }
            }
        )
        holder.binding.executePendingBindings()
    }
}
