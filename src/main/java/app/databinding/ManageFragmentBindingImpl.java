package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.todo.ToDoState;
import jp.telrelia.app.R;
import jp.telrelia.app.ui.main.manage.ManageFragment;

/**
 * The manage tab's layout (fragment_manage) as ManageFragmentBinding declares it: the refresh
 * layout, the tab radio group, the year spinner, the progress bar and the content frame that holds
 * the one-stop list. The tree's other binding for this layout id (ManageOneStopBinding2) belongs to
 * another version of the layout: it lacks the callback variable and names other views.
 * Flag 0x1: refreshing; 0x2: any other variable; 0x4: invalidate all. The progress bar shows only
 * while refreshing; the selected tab shows the one-stop list or the final-return section (frameLayoutContent); above
 * them, the year with nothing to do (toolbarLayout) while its to-do list is empty.
 */
public final class ManageFragmentBindingImpl extends ManageFragmentBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The 申告済み tab's frame (slot 6) holds the final-return section (view_tax_return_top, slot 7: headerBinding); the
     * screen's column (slot 8) the year with nothing to do (view_manage_no_todo, slot 9: toolbarLayout).
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(10);
    private long mDirtyFlags;

    static {
        sIncludes.setIncludes(6, new String[]{"view_tax_return_top"}, new int[]{7}, new int[]{R.layout.view_tax_return_top});
        sIncludes.setIncludes(8, new String[]{"view_manage_no_todo"}, new int[]{9}, new int[]{R.layout.view_manage_no_todo});
        sViewsWithIds.put(R.id.manageTabGroup, 1);
        sViewsWithIds.put(R.id.yearSpinner, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.manageContentFrame, 4);
        sViewsWithIds.put(R.id.manageFragmentContainer, 5);
        sViewsWithIds.put(R.id.manageFinalReturnFrame, 6);
    }
    private ManageFragment.Tab selectedTab = ManageFragment.Tab.OneStop;

    public ManageFragmentBindingImpl(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 10, sIncludes, sViewsWithIds));
    }

    private ManageFragmentBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (ManageBinding3) bindings[9], (FrameLayout) bindings[6], (FragmentContainerView) bindings[5], null, (ProgressBar) bindings[3], null,
                (RadioGroup) bindings[1], (FrameLayout) bindings[4], (SwipeRefreshLayout) bindings[0], (ManageContentBinding) bindings[7], (Spinner) bindings[2]);
        refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(ManageFragment viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
    }

    @Override
    public void setCallback(ManageFragment.Callback callback) {
        this.callback = callback;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
    }

    @Override
    public void setUiState(ToDoState uiState) {
        this.uiState = uiState;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setSelectedTab(ManageFragment.Tab selectedTab) {
        this.selectedTab = selectedTab;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            progressBar.setVisibility(refreshing ? View.VISIBLE : View.INVISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // the one-stop list on the one-stop tab, the final return's row on the 申告済み tab
            fragmentContainer.setVisibility(selectedTab == ManageFragment.Tab.FinalReturn ? View.GONE : View.VISIBLE);
            frameLayoutContent.setVisibility(selectedTab == ManageFragment.Tab.FinalReturn ? View.VISIBLE : View.GONE);
            // the year with nothing to do: its button by the tab's mode, handed to the tab
            toolbarLayout.setManageItem(viewModel);
            toolbarLayout.setSelectedItemHolder(selectedTab == ManageFragment.Tab.FinalReturn ? ManageFragment.ItemAction.FinalReturn : ManageFragment.ItemAction.OneStop);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            toolbarLayout.setTitle(getRoot().getResources().getString(R.string.manage_no_todo_title));
            toolbarLayout.setSubtitle(getRoot().getResources().getString(R.string.manage_no_todo_subtitle));
        }
        // shown while the year's to-do list, as last loaded (uiState, set with the refreshing that rebinds), is empty and
        // loaded without an error (ToDoState computes isClear before a ToDoStateImpl sets its own hasAny: hasAny is read here)
        toolbarLayout.getRoot().setVisibility(uiState != null && !uiState.getHasAny() && uiState.isClear() ? View.VISIBLE : View.GONE);
    }
}
