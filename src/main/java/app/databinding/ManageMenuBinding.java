/*
 * Binds a manage menu whose three buttons route clicks to the ManageFragment in manageItem. The
 * constructor maps the inflated views, clears their tags and creates one ClickListener per button,
 * each with its own source id. executeBindings attaches these listeners on a pass where bit 2 is
 * set, which invalidateAll provides. Clicks arrive in _internalCallbackOnClick, which reads
 * manageItem at click time. A new handler therefore needs no listener rebinding, and a null
 * handler makes clicks do nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import app.callback.ClickListener;
import jp.telrelia.app.ui.main.manage.ManageFragment;

public final class ManageMenuBinding extends ManageBinding implements ClickListener.ClickHandler {
    /**
     * Maps one view id to binding slot 4 so mapBindings can locate that view by id.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final ImageView certificateButton;
    public final FrameLayout eTaxButton;
    public final ClickListener paperClickListener;
    public final ClickListener certificateClickListener;
    public final ClickListener eTaxClickListener;
    /**
     * Starts with all bits set, so pending work is reported until invalidateAll replaces the value
     * with 2.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(2131296821, 4);
    }

    public ManageMenuBinding(DataBindingComponent dataBindingComponent, View view) {
        // Five binding slots and no included layouts.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, null, VIEW_IDS));
    }

    private ManageMenuBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 3 goes to the superclass constructor; slots 0 to 2 are taken below.
        super(component, root, (FrameLayout) bindings[3]);
        LinearLayout linearLayout = (LinearLayout) bindings[4];
        // Setting each mapped view's tag to null clears the tag that mapBindings used to find it.
        this.paperButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        ImageView imageView = (ImageView) bindings[1];
        this.certificateButton = imageView;
        imageView.setTag(null);
        FrameLayout frameLayout = (FrameLayout) bindings[2];
        this.eTaxButton = frameLayout;
        frameLayout.setTag(null);
        setRootTag(root);
        // These ids are the sourceId values that _internalCallbackOnClick switches on.
        this.paperClickListener = new ClickListener(this, 3);
        this.certificateClickListener = new ClickListener(this, 1);
        this.eTaxClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    // Source ids: 1 = certificate, 2 = e-Tax return, 3 = paper return.
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Any id other than 1, 2 or 3 falls through and is ignored.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    ManageFragment manageFragment = this.manageItem;
                    if (manageFragment != null) {
                        manageFragment.selectTaxReturn(ManageFragment.TaxReturnAction.TaxReturnByPaper);
                        return;
                    }
                    return;
                }
                return;
            }
            ManageFragment manageFragment = this.manageItem;
            if (manageFragment != null) {
                manageFragment.selectTaxReturn(ManageFragment.TaxReturnAction.TaxReturnByETax);
                return;
            }
            return;
        }
        ManageFragment manageFragment = this.manageItem;
        if (manageFragment != null) {
            manageFragment.selectManageItem(ManageFragment.ManageItemAction.Certificate);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // executeBindings reads only bit 2; bit 1, set by setManageItem, merely causes a pass.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setManageItem(ManageFragment manageItem) {
        this.manageItem = manageItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(75);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A pass triggered only by setManageItem has dirty = 1 and changes nothing here, because
        // clicks read manageItem directly.
        if ((dirty & 2) != 0) {
            this.paperButton.setOnClickListener(this.paperClickListener);
            this.certificateButton.setOnClickListener(this.certificateClickListener);
            this.eTaxButton.setOnClickListener(this.eTaxClickListener);
        }
    }
}
