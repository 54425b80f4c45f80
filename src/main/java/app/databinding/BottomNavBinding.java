package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.nikartm.support.ImageBadgeView;

/**
 * Has no bound variables, so executeBindings() only clears the flag. Views come in through the constructor.
 */
public final class BottomNavBinding extends BadgeBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at 0, not -1, so hasPendingBindings() is false until invalidateAll() runs.
     */
    public long mDirtyFlags;

    public BottomNavBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ImageBadgeView tabIcon, ConstraintLayout tabRoot,
            AppCompatImageView tabTitle, ImageBadgeView unreadCount, View view2) {
        super(bindingComponent, root, tabIcon, tabRoot, tabTitle, unreadCount, view2);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag; hasPendingBindings() stays true until the next executeBindings().
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 5; slot 0 is left for the root.
        sViewsWithIds.put(2131297107, 1);
        sViewsWithIds.put(2131296781, 2);
        sViewsWithIds.put(2131296758, 3);
        sViewsWithIds.put(2131296427, 4);
        sViewsWithIds.put(2131296873, 5);
    }
}
