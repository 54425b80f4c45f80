/*
 * Concrete subclass of the icon-and-text binding for a layout without variables. It registers
 * fifteen view ids in sViewsWithIds and takes the icon and text views directly in its constructor.
 * Its four overrides handle only a one-bit dirty mask, since nothing can change it except
 * invalidateAll().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import jp.telrelia.app.R;
import androidx.databinding.DataBindingComponent;

/**
 * Static layout with no variables or observables: x() always returns false, and executeBindings() only clears
 * the mask.
 */
public final class ItemImageTextBinding extends ItemIconTextBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at 0, and the constructor calls neither invalidateAll() nor setRootTag(), so
     * hasPendingBindings() reports false until invalidateAll() is called.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.text_text, 1);
        sViewsWithIds.put(R.id.buy_text, 2);
        sViewsWithIds.put(R.id.card_text, 3);
        sViewsWithIds.put(R.id.card_line, 4);
        sViewsWithIds.put(R.id.card_text_text, 5);
        sViewsWithIds.put(R.id.name_text, 6);
        sViewsWithIds.put(R.id.name_text_text, 7);
        sViewsWithIds.put(R.id.date_line, 8);
        sViewsWithIds.put(R.id.line_0, 9);
        sViewsWithIds.put(R.id.line_1, 10);
        sViewsWithIds.put(R.id.line_2, 11);
        sViewsWithIds.put(R.id.line_3, 12);
        sViewsWithIds.put(R.id.date_text, 13);
        sViewsWithIds.put(R.id.date_text_text, 14);
        sViewsWithIds.put(R.id.line_4, 15);
    }

    public ItemImageTextBinding(DataBindingComponent bindingComponent, View root,
            ImageView icon,
            TextView text)
    {
        // Unlike the screen bindings, it maps nothing itself; the caller supplies both views
        // already resolved.
        super(bindingComponent, root, icon, text);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True only between an invalidateAll() and the next executeBindings().
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this class uses. It marks a pending pass, which executeBindings() clears
            // without touching any view.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class reserved no observable slots (it passed 0), so no change notification can
        // mark this binding dirty.
        return false;
    }

}
