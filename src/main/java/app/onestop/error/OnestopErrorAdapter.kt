/*
 * Shows a list of error items in a RecyclerView, with one layout per item subtype. getItemViewType
 * returns the item's layout resource id as its view type, onCreateViewHolder inflates that same id
 * through data binding into a generic holder, and onBindViewHolder casts the holder's binding to
 * the class for the item's subtype and passes it the item, plus the fragment for link rows.
 */
package app.onestop.error

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.CompositeDisposable
import jp.telrelia.app.R
import app.databinding.StatusTextBinding as ViewOnestopErrorCodeBinding
import app.databinding.TextCountBinding as ViewOnestopErrorDetailBinding
import app.databinding.ItemPriceBinding as ViewOnestopErrorLinkBinding
import app.databinding.SpannablePresenterBinding as ViewOnestopErrorLinkPartBinding
import app.databinding.TextCountBinding2 as ViewOnestopErrorTitleBinding
import app.databinding.TextViewBinding as ViewOnestopErrorWarningBinding

class OnestopErrorAdapter(
	private val items: List<ErrorItem>,
	private val listener: OnestopErrorFragment
)
	: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	class ErrorViewHolder(val binding: ViewDataBinding) :
		RecyclerView.ViewHolder(binding.root) {
		private val disposables: CompositeDisposable = CompositeDisposable()
	}

	/**
	 * The when covers every ErrorItem subtype without a fallback, so a new subtype needs a layout
	 * here and a branch when binding.
	 */
	override fun getItemViewType(position: Int): Int =
		items[position].let { item ->
			when (item) {
				is ErrorItem.ErrorTitle -> R.layout.view_onestop_error_title
				is ErrorItem.ErrorCode -> R.layout.view_onestop_error_code
				is ErrorItem.ErrorDetail -> R.layout.view_onestop_error_detail
				is ErrorItem.ErrorWarning -> R.layout.view_onestop_error_warning
				is ErrorItem.ErrorLink -> R.layout.view_onestop_error_link
				is ErrorItem.ErrorLinkPart -> R.layout.view_onestop_error_link_part
			}
		}

	override fun getItemCount(): Int = items.size

	override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
		(viewHolder as ErrorViewHolder).run {
			val item = items[position]
			with(binding) {
				// Each cast relies on the binding having been inflated from the layout that
				// getItemViewType picked for this same item; a mismatch throws ClassCastException.
				when (item) {
					is ErrorItem.ErrorLinkPart -> {
						with(this as ViewOnestopErrorLinkPartBinding) {
							setItem(item)
							setHeader(listener)
							// LinkMovementMethod makes taps on link spans in this text run their
							// click handlers.
							firstText.movementMethod = LinkMovementMethod.getInstance()
						}
					}

					is ErrorItem.ErrorLink -> {
						with(this as ViewOnestopErrorLinkBinding) {
							setItem(item)
							setSummary(listener)
						}
					}

					is ErrorItem.ErrorDetail -> {
						(this as ViewOnestopErrorDetailBinding).setDataItem(item)
					}

					is ErrorItem.ErrorWarning -> {
						(this as ViewOnestopErrorWarningBinding).setStatus(item)
					}

					is ErrorItem.ErrorCode -> {
						(this as ViewOnestopErrorCodeBinding).setChooser(item)
					}

					is ErrorItem.ErrorTitle -> {
						(this as ViewOnestopErrorTitleBinding).setItem(item)
					}
				}
			}
		}
	}

	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int
	): RecyclerView.ViewHolder {
		// attachToRoot is false because RecyclerView adds the item view to the parent itself.
		val binding = DataBindingUtil.inflate<ViewDataBinding>(
			LayoutInflater.from(parent.context),
			viewType, parent, false
		)
		return ErrorViewHolder(binding)
	}
}
