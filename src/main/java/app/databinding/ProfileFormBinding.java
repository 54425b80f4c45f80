package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import jp.telrelia.app.R;

/**
 * Binds nothing itself; its only work is to pass calls on to the included toolbar binding held in
 * appbar.
 */
public final class ProfileFormBinding extends FormContentBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        String[] layoutNames = {"view_appbar_layout"};
        includedLayouts.setIncludes(0, layoutNames, new int[]{1}, new int[]{R.layout.view_appbar_layout});
        viewIds = new SparseIntArray();
        // These slots run from 2 to 13, because slot 1 is the included appbar layout registered
        // above.
        viewIds.put(2131296778, 2);
        viewIds.put(2131296658, 3);
        viewIds.put(2131296659, 4);
        viewIds.put(2131296786, 5);
        viewIds.put(2131296966, 6);
        viewIds.put(2131296777, 7);
        viewIds.put(2131296655, 8);
        viewIds.put(2131296654, 9);
        viewIds.put(2131296656, 10);
        viewIds.put(2131296657, 11);
        viewIds.put(2131297055, 12);
        viewIds.put(2131297056, 13);
    }

    public ProfileFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ToolbarBinding3 appbar, TextView passwordForgetText, TextView couponText, Button loginButton, EditText loginIdEditText, EditText passwordEditText, Button registrationButton) {
        super(bindingComponent, root, appbar, passwordForgetText, couponText, loginButton, loginIdEditText, passwordEditText, registrationButton);
    }

    @Override
    public final void executeBindings() {
        // The flags are cleared before the hand-off, so a bit set by x during executeBindingsOn(appbar) is
        // kept for the next pass.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        executeBindingsOn(this.appbar);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean z;
        if (localFieldId != 0) {
            return false;
        }
        // Only field 0 of the toolbar binding in local slot 0 marks this binding dirty. Anything
        // else returns false.
        ToolbarBinding3 toolbarBinding = (ToolbarBinding3) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
            z = true;
        }
        return z;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The binding also counts as pending while the included toolbar binding's hasPendingBindings() reports
        // true.
        return this.appbar.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 2 here and calls the toolbar binding's own invalidateAll() before requestRebind().
            this.dirtyFlags = 2L;
        }
        this.appbar.invalidateAll();
        requestRebind();
    }
}
