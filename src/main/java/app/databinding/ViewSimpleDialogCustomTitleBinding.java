/*
 * Binds the dialog's custom title view, which has no variables. The static table maps
 * title_text_view to slot 1, and the constructor receives that view directly. executeBindings only
 * clears the flags, so a rebind requested through invalidateAll (flag 1) never changes the view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import jp.telrelia.app.R;

/**
 * Binding of view_simple_dialog_custom_title: the custom title of SimpleDialogFragment. It binds no
 * variables; the dialog sets titleTextView's text itself.
 */
public final class ViewSimpleDialogCustomTitleBinding extends androidx.databinding.ViewDataBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text_view, 1);
    }

    public final TextView titleTextView;

    /**
     * This starts at 0 because the constructor does not call invalidateAll. hasPendingBindings
     * stays false until invalidateAll is called.
     */
    public long mDirtyFlags;

    public ViewSimpleDialogCustomTitleBinding(Object bindingComponent, View root, TextView titleTextView) {
        super(bindingComponent, root, 0);
        this.titleTextView = titleTextView;
    }

    public static ViewSimpleDialogCustomTitleBinding inflate(LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.view_simple_dialog_custom_title, null, false, null);
    }

    @Override
    protected void executeBindings() {
        // Nothing is written here: the title text comes from outside the binding.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
