package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import jp.telrelia.app.R;

/**
 * Dirty bits: 0x1 means the included app bar reported a change, and 0x2 is the full rebind
 * requested by invalidateAll().
 */
public final class AppBarBinding3 extends ButtonPairBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static
    {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"view_appbar_layout"}, new int[] {1}, new int[] {R.layout.view_appbar_layout});
        // Index 1 goes to the include registered above, so the ids below use indices 2 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297272, 2);
        sViewsWithIds.put(2131296713, 3);
        sViewsWithIds.put(2131296818, 4);
        sViewsWithIds.put(2131296671, 5);
    }

    public long dirtyFlags;

    public AppBarBinding3(DataBindingComponent bindingComponent, View root, ToolbarBinding3 appBarLayout, Button actionButton, TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, appBarLayout, actionButton, titleView, subtitleView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included app bar also counts as pending here.
        if (appBarLayout.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public final void executeBindings() {
        // This binding has no bound variables of its own, so executeBindings() reads neither bit. It only clears
        // them before the call on the included binding.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.appBarLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x2L;
        }
        // The included app bar is invalidated too, so it also starts from a full rebind.
        this.appBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppBarLayout((ToolbarBinding3) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets 0x1 and returns true. Any other id leaves the flags alone.
     */
    private boolean onChangeAppBarLayout(ToolbarBinding3 object, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
