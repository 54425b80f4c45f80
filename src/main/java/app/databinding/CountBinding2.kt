/*
 * Binds a count text and a root-layout click to paging. setCountValue and setChoice store a
 * variable, raise a dirty bit and request a rebind; executeBindings later formats the count into
 * mCountText. A tap on mRootLayout goes through rootClickListener to _internalCallbackOnClick. The
 * choice never reaches a view: it is read only at click time, to reach the view model whose
 * repository fetches the next page. Every read and write of the dirty bits happens under the
 * binding's own lock.
 */
package app.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import app.calendar.listeners.UnlistedOrderDialog
import app.callback.ClickListener
import app.callback.ClickListener.ClickHandler
import app.home.calendar.ToUnlistedPageAction
import app.home.calendar.getUnlistedOrders
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class CountBinding2 private constructor(
        component: DataBindingComponent?, view: View, bindings: Array<Any?>
) : CountBinding(component, view, 0), ClickHandler {
    /**
     * Starts with every bit set, but invalidateAll in the init block replaces it with 4L before
     * any binding runs.
     */
    var mDirtyFlags: Long = -1L
    val mRootLayout: LinearLayout
    val mCountText: TextView
    val rootClickListener: ClickListener

    constructor(component: DataBindingComponent?, view: View) :
            this(component, view, mapBindings(component, view, 2, null, null))

    init {
        mRootLayout = bindings[0] as LinearLayout
        mRootLayout.setTag(null)
        this.mCountText = bindings[1] as TextView
        this.mCountText.setTag(null)
        setRootTag(view)
        // Id 1 is the only click id, and _internalCallbackOnClick ignores it, so every tap takes
        // the same paging path.
        rootClickListener = ClickListener(this, 1)
        invalidateAll()
    }

    override fun setCountValue(countValue: Int?) {
        this.countValue = countValue
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(63)
        requestRebind()
    }

    override fun setChoice(choice: UnlistedOrderDialog?) {
        this.choice = choice
        synchronized(this) {
            // executeBindings never tests bit 2, so a new choice only changes what the next click
            // uses.
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(75)
        requestRebind()
    }

    override fun _internalCallbackOnClick(id: Int) {
        // callback
        val choice = choice
        if (choice != null) {
            val viewModel = choice.viewModel
            // Both value!! reads throw if the held value is null. The request starts only when
            // neither loading nor busy is true, so a tap while busy does nothing.
            val viewModel_getLoadingState_getValue = viewModel.loadingState.value!!
            if (!viewModel_getLoadingState_getValue) {
                val busyState = viewModel.busyState
                val viewModel_getBusyState_getValue = busyState.value!!
                if (!viewModel_getBusyState_getValue) {
                    // Busy is raised before the request is built, so the check above rejects
                    // repeated taps. Example: pageIndex 3 requests page 4 with the current
                    // isLastPage, and the same page and flag go into the dispatched
                    // ToUnlistedPageAction.
                    busyState.accept(true)
                    val page = viewModel.pageIndex + 1
                    val isLastPage = viewModel.isLastPage
                    val repository = viewModel.repository
                    val single = repository.api.getUnlistedOrders(page, isLastPage)
                            .subscribeOn(Schedulers.io())
                    val disposable = single
                            .map { ToUnlistedPageAction(it, page, isLastPage) }
                            .subscribe { repository.dispatcher.dispatch(it) }
                    // Adding the subscription to repository.disposables ties its lifetime to that
                    // container, not to this binding.
                    disposable.addTo(repository.disposables)
                }
            }
        }
    }

    protected override fun executeBindings() {
        var mDirtyFlags: Long
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during
            // binding raises a fresh bit and schedules another pass instead of being lost.
            mDirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val countValue = this.countValue
        // Mask 5 covers bit 1 (count) and bit 4 (invalidateAll), so the first bind also fills the
        // text. A null count is still passed to the format.
        val countDirty = 5L and mDirtyFlags
        var remainText: String? = null
        if (countDirty != 0L) {
            remainText = String.format(this.mCountText.getResources().getString(2131821558), countValue)
        }
        // Only invalidateAll sets bit 4, so the listener is attached once per full invalidation,
        // not on every count change.
        if (mDirtyFlags and 0x4L != 0L) {
            this.mRootLayout.setOnClickListener(rootClickListener)
        }
        if (countDirty != 0L) {
            TextViewBindingAdapter.setText(this.mCountText, remainText)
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
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }
}
/* flag mapping
    flag 0 (0x1L): countValue
    flag 1 (0x2L): choice
flag mapping end*/
