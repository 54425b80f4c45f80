/*
 * Binds a layout holding a WebView and an included toolbar binding, controller, and drives that
 * child through its own rebind cycle. A change reported by the child arrives as local field 0 and
 * sets bit 1. invalidateAll() sets bit 2 and invalidates the child too. executeBindings() clears
 * the bits and runs the child's pending bindings in the same pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import jp.telrelia.app.R;

public final class AppBarBinding extends WebViewBinding2 {

    public long dirtyFlags = 0x0;

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        String[] includes = new String[1];
        includes[0] = "view_appbar_layout";
        // Layout slot 0 contains the include, whose binding lands in slot 1 and is inflated from
        // view_appbar_layout.
        sIncludes.setIncludes(0, includes, new int[]{1}, new int[]{R.layout.view_appbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297357, 2);
    }

    public AppBarBinding(DataBindingComponent _bindingComponent, View _root, ToolbarBinding3 controller, WebView webView) {
        super(_bindingComponent, _root, controller, webView);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Nothing in this binding is set from a variable, so its one job is running the child's
        // pending bindings now.
        executeBindingsOn(this.controller);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Clear bits here do not mean idle, because the toolbar may still hold changes of its own.
        if (this.controller.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x2;
        }
        this.controller.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeController((ToolbarBinding3) object, fieldId);
        }
        return false;
    }

    private boolean onChangeController(ToolbarBinding3 controller, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    // Only field id 0 from the child sets bit 1; any other id returns false and
                    // marks nothing.
                    this.dirtyFlags |= 0x1;
                }
                return true;
        }
        return false;
    }
}
