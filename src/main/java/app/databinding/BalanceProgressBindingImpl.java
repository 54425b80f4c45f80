/*
 * Turns item, isLoading, title, amountVisible and summary into a title text, a progress bar and
 * calls on two included bindings. Each setter stores its value, ORs its dirty bit under the lock,
 * notifies its property id and requests a rebind. executeBindings() then takes and clears the bits
 * in one synchronized step and updates only the outputs whose masks overlap them. invalidateAll()
 * marks everything and also invalidates balanceCell and calculateCell, whose own passes run at the
 * end of every executeBindings().
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.functions.AmountText;
import app.functions.ContributeItem;
import app.functions.DeductionSummary;
import app.functions.ListenerBinder;
import jp.telrelia.app.R;

/**
 * Dirty bits are 1 balanceCell field change, 2 item, 4 isLoading, 8 title, 0x10 amountVisible,
 * 0x20 summary and 0x40 full rebind. Bits from 0x80 up are derived inside executeBindings().
 */
public final class BalanceProgressBindingImpl extends BalanceProgressBinding {
    /**
     * Sized for the six slots read in the constructor, indexes 0 to 5; the static block places
     * both includes under slot 1, the LinearLayout.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
    /**
     * -1 lasts only until the constructor's invalidateAll() call sets 64.
     */
    public long mDirtyFlags = -1L;
    /**
     * Receives item, isLoading, amountVisible and summary unchanged through its setters in
     * executeBindings().
     */
    public final AbstractToggleBinding calculateCell;
    /**
     * Shows either the fixed string or the formatted amount, never the title value.
     */
    public final TextView titleText;

    static {
        String[] layouts = {"view_home_contribution_user_item", "view_home_balance_calculate"};
        // Slot 4 gets the layout bound as balanceCell and slot 5 the one bound as calculateCell,
        // matching the casts in the constructor.
        sIncludes.setIncludes(1, layouts, new int[]{4, 5}, new int[]{R.layout.view_home_contribution_user_item, R.layout.view_home_balance_calculate});
    }

