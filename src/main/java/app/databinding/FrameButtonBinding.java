package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import ui.binding.BindingAdapters;
import app.callback.ClickListener;
import app.navigation.FilteringConditionFragment;
import app.reviewfilter.ReviewListFilterViewModel;
import app.util.KindedHostUtils;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Shows or hides the frame from the loading live data of orderModel and routes the button click to
 * onItemClick.
 */
public final class FrameButtonBinding extends RecyclerListBinding5 implements ClickListener.ClickHandler {
    public static final SparseIntArray VIEW_IDS;
    /**
     * Bits: 1 is a live data change from x(), 2 is setOrderModel, 4 is setListModel, 8 is invalidateAll().
     */
    public long dirtyFlags = -1;
    public final Button actionButton;
    public final ClickListener clickListener;
    public final FrameLayout frameLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(2131297050, 3);
    }

    @Override
    public final void executeBindings() {
        long j;
        boolean z;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReviewListFilterViewModel reviewListFilterViewModel = this.orderModel;
        // Mask 13 is 1|4|8. Bit 2 is excluded, so setOrderModel alone never redraws the frame.
        if ((j & 13) != 0) {
            MutableLiveData liveData = null;
            if (reviewListFilterViewModel != null) {
                liveData = reviewListFilterViewModel.getLoadingLiveData();
            }
            updateLiveDataRegistration(0, liveData);
            Boolean bool = null;
            if (liveData != null) {
                // A null view model or null live data leaves bool null before it reaches safeUnbox().
                bool = (Boolean) liveData.getValue();
            }
            z = !ViewDataBinding.safeUnbox(bool);
        } else {
            z = false;
        }
        if ((13 & j) != 0) {
            app.binding.ViewBindingAdapter.setVisibleIf(this.frameLayout, z);
        }
        // Only invalidateAll() sets bit 8, so the listener is attached on a reset, not on model changes.
        if ((j & 8) != 0) {
            this.actionButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone falls inside both masks, 13 and 8, so the first pass sets visibility and
            // the listener.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final void setListModel(ReviewListFilterViewModel reviewListFilterViewModel) {
        // Stores into orderModel, the field executeBindings() reads, and sets bit 4, which mask 13 covers.
        this.orderModel = reviewListFilterViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(105);
        requestRebind();
    }

    @Override
    public final void setOrderModel(FilteringConditionFragment filteringConditionFragment) {
        // Stores into listModel, which only onItemClick reads. Bit 2 is in no mask executeBindings() checks, so
        // no view changes.
        this.listModel = filteringConditionFragment;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(75);
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int i) {
        // The click is dropped while listModel is null. The position argument is not used.
        FilteringConditionFragment filteringConditionFragment = this.listModel;
        if (filteringConditionFragment != null) {
            KindedHostUtils.skipEntries(filteringConditionFragment.getParentFragmentManager());
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        boolean changed = false;
        // Field 0 is the loading live data. Change id 0 sets bit 1 so the next pass redraws the
        // frame.
        if (i != 0) {
            return false;
        }
        LiveData loadingLiveData = (LiveData) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    public FrameButtonBinding(DataBindingComponent dataBindingComponent, View view) {
        // 4 slots: root 0, frame 1, button 2, and the recycler at 3 through VIEW_IDS.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, VIEW_IDS));
    }

    // The views are mapped once and shared between the superclass and this class.
    private FrameButtonBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (RecyclerView) objArr[3]);
        ((LinearLayout) objArr[0]).setTag(null);
        this.frameLayout = (FrameLayout) objArr[1];
        this.frameLayout.setTag(null);
        this.actionButton = (Button) objArr[2];
        this.actionButton.setTag(null);
        setRootTag(view);
        // Created before invalidateAll(), so the first bit-8 pass attaches a non-null listener.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }
}
