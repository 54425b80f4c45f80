/*
 * Binds one unlisted-order row. setOrder and setDate store the order and the choice in the base's
 * variables. executeBindings derives receipt, mailbox, SSO, exchange and calendar-notice states
 * from the order and writes them to the base's views through local aliases. The three click
 * listeners read the stored order and choice at tap time: one opens the product page, one toggles
 * the delivery receipt check through the view model's repository, and one opens the order page.
 * Inside executeBindings, local dirty bits carry intermediate results from block to block, so the
 * blocks must run in the order written.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.calendar.listeners.UnlistedOrderDialog
import app.calendar.listeners.WebViewLauncher
import app.callback.ClickListener
import app.callback.ClickListener.ClickHandler
import android.app.Activity as HostActivity
import com.facebook.drawee.view.SimpleDraweeView
import jp.telrelia.app.ui.zennero.adapter.ZenneRoUnlistedOrder
import ui.binding.BindingAdapters
import app.util.AppUtils as ImageBindingAdapters

/**
 * Binds one ZenneRoUnlistedOrder row. Dirty bit 1 is the order, bit 2 is the choice and
 * bit 4 is a full invalidation; every view update is gated on bit 1 or bit 4.
 */
class UnlistedOrderItemBinding private constructor(
        component: DataBindingComponent?, view: View, bindings: Array<Any?>
) : UnlistedOrderBinding(
        component, view, bindings[14] as TextView, bindings[8] as TextView, bindings[10] as TextView,
        bindings[1] as TextView, bindings[15] as TextView, bindings[3] as TextView,
        bindings[2] as SimpleDraweeView, bindings[6] as TextView, bindings[4] as TextView,
        bindings[5] as TextView, bindings[7] as TextView, bindings[11] as TextView,
        bindings[9] as TextView), ClickHandler {
    /**
     * Starts with every bit set; invalidateAll in the init block replaces it with 4L.
     */
    var mDirtyFlags: Long = -1L
    /**
     * Held directly because slot 12 is not one of the views passed to the base constructor.
     */
    val calendarChangeNoticeView: TextView
    val receiptClickListener: ClickListener
    val orderDetailClickListener: ClickListener
    val productDetailClickListener: ClickListener

    // The base binding's views and variables under the names this binding's rules use (same slots)
    private val unexchangedLabel: TextView get() = statusText
    private val receiptCheckButton: TextView get() = priceText
    private val deliveryStatusText: TextView get() = countText
    private val postMailboxLabel: TextView get() = shippingText
    private val mainImageView: SimpleDraweeView get() = thumbnail
    private val productDetailButton: TextView get() = detailText
    private val regularServiceText: TextView get() = quantityText
    private val setDeliveryLabel: TextView get() = amountText
    private val shopNameText: TextView get() = noteText
    private val orderDetailButton: TextView get() = dueText
    private val ssoTypeText: TextView get() = memoText
    private var mOrder: ZenneRoUnlistedOrder?
        get() = order
        set(value) { order = value }
    private var mChoice: UnlistedOrderDialog?
        get() = date
        set(value) { date = value }

    /**
     * There are sixteen slots: the views with binding expressions plus the three id-only views
     * that sViewsWithIds maps to 13, 14 and 15.
     */
    constructor(component: DataBindingComponent?, view: View) :
            this(component, view, mapBindings(component, view, 16, null, sViewsWithIds))

    init {
        this.unexchangedLabel.setTag(null)
        this.receiptCheckButton.setTag(null)
        this.deliveryStatusText.setTag(null)
        this.postMailboxLabel.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.calendarChangeNoticeView = bindings[12] as TextView
        this.calendarChangeNoticeView.setTag(null)
        this.mainImageView.setTag(null)
        this.productDetailButton.setTag(null)
        this.regularServiceText.setTag(null)
        this.setDeliveryLabel.setTag(null)
        this.shopNameText.setTag(null)
        this.orderDetailButton.setTag(null)
        this.ssoTypeText.setTag(null)
        setRootTag(view)
        // Id 1 is the product-detail button, 2 the receipt button and 3 the order-detail button,
        // matching the listeners attached in executeBindings.
        receiptClickListener = ClickListener(this, 2)
        orderDetailClickListener = ClickListener(this, 3)
        productDetailClickListener = ClickListener(this, 1)
        invalidateAll()
    }

    override fun setOrder(order: ZenneRoUnlistedOrder?) {
        this.mOrder = order
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(60)
        requestRebind()
    }

    override fun setDate(choice: UnlistedOrderDialog?) {
        this.mChoice = choice
        synchronized(this) {
            // executeBindings never reads bit 2; a new choice only affects the next click.
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(75)
        requestRebind()
    }

    override fun _internalCallbackOnClick(id: Int) {
        when (id) {
            1 -> {
                // callback
                val choice = mChoice
                // callback
                val order = mOrder
                if (choice != null) {
                    // Once a choice is set, the order must be non-null or !! throws. When
                    // product-detail transition is off, the tap does nothing, not even logging.
                    val order_getEnableProductDetailTransition = order!!.enableProductDetailTransition
                    if (order_getEnableProductDetailTransition) {
                        val order_getExchangedFlg = order.exchangedFlg
                        if (order_getExchangedFlg) {
                            // exchangedFlg picks the logged event name, and the same flag is then
                            // passed to openProductPage together with productId.
                            choice.firebaseAnalyticsDispatcher.logEvent("calendar_invisible_detail_atokara_click")
                        } else {
                            choice.firebaseAnalyticsDispatcher.logEvent("calendar_invisible_detail_click")
                        }
                        val context = choice.activity
                        // With no activity the event is still logged but no page opens. The
                        // activity is cast to android.app.Activity.
                        if (context != null) {
                            val order_getExchangedFlg2 = order.exchangedFlg
                            val order_getProductId = order.productId
                            WebViewLauncher.openProductPage(context as HostActivity, order_getExchangedFlg2, order_getProductId)
                        }
                    }
                }
            }
            2 -> {
                // callback
                val choice2 = mChoice
                // callback
                val order2 = mOrder
                if (choice2 != null) {
                    order2!!
                    val binding = choice2.binding
                    val binding_recyclerView_getLayoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
                    // The list's layout-manager state is stored on the dialog before any check, so
                    // it is saved even when the request below is skipped. The cast requires the
                    // list to use a LinearLayoutManager.
                    val savedState = binding_recyclerView_getLayoutManager.onSaveInstanceState() as LinearLayoutManager.SavedState?
                    choice2.savedLayoutState = savedState
                    val viewModel = choice2.viewModel
                    val order2_getDeliveryReceiptCheckFlg = order2.deliveryReceiptCheckFlg
                    // Rows without a receipt-check flag ignore the tap. Both value!! reads throw
                    // if the held value is null.
                    if (order2_getDeliveryReceiptCheckFlg != null) {
                        val viewModel_getLoadingState_getValue = viewModel.loadingState.value!!
                        if (!viewModel_getLoadingState_getValue) {
                            val viewModel_getBusyState_getValue = viewModel.busyState.value!!
                            if (!viewModel_getBusyState_getValue) {
                                // Loading is raised before the call, so a repeated tap fails the
                                // check above until loading is cleared.
                                viewModel.loadingState.accept(true)
                                // The call toggles the current state: a checked receipt is sent as
                                // unchecked and an unchecked one as checked. Each call carries
                                // orderId, donateYear as a string, the current page index and the
                                // last-page flag.
                                if (order2.deliveryReceiptCheckFlg!!) {
                                    val repository = viewModel.repository
                                    val order2_getOrderId = order2.orderId
                                    val order2_getDonateYear = order2.donateYear.toString()
                                    val viewModel_getPageIndex = viewModel.pageIndex
                                    val viewModel_isLastPage = viewModel.isLastPage
                                    repository.setZenneRoUnlistedReceiptUnchecked(order2_getOrderId, order2_getDonateYear, viewModel_getPageIndex, viewModel_isLastPage)
                                } else {
                                    val repository2 = viewModel.repository
                                    val order2_getOrderId2 = order2.orderId
                                    val order2_getDonateYear2 = order2.donateYear.toString()
                                    val viewModel_getPageIndex2 = viewModel.pageIndex
                                    val viewModel_isLastPage2 = viewModel.isLastPage
                                    repository2.setZenneRoUnlistedReceiptChecked(order2_getOrderId2, order2_getDonateYear2, viewModel_getPageIndex2, viewModel_isLastPage2)
                                }
                            }
                        }
                    }
                }
            }
            3 -> {
                // callback
                val choice3 = mChoice
                // callback
                val order3 = mOrder
                if (choice3 != null) {
                    // Once a choice is set, the order must be non-null or !! throws; with no
                    // activity the tap does nothing.
                    order3!!
                    val context2 = choice3.activity
                    if (context2 != null) {
                        val order3_getExchangedFlg = order3.exchangedFlg
                        val order3_getOrderId = order3.orderId
                        WebViewLauncher.openOrderPage(context2 as HostActivity, order3_getExchangedFlg, order3_getOrderId)
                    }
                }
            }
            else -> {
            }
        }
    }

    protected override fun executeBindings() {
        var mDirtyFlags: Long
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass raises a new bit and schedules another rebind.
            mDirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val order = mOrder
        // Mask 5 is order (bit 1) plus invalidateAll (bit 4). Every derived value below is
        // recomputed only under it.
        val orderDirty = mDirtyFlags and 5L
        var order_getSsoId: Int?
        var order_getShippingType: Int
        var order_getDeliveryStatus: String?
        var isNotShippingType2: Boolean
        var isNotReceiptCheckTarget: Boolean
        var isNotExchanged: Boolean
        var cellIcon: Drawable?
        var cellColor: Int
        var receiptText: String?
        var isSso2: Boolean
        var isNotSso2: Boolean
        var order_getShopName: String?
        var isNotCalendarChange: Boolean
        var exchangeText: String?
        var isNotSetDelivery: Boolean
        var isNotRegularService: Boolean
        var order_getRegularService: String?
        var ssoType: Int
        var order_getMainImage: String?

        if (orderDirty != 0L) {
            val order_getDeliveryReceiptCheckFlg: Boolean?
            val order_getDeliveryReceiptCheckTarget: Boolean
            val order_getRegularServiceFlg: Boolean
            val order_getWillChangeCalendarDisplayFlg: Boolean
            val order_getExchangedFlg: Boolean
            val order_getSetDeliveryFlg: Boolean
            if (order != null) {
                order_getShippingType = order.shippingType
                order_getDeliveryStatus = order.deliveryStatus
                order_getShopName = order.shopName
                order_getRegularService = order.regularService
                order_getDeliveryReceiptCheckFlg = order.deliveryReceiptCheckFlg
                order_getSsoId = order.ssoId
                order_getDeliveryReceiptCheckTarget = order.deliveryReceiptCheckTarget
                order_getMainImage = order.mainImage
                order_getRegularServiceFlg = order.regularServiceFlg
                order_getWillChangeCalendarDisplayFlg = order.willChangeCalendarDisplayFlg
                order_getExchangedFlg = order.exchangedFlg
                order_getSetDeliveryFlg = order.setDeliveryFlg
            } else {
                order_getDeliveryStatus = null
                order_getShopName = null
                order_getRegularService = null
                order_getDeliveryReceiptCheckFlg = null
                order_getSsoId = null
                order_getMainImage = null
                order_getShippingType = 0
                order_getDeliveryReceiptCheckTarget = false
                order_getRegularServiceFlg = false
                order_getWillChangeCalendarDisplayFlg = false
                order_getExchangedFlg = false
                order_getSetDeliveryFlg = false
            }
            if (orderDirty != 0L) {
                if (order_getExchangedFlg) {
                    mDirtyFlags = mDirtyFlags or 0x40000L
                } else {
                    mDirtyFlags = mDirtyFlags or 0x20000L
                }
            }
            isNotShippingType2 = order_getShippingType != 2
            // safeUnbox turns a null receipt flag into false and a null ssoId into 0, so an order
            // without an SSO id takes the none-of-2-3-4 path below.
            val receiptChecked = safeUnbox(order_getDeliveryReceiptCheckFlg)
            ssoType = safeUnbox(order_getSsoId)
            isNotReceiptCheckTarget = !order_getDeliveryReceiptCheckTarget
            isNotRegularService = !order_getRegularServiceFlg
            isNotCalendarChange = !order_getWillChangeCalendarDisplayFlg
            // exchangedFlg chooses one of two strings for the order-detail button text.
            exchangeText = this.orderDetailButton.getResources().getString(if (order_getExchangedFlg) 2131821546 else 2131821547)
            isNotExchanged = !order_getExchangedFlg
            isNotSetDelivery = !order_getSetDeliveryFlg
            // 0x100000 marks a shipping type other than 2 and is read later when showMailbox is
            // computed.
            if (mDirtyFlags and 5L != 0L) {
                if (isNotShippingType2) {
                    mDirtyFlags = mDirtyFlags or 0x100000L
                } else {
                    mDirtyFlags = mDirtyFlags or 0x80000L
                }
            }
            if (mDirtyFlags and 5L != 0L) {
                if (receiptChecked) {
                    mDirtyFlags = mDirtyFlags or 0x401010L
                } else {
                    mDirtyFlags = mDirtyFlags or 0x200808L
                }
            }
            // receiptChecked picks the button's background drawable, text color and text together,
            // and all three are applied in the same gated block.
            if (receiptChecked) {
                cellIcon = AppCompatResources.getDrawable(this.receiptCheckButton.context, 2131230834)
            } else {
                cellIcon = AppCompatResources.getDrawable(this.receiptCheckButton.context, 2131230823)
            }
            cellColor = getColorFromResource(this.receiptCheckButton, if (receiptChecked) 2131099950 else 2131099974)
            if (receiptChecked) {
                receiptText = this.receiptCheckButton.getResources().getString(2131821500)
            } else {
                receiptText = this.receiptCheckButton.getResources().getString(2131821499)
            }
            // SSO type 2 sets bits 0x100 and 0x20; any other type sets 0x80 and 0x40, which open
            // the checks for types 3 and 4 below.
            isSso2 = ssoType == 2
            isNotSso2 = ssoType != 2
            if (mDirtyFlags and 5L != 0L) {
                if (isSso2) {
                    mDirtyFlags = mDirtyFlags or 0x100L
                } else {
                    mDirtyFlags = mDirtyFlags or 0x80L
                }
            }
            if (mDirtyFlags and 5L != 0L) {
                if (isNotSso2) {
                    mDirtyFlags = mDirtyFlags or 0x40L
                } else {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
            }
        } else {
            cellIcon = null
            receiptText = null
            order_getRegularService = null
            order_getDeliveryStatus = null
            order_getMainImage = null
            exchangeText = null
            order_getShopName = null
            order_getSsoId = null
            cellColor = 0
            isNotSso2 = false
            order_getShippingType = 0
            isNotExchanged = false
            isNotCalendarChange = false
            isNotReceiptCheckTarget = false
            isSso2 = false
            ssoType = 0
            isNotSetDelivery = false
            isNotRegularService = false
            isNotShippingType2 = false
        }

        var ssoIs3: Boolean
        var isNotSso3: Boolean
        // This runs only when the order is not type 2. Example: ssoId 3 gives ssoIs3 true, bit
        // 0x1000000 and isNotSso3 false. ssoId 5 gives bit 0x800000 and isNotSso3 true.
        if (mDirtyFlags and 0xc0L != 0L) {
            // Reads ssoType again from the order; it equals the value set above, since both come
            // from ssoId through safeUnbox.
            ssoType = safeUnbox(if (order != null) order.ssoId else order_getSsoId)
            val ssoDirty = mDirtyFlags and 0x80L
            if (ssoDirty != 0L) {
                ssoIs3 = ssoType == 3
                if (ssoDirty != 0L) {
                    if (ssoIs3) {
                        mDirtyFlags = mDirtyFlags or 0x1000000L
                    } else {
                        mDirtyFlags = mDirtyFlags or 0x800000L
                    }
                }
            } else {
                ssoIs3 = false
            }
            isNotSso3 = mDirtyFlags and 0x40L != 0L && ssoType != 3
        } else {
            isNotSso3 = false
            ssoIs3 = false
        }

        // showMailbox is true only for shipping types other than 2 and 3, because 0x100000 was set
        // only when the type is not 2.
        var showMailbox = mDirtyFlags and 0x100000L != 0L && order_getShippingType != 3
        val orderDirty2 = mDirtyFlags and 5L
        if (orderDirty2 != 0L) {
            if (!isNotSso2) {
                isNotSso3 = false
            }
            if (!isNotShippingType2) {
                showMailbox = false
            }
            if (orderDirty2 != 0L) {
                // 0x10000 records "not 2 and not 3" and feeds isNotSso4 below.
                if (isNotSso3) {
                    mDirtyFlags = mDirtyFlags or 0x10000L
                } else {
                    mDirtyFlags = mDirtyFlags or 0x8000L
                }
            }
            if (mDirtyFlags and 5L != 0L) {
                // 0x400 records showMailbox and gates the read of postMailboxFlg.
                if (showMailbox) {
                    mDirtyFlags = mDirtyFlags or 0x400L
                } else {
                    mDirtyFlags = mDirtyFlags or 0x200L
                }
            }
        } else {
            showMailbox = false
            isNotSso3 = false
        }

        // isNotSso4 is true only when the type is none of 2, 3 and 4.
        val isNotSso4 = mDirtyFlags and 0x10000L != 0L && ssoType != 4
        var isSso4: Boolean
        var isNotPostMailbox: Boolean
        // Example: shipping type 1 with postMailboxFlg false gives isNotPostMailbox true. With
        // type 3, 0x400 is clear and the value stays false.
        if (mDirtyFlags and 0x400L != 0L) {
            val order_getPostMailboxFlg = if (order != null) order.postMailboxFlg else false
            isSso4 = true
            isNotPostMailbox = !order_getPostMailboxFlg
        } else {
            isSso4 = true
            isNotPostMailbox = false
        }

        val ssoDirty2 = mDirtyFlags and 0x800000L
        var ssoText: String?
        if (ssoDirty2 != 0L) {
            if (ssoType != 4) {
                isSso4 = false
            }
            if (ssoDirty2 != 0L) {
                if (isSso4) {
                    mDirtyFlags = mDirtyFlags or 0x4000L
                } else {
                    mDirtyFlags = mDirtyFlags or 0x2000L
                }
            }
            if (isSso4) {
                ssoText = this.ssoTypeText.getResources().getString(2131821554)
            } else {
                ssoText = null
            }
        } else {
            ssoText = null
        }

        val orderDirty3 = mDirtyFlags and 5L
        val showSsoText: Boolean
        if (orderDirty3 != 0L) {
            if (!showMailbox) {
                isNotPostMailbox = false
            }
            // showSsoText is isNotSso3 && isNotSso4, so it is true exactly when the type is none
            // of 2, 3 and 4.
            showSsoText = if (isNotSso3) isNotSso4 else false
        } else {
            isNotPostMailbox = false
            showSsoText = false
        }
        // For orders that are not type 2, type 3 overwrites ssoText with its own string and type 4
        // keeps the string picked above. Type 2 resets it to null here and gets its label in the
        // next step.
        if (mDirtyFlags and 0x80L != 0L) {
            if (ssoIs3) {
                ssoText = this.ssoTypeText.getResources().getString(2131821556)
            }
        } else {
            ssoText = null
        }
        // Final label: types 2, 3 and 4 each get their own string, and every other type gets null,
        // including an order with no SSO id.
        val ssoLabel: String? = if (orderDirty3 != 0L) {
            if (isSso2) this.ssoTypeText.getResources().getString(2131821562) else ssoText
        } else {
            null
        }

        // All view writes share one gate, so a choice-only change (bit 2) touches no view.
        if (orderDirty3 != 0L) {
            BindingAdapters.setVisible(this.unexchangedLabel, isNotExchanged)
            this.receiptCheckButton.setBackground(cellIcon)
            TextViewBindingAdapter.setText(this.receiptCheckButton, receiptText)
            this.receiptCheckButton.setTextColor(cellColor)
            BindingAdapters.setVisible(this.receiptCheckButton, isNotReceiptCheckTarget)
            TextViewBindingAdapter.setText(this.deliveryStatusText, order_getDeliveryStatus)
            // The mailbox flag passed is true only for shipping types other than 2 and 3 with
            // postMailboxFlg false.
            BindingAdapters.setVisible(this.postMailboxLabel, isNotPostMailbox)
            BindingAdapters.setVisible(this.calendarChangeNoticeView, isNotCalendarChange)
            ImageBindingAdapters.setImageUri(this.mainImageView, order_getMainImage)
            TextViewBindingAdapter.setText(this.regularServiceText, order_getRegularService)
            BindingAdapters.setVisible(this.regularServiceText, isNotRegularService)
            BindingAdapters.setVisible(this.setDeliveryLabel, isNotSetDelivery)
            TextViewBindingAdapter.setText(this.shopNameText, order_getShopName)
            TextViewBindingAdapter.setText(this.orderDetailButton, exchangeText)
            TextViewBindingAdapter.setText(this.ssoTypeText, ssoLabel)
            BindingAdapters.setVisible(this.ssoTypeText, showSsoText)
        }
        // Listeners are attached once per full invalidation, not on each order change.
        if (mDirtyFlags and 0x4L != 0L) {
            this.receiptCheckButton.setOnClickListener(receiptClickListener)
            this.productDetailButton.setOnClickListener(productDetailClickListener)
            this.orderDetailButton.setOnClickListener(orderDetailClickListener)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 4 alone is enough, because the 5L mask makes executeBindings recompute every row
            // value from the current order.
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    /**
     * No observable fields are registered, so a field change never triggers a rebind here.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {

        /**
         * Lists views that have ids but no expressions. mapBindings stores them at slots 13 to 15,
         * and slots 14 and 15 go straight to the base constructor.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(2131297256, 13)
            sViewsWithIds.put(2131296341, 14)
            sViewsWithIds.put(2131296526, 15)
        }
    }
}
