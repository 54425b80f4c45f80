/*
 * Concrete binding for a product list tab with an optional web banner. After mapping its views it
 * runs a dirty-mask cycle: setViewModel and the observed list state set bits, and
 * executeBindings() reads the model and shows or hides two views. The list state is a LiveData
 * watched in slot 0. firstPage is read through a plain getter, so it is refreshed only when the
 * model is set or on a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import ui.binding.BindingAdapters;
import app.home.ui.HomeProductListViewModel;
import app.mapper.BooleanState;
import jp.telrelia.app.R;
import jp.telrelia.app.view.recyclerview.ObservableRecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * constraintLayout (the no-product message) is hidden unless the view model's list has no item
 * (productListState), and webView (the banner page) unless the tab shows one (firstPage).
 */
public final class WebViewScreenBinding extends WebRecyclerBinding {

    /**
     * Ids for views without expressions: swipe_refresh at slot 3 and progress_bar at slot 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ConstraintLayout constraintLayout;
    /**
     * -1 sets every bit, but the constructor's call to invalidateAll() overwrites it with 0x4 before any pass.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.swipe_refresh, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
    }

    public WebViewScreenBinding(DataBindingComponent bindingComponent, View root) {
        // 5 sizes the bindings array for slots 0 through 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private WebViewScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes recyclerView and slot 1 webView, while slot 0 is the root FrameLayout and
        // slot 2 constraintLayout.
        super(bindingComponent, root, (ObservableRecyclerView) bindings[3], (WebView) bindings[1]);
        final ImageView progressBar = (ImageView) bindings[4];
        final FrameLayout frameLayout = (FrameLayout) bindings[0];
        frameLayout.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[2];
        this.constraintLayout.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        // invalidateAll() runs last, so the first pass sees every final field assigned.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the mask together under the lock keeps a bit set mid-pass for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // flags: 0x1 empty changed, 0x2 view model set, 0x4 full rebind
        HomeProductListViewModel adapter = mAdapter;
        BooleanState adapterEmpty = null;
        Boolean adapterEmptyGetValue = null;
        boolean adapterEmptyGetValueBooleanNot = false;
        boolean adapterErrorNot = false;

        // 0x7 covers every bit, so any pending flag re-reads the list state. firstPage is read
        // only under 0x6, after setViewModel or invalidateAll, because no observer signals its
        // changes.
        if ((dirtyFlags & 0x7L) != 0) {

            if (adapter != null) {
                adapterEmpty = adapter.getProductListState();
            }
            // Keeps slot 0 observing the current model's state and drops the old observer when the
            // model changes or becomes null.
            updateLiveDataRegistration(0, adapterEmpty);

            if (adapterEmpty != null) {
                adapterEmptyGetValue = (Boolean) adapterEmpty.getValue();
            }

            // With no model or no LiveData, null is passed to safeUnbox().
            adapterEmptyGetValueBooleanNot = !ViewDataBinding.safeUnbox(adapterEmptyGetValue);

            if ((dirtyFlags & 0x6L) != 0) {
                boolean adapterError = false;
                if (adapter != null) {
                    adapterError = adapter.getFirstPage();
                }
                // Example: firstPage true hides webView; false, or no model at all, shows it.
                adapterErrorNot = !adapterError;
            }
        }

        // Each write uses the same mask as its read above, so the false defaults never reach a
        // view.
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.setVisible(this.constraintLayout, adapterEmptyGetValueBooleanNot);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setVisible(this.webView, adapterErrorNot);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 alone passes both the 0x7 and 0x6 checks, so a full rebind needs no other bit.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slot 0 is the only one. A state change sets 0x1, which re-reads the state but not
        // firstPage.
        if (localFieldId != 0) {
            return false;
        }
        LiveData viewModelEmpty = (LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setViewModel(HomeProductListViewModel adapter) {
        // The model is stored before the bit so the scheduled pass sees it and moves the slot 0
        // observer to its LiveData.
        this.mAdapter = adapter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged informs callbacks on this binding that this property id changed,
        // and requestRebind then schedules executeBindings().
        notifyPropertyChanged(105);
        requestRebind();
    }
}
