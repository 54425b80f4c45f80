package app.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.onestop.list.OneStopOrderListItem
import app.ui.fragment2.OneStopOrderStatusFragment

/**
 * The order at the top of the order status screen (view_one_stop_shop_order_status_header_item,
 * mapper case 150), written from OneStopOrderAdapter's calls: the order's product in the included
 * view_one_stop_shop_order_item_layout.
 */
class ViewOneStopShopOrderStatusHeaderItemBindingImpl private constructor(
    bindingComponent: DataBindingComponent?, root: View, objects: Array<out Any?>
) : SelectionRowBinding(bindingComponent, root, 0) {

    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, null))

    private var dirtyFlags = -1L
    val product: ProductImageBinding = objects[1] as ProductImageBinding

    init {
        (objects[0] as LinearLayout).tag = null
        setContainedBinding(product)
        setRootTag(root)
        invalidateAll()
    }

    override fun setReview(item: OneStopOrderListItem.OrderItem?) {
        review = item
        synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
        requestRebind()
    }

    override fun setCategory(item: OneStopOrderStatusFragment?) {
        category = item
    }

    override fun executeBindings() {
        val flags = synchronized(this) { dirtyFlags.also { dirtyFlags = 0 } }
        if (flags and 0x3L != 0L) product.setItem(review?.itemState)
        executeBindingsOn(product)
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L } || product.hasPendingBindings()

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 0x2L }
        product.invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        private val sIncludes = ViewDataBinding.IncludedLayouts(2).apply {
            setIncludes(0, arrayOf("view_one_stop_shop_order_item_layout"), intArrayOf(1),
                intArrayOf(jp.telrelia.app.R.layout.view_one_stop_shop_order_item_layout))
        }
    }
}
