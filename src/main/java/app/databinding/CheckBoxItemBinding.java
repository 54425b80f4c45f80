/*
 * Binds a list row with a checkbox and an action button to two boolean variables held by
 * ToggleBaseBinding. Each setter stores a value, ORs a dirty bit under the lock, notifies a
 * property id and requests a rebind. executeBindings() then takes a snapshot of the bits, clears
 * them and updates only the views those bits cover. onFieldChange never reports a change, because
 * nothing observable is registered.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Bits: 0x1 is set by setSelected, 0x2 by setExpanded and 0x4 by invalidateAll(). The -1 start value makes the
 * first executeBindings() update both views.
 */
public final class CheckBoxItemBinding extends ToggleBaseBinding {

    /**
     * Maps the ids of views that carry no binding expression to slots 3 to 9 of the array that
     * mapBindings() fills.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296781, 3);
        sViewsWithIds.put(2131297268, 4);
        sViewsWithIds.put(2131296663, 5);
        sViewsWithIds.put(2131296440, 6);
        sViewsWithIds.put(2131297064, 7);
        sViewsWithIds.put(2131297063, 8);
        sViewsWithIds.put(2131297065, 9);
    }

    public final CheckBox checkBox;

    public CheckBoxItemBinding(androidx.databinding.DataBindingComponent component, View view) {
        // 10 is the size of the bindings array. Slots 0 to 2 are tagged views and slots 3 to 9
        // come from sViewsWithIds.
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 10, null, sViewsWithIds));
    }

    private CheckBoxItemBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component,
                        view,
                        (LinearLayout) bindings[6],
                        (ImageView) bindings[8],
                        (LinearLayout) bindings[7],
                        (TextView) bindings[9],
                        (Button) bindings[2]);
        // These bound views are only type-checked here.
        FrameLayout frameLayout = (FrameLayout) bindings[5];
        ImageView imageView = (ImageView) bindings[3];
        TextView textView = (TextView) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.checkBox = (CheckBox) bindings[1];
        this.checkBox.setTag(null);
        this.actionButton.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void setExpanded(boolean selected) {
        // The argument goes into the field selected, which executeBindings() uses for the button's
        // enabled state.
        this.selected = selected;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public final void setSelected(boolean expanded) {
        // The argument goes into the field expanded, which executeBindings() uses for the
        // checkbox's checked state.
        this.expanded = expanded;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(29);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean expanded = this.expanded;
        boolean selected = this.selected;
        // 0x5 is setSelected's bit 0x1 plus the full-refresh bit 0x4. So the checkbox is updated
        // after setSelected or invalidateAll(). Flags of 0x2 alone skip this block.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, expanded);
        }
        // 0x6 is setExpanded's bit 0x2 plus the full refresh. The button is enabled from the field
        // selected.
        if ((dirtyFlags & 0x6L) != 0) {
            this.actionButton.setEnabled(selected);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. Because 0x4 is in both masks, the next pass updates
            // both views.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
