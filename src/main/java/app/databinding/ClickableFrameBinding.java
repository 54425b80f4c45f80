/*
 * Makes a frame container clickable and forwards each click to the current ManageFragment handler
 * as the TimingOfSending action. No id table is passed, so mapBindings finds both views from
 * layout tags. The first pass comes from the constructor and attaches the listener under bit 2.
 * setHandler only stores the handler, which the click reads later.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.callback.ClickListener;
import jp.telrelia.app.ui.main.manage.ManageFragment;

public final class ClickableFrameBinding extends ManageBinding2 implements ClickListener.Listener {

    public final ClickListener mClickCallback;
    /**
     * Bits: 1 = handler set, 2 = full rebind. The constructor's invalidateAll turns the initial -1
     * into 2.
     */
    public long mDirtyFlags = -1L;

    @Override
    public final void setHandler(ManageFragment handler) {
        this.handler = handler;
        synchronized (this) {
            // executeBindings() never reads bit 1; onClick reads `handler` when a click arrives, so a new
            // handler needs no rebind.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(75);
        requestRebind();
    }

    public ClickableFrameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ClickableFrameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[1]);
        this.container.setTag((Object) null);
        ((LinearLayout) bindings[0]).setTag((Object) null);
        setRootTag(root);
        // Assigned before invalidateAll() sets bit 2, so the pass that attaches it finds it non-null.
        this.mClickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object mObj, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 2) != 0) {
            this.container.setOnClickListener(this.mClickCallback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int action) {
        // Reads handler once into a local, so the check and the call see the same value. A click
        // before any setHandler call, or after the handler is set to null, does nothing. The
        // action id is ignored.
        ManageFragment manageFragment = this.handler;
        if (manageFragment != null) {
            manageFragment.onItemClicked(ManageFragment.Action.TimingOfSending);
        }
    }
}
