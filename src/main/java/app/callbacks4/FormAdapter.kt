/*
 * Binds the rows of a posting form whose kinds are chosen by the ScreenItem subtype of each entry
 * in items. The layout id of each row's kind doubles as its view type, and onCreateViewHolder
 * inflates that id directly. Each bind first clears the holder's subscriptions. Input and
 * selection rows then read their values from the view model, send edits back to it and show the
 * first error it publishes. Every holder's subscriptions are also added to the constructor's
 * disposables, so disposing those ends the subscriptions of all rows.
 */
package app.callbacks4

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DetailBinding
import app.databinding.EditFormBinding
import app.databinding.FrameBinding2
import app.databinding.SearchEditBinding
import app.databinding.SearchInputBinding
import app.databinding.SelectionItemBinding
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import jp.telrelia.app.R
import jp.telrelia.app.model.form.FormItemInterface
import jp.telrelia.app.model.form.FormValidationError

/**
 * The rows of a posting form (other donation history, review): rule descriptions, the product,
 * spacers and the input fields. Inputs go to the view model set in viewModel, which must be a
 * FormInputListener; its errors are shown under each field.
 */
class FormAdapter(private val disposables: CompositeDisposable, private val anchorCallback: AnchorCallback) :
    RecyclerView.Adapter<FormAdapter.ViewHolder>() {

    /** The form's values, their validation and errors, kept by the view model. */
    interface FormInputListener {
        /**
         * Called with the adapter itself as the first argument, like every method here, so the
         * view model can tell forms apart.
         */
        fun validateField(adapter: FormAdapter, fii: FormItemInterface?, value: String)

        fun getFieldValue(adapter: FormAdapter, fii: FormItemInterface?): String?

        fun onFieldChanged(adapter: FormAdapter, fii: FormItemInterface?, value: String)

        /**
         * Each emitted list replaces the shown error; an empty list shows nothing, since only the
         * first error's message is used.
         */
        fun observeFieldErrors(adapter: FormAdapter, formItem: FormItemInterface): Observable<List<FormValidationError>>
    }

    /**
     * binding is null when the layout has no data binding, as the divider row may not; those rows
     * are only read through view.
     */
    class ViewHolder(val view: View, val binding: ViewDataBinding?) : RecyclerView.ViewHolder(view) {
        /** This row's input and error subscriptions, ended when the row is bound again. */
        val bound = CompositeDisposable()

        /**
         * Throws if the row's layout lacks the id, so each id looked up here must exist in that
         * row's layout.
         */
        fun text(id: Int): TextView = view.requireViewById(id)
    }

    @JvmField
    var viewModel: ViewModel? = null

    /** viewModel under the name BelroRaFragment sets it by. */
    var model: ViewModel?
        get() = viewModel
        set(value) {
            viewModel = value
        }

    /** The RecyclerView showing the form, while attached. */
    var container: View? = null

    /**
     * Replacing the list redraws every row; no finer change notification is made.
     */
    internal var items: List<ScreenItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * A view model that is set but is not a FormInputListener makes this cast throw; a null view
     * model gives null, and then input rows show no value, send no edits and show no errors.
     */
    private val listener: FormInputListener?
        get() = viewModel as FormInputListener?

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        container = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        container = null
    }

    override fun getItemCount(): Int = items.size

    /**
     * Kinds without a case of their own, such as spacers, fall back to the divider layout.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is ScreenItem.DonationRuleItem -> R.layout.view_form_other_donation_history_rule_description
        is ScreenItem.DetailInputItem -> R.layout.view_form_other_donation_history_detail_input
        is ScreenItem.TextSingleLineItem -> R.layout.view_form_text_input_single_line_item
        is ScreenItem.TextMultiLineItem -> R.layout.view_form_text_input_multi_line_item
        is ScreenItem.SelectionItem -> R.layout.view_form_selection_item
        is ScreenItem.ReviewProductItem -> R.layout.view_form_review_product_item
        is ScreenItem.ReviewRuleItem -> R.layout.view_form_review_rule_description
        else -> R.layout.view_form_divider
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, viewType, parent, false)
        // A null binding makes the row inflate the layout as a plain view.
        return ViewHolder(binding?.root ?: inflater.inflate(viewType, parent, false), binding)
            .also { disposables.add(it.bound) }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val resources = holder.view.resources
        // Recycled holders still carry the previous row's subscriptions; without this clear, edits
        // typed here would also reach the old row's field.
        holder.bound.clear()
        when (val item = items[position]) {
            is ScreenItem.DonationRuleItem -> (holder.binding as DetailBinding).run { setDetailModel(item); executePendingBindings() }
            is ScreenItem.ReviewRuleItem -> {
                holder.text(R.id.titleView).text = item.description.contentsTitle
                holder.text(R.id.contentsView).text =
                    item.description.contentsList.joinToString("\n") { it.contents }
                // A null anchor hides the button, and the click handler checks again so a hidden
                // button never calls back.
                val anchor = item.description.anchorData
                val anchorButton = holder.text(R.id.anchorButton)
                anchorButton.visibility = if (anchor == null) View.GONE else View.VISIBLE
                anchorButton.text = anchor?.text
                anchorButton.setOnClickListener { if (anchor != null) anchorCallback.onAnchorChanged(anchor) }
            }
            is ScreenItem.ReviewProductItem -> (holder.binding as FrameBinding2).run { setItem(item); executePendingBindings() }
            is ScreenItem.SelectionItem -> {
                val binding = holder.binding as SelectionItemBinding
                val selectionItems = item.formItem.getSelectionItems(resources)
                // The stored value is matched to an option by value; a value that matches no
                // option, or no value at all, binds a null item.
                val value = listener?.getFieldValue(this, item.formItem)
                binding.setListener(item)
                binding.setItem(selectionItems.firstOrNull { it.value == value })
                binding.executePendingBindings()
                binding.root.setOnClickListener(SelectionClickListener(this, binding, item.formItem, selectionItems))
            }
            is ScreenItem.TextSingleLineItem -> {
                val binding = holder.binding as SearchInputBinding
                binding.setSuggestion(item)
                bindInput(holder, binding.inputField, item.formItem) { binding.clearButton.setText(it) }
            }
            is ScreenItem.TextMultiLineItem -> {
                val binding = holder.binding as SearchEditBinding
                binding.setSuggestion(item)
                bindInput(holder, binding.inputField, item.formItem) { binding.clearButton.setText(it) }
            }
            is ScreenItem.DetailInputItem -> {
                val binding = holder.binding as EditFormBinding
                binding.setFormState(item)
                // The payment date is shown here and only changed through the click below, so it
                // gets no text-change subscription.
                binding.setInputText(listener?.getFieldValue(this, item.paymentDateFormItem))
                binding.executePendingBindings()
                binding.textInputField.setOnClickListener(DatePickerClickListener(this, binding, item.paymentDateFormItem))
                listener?.observeFieldErrors(this, item.paymentDateFormItem)
                    ?.subscribeBy(onNext = { errors -> binding.textViewError.text = errors.firstOrNull()?.getMessage(resources) })
                    ?.addTo(holder.bound)
                // The amount shares the row: its own field, its errors in the included error view.
                bindInput(holder, holder.text(R.id.amountInputField), item.paymentAmountFormItem) { binding.headerBinding.setText(it) }
            }
            else -> Unit
        }
    }

    /** Shows the field's value, passes each edit on and shows the first error through showError. */
    private fun bindInput(holder: ViewHolder, input: TextView, formItem: FormItemInterface, showError: (String?) -> Unit) {
        // Without a listener, no value is written and no subscription is made.
        val listener = listener ?: return
        val value = listener.getFieldValue(this, formItem).orEmpty()
        // Writing the text only when it differs keeps an unchanged field from being reset, so its
        // cursor is not moved.
        if (input.text.toString() != value) {
            input.text = value
        }
        // Subscribing after the text is set, and skipping the value emitted on subscribe, keeps
        // the stored value from being echoed back as an edit; only later typing reaches the
        // listener.
        RxTextView.textChanges(input).skipInitialValue()
            .map { it.toString() }
            .subscribeBy(onNext = FormTextInputListener(listener, this, formItem))
            .addTo(holder.bound)
        listener.observeFieldErrors(this, formItem)
            .subscribeBy(onNext = { errors -> showError(errors.firstOrNull()?.getMessage(input.resources)) })
            .addTo(holder.bound)
    }
}
