/*
 * Binds an integer count to the icon view and a label string to the text view, and tracks which of
 * the two changed in one dirty-bit word. Each setter stores its value, sets its bit, notifies
 * property listeners and requests a rebind. executeBindings() later takes and clears the bits and
 * updates only the views whose mask matches. invalidateAll() sets the full-rebind bit, which is
 * part of both masks, so both views update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ImageTextItemBindingAdapter;
import jp.telrelia.app.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Dirty bits: 0x1 is count, 0x2 is label, and 0x4 is the full rebind from invalidateAll().
 */
public final class CountLabelBinding extends ItemInfoBinding {


    /**
     * Maps layout view ids to binding array indices 3 to 6: views that are found by id but have no
     * bound expressions.
     */
    public static final SparseIntArray sVID = new SparseIntArray();

    static {
    sVID.put(R.id.constraint_layout,3);
    sVID.put(R.id.icon_view,4);
    sVID.put(R.id.count_view,5);
    sVID.put(R.id.label_view,6);
}

    /**
     * Every read and write shown here happens inside synchronized(this), so setters on other
     * threads and executeBindings() never lose a bit.
     */
    public long mDirtyFlags;

    public CountLabelBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout container, Button actionButton, ImageView iconView, ConstraintLayout infoContainer, TextView textView) {
        super(bindingComponent, root, container, actionButton, iconView, infoContainer, textView);
    }

    /**
     * Pending only while a bit is set. No included bindings exist here, so no other binding is
     * consulted.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: earlier bits are dropped, which loses nothing because 0x4
            // is in both update masks.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Take a snapshot and clear under the lock, so a setter call during executeBindings() is kept for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int count = this.count;
        java.lang.String label = this.label;
        // 0x6 is label (0x2) or full rebind (0x4). After invalidateAll() the flags are 0x4, so
        // both 0x5 and 0x6 match and both views are updated.
        long dirtyFlagsAndLong0X6 = dirtyFlags & 0x6L;

        // 0x5 is count (0x1) or full rebind (0x4). A setLabel() call alone gives 0x2, and 0x2 &
        // 0x5 = 0, so the icon is left untouched.
        if ((dirtyFlags & 0x5L) != 0) {
                ImageTextItemBindingAdapter.setIcon(this.iconView, count);
        }
        // The label goes to textView. A null label is passed on unchanged to
        // TextViewBindingAdapter.setText.
        if (dirtyFlagsAndLong0X6 != 0) {
                TextViewBindingAdapter.setText(this.textView, label);
        }
    }

    @Override
    public final void setCount(int count) {
        // The value is stored before the bit is raised, so a pass triggered by the bit always
        // reads the new count.
        this.count = count;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
        requestRebind();
    }

    @Override
    public final void setLabel(java.lang.String label) {
        this.label = label;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor passes zero local fields, so nothing is registered and every change
        // report is declined.
        return false;
    }
}
