/*
 * Shows a limit amount and a remaining amount for one ContributeItem in two copies of the same
 * included cell, replacing both with a loading string while visible is true. Setters store the
 * value, OR their bit under the lock, notify the property id and request a rebind;
 * executeBindings() snapshots and clears the bits and derives the texts from them. A click on
 * contentLayout goes through mCallback14 to _internalCallbackOnClick(), which updates the stored
 * DeductionSummary. invalidateAll() marks a full rebind and also invalidates both cells, whose own
 * passes close every executeBindings().
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ViewBindingAdapter;
import app.callback.ClickListener;
import app.functions.AmountText;
import app.functions.ContributeItem;
import app.functions.DeductionSummary;
import app.functions.ListenerBinder;
import jp.telrelia.app.R;

/**
 * Binds two amount cells from one ContributeItem. Dirty bits are 1 itemModel, 2 visible, 4
 * enabled, 8 state and 0x10 full rebind. Bits 0x20, 0x40, 0x80 and 0x100 are only set inside executeBindings(),
 * for that one pass.
 */
public final class HomeBalanceAmountBinding extends AbstractToggleBinding implements ClickListener.ClickHandler {
    /**
     * The size 5 matches the count passed to mapBindings() below and the bindings indexes 0 to 4 read in the
     * constructor.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
    /**
     * -1 lasts only until the constructor's invalidateAll() call replaces it with 16.
     */
    public long mDirtyFlags = -1L;
    /**
     * Slot 3: receives the limit title and the first text, and its root is the only view passed to
     * ViewBindingAdapter.setEnabled().
     */
    public final ViewHomeBalanceAmountCellBinding firstAmountCell;
    /**
     * Slot 4: receives the remaining title and the second text, and is never passed to
     * setEnabled().
     */
    public final ViewHomeBalanceAmountCellBinding secondAmountCell;
    /**
     * Built with this binding as handler and id 1; the handler ignores the id, so any click it
     * forwards leads to the same action.
     */
    public final ClickListener mCallback14;

    static {
        String[] firstLayouts = {"view_home_balance_amount_cell"};
        // Each call places one copy of the cell layout: the first under slot 1, the LinearLayout,
        // as slot 3; the second under slot 2, the FrameLayout, as slot 4.
        sIncludes.setIncludes(1, firstLayouts, new int[]{3}, new int[]{R.layout.view_home_balance_amount_cell});
        String[] secondLayouts = {"view_home_balance_amount_cell"};
        sIncludes.setIncludes(2, secondLayouts, new int[]{4}, new int[]{R.layout.view_home_balance_amount_cell});
    }

