/*
 * Binds one error-link row. Its text view shows the link's text resource, and a click asks the
 * OnestopErrorFragment to open the link's URL. Bits: 1 = summary, 2 = item, 4 = full rebind.
 * setItem and invalidateAll lead to a text update, only invalidateAll attaches the listener, and
 * setSummary only stores the fragment read at click time.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.callback.ClickListener;
import app.onestop.error.ErrorItem;
import app.onestop.error.OnestopErrorFragment;

public final class ItemPriceBinding extends TextBaseBinding implements ClickListener.Listener {

    public final ClickListener mClickCallback;
    public long mDirtyFlags = -1L;

    @Override
    public final void setItem(ErrorItem.ErrorLink item) {
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(60);
        requestRebind();
    }

    @Override
    public final void setSummary(OnestopErrorFragment summary) {
        this.mSummaryModel = summary;
        synchronized (this) {
            // executeBindings() never reads bit 1; onClick reads mSummaryModel at click time.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(75);
        requestRebind();
    }

    public ItemPriceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots, both found from layout tags, since no id table is given.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemPriceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag((Object) null);
        this.mCountView.setTag((Object) null);
        setRootTag(root);
        // Assigned before invalidateAll() sets bit 4, so executeBindings() attaches a non-null listener.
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
        ErrorItem.ErrorLink item = this.mItem;
        int textResId = 0;
        // Mask 6 is the item bit or the full-rebind bit. After invalidateAll(), flags are 4 and 4 & 6 = 4, so
        // the text is set even with no item.
        long itemDirty = dirtyFlags & 6;
        // textResId comes from getLinkResId only when the item bit or the rebind bit is set and an
        // item is present. Otherwise it stays 0.
        if (itemDirty != 0 && item != null) {
            textResId = item.getLinkResId();
        }
        if ((dirtyFlags & 4) != 0) {
            this.mCountView.setOnClickListener(this.mClickCallback);
        }
        if (itemDirty != 0) {
            // setText(int) takes a string resource id, not a number to display.
            this.mCountView.setText(textResId);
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
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int i) {
        // Both fragment and item are read once into locals, so the check and the call agree. If
        // either is null, the click is dropped.
        OnestopErrorFragment fragment = this.mSummaryModel;
        ErrorItem.ErrorLink item = this.mItem;
        if (fragment != null && item != null) {
            fragment.openUrl(item.getUrl());
        }
    }
}
