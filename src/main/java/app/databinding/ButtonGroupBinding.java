/*
 * Binds a summary model's four count-and-label pairs into four included item bindings. Setting the
 * summary marks bit 16; executeBindings then copies the values into each item binding and runs
 * that item's own pending bindings. hasPendingBindings and invalidateAll also reach into the four
 * item bindings, so the group and its parts are refreshed together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import app.ui.listeners.BadgeViewModel;
import jp.telrelia.app.R;

public final class ButtonGroupBinding extends ButtonRowBinding {
    /**
     * Sized for seven slots. The static block at the end records which slots hold the included
     * layouts.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray viewIds;
    /**
     * The constructor leaves this at 0. Bits are set only by setSummary, onFieldChange and
     * invalidateAll.
     */
    public long dirtyFlags;

    public ButtonGroupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, LinearLayout buttonContainer, ImageButton closeButton, ItemInfoBinding favoriteButton, ItemInfoBinding logButton, ItemInfoBinding reserveButton, ItemInfoBinding reviewButton) {
        super(bindingComponent, root, buttonContainer, closeButton, favoriteButton, logButton, reserveButton, reviewButton);
    }

    @Override
    public final void setSummary(BadgeViewModel summary) {
        this.summary = summary;
        synchronized (this) {
            // Bit 16 is the summary and invalidateAll() sets bit 32. Bits 1 to 8 come from the four item
            // bindings.
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(106);
        requestRebind();
    }

    /**
     * Local fields 0 to 3 set bits 1, 2, 4 and 8, and only fieldId 0 counts. executeBindings does
     * not test these bits. They only make hasPendingBindings true and lead to a pass that runs the
     * item bindings.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0: {
                ItemInfoBinding itemBinding = (ItemInfoBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                ItemInfoBinding itemBinding = (ItemInfoBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                        changed = true;
                    }
                }
                return changed;
            }
            case 2: {
                ItemInfoBinding itemBinding = (ItemInfoBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                        changed = true;
                    }
                }
                return changed;
            }
            case 3: {
                ItemInfoBinding itemBinding = (ItemInfoBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8;
                        changed = true;
                    }
                }
                return changed;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BadgeViewModel summary = this.summary;
        // Mask 48 is the summary bit 16 plus the full-rebind bit 32. Bits 1 to 8 alone leave the
        // items' values untouched and only lead to the executeBindingsOn calls below.
        long summaryChanged = dirty & 48;
        String itemThreeText;
        int itemOneCount;
        int itemTwoCount;
        String itemOneText;
        int itemFourCount;
        String itemFourText;
        String itemTwoText;
        int itemThreeCount;
        // A changed but null summary gives every item count 0 and a null label. Example:
        // setSummary(null) sets dirty to 16, so all four items get setCount(0) and setLabel(null).
        if (summaryChanged != 0 && summary != null) {
            itemThreeText = summary.itemThreeText;
            itemOneCount = summary.itemOneCount;
            itemTwoCount = summary.itemTwoCount;
            itemOneText = summary.itemOneText;
            itemFourCount = summary.itemFourCount;
            itemFourText = summary.itemFourText;
            itemTwoText = summary.itemTwoText;
            itemThreeCount = summary.itemThreeCount;
        } else {
            itemOneCount = 0;
            itemThreeText = null;
            itemOneText = null;
            itemFourText = null;
            itemTwoText = null;
            itemTwoCount = 0;
            itemThreeCount = 0;
            itemFourCount = 0;
        }
        if (summaryChanged != 0) {
            this.itemOne.setCount(itemOneCount);
            this.itemOne.setLabel(itemOneText);

            this.itemTwo.setCount(itemTwoCount);
            this.itemTwo.setLabel(itemTwoText);

            this.itemThree.setCount(itemThreeCount);
            this.itemThree.setLabel(itemThreeText);

            this.itemFour.setCount(itemFourCount);
            this.itemFour.setLabel(itemFourText);
        }
        // Each item binding runs its pending bindings here, after its count and label have been
        // set. This happens on every pass, whether or not the summary changed.
        executeBindingsOn(this.itemFour);
        executeBindingsOn(this.itemTwo);
        executeBindingsOn(this.itemOne);
        executeBindingsOn(this.itemThree);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending while its own flags or any item binding's hasPendingBindings() reports
        // true.
        if (this.itemFour.hasPendingBindings()
                || this.itemTwo.hasPendingBindings()
                || this.itemOne.hasPendingBindings()
                || this.itemThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        // Each item binding gets its own invalidateAll() before requestRebind().
        this.itemFour.invalidateAll();
        this.itemTwo.invalidateAll();
        this.itemOne.invalidateAll();
        this.itemThree.invalidateAll();
        requestRebind();
    }

    static {
        // Records that layout index 1 includes four view_button_with_label layouts, in binding
        // slots 2, 3, 4 and 5.
        String[] layoutNames = {"view_button_with_label", "view_button_with_label", "view_button_with_label",
                "view_button_with_label"};
        includedLayouts.setIncludes(1, layoutNames, new int[]{2, 3, 4, 5}, new int[]{R.layout.view_button_with_label, R.layout.view_button_with_label, R.layout.view_button_with_label, R.layout.view_button_with_label});
        // One more view is found by id and goes to slot 6.
        viewIds = new SparseIntArray();
        viewIds.put(2131296362, 6);
    }
}
