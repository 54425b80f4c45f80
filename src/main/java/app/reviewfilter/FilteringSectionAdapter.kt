package app.reviewfilter

import app.navigation.FilteringCondition
import app.shipping.TextStyle
import app.textstate.TextStates
import filterlist.FilteringRowsAdapter
import io.reactivex.disposables.CompositeDisposable
import jp.telrelia.app.R

/**
 * The review filter's top list ([FilteringRowsAdapter]): one row per section ([sections]: a FilteringCondition with
 * its group of parameter names) with the choice set for it, taken from the chosen conditions ([conditionObserver]).
 * A tap opens the section's choices, a long press clears it ([sectionListener]).
 */
class FilteringSectionAdapter(
    val disposables: CompositeDisposable,
    private val sectionListener: TextStyle
) : FilteringRowsAdapter() {

    var sections: List<TextStates.TextValue> by this::items

    val conditionObserver get() = listener

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val context = holder.itemView.context
        holder.label.text = (item.value as? FilteringCondition)?.getLabel(context.resources).orEmpty()
        // The most specific choice of the group (e.g. a prefecture over its region) is the one shown.
        holder.value.text = (item.key as? List<*>)?.mapNotNull { conditions[it]?.name }?.lastOrNull()
            ?: context.getString(R.string.filter_condition_none)
        holder.itemView.setOnClickListener { sectionListener.showDefinitionDialog(item) }
        holder.itemView.setOnLongClickListener { sectionListener.onFilterKeySelected(item); true }
    }
}
