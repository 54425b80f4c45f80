package filterlist

import app.callbacks.FilterListener
import app.filtering2.FilterConditionType
import io.reactivex.disposables.CompositeDisposable
import jp.telrelia.app.R

/**
 * The donation history filter's top list ([FilteringRowsAdapter]): a row shows the first choice set in its group;
 * a tap or long press goes to the listener as a [FilteringItem.Entry].
 */
class FilteringAdapter(
    val disposables: CompositeDisposable,
    private val filterListener: FilterListener
) : FilteringRowsAdapter() {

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
