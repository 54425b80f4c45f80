/*
 * Binds a button so that each click calls setListener(ReturnTaskState.Login) on the current
 * ListenerBinder. The constructor maps four views, makes this object the click listener's target,
 * and then triggers a first pass. That pass attaches the listener, because invalidateAll sets bit
 * 2, the only bit executeBindings checks. Later setViewModel calls only store the model, and the
 * click reads it when it arrives.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.callback.ClickListener;
import app.functions.DeductionSummary;
import app.functions.ListenerBinder;

public final class ButtonItemBinding extends ButtonBaseBinding implements ClickListener.Listener {

    /**
     * Maps two view ids to bindings slots 2 and 3. Slots 0 and 1 are found by mapBindings from
     * layout tags.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ClickListener mClickCallback;

    /**
     * Bits: 1 = model set, 2 = full rebind. The constructor's invalidateAll replaces the initial
     * -1 with 2.
     */
    public long mDirtyFlags = -1L;

    @Override
    public final void setViewModel(ListenerBinder model) {
        this.mModel = model;
        synchronized (this) {
            // executeBindings() never reads bit 1; onClick reads mModel at click time.
            this.mDirtyFlags |= 1;
        }

        this.notifyPropertyChanged(75);
        this.requestRebind();
    }

    public ButtonItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings runs before any field of this class is set. The array is built in this
        // delegating call and handed to the private constructor.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ButtonItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[1]);
        TextView boundView2 = (TextView) bindings[2];
        ImageView boundView3 = (ImageView) bindings[3];
        this.mButton.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        setRootTag(root);
        // Assigned before invalidateAll() sets bit 2, so executeBindings() attaches a non-null listener.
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
            this.mButton.setOnClickListener(this.mClickCallback);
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
    public final void _internalCallbackOnClick(int i) {
        // Copies mModel into a local, so the null check and the call use the same object even if
        // setViewModel runs in between. With no model the click does nothing. The click id
        // argument is not read.
        ListenerBinder productSummary = this.mModel;
        if (productSummary != null) {
            ((ListenerBinder) productSummary).setListener(DeductionSummary.ReturnTaskState.Login);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296776, 2);
        sViewsWithIds.put(2131296779, 3);
    }
}
