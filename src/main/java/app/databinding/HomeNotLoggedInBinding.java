/*
 * Binds a card whose visibility follows a Boolean and whose included button layout gets a
 * SettingsFragment as its view model. The constructor maps four slots, links the included binding
 * as a child, and calls invalidateAll, which also invalidates the child. Each executeBindings pass
 * applies whichever of the two values changed and then runs the child's own pass.
 * hasPendingBindings reports the child's state as well as its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.atokara.SettingsFragment;
import app.binding.ViewBindingAdapter;
import app.functions.ListenerBinder;
import jp.telrelia.app.R;

/**
 * Card shown only while `checked` is true; the included button binding gets the card status as its
 * view model. Dirty bits: 1 = card status, 2 = checked, 4 = full rebind set by invalidateAll().
 */
public final class HomeNotLoggedInBinding extends CardBinding  {

    /**
     * Four bindings slots. The view in slot 1 holds the included layout, whose binding is placed
     * in slot 2.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final ButtonBaseBinding mboundView1;

    static {
        String[] layoutNames = {"view_home_not_logged_in"};
        sIncludes.setIncludes(1, layoutNames, new int[]{2}, new int[]{R.layout.view_home_not_logged_in});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296663, 3);
    }

    public HomeNotLoggedInBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HomeNotLoggedInBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CardView)bindings[1]);
        FrameLayout boundView0 = (FrameLayout)bindings[3];
        ConstraintLayout boundView2 = (ConstraintLayout)bindings[0];
        this.cardView.setTag((Object)null);
        boundView2.setTag((Object)null);
        // The included binding comes from the array as a binding object, not a view.
        // setContainedBinding registers it as a child of this binding.
        this.mboundView1 = (ButtonBaseBinding)bindings[2];
        if (this.mboundView1 != null) {
            setContainedBinding(this.mboundView1);
        }
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void setContributionType(ListenerBinder dataItem) {
        // The cast accepts only a SettingsFragment or null. Any other ListenerBinder throws
        // ClassCastException here.
        this.cardStatus = (SettingsFragment)dataItem;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(75);
        this.requestRebind();
    }

    @Override
    public final void setChecked(Boolean checked) {
        this.checked = checked;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(49);
        this.requestRebind();
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SettingsFragment cardStatus = this.cardStatus;
        Boolean checked = this.checked;
        // Mask 5 is the status bit or the full-rebind bit. After invalidateAll(), flags are 4, so 4 & 5 and 4
        // & 6 are both nonzero and everything rebinds.
        long cardStatusDirty = dirtyFlags & 5L;
        long checkedDirty = dirtyFlags & 6L;
        boolean checkedBoolean = false;
        if (checkedDirty != 0L) {
            // safeUnbox turns a null checked into false, so setVisibleIf receives false until a
            // non-null true is set.
            checkedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(checked);
        }

        if (checkedDirty != 0L) {
            ViewBindingAdapter.setVisibleIf(this.cardView, checkedBoolean);
        }

        if (cardStatusDirty != 0L) {
            this.mboundView1.setViewModel((ListenerBinder)cardStatus);
        }

        // Runs the child's pass in the same frame, right after it receives the new view model.
        // This call happens on every pass, not only when bit 1 or 4 is set.
        executeBindingsOn(this.mboundView1);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // The child is queried outside the synchronized block, so this binding's lock is not held
        // during that call.
        return this.mboundView1.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }
        // The child is invalidated before requestRebind, so the scheduled pass finds both sets of
        // flags raised.
        this.mboundView1.invalidateAll();
        this.requestRebind();
    }
}
