package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import callback.ClickListener;
import jp.telrelia.app.ui.main.manage.ManageFragment;

/**
 * Makes the container clickable and forwards clicks to the handler. Dirty bits: 1 = handler, 2 =
 * full rebind.
 */
public final class ClickableFrameBinding extends ManageBinding2 implements ClickListener.Listener {

    public final ClickListener mClickCallback;
    public long mDirtyFlags = -1L;

    @Override
    public final void setHandler(ManageFragment handler) {
        this.handler = handler;
        synchronized (this) {
            // p() never reads bit 1; onClick reads `handler` when a click arrives, so a new
            // handler needs no rebind.
            this.mDirtyFlags |= 1;
        }
        h(75);
        z();
    }

    public ClickableFrameBinding(r0.c_2 bindingComponent, View root) {
        // Count 2: slot 0 is the root, slot 1 the container.
        this(bindingComponent, root, r0.g_2.w(bindingComponent, root, 2, null, null));
    }

    private ClickableFrameBinding(r0.c_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[1]);
        this.container.setTag((Object) null);
        ((LinearLayout) bindings[0]).setTag((Object) null);
        E(root);
        // Assigned before u() sets bit 2, so the pass that attaches it finds it non-null.
        this.mClickCallback = new ClickListener(this, 1);
        u();
    }

    @Override
    public final boolean x(int localFieldId, int fieldId, Object mObj) {
        return false;
    }

    @Override
    public final void p() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The listener is attached only on a full rebind.
        if ((dirtyFlags & 2) != 0) {
            this.container.setOnClickListener(this.mClickCallback);
        }
    }

    @Override
    public final boolean t() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void u() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        z();
    }

    /**
     * Ignores `action`; always reports TimingOfSending. Does nothing while no handler is set.
     */
    @Override
    public final void onClick(int action) {
        ManageFragment manageFragment = this.handler;
        if (manageFragment != null) {
            manageFragment.onItemClicked(ManageFragment.Action.TimingOfSending);
        }
    }
}
