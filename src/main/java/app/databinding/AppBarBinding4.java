/*
 * Binds a screen whose app bar comes from an included layout, held in the superclass's content
 * binding, and passes each rebind, pending check and reset on to that included binding. The class
 * writes no values of its own. executeBindings() only clears its own flags and then runs the
 * included binding's pass. A change reported on the included binding only marks this binding
 * dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import jp.telrelia.app.R;

public final class AppBarBinding4 extends ButtonTextBinding2 {
    /**
     * Twelve slots: index 0 is the root, index 1 is the included app bar layout, and VIEW_IDS
     * fills indexes 2 to 11.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDE_APPBAR = new ViewDataBinding.IncludedLayouts(12);
    public static final SparseIntArray VIEW_IDS;
    /**
     * Bit 1 is set by onFieldChange() and bit 2 by invalidateAll(). No code here tests single
     * bits; any nonzero value counts as pending.
     */
    public long dirtyFlags;

    static {
        String[] strArr = {"view_appbar_layout"};
        INCLUDE_APPBAR.setIncludes(0, strArr, new int[]{1}, new int[]{R.layout.view_appbar_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(2131297272, 2);
        VIEW_IDS.put(2131296471, 3);
        VIEW_IDS.put(2131296683, 4);
        VIEW_IDS.put(2131296769, 5);
        VIEW_IDS.put(2131297139, 6);
        VIEW_IDS.put(2131296676, 7);
        VIEW_IDS.put(2131297303, 8);
        VIEW_IDS.put(2131297036, 9);
        VIEW_IDS.put(2131297254, 10);
        VIEW_IDS.put(2131296671, 11);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs the included binding's pending bindings after this binding's own flags are cleared.
        executeBindingsOn(this.content);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too, so a caller that checks
        // only this binding still sees it.
        if (this.content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        // The included binding is reset as well, so its views are rewritten in the next pass.
        this.content.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        boolean changed = false;
        // Local field id 0 is the one observed field the superclass reserves, which holds the
        // included binding. Any other id is not tracked.
        if (i != 0) {
            return false;
        }
        ToolbarBinding3 toolbarBinding = (ToolbarBinding3) obj;
        // Only field id 0 reported by the included binding marks this binding dirty; other field
        // ids return false.
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    public AppBarBinding4(DataBindingComponent dataBindingComponent, View view, ToolbarBinding3 toolbarBinding, Button button, TextView textView, TextView textView2) {
        super(dataBindingComponent, view, toolbarBinding, button, textView, textView2);
    }
}
