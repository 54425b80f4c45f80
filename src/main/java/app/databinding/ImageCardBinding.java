/*
 * Binding for an image card whose ImageViews, Button and TextView are all handed to
 * ImageSetBinding. It binds no variables: onFieldChange() reports no change, executeBindings()
 * only clears the dirty flag, and hasPendingBindings() reads that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public final class ImageCardBinding extends ImageSetBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Holds 0 or 1. Bit 1 is the only value invalidateAll() writes.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131297291, 1);
        sViewsWithIds.put(2131296598, 2);
        sViewsWithIds.put(2131296594, 3);
        sViewsWithIds.put(2131296595, 4);
        sViewsWithIds.put(2131296596, 5);
        sViewsWithIds.put(2131296597, 6);
        sViewsWithIds.put(2131296874, 7);
        sViewsWithIds.put(2131297163, 8);
    }

    /**
     * The views are passed through in the same order the base constructor takes them.
     */
    public ImageCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ImageView thumbnailView, ImageView imageView, ImageView imageView2, ImageView imageView3, Button button, TextView textView, ImageView imageView4) {
        super(bindingComponent, root, thumbnailView, imageView, imageView2, imageView3, button, textView, imageView4);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to apply, so clearing the flag is the whole pass.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sets the full-rebind bit; hasPendingBindings() then stays true until executeBindings() runs.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
