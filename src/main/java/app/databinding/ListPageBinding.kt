/*
 * Binds a review-posting page: a progress bar whose visibility follows the product's loading
 * LiveData, and a top bar whose text and two buttons are set here. setProduct sets bit 0x4 and
 * setOrder sets 0x2. invalidateAll sets 0x8, and a LiveData change arrives through onFieldChange
 * as 0x1. executeBindings registers the loading LiveData under local id 0, which is how its later
 * changes reach onFieldChange. Button clicks go to the stored order fragment: one asks it to
 * confirm exit, the other waits for its ready state and then shows a dialog.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import ui.binding.BindingAdapters
import app.callback.ClickListener
import app.mapper.RxObservables
import app.belrora.ShowDialogAction
import app.callbacks2.ReviewRegistrationFragment
import app.belrora.BelroRaFragment
import io.reactivex.rxkotlin.addTo
import jp.telrelia.app.R
import jp.telrelia.app.view.NavigationItemTopBar
import review.BelroRaViewModel

class ListPageBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : TopBarRecyclerBinding(
    bindingComponent, root,
    bindings[3] as RecyclerView /* list */,
    bindings[1] as NavigationItemTopBar /* listLayoutTopBar */
), ClickListener.ClickHandler {
    @JvmField
    var mDirtyFlags = -1L
    @JvmField
    val mboundView2: ProgressBar
    @JvmField
    val mCallback2: ClickListener
    @JvmField
    val mCallback1: ClickListener

    init {
        (bindings[0] as CoordinatorLayout).tag = null
        mboundView2 = bindings[2] as ProgressBar
        mboundView2.tag = null
        topBar.tag = null
        setRootTag(root)
        mCallback2 = ClickListener(this, 2)
        mCallback1 = ClickListener(this, 1)
        // Sets bit 0x8, so the first pass wires both buttons, sets the top bar text and reads the
        // loading state.
        invalidateAll()
    }

    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds))

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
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

    override fun setOrder(order: BelroRaFragment?) {
        mOrder = order
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        // Bit 0x2 is outside the 0xd and 0x8 masks in executeBindings, so a new order rewrites no
        // view. It is read when a button is clicked.
        notifyPropertyChanged(75)
        super.requestRebind()
    }

    override fun setProduct(product: BelroRaViewModel?) {
        mProduct = product
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(105)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeProductLoading(`object` as LiveData<*>?, fieldId)
        }
        return false
    }

    private fun onChangeProductLoading(productLoading: LiveData<*>?, fieldId: Int): Boolean {
        // field id 0 means "all properties changed"
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val product = mProduct
        var productLoadingValue = false

        // 0xd joins 0x1, 0x4 and 0x8: a loading value change, a new product, or a full rebind.
        if ((dirtyFlags and 0xdL) != 0L) {
            // read product.loading
            val productLoading = product?.loadingState
            // Registers under local id 0, replacing whatever LiveData was registered there for the
            // previous product. A null product leaves nothing registered.
            updateLiveDataRegistration(0, productLoading)

            // read !product.loading.value
            productLoadingValue = !safeUnbox(productLoading?.value as Boolean?)
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            BindingAdapters.setVisible(mboundView2, productLoadingValue)
        }
        // The listeners and texts are set only when bit 0x8 is set, which invalidateAll does.
        if ((dirtyFlags and 0x8L) != 0L) {
            topBar.leftNavigationButton.setOnClickListener(mCallback1)
            topBar.rightNavigationButton.setOnClickListener(mCallback2)
            // The top bar's title and words (its layout attributes cannot be had here: see fragment_review_posting_form).
            topBar.titleTextView.setText(jp.telrelia.app.R.string.review_posting_title)
            topBar.leftNavigationButton.setText(jp.telrelia.app.R.string.review_posting_close)
            topBar.rightNavigationButton.setText(jp.telrelia.app.R.string.review_posting_confirm)
        }
    }

    override fun _internalCallbackOnClick(sourceId: Int) {
        val order = mOrder
        // With no order bound, clicks on both buttons are ignored.
        if (order != null) {
            when (sourceId) {
                1 -> order.confirmExit()
                2 -> {
                    val menuHandler = ShowDialogAction(order, ReviewRegistrationFragment())
                    // wait until the screen is ready, then react once
                    val observable = order.readyState.filter { it }.take(1L)
                    // The subscription is tied to the fragment's lifecycle through
                    // bindToLifecycle, and it is added to the fragment's disposables so it can be
                    // cleared with them.
                    RxObservables.applySchedulers(observable)
                        .compose(order.bindToLifecycle<Boolean>())
                        .subscribe { menuHandler(it) }
                        .addTo(order.disposables)
                }
            }
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // The view with id placeholder is mapped to slot 3, which the constructor passes as
            // the RecyclerView.
            sViewsWithIds.put(R.id.placeholder, 3)
        }
    }
}
