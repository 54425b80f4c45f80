package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.Spinner
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentContainerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ui.binding.BindingAdapters
import app.todo.ToDoState
import jp.telrelia.app.R
import jp.telrelia.app.ui.main.manage.ManageFragment

class ManageOneStopBinding2 private constructor(c: DataBindingComponent?, view: View?, os: Array<Any?>)
    : ManageFragmentBinding(c, view, os[7] as ManageBinding3, os[0] as FrameLayout, os[4] as FragmentContainerView, os[3] as FragmentContainerView, os[5] as ProgressBar,
        os[2] as FrameLayout, os[13] as RadioGroup, os[1] as FrameLayout, os[16] as SwipeRefreshLayout, os[6] as TaxReturnTopBinding, os[11] as Spinner) {
    /**
     * The initial all-bits value is replaced with 0x100 by the invalidateAll call in init.
     */
    private var mDirtyFlags = -1L
    private val noTodoBinding: ManageBinding3
    private val connectionErrorBinding: EmptyBaseBinding
    override fun setUiState(flag: ToDoState?) {
        mUiState = flag
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(101)
        super.requestRebind()
    }

    override fun setViewModel(flag: ManageFragment?) {
        mViewModel = flag
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8L
        }
        notifyPropertyChanged(75)
        super.requestRebind()
    }

    override fun setSelectedTab(flag: ManageFragment.Tab?) {
        mSelectedTab = flag
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 32L
        }
        notifyPropertyChanged(100)
        super.requestRebind()
    }

    override fun setRefreshing(flag: Boolean) {
        mRefreshing = flag
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 128L
        }
        notifyPropertyChanged(53)
        super.requestRebind()
    }

    override fun executeBindings() {
        var noTodoHidden = true
        var dirtyFlags = 0L
        var connectionErrorHidden = false
        var oneStopHidden = false
        var uiStateIsNotEmpty = false
        var tabIsFinalReturn = false
        var taxReturnHidden = false
        var tabSelected = false
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val uiState = mUiState
        val viewModel = mViewModel
        val tab = mSelectedTab
        val refreshing = mRefreshing
        // Mask 0x174 covers state, tab and full refresh, so the visibility flags for the toolbar,
        // footer and empty frame are recomputed only after one of those changes.
        if (dirtyFlags and 0x174L != 0L) {
            // The error view is shown only when the state reports an error; a null state counts as
            // no error and keeps the view hidden.
            connectionErrorHidden = if (dirtyFlags and 0x104L != 0L) !(uiState?.isError ?: false) else false
            if (dirtyFlags and 0x134L != 0L) {
                val uiStateIsEmpty = uiState?.isEmpty ?: false
                // A selected tab requires a non-null uiState, which is unwrapped with !!; the
                // toolbar is shown only for the OneStop tab with a loaded state.
                if (tab != null) {
                    val state = uiState!!
                    oneStopHidden = tab != ManageFragment.Tab.OneStop || !state.isLoaded
                }
                // A null state gives isEmpty false, so uiStateIsNotEmpty is true and the header
                // stays hidden; the header shows only for an empty state.
                uiStateIsNotEmpty = !uiStateIsEmpty
                // The extra bits 0x800 and 0x1000 only record which branch was taken during this
                // pass; they are cleared with the rest on the next pass.
                dirtyFlags = if (!uiStateIsEmpty) {
                    dirtyFlags or 0x1000L
                } else {
                    dirtyFlags or 0x800L
                }
            }
            if (dirtyFlags and 0x130L != 0L) {
                tabIsFinalReturn = tab == ManageFragment.Tab.FinalReturn
                // The bit 0x2000 recorded here is read back below as tabIsNotFinalReturn.
                dirtyFlags = if (tabIsFinalReturn) {
                    dirtyFlags or 0x4000L
                } else {
                    dirtyFlags or 0x2000L
                }
            }
            // Any selected tab hides the footer, and the empty frame is shown only for the
            // FinalReturn tab with a loaded state; with no tab, both stay visible.
            if (tab != null) {
                val state = uiState!!
                taxReturnHidden = tab != ManageFragment.Tab.FinalReturn || !state.isLoaded
                tabSelected = true
            }
        }
        // Mask 0x180 is refreshing plus full refresh; the progress bar is visible only while
        // refreshing is true.
        val progressHidden = if (dirtyFlags and 0x180L != 0L) !refreshing else false
        val tabIsNotFinalReturn = dirtyFlags and 0x2000L != 0L
        val tabFlags = dirtyFlags and 0x130L
        // A worked trace: for FinalReturn, noTodoHidden keeps its initial true; for any other tab,
        // 0x2000 was set, so it is assigned true as well.
        if (tabFlags != 0L) {
            if (!tabIsFinalReturn) {
                noTodoHidden = tabIsNotFinalReturn
            }
        } else {
            noTodoHidden = false
        }
        val stateFlags = dirtyFlags and 0x134L
        val headerHidden = if (stateFlags != 0L) uiStateIsNotEmpty else false
        if (stateFlags != 0L) {
            // The header and toolbar share the state-and-tab mask because both depend on uiState
            // and the tab.
            BindingAdapters.setGone(header.root, headerHidden)
            BindingAdapters.setGone(toolbarLayout, oneStopHidden)
        }
        if (dirtyFlags and 0x100L != 0L) {
            header.setTitle(root.resources.getString(2131821026))
            header.setMessage(root.resources.getString(2131821027))
            noTodoBinding.setMessage(root.resources.getString(2131821046))
        }
        // The view model reaches the three included bindings whenever it changes or a full refresh
        // runs.
        if (dirtyFlags and 0x108L != 0L) {
            header.setViewModel(viewModel)
            noTodoBinding.setViewModel(viewModel)
            filterSpinner.setViewModel(viewModel)
        }
        if (dirtyFlags and 0x120L != 0L) {
            header.setSelectedTab(tab)
            noTodoBinding.setSelectedTab(tab)
        }
        // The footer and the empty frame are applied under the same mask under which tabSelected
        // and taxReturnHidden were computed.
        if (dirtyFlags and 0x174L != 0L) {
            BindingAdapters.setGone(footerFrame, tabSelected)
            BindingAdapters.setGone(emptyFrame, taxReturnHidden)
        }
        if (tabFlags != 0L) {
            BindingAdapters.setGone(noTodoBinding.root, noTodoHidden)
        }
        if (dirtyFlags and 0x110L != 0L) {
            noTodoBinding.setTitle(null)
        }
        if (dirtyFlags and 0x104L != 0L) {
            BindingAdapters.setGone(connectionErrorBinding.root, connectionErrorHidden)
        }
        if (dirtyFlags and 0x180L != 0L) {
            BindingAdapters.setGone(progressBar, progressHidden)
        }
        // Children run after this binding's views, so values set on them above are drawn in the
        // same pass.
        executeBindingsOn(filterSpinner)
        executeBindingsOn(header)
        executeBindingsOn(noTodoBinding)
        executeBindingsOn(connectionErrorBinding)
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        // The screen counts as pending while any of its four included bindings has queued work.
        return if (filterSpinner.hasPendingBindings() || header.hasPendingBindings() || noTodoBinding.hasPendingBindings() || connectionErrorBinding.hasPendingBindings()) {
            true
        } else false
    }

    override fun invalidateAll() {
        // Bit 0x100 appears in every mask, so a full refresh reapplies every view; each child is
        // invalidated as well.
        synchronized(this) { mDirtyFlags = 0x100L }
        filterSpinner.invalidateAll()
        header.invalidateAll()
        noTodoBinding.invalidateAll()
        connectionErrorBinding.invalidateAll()
        super.requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            101 -> setUiState(variable as ToDoState?)
            75 -> setViewModel(variable as ManageFragment?)
            100 -> setSelectedTab(variable as ManageFragment.Tab?)
            53 -> setRefreshing(variable as Boolean)
            else -> return false
        }
        return true
    }

    /**
     * Field ids 0 and 1 are the header and the filter spinner; any other id reports no change.
     */
    override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        val changed: Boolean
        when (i) {
            0 -> {
                changed = onChangeHeader(obj as ManageBinding3?, i2)
                return changed
            }
            1 -> {
                changed = onChangeFilterSpinner(obj as TaxReturnTopBinding?, i2)
                return changed
            }
        }
        return false
    }

    private fun onChangeHeader(headerBinding: ManageBinding3?, i2: Int): Boolean {
        // Only a change of the whole header object (id 0) marks bit 1, which no mask tests, so it
        // only raises hasPendingBindings.
        if (i2 == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        }
        return false
    }

    private fun onChangeFilterSpinner(filterSpinnerBinding: TaxReturnTopBinding?, i2: Int): Boolean {
        // Bit 2 is likewise outside every mask and only marks the screen as pending.
        if (i2 == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            return true
        }
        return false
    }

    companion object {
        private val sIncludes = ViewDataBinding.IncludedLayouts(17)

        init {
            sIncludes.setIncludes(1, arrayOf("view_manage_no_todo", "view_manage_no_todo", "view_manage_connection_error"), intArrayOf(7, 8, 9), intArrayOf(R.layout.view_manage_no_todo, R.layout.view_manage_no_todo, R.layout.view_manage_connection_error))
            sIncludes.setIncludes(2, arrayOf("view_tax_return_top"), intArrayOf(6), intArrayOf(R.layout.view_tax_return_top))
        }

        @JvmStatic
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.frame_empty, 10)
            put(R.id.progressBar, 11)
            put(R.id.frame_loading, 12)
            put(R.id.radioGroup_tabs, 13)
            put(R.id.frame_not_finished, 14)
            put(R.id.frame_tab_content, 15)
            put(R.id.swipeRefresh, 16)
        }
    }

    init {
        setContainedBinding(header)
        rootFrame.setTag(null)
        footerFrame.setTag(null)
        toolbarLayout.setTag(null)
        noTodoBinding = os[8] as ManageBinding3
        // Each included binding is registered as a child so that its rebinds are driven from this
        // binding.
        setContainedBinding(noTodoBinding)
        connectionErrorBinding = os[9] as EmptyBaseBinding
        setContainedBinding(connectionErrorBinding)
        progressBar.setTag(null)
        emptyFrame.setTag(null)
        contentFrame.setTag(null)
        setContainedBinding(filterSpinner)
        setRootTag(view)
        invalidateAll()
    }

    /**
     * mapBindings fills all seventeen slots before the private constructor casts them.
     */
    constructor(c: DataBindingComponent?, view: View?) : this(c, view, mapBindings(c, view, 17, sIncludes, sViewsWithIds))
}
