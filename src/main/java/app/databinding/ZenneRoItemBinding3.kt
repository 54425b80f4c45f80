/*
 * Binds one order cell of the annual shipping calendar: the product image, a receipt icon and
 * title, a type badge, and date-range texts whose visibility depends on the order's period flags.
 * setOrder and setDate raise bits in mDirtyFlags. executeBindings derives every view value from
 * the order in one pass, records its branch choices in private bits, and writes all views whenever
 * the order bit or the full-refresh bit is set. Tapping the image opens a ProductDetailDialog for
 * the order.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import ui.binding.BindingAdapters
import app.calendar.listeners.AnnualCalendarFragment
import app.calendar.listeners.ProductDetailDialog
import app.callback.ClickHandler
import app.image.ImageBindingAdapter
import com.facebook.drawee.view.SimpleDraweeView
import jp.telrelia.app.ui.zennero.adapter.ZenneRoOrder

class ZenneRoItemBinding3 private constructor(
        bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
        ShippingOrderBinding(bindingComponent, root, bindings[1] as SimpleDraweeView, bindings[5] as ImageView,
                bindings[6] as TextView, bindings[7] as ImageView), ClickHandler.Listener {

    /**
     * Eight slots, all found by tag, with no includes and no id table.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
            this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null))

    /**
     * Bits: 1 order, 2 fragment, 4 full refresh. executeBindings adds private branch bits from 8
     * up to 0x10000.
     */
    private var mDirtyFlags = (-1).toLong()
    private val dateTextView: TextView
    private val shippingDateTextView: TextView
    private val periodTextView: TextView
    private val itemClickListener: ClickHandler

    init {
        (bindings[0] as ConstraintLayout).tag = null
        this.dateTextView = bindings[2] as TextView
        this.dateTextView.tag = null
        this.shippingDateTextView = bindings[3] as TextView
        this.shippingDateTextView.tag = null
        this.periodTextView = bindings[4] as TextView
        this.periodTextView.tag = null
        this.imageView.tag = null
        this.statusIcon.tag = null
        this.titleView.tag = null
        this.badgeIcon.tag = null
        setRootTag(root)
        // There is only one click id, so onClick ignores sourceId.
        this.itemClickListener = ClickHandler(this, 1)
        invalidateAll()
    }

    override fun setOrder(item: ZenneRoOrder?) {
        orderModel = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        notifyPropertyChanged(60)
        requestRebind()
    }

    override fun setDate(fragment: AnnualCalendarFragment?) {
        this.dateModel = fragment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2
        }
        notifyPropertyChanged(75)
        requestRebind()
    }

    override fun onClick(sourceId: Int) {
        val fragment = this.dateModel
        val order = orderModel
        if (fragment != null) {
            // The order is force-unwrapped, so a tap with a fragment but no order throws
            // NullPointerException.
            val item: ZenneRoOrder = order!!
            val fm = fragment.childFragmentManager
            // The static isDialogShowing flag prevents a second dialog. The order and the annual
            // flag are handed over through static fields that are set before show().
            if (!ProductDetailDialog.isDialogShowing) {
                ProductDetailDialog.selectedOrder = item
                ProductDetailDialog.isAnnualCalendar = true
                ProductDetailDialog().show(fm, "shipping_product_detail")
            }
        }
    }

    /**
     * Mask 5 (order or full refresh) gates every view write; the fragment bit alone changes no
     * view.
     */
    override fun executeBindings() {
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0
            flags
        }
        val order = orderModel
        val orderFlags = dirtyFlags and 5L
        var shippingType = 0
        var receiptText: String? = null
        var receiptDrawable: Drawable? = null
        var isShippingType2 = false
        var shippingDateText: String? = null
        var dateText: String? = null
        var noPeriodLimit = false
        var mainImage: String? = null
        if (orderFlags != 0L) {
            var receiptFlag = false
            var shippingPeriodLimitFlg = false
            var dateTo: String? = null
            var dateFrom: String? = null
            if (order != null) {
                receiptFlag = order.receiptFlag
                // With a null order, shippingType stays 0 and every flag is false. The cell then
                // gets the no-receipt text and icon, no badge, and all three date texts invisible.
                shippingType = order.shippingType
                dateTo = order.annualCellDisplayTempScheduledDateTo
                dateFrom = order.annualCellDisplayTempScheduledDateFrom
                shippingPeriodLimitFlg = order.shippingPeriodLimitFlg
                mainImage = order.mainImage
            }
            if (orderFlags != 0L) {
                dirtyFlags = dirtyFlags or if (receiptFlag) 4352L else 2176L
            }
            receiptText = titleView.resources.getString(if (receiptFlag) 2131821530 else 2131821528)
            receiptDrawable = AppCompatResources.getDrawable(statusIcon.context,
                    if (receiptFlag) 2131231009 else 2131231007)
            isShippingType2 = shippingType == 2
            shippingDateText = String.format(shippingDateTextView.resources.getString(2131821549), dateFrom, dateTo)
            dateText = String.format(dateTextView.resources.getString(2131821549), dateFrom, dateTo)
            noPeriodLimit = !shippingPeriodLimitFlg
            if ((dirtyFlags and 5L) != 0L) {
                dirtyFlags = dirtyFlags or if (isShippingType2) 65536L else 32768L
            }
            if ((dirtyFlags and 5L) != 0L) {
                // 0x440 records that there is no period limit and 0x220 that there is one; only
                // 0x220 and its 0x20 part are read below.
                dirtyFlags = dirtyFlags or if (!shippingPeriodLimitFlg) 0x440L else 0x220L
            }
        }
        var periodCountFlag: Boolean
        var dateHidden: Boolean
        // With a period limit, the count flag comes from the order, with null read as false. The
        // date text is hidden when that flag is false.
        if ((dirtyFlags and 0x220L) != 0L) {
            periodCountFlag = safeUnbox(order?.shippingPeriodCountFlag)
            dateHidden = if ((dirtyFlags and 0x20L) != 0L) !periodCountFlag else false
        } else {
            periodCountFlag = false
            dateHidden = false
        }
        val type3Flags = dirtyFlags and 0x8000L
        var isShippingType3 = false
        if (type3Flags != 0L) {
            isShippingType3 = shippingType == 3
            if (type3Flags != 0L) {
                dirtyFlags = dirtyFlags or if (isShippingType3) 0x10L else 8L
            }
        }
        // Worked cases: with no limit, all three texts are invisible. With a limit and count true,
        // only dateTextView shows. With a limit and count false, dateTextView hides and the other
        // two show.
        if ((dirtyFlags and 5L) != 0L) {
            if (noPeriodLimit) {
                dateHidden = true
            }
            if (noPeriodLimit) {
                periodCountFlag = true
            }
        } else {
            periodCountFlag = false
            dateHidden = false
        }
        val mailboxFlags = dirtyFlags and 8L
        var shippingIcon: Drawable? = null
        // Bit 8 is set only when the type is neither 2 nor 3, so only those orders can get the
        // mailbox drawable.
        if (mailboxFlags != 0L) {
            val postMailboxFlg = order?.postMailboxFlg ?: false
            if (mailboxFlags != 0L) {
                dirtyFlags = dirtyFlags or if (postMailboxFlg) 16384L else 8192L
            }
            shippingIcon = if (postMailboxFlg) AppCompatResources.getDrawable(badgeIcon.context, 2131231008) else null
        }
        if ((dirtyFlags and 0x8000L) != 0L) {
            if (isShippingType3) {
                shippingIcon = AppCompatResources.getDrawable(badgeIcon.context, 2131231004)
            }
        } else {
            shippingIcon = null
        }
        val bindFlags = dirtyFlags and 5L
        // Badge precedence: type 2 uses its own drawable, type 3 uses another, and other types
        // show the mailbox drawable only when postMailboxFlg is set.
        val badgeDrawable = if (bindFlags != 0L) {
            if (isShippingType2) AppCompatResources.getDrawable(badgeIcon.context, 2131231010) else shippingIcon
        } else {
            null
        }
        if (bindFlags != 0L) {
            TextViewBindingAdapter.setText(dateTextView, dateText)
            BindingAdapters.setInvisible(dateTextView, dateHidden)
            TextViewBindingAdapter.setText(shippingDateTextView, shippingDateText)
            BindingAdapters.setInvisible(shippingDateTextView, periodCountFlag)
            BindingAdapters.setInvisible(periodTextView, periodCountFlag)
            ImageBindingAdapter.loadImage(imageView, mainImage)
            statusIcon.setImageDrawable(receiptDrawable)
            TextViewBindingAdapter.setText(titleView, receiptText)
            badgeIcon.setImageDrawable(badgeDrawable)
        }
        // The image listener is attached only on the full-refresh bit, which means once after
        // invalidateAll.
        if ((dirtyFlags and 4L) != 0L) {
            imageView.setOnClickListener(itemClickListener)
        }
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Mask 5 includes this bit, so the next pass writes every view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }
}
