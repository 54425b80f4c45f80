package app.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.onestop.confirm.ConfirmItem
import jp.telrelia.app.R

/**
 * A donor row of the confirm step (view_onestop_request_confirmation_donation, mapper case 163): the row's title with
 * its number, the order's receipt number, the donor's name and address. Slots: 1 title, 2 receipt number, 3 name,
 * 4 address.
 */
class OneStopRequestDonationBinding private constructor(component: DataBindingComponent?, root: View, private val v: Array<Any?>) :
    SummaryItemBindingBase(component, root, 0) {

    constructor(component: DataBindingComponent?, root: View) : this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, null))

    private var dirtyFlags = -1L

    init {
        v.forEach { (it as View).tag = null }
        setRootTag(root)
        invalidateAll()
    }

    override fun setItemDetails(itemDetails: ConfirmItem.DonationInformation?) {
        summary = itemDetails
        synchronized(this) { dirtyFlags = dirtyFlags or 1L }
        requestRebind()
    }

    override fun executeBindings() {
        synchronized(this) { dirtyFlags = 0L }
        val item = summary ?: return
        val context = root.context
        (v[1] as TextView).text = context.getString(R.string.onestop_confirm_donation, item.title)
        (v[2] as TextView).text = context.getString(R.string.onestop_confirm_receipt_number, item.receiptNumber)
        (v[3] as TextView).text = context.getString(R.string.onestop_confirm_donor, item.orderName01 ?: "", item.orderName02 ?: "")
        (v[4] as TextView).text = context.getString(R.string.onestop_confirm_donor_address, item.orderPref ?: "", item.orderAddr01 ?: "", item.orderAddr02 ?: "")
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 2L }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