    public HomeBalanceAmountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, null));
    }

    private HomeBalanceAmountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is cast to FrameLayout and slot 1 to LinearLayout before the superclass stores
        // them.
        super(bindingComponent, root, (FrameLayout) bindings[2], (LinearLayout) bindings[1]);
        rootFrame.setTag(null);
        contentLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        firstAmountCell = (ViewHomeBalanceAmountCellBinding) bindings[3];
        if (firstAmountCell != null) {
            setContainedBinding(firstAmountCell);
        }
        secondAmountCell = (ViewHomeBalanceAmountCellBinding) bindings[4];
        if (secondAmountCell != null) {
            setContainedBinding(secondAmountCell);
        }
        setRootTag(root);
        // Assigned before invalidateAll() marks the full rebind, so the listener exists when executeBindings() attaches it
        // to contentLayout on that pass.
        mCallback14 = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * The property ids 8, 30, 36 and 75 notified by these four setters are the ones
     * BalanceProgressBindingImpl notifies for item, isLoading, amountVisible and summary, the
     * values it hands to them. Bit 1 feeds both cell texts.
     */
    @Override
    public final void setItemModel(ContributeItem itemModel) {
        this.itemModel = itemModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    /**
     * Bit 2: true swaps both cell texts for the loading string; null counts as false.
     */
    @Override
    public final void setVisible(Boolean visible) {
        this.visible = visible;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

    /**
     * Bit 4 affects only the first cell; a null value is passed on as false.
     */
    @Override
    public final void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }

    @Override
    public final void setState(ListenerBinder state) {
        this.state = (DeductionSummary) state;
        synchronized (this) {
            // executeBindings() never reads bit 8; state is used only when contentLayout is clicked.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(75);
        requestRebind();
    }

    /**
     * With no state set the click does nothing; otherwise the stored summary receives
     * ReturnTaskState.DeductionLimit through setListener().
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        DeductionSummary state = this.state;
        if (state != null) {
            state.setListener(DeductionSummary.ReturnTaskState.DeductionLimit);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing in one lock means a setter call during the pass sets bits for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ContributeItem itemModel = this.itemModel;
        Boolean visible = this.visible;
        Boolean enabled = this.enabled;
        // 0x13 is itemModel, visible and the full rebind, the inputs of both cell texts.
        long textFlags = dirtyFlags & 0x13L;
        boolean enabledValue = false;
        boolean visibleValue;
        if (textFlags != 0L) {
            visibleValue = androidx.databinding.ViewDataBinding.safeUnbox(visible);
            if (textFlags != 0L) {
                if (visibleValue) {
                    // Visible sets 0x100 and 0x40, which nothing reads; not visible sets 0x80 for
                    // the remaining text and 0x20 for the limit text.
                    dirtyFlags |= 0x140L;
                } else {
                    dirtyFlags |= 0xa0L;
                }
            }
        } else {
            visibleValue = false;
        }
        long enabledFlags = 0x14L & dirtyFlags;
        if (enabledFlags != 0L) {
            enabledValue = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
        }
        String firstText = null;
        String balanceText;
        String limitText;
        // Amounts are only formatted when the fixed text is not shown instead
        if ((0xa0L & dirtyFlags) != 0L) {
            if ((0x80L & dirtyFlags) != 0L) {
                // For example an item with getRemaining() 5000 and getMax() 20000, with visible
                // false, gives the first cell the formatted 20000 and the second the formatted
                // 5000.
                long balance = itemModel != null ? itemModel.getRemaining() : 0L;
                if (itemModel != null) {
                    balanceText = AmountText.Formatter.format(itemModel, balance);
                } else {
                    balanceText = null;
                }
            } else {
                balanceText = null;
            }
            if ((0x20L & dirtyFlags) != 0L) {
                long limit = itemModel != null ? itemModel.getMax() : 0L;
                if (itemModel != null) {
                    limitText = AmountText.Formatter.format(itemModel, limit);
                } else {
                    limitText = null;
                }
            } else {
                limitText = null;
            }
        } else {
            limitText = null;
            balanceText = null;
        }
        long cellFlags = 0x13L & dirtyFlags;
        String secondText;
        if (cellFlags != 0L) {
            // A null itemModel with visible false leaves both amounts null.
            firstText = visibleValue ? mRoot.getResources().getString(R.string.home_status_loading) : limitText;
            secondText = visibleValue ? mRoot.getResources().getString(R.string.home_status_loading) : balanceText;
        } else {
            secondText = null;
        }
        // Only the full-rebind bit attaches the click listener and sets the two fixed titles, so
        // they are applied once per invalidateAll().
        if ((dirtyFlags & 0x10L) != 0L) {
            contentLayout.setOnClickListener(mCallback14);
            firstAmountCell.setTitle(mRoot.getResources().getString(R.string.home_balance_limit));
            secondAmountCell.setTitle(mRoot.getResources().getString(R.string.home_balance_remaining));
        }
        if (enabledFlags != 0L) {
            // Only firstAmountCell's root is passed to the adapter.
            ViewBindingAdapter.setEnabled(firstAmountCell.getRoot(), enabledValue);
        }
        if (cellFlags != 0L) {
            firstAmountCell.setAmount(firstText);
            secondAmountCell.setAmount(secondText);
        }
        // Both cells run their own pending work on every pass.
        executeBindingsOn(firstAmountCell);
        executeBindingsOn(secondAmountCell);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (firstAmountCell.hasPendingBindings()) {
            return true;
        }
        if (secondAmountCell.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning instead of ORing loses nothing, because 0x10 is in each input mask
            // executeBindings() checks.
            mDirtyFlags = 16L;
        }
        firstAmountCell.invalidateAll();
        secondAmountCell.invalidateAll();
        requestRebind();
    }

    /**
     * Always false: no field change marks this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
