/*
 * Binds a single boolean to a check box inside a form that also holds a scroll view, a linear
 * layout and a close button. setChecked() stores the value, sets bit 0x1 under the lock and
 * requests a rebind. executeBindings() takes and clears the flags and pushes the stored value to
 * the check box through CompoundButtonBindingAdapter. The constructor maps the root into five
 * slots, clears the binding tags on the views it binds and runs invalidateAll(), so the first pass
 * always sets the box.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import jp.telrelia.app.R;

/**
 * Bit 0x1 is set by setChecked() and bit 0x2 by invalidateAll(). executeBindings() rewrites the check box when either bit is set.
 */
public final class CheckableFormBinding extends CheckBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll() replaces this with 0x2.
     */
    public long dirtyFlags = -1L;
    public final CheckBox checkBox;

    @Override
    public final void setChecked(boolean Enabled) {
        this.checkedFlag = Enabled;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(51);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The field is read outside the lock. A setChecked() that runs after the flags were
        // swapped sets 0x1 again, so its newer value is applied on the next pass.
        boolean enabled = this.checkedFlag;
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, enabled);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public CheckableFormBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 2 to 4 come from sViewsWithIds, and slots 0 and 1 are the tagged root frame and
        // the check box.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5,
                null, CheckableFormBinding.sViewsWithIds));
    }

    private CheckableFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (android.widget.Button) bindings[4],
                (android.widget.LinearLayout) bindings[3], bindingComponent);
        ScrollView scrollView = (ScrollView) bindings[2];
        ((FrameLayout) bindings[0]).setTag(null);
        this.checkBox = (android.widget.CheckBox) bindings[1];
        this.checkBox.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.netkeiba, 2);
        sViewsWithIds.put(R.id.checkable_form, 3);
        sViewsWithIds.put(R.id.close, 4);
    }
}
