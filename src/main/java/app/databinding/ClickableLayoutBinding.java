/*
 * Binds a clickable ConstraintLayout row: full rebinds attach an OnClickCallback to the root, and
 * each click calls handle() on whatever BackHandler setContent stored last.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dialog.BackHandler;
import callback.OnClickCallback;

public final class ClickableLayoutBinding extends PlainContentBinding implements OnClickCallback.Listener {
    /**
     * Maps one layout view id to slot 1, the TextView read in the private constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;
    public final OnClickCallback mCallback1;
    static {
        sViewsWithIds.put(2131297252, 1);
    }

    public ClickableLayoutBinding(final androidx.databinding.DataBindingComponent component, final View view) {
        // mapBindings fills two slots: index 0 is the root ConstraintLayout and index 1 the
        // TextView found by id.
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 2, null, sViewsWithIds));
    }

    private ClickableLayoutBinding(final androidx.databinding.DataBindingComponent component, final View view, final Object[] data) {
        // No observable slots are reserved; onFieldChange returns false for any call.
        super(component, view, 0);
        // the label view is mapped but not kept
        final TextView labelView = (TextView) data[1];
        // All bits stay set until invalidateAll below narrows them to 2.
        this.dirtyFlags = -1L;
        (this.rootLayout = (ConstraintLayout) data[0]).setTag(null);
        this.setRootTag(view);
        // Id 1 is passed back to handleCallback, which ignores it.
        this.mCallback1 = new OnClickCallback(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only invalidateAll() sets bit 0x2, so the listener is attached once per full rebind. setContent sets
        // 0x1, which is ignored here, because the content is read when the click happens.
        if ((dirtyFlags & 0x2L) != 0x0L) {
            this.rootLayout.setOnClickListener(this.mCallback1);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void handleCallback(final int n) {
        // A click before setContent, or after null was set, does nothing.
        final BackHandler content = this.mContent;
        if (content != null) {
            content.handle();
        }
    }

    @Override
    public final void setContent(final BackHandler content) {
        this.mContent = content;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // 75 is the property id announced to observers.
        this.notifyPropertyChanged(75);
        this.requestRebind();
    }
}
