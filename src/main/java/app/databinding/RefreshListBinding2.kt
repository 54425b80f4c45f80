/*
 * Binds a swipe-refresh list screen that has a progress bar and an empty-state icon. isRefreshing
 * sets bit 0x1, listState sets 0x2 and invalidateAll sets 0x4; setRefreshing and setListState
 * simply forward to them. executeBindings sets the progress bar from the refreshing value and
 * attaches the icon's click callback, which acts on the stored list state.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.calendar.listeners.UnlistedOrderDialog
import app.callback.ClickListener
import ui.binding.BindingAdapters
import jp.telrelia.app.R
import jp.telrelia.app.view.recyclerview.ObservableRecyclerView

class RefreshListBinding2 : RefreshListBinding, ClickListener.Listener {
    /**
     * Bits: 0x1 refreshing, 0x2 list state, 0x4 full rebind. All bits start set until the
     * constructor's invalidateAll replaces them with 0x4.
     */
    var dirtyFlags: Long = -1
    val progressBar: ProgressBar
    val mCallback1: ClickListener

    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        mapBindings(
            bindingComponent,
            view,
            10,
            null,
            sViewsWithIds
        )
    )

    private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any>) : super(
        bindingComponent,
        view,
        bindings[4] as ImageView,
        bindings[0] as FrameLayout,
        bindings[8] as SwipeRefreshLayout,
        bindings[6] as TextView,
        bindings[9] as ObservableRecyclerView,
        bindings[1] as ImageView,
        bindings[3] as View,
        bindings[5] as View
    ) {
        frameView.tag = null
        progressBar = bindings[2] as ProgressBar
        progressBar.tag = null
        emptyIcon.tag = null
        setRootTag(view)
        // Created with this binding as its listener and source id 1, and attached to emptyIcon by
        // the first full bind.
        mCallback1 = ClickListener(this, 1)
        invalidateAll()
    }

    var mRefreshing: Boolean? = null
    var mListState: UnlistedOrderDialog? = null

    override fun setRefreshing(refreshing: Boolean?) = isRefreshing(refreshing)

    override fun setListState(state: UnlistedOrderDialog?) = listState(state)

    override fun isRefreshing(isRefreshing: Boolean?) {
        mRefreshing = isRefreshing
        synchronized(this) { dirtyFlags = dirtyFlags or 1L }
        notifyPropertyChanged(46)
        super.requestRebind()
    }

    override fun listState(listState: UnlistedOrderDialog?) {
        mListState = listState
        // Bit 0x2 is in neither mask of executeBindings; mListState is read only when the icon is
        // clicked.
        synchronized(this) { dirtyFlags = dirtyFlags or 2L }
        notifyPropertyChanged(75)
        super.requestRebind()
    }

    /**
     * Does not branch on sourceId, and acts only when a list state exists and its view model
     * allows the toggle. It logs the click, sets the list state's binding to refreshing, empties
     * the adapter and updates the icon with the inverse of the current invisible flag.
     */
    override fun _internalCallbackOnClick(sourceId: Int) {
        val listState: UnlistedOrderDialog? = mListState
        if (listState != null && listState.viewModel.canToggle(true)) {
            listState.firebaseAnalyticsDispatcher.logEvent("calendar_invisible_toggle_click")
            listState.binding.isRefreshing(true)
            val adapter = listState.recyclerViewAdapter
            adapter.items = emptyList()
            listState.updateIcon(!listState.viewModel.invisible)
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val isRefreshing: Boolean? = mRefreshing
        // safeUnbox maps null to false, so null or false yields true and true yields false. The
        // value is also false when neither 0x1 nor 0x4 is set, but then it is not used.
        val notRefreshing: Boolean = (dirtyFlags and 0x5L) != 0L && !ViewDataBinding.safeUnbox(isRefreshing)

        if ((dirtyFlags and 0x5L) != 0L) {
            BindingAdapters.setVisible(progressBar, notRefreshing)
        }
        // Only a full rebind attaches the callback; mCallback1 never changes, so attaching it once
        // is enough.
        if ((dirtyFlags and 0x4L) != 0L) {
            emptyIcon.setOnClickListener(mCallback1)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }

        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * No fields are observed, so only the setters trigger rebinds.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // Maps view ids to binding slots 3 to 9 of the ten slots built in the constructor.
            sViewsWithIds.put(2131297272, 3)
            sViewsWithIds.put(2131296456, 4)
            sViewsWithIds.put(2131296539, 5)
            sViewsWithIds.put(2131297037, 6)
            sViewsWithIds.put(R.id.tool_bar, 7)
            sViewsWithIds.put(R.id.empty_icon, 8)
            sViewsWithIds.put(R.id.empty_text, 9)
        }
    }
}
