/*
 * Binds an error detail's text resource into one text view. setDataItem sets bit 1 and
 * invalidateAll sets bit 2. executeBindings checks mask 3 and sets the text whenever either bit is
 * present. The constructor maps two tagged views, then calls invalidateAll so the first pass runs.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.onestop.error.ErrorItem;

public final class TextCountBinding extends DataItemBinding {

    public long mDirtyFlags;
    public final TextView mCountView;

    public TextCountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Set before invalidateAll(), which then overwrites it with 2.
        this.mDirtyFlags = -1L;

        // Two slots, both found from layout tags; no id table or includes are passed.
        Object[] bindings = androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null);
        FrameLayout boundView0 = (FrameLayout)bindings[0];
        TextView boundView1 = (TextView)bindings[1];
        this.mCountView = boundView1;
        this.mCountView.setTag((Object)null);
        boundView0.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void setDataItem(ErrorItem.ErrorDetail dataItem) {
        this.dataItem = dataItem;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(60);
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ErrorItem.ErrorDetail dataItem = this.dataItem;
        int textResId = 0;
        // Example: after the constructor, flags are 2 and 2 & 3 = 2, so the text is set even
        // before setDataItem. With no item, textResId stays 0.
        long dataItemDirty = dirtyFlags & 3L;
        if (dataItemDirty != 0L && dataItem != null) {
            textResId = dataItem.getDetail();
        }

        if (dataItemDirty != 0L) {

            // setText(int) treats textResId as a string resource id.
            mCountView.setText(textResId);

        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
}
