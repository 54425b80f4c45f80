/*
 * Binds a row whose only view work is putting a click listener on the root FrameLayout; a tap asks
 * the current ManageFragment to navigate to TaxReturnSteps. setManageItem() only stores the
 * fragment and sets bit 1, which executeBindings() never tests, because the click reads manageItem
 * when it happens. Only the full-rebind bit 2, set by invalidateAll(), attaches the listener
 * again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callback.ClickListener;
import jp.telrelia.app.ui.main.manage.ManageFragment;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class TaxReturnBinding extends ManageRowBinding implements ClickListener.ClickHandler {

    public static final SparseIntArray idMap;
    /**
     * Starts with every bit set, but the constructor's invalidateAll() replaces it with 2 before
     * any pass.
     */
    public long dirtyFlags = -1L;
    public final FrameLayout root;
    public final ClickListener clickHandler;

    static {
        idMap = new SparseIntArray();
        idMap.put(2131297233, 2);
    }

    public TaxReturnBinding(DataBindingComponent _bindingComponent, View _root) {
        // Three slots are mapped; idMap sends one view id to slot 2, a TextView held only in a
        // local.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 3, null, TaxReturnBinding.idMap));
    }

    private TaxReturnBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindingLocals) {
        // Passes 0 local fields, so no child change reaches onFieldChange().
        super(_bindingComponent, _root, 0);

        final TextView titleView = (TextView)_bindingLocals[2];

        LinearLayout linearLayout = (LinearLayout) _bindingLocals[0];
        linearLayout.setTag(null);

        this.root = (FrameLayout) _bindingLocals[1];
        this.root.setTag(null);
        this.setRootTag(_root);
        // Must exist before invalidateAll(), because the full-rebind bit makes executeBindings() attach it to root.
        this.clickHandler = new ClickListener(this, 1);
        this.invalidateAll();
    }


    @Override
    public final void setManageItem(ManageFragment manageItem) {
        this.manageItem = manageItem;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(75);
        this.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int vIndex) {
        // The source id is not consulted; this binding creates one ClickListener, with id 1.
        ManageFragment manageFragment = this.manageItem;

        // A row tapped before setManageItem() does nothing.
        if (manageFragment != null) {
            manageFragment.navigateTo(ManageFragment.Destination.TaxReturnSteps);
        }
    }

    @Override
    public final void executeBindings() {
        long _flagsLocal;

        synchronized(this) {
            _flagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        if ((_flagsLocal & 2L) != 0) {
            this.root.setOnClickListener(this.clickHandler);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