    public BalanceProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings() walks root once and returns the views and included bindings by slot index
        // for the private constructor.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, null));
    }

    private BalanceProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is cast to the progress bar and slot 4 to the spinner binding before the
        // superclass stores them as progressBar and balanceCell.
        super(bindingComponent, root, (ProgressBar) bindings[3], (SpinnerBinding) bindings[4]);
        ((CardView) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        calculateCell = (AbstractToggleBinding) bindings[5];
        // Registering it as a contained binding makes its rebind requests go through this binding;
        // it is skipped if slot 5 is empty.
        if (calculateCell != null) {
            setContainedBinding(calculateCell);
        }
        titleText = (TextView) bindings[2];
        titleText.setTag(null);
        progressBar.setTag(null);
        androidx.databinding.ViewDataBinding balanceCell = this.balanceCell;
        if (balanceCell != null) {
            setContainedBinding(balanceCell);
        }
        setRootTag(root);
        // Must come after calculateCell and balanceCell are assigned, because invalidateAll()
        // calls invalidateAll() on both of them.
        invalidateAll();
    }

    /**
     * Bit 2 feeds the progress bar, the title text and calculateCell.setItemModel() on the next
     * pass.
     */
    @Override
    public final void setItem(ContributeItem item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    /**
     * Bit 4 reaches most outputs, since loading decides the title text, the progress bar and the
     * value passed to calculateCell.setVisible().
     */
    @Override
    public final void setIsLoading(Boolean isLoading) {
        this.isLoading = isLoading;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

    /**
     * Bit 0x10 affects only the title text and calculateCell.setEnabled().
     */
    @Override
    public final void setAmountVisible(Boolean amountVisible) {
        this.amountVisible = amountVisible;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }

    /**
     * The cast throws ClassCastException for any ListenerBinder that is not a DeductionSummary,
     * before any flag is set.
     */
    @Override
    public final void setSummary(ListenerBinder summary) {
        this.summary = (DeductionSummary) summary;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(75);
        requestRebind();
    }

    /**
     * Bit 8 reaches only balanceCell.setSelectedValue().
     */
    @Override
    public final void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(103);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags together means a setter running during this pass sets bits
        // for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ContributeItem item = this.item;
        Boolean isLoading = this.isLoading;
        String title = this.title;
        Boolean amountVisible = this.amountVisible;
        DeductionSummary summary = this.summary;
        // 0x56 covers item, isLoading, amountVisible and the full rebind, the inputs of the title
        // text.
        long textFlags = dirtyFlags & 0x56L;
        boolean showFixedText = false;
        boolean loading;
        boolean notLoading;
        if (textFlags != 0L) {
            // safeUnbox() turns a null isLoading into false.
            loading = androidx.databinding.ViewDataBinding.safeUnbox(isLoading);
            if (textFlags != 0L) {
                if (loading) {
                    // 0x1000 marks loading and 0x800 not loading; only 0x800 is read later, to
                    // decide whether amountVisible is consulted.
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            long progressFlags = dirtyFlags & 0x46L;
            if (progressFlags != 0L) {
                notLoading = !loading;
                if (progressFlags != 0L) {
                    if (!loading) {
                        // Not loading sets 0x4000 and 0x400, which allow the computed progress and
                        // the 10000 maximum below; loading sets 0x2200, which nothing reads.
                        dirtyFlags |= 0x4400L;
                    } else {
                        dirtyFlags |= 0x2200L;
                    }
                }
            } else {
                notLoading = false;
            }
        } else {
            loading = false;
            notLoading = false;
        }
        int max;
        int progress;
        // The progress bar shows amount / limit scaled to 0..10000
        if ((dirtyFlags & 0x4400L) != 0L) {
            max = 10000;
            // For example getProgress() 3000 and getMax() 12000 give 0.25 * 10000 = 2500; the
            // division is in double, so getMax() of 0 yields Infinity, which the int cast turns
            // into Integer.MAX_VALUE, or NaN, which becomes 0, when getProgress() is also 0.
            progress = (0x4000L & dirtyFlags) != 0L && item != null
                    ? (int) ((double) item.getProgress() / item.getMax() * 10000) : 0;
            // A null item leaves both values at 0, so the bar shows 0 of 0.
            if ((0x400L & dirtyFlags) == 0L || item == null) {
                max = 0;
            }
        } else {
            progress = 0;
            max = 0;
        }
        // While loading, amountVisible is not read and counts as false; a null amountVisible also
        // counts as false.
        boolean amountVisibleValue = (dirtyFlags & 0x800L) != 0L ? androidx.databinding.ViewDataBinding.safeUnbox(amountVisible) : false;
        if ((dirtyFlags & 0x46L) != 0L) {
            if (!notLoading) {
                max = 0;
            }
            if (!notLoading) {
                progress = 0;
            }
        } else {
            progress = 0;
            max = 0;
        }
        long fixedTextFlags = dirtyFlags & 0x56L;
        if (fixedTextFlags != 0L) {
            // The fixed string shows while loading or when amountVisible is true; only otherwise
            // does bit 0x80 let the amount be formatted, so amountVisible true hides the amount.
            showFixedText = loading ? true : amountVisibleValue;
            if (fixedTextFlags != 0L) {
                if (showFixedText) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        }
        String titleValue = null;
        String amountText;
        if ((dirtyFlags & 0x80L) != 0L) {
            // The amount shown is the item's getProgress() value run through AmountText.Formatter,
            // or null when there is no item.
            long amount = item != null ? item.getProgress() : 0L;
            if (item != null) {
                amountText = AmountText.Formatter.format(item, amount);
            } else {
                amountText = null;
            }
        } else {
            amountText = null;
        }
        long titleFlags = 0x56L & dirtyFlags;
        if (titleFlags != 0L) {
            // A null titleValue reaches setText() and leaves the view empty.
            titleValue = showFixedText ? titleText.getResources().getString(2131820937) : amountText;
        }
        // Each mask pairs one input bit with 0x40, so after invalidateAll() every call below runs
        // once with the current values.
        if ((0x42L & dirtyFlags) != 0L) {
            calculateCell.setItemModel(item);
        }
        if ((0x44L & dirtyFlags) != 0L) {
            // calculateCell gets the raw Boolean objects, null included, not the unboxed values.
            calculateCell.setVisible(isLoading);
        }
        if ((0x50L & dirtyFlags) != 0L) {
            calculateCell.setEnabled(amountVisible);
        }
        if ((0x60L & dirtyFlags) != 0L) {
            calculateCell.setState(summary);
        }
        if (titleFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, titleValue);
        }
        // setMax() runs before setProgress(), so a progress of 2500 is measured against the new
        // maximum of 10000 instead of being clamped by the old one.
        if ((dirtyFlags & 0x46L) != 0L) {
            progressBar.setMax(max);
            progressBar.setProgress(progress);
        }
        if ((dirtyFlags & 0x48L) != 0L) {
            balanceCell.setSelectedValue(title);
        }
        // The included bindings run their own pending work on every pass, even when none of this
        // binding's bits concern them.
        executeBindingsOn(balanceCell);
        executeBindingsOn(calculateCell);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Checks this binding's flags first, then each included binding, so work pending only in a
        // child still counts as pending here.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (balanceCell.hasPendingBindings()) {
            return true;
        }
        if (calculateCell.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning instead of ORing drops other pending bits, which loses nothing because
            // 0x40 is in every input mask executeBindings() checks.
            mDirtyFlags = 64L;
        }
        balanceCell.invalidateAll();
        calculateCell.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0 is handled, and its object must be a SpinnerBinding or the cast
        // throws; any other local field returns false.
        if (localFieldId != 0) {
            return false;
        }
        SpinnerBinding cell = (SpinnerBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 1 is in none of executeBindings()'s masks, so the pass it triggers only
                // reruns the included bindings.
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }
}
