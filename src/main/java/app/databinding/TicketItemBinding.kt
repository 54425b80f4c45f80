package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.callback.ClickListener
import app.donationhistory.TicketStatus
import app.util.AppUtils
import ui.binding.BindingAdapters as UIBinding
import com.facebook.drawee.view.SimpleDraweeView
import donation.ui.DonationHistoryItem
import donation.ui.DonationHistoryPresenter
import app.dialog.BaseFragment as DialogBaseFragment

/**
 * Binding for a ticket row with 12 slots. Bit 0x4 is the full-invalidation bit, and 0x1 is detail.
 */
class TicketItemBinding
private constructor(
    component: DataBindingComponent,
    root: View,
    bindings: Array<Any?>
) : ArticleDetailBinding(
    component,
    root,
    bindings[6] as TextView,
    bindings[10] as TextView,
    bindings[8] as TextView,
    bindings[9] as TextView,
    bindings[1] as SimpleDraweeView,
    bindings[4] as TextView,
    bindings[3] as TextView,
    bindings[5] as TextView,
    bindings[7] as TextView,
    bindings[2] as TextView
), ClickListener.Listener {
    override fun setDetail(detail: DonationHistoryItem.TicketDonationHistoryItem?) {
        this.detail = detail
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 0x1L
        }
        this.notifyPropertyChanged(60)
        this.requestRebind()
    }

    // Bit 0x2 is never tested in executeBindings, because user is read only when a click happens.
    override fun setUser(user: DonationHistoryPresenter?) {
        // The presenter passed in must also be a DialogBaseFragment, otherwise this cast throws.
        this.user = user
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 0x2L
        }
        this.notifyPropertyChanged(75)
        this.requestRebind()
    }

    var dirtyFlags = -1L
    val rootLayout: ConstraintLayout =
            bindings[0] as ConstraintLayout

    init {
        titleView.tag = null
        dateView.tag = null
        countView.tag = null
        nameView.tag = null
        priceView.tag = null
        rootLayout.tag = null
        ticketView.tag = null
        expiredView.tag = null
        statusView.tag = null
        labelView.tag = null
        depositView.tag = null
        setRootTag(root)
    }

    val ticketClickHandler: ClickListener = ClickListener(this, 1)

    init {
        invalidateAll()
    }

    // The source id is ignored because there is only one handler. detail is passed through even
    // when it is null.
    override fun _internalCallbackOnClick(sourceId: Int) {
        val userLocal = user
        val detailLocal = detail
        if (userLocal != null) {
            (userLocal as DonationHistoryPresenter).onTicketItemClick(detailLocal)
        }
    }

    override fun executeBindings() {
        var dirtyFlagsLocal: Long = 0
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0L
        }
        val detailLocal = detail
        var donationLabel: String? = null
        var shopName: String? = null
        var productName: String? = null
        var ticketExpiredDate: String? = null
        var statusLabel: String? = null
        var mainImage: String? = null
        var depositText: String? = null
        var paymentText: String? = null
        var notGranted = false
        var noDonationLabel = false
        var notGrantedOrExpiredDateEmpty = true
        if ((dirtyFlagsLocal and 0x5L) != 0L) {
            var depositDate: String? = null
            var paymentTotal = 0L
            var hasDonationLabel = false
            if (detailLocal != null) {
                donationLabel = detailLocal.donationHistory.donationLabel
                depositDate = detailLocal.donationHistory.depositDate
                shopName = detailLocal.donationHistory.shopName
                productName = detailLocal.donationHistory.productName
                paymentTotal = detailLocal.donationHistory.paymentTotal
                ticketExpiredDate = detailLocal.donationHistory.ticketExpiredDate
                val rootContext = root.context
                // Labels are chosen by enum ordinal, so the order of the TicketStatus constants
                // matters. A fifth constant would throw NoWhenBranchMatchedException.
                statusLabel = when (detailLocal.donationHistory.ticketStatus.ordinal) {
                    0 -> rootContext.getString(2131820818)
                    1 -> rootContext.getString(2131820840)
                    2 -> rootContext.getString(2131820842)
                    3 -> rootContext.getString(2131820843)
                    else -> throw NoWhenBranchMatchedException()
                }
                val currentDonationLabel = detailLocal.donationHistory.donationLabel
                // A null label and an empty label both count as having no label.
                hasDonationLabel = !(currentDonationLabel == null || currentDonationLabel.length == 0)
                notGranted = detailLocal.donationHistory.ticketStatus != TicketStatus.GRANTED
                mainImage = detailLocal.donationHistory.mainImage
            }
            // Bits 0x10 and 0x8 only live in the local copy and are never stored. 0x8 marks the
            // granted path, which needs the expiry check below.
            if (notGranted) {
                dirtyFlagsLocal = dirtyFlagsLocal or 0x10L
            } else {
                dirtyFlagsLocal = dirtyFlagsLocal or 0x8L
            }
            // With a null detail, a null date and a total of 0 are still formatted into the
            // strings.
            depositText = titleView.resources.getString(2131820806, depositDate)
            paymentText = ticketView.resources.getString(2131821361, paymentTotal)
            noDonationLabel = !hasDonationLabel
        }
        // This is true only on the granted path with a non-null, empty date. A null date counts as
        // not empty.
        val expiredDateEmpty = if ((dirtyFlagsLocal and 0x8L) != 0L && ticketExpiredDate != null) ticketExpiredDate.isEmpty() else false
        // A non-granted ticket keeps true. A granted ticket with "" gives true, and one with a
        // non-empty date gives false.
        if ((dirtyFlagsLocal and 0x5L) != 0L) {
            if (!notGranted) {
                notGrantedOrExpiredDateEmpty = expiredDateEmpty
            }
        } else {
            notGrantedOrExpiredDateEmpty = false
        }
        if ((dirtyFlagsLocal and 0x5L) != 0L) {
            TextViewBindingAdapter.setText(titleView, depositText)
            UIBinding.setVisible(dateView, noDonationLabel)
            TextViewBindingAdapter.setText(dateView, donationLabel)
            TextViewBindingAdapter.setText(countView, ticketExpiredDate)
            UIBinding.setVisible(countView, notGranted)
            UIBinding.setVisible(nameView, notGrantedOrExpiredDateEmpty)
            AppUtils.setImageUri(priceView, mainImage)
            TextViewBindingAdapter.setText(ticketView, paymentText)
            TextViewBindingAdapter.setText(expiredView, productName)
            TextViewBindingAdapter.setText(statusView, shopName)
            UIBinding.setVisible(labelView, notGranted)
            TextViewBindingAdapter.setText(depositView, statusLabel)
        }
        // The click listener is attached only on a full invalidation.
        if ((dirtyFlagsLocal and 0x4L) != 0L) {
            rootLayout.setOnClickListener(ticketClickHandler)
        }
    }
    override fun invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L
        }
        requestRebind()
    }
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }
    companion object {
        // Views without bindings, mapped to their index in the bindings array
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()
        init
        {
            sViewsWithIds.put(2131296706, 11)
        }
    }
    // Slot 11 comes only from sViewsWithIds.
    constructor(component : DataBindingComponent, view: View)
            : this(component, view, ViewDataBinding.mapBindings(component, view, 12, null, sViewsWithIds))
}
