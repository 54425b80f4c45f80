/*
 * Renders the confirmation screen's rows from a caller-owned list of ConfirmItems, which it reads
 * by position and never changes. getItemViewType maps each item to a layout resource id. That id
 * serves as the view type and as the layout inflated in onCreateViewHolder, so no separate lookup
 * is needed. onBindViewHolder then casts the generic binding to the class for that layout and sets
 * its variables from the item.
 */
package app.onestop.confirm

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.onestop2.IntResourceLabel
import io.reactivex.disposables.CompositeDisposable
import jp.telrelia.app.R
import app.databinding.ItemSelectionBinding as ViewOnestopRequestConfirmationCheckboxAndNextbuttonBinding
import app.databinding.SummaryItemBindingBase as ViewOnestopRequestConfirmationDonationBinding
import app.databinding.OneStopRequestingBinding as ViewOnestopRequestConfirmationInputBinding
import app.databinding.IdentityInfoBinding as ViewOnestopRequestConfirmationMynumberBinding
import app.databinding.ListHostBinding as ViewOnestopRequestConfirmationTitleBinding

class ConfirmAdapter(
    val items: ArrayList<ConfirmItem>,
    val lifecycleOwner: LifecycleOwner,
    val fragment: ConfirmFragment,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size
    /**
     * The when must cover every subtype of the sealed ConfirmItem, so a new subtype needs a layout
     * here and a branch in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (item) {
            is ConfirmItem.DonationInformation -> R.layout.view_onestop_request_confirmation_donation
            // TitleItem is an object, so it is matched by equality rather than with is.
            ConfirmItem.TitleItem -> R.layout.view_onestop_request_confirmation_title
            is ConfirmItem.InputInformation -> R.layout.view_onestop_request_confirmation_input
            is ConfirmItem.MyNumberInformation -> R.layout.view_onestop_request_confirmation_mynumber
            is ConfirmItem.NextButton -> R.layout.view_onestop_request_confirmation_checkbox_and_nextbutton

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever creates BindingViewHolder.
        val vh = holder as BindingViewHolder
        val item = items[position]
        val binding = vh.binding
        // Each branch's binding cast depends on getItemViewType having picked the matching layout
        // for the same position; a mismatch throws ClassCastException.
        when (item) {
            is ConfirmItem.DonationInformation -> {
                (binding as ViewOnestopRequestConfirmationDonationBinding).itemDetails = item
            }
            is ConfirmItem.InputInformation -> {
                (binding as ViewOnestopRequestConfirmationInputBinding).item = item
            }
            is ConfirmItem.MyNumberInformation -> {
                (binding as ViewOnestopRequestConfirmationMynumberBinding).item = item
            }
            is ConfirmItem.NextButton -> {
                binding as ViewOnestopRequestConfirmationCheckboxAndNextbuttonBinding
                // Passing the fragment as model lets the layout reach its members, such as
                // hostViewModel.
                binding.model = fragment
                binding.listener = item
                // Without a lifecycle owner, the checkbox LiveData in this row would not be
                // observed and the row would not update when it changes.
                binding.lifecycleOwner = lifecycleOwner
            }
            ConfirmItem.TitleItem -> {
                binding as ViewOnestopRequestConfirmationTitleBinding
                // The title row ignores the item and always shows the fixed confirm_title string.
                binding.item = IntResourceLabel(R.string.confirm_title)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type is a layout id, so it is inflated directly; attachToParent is false
        // because RecyclerView attaches the holder's view itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            viewType,
            parent,
            false
        )
        return BindingViewHolder(binding)
    }

    class BindingViewHolder(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val compositeDisposable = CompositeDisposable()

    }
}
