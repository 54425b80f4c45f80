/*
 * Binds a row with a spinner, an image button and a title text view. The spinner and button go to
 * the superclass; the title view is kept here. After the constructor's invalidateAll, and after
 * each setSelectedValue, executeBindings copies the stored string into the title.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Shows the selected value in the title view. Dirty bits: 1 = selectedValue, 2 = full rebind from
 * invalidateAll().
 */
public final class SpinnerRowBinding extends SpinnerBinding {

    public static final SparseIntArray sViewsWithIds;

    public final TextView mTitleView;

    public long mDirtyFlags = -1L;

    public SpinnerRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots. Slots 2 and 3, the spinner and the image button, are found by view id; slots
        // 0 and 1 come from layout tags.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private SpinnerRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Spinner)bindings[2], (ImageButton)bindings[3]);
        LinearLayout boundView2 = (LinearLayout)bindings[0];
        TextView boundView1 = (TextView)bindings[1];
        this.mTitleView = boundView1;
        this.mTitleView.setTag((Object)null);
        boundView2.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }


    @Override
    public final void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(103);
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

        String selectedValue = this.selectedValue;
        // Mask 3 covers both bits, so either a new value (1 & 3 = 1) or a full rebind (2 & 3 = 2)
        // writes the title.
        long selectedValueDirty = dirtyFlags & 3L;
        if (selectedValueDirty != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleView, selectedValue);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assignment, not OR, so a pending bit 1 is dropped. Nothing is lost, because bit 2
            // alone makes executeBindings apply the value.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296490, 2);
        sViewsWithIds.put(2131297208, 3);
    }
}
