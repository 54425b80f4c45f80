package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.nikartm.support.ImageBadgeView;

/**
 * Has no bound variables, so p() only clears the flag. Views come in through the constructor.
 */
public final class BottomNavBinding extends BadgeBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at 0, not -1, so t() is false until u() runs.
     */
    public long mDirtyFlags;

    public BottomNavBinding(r0.c_2 bindingComponent, View root, ImageBadgeView tabIcon, ConstraintLayout tabRoot,
            AppCompatImageView tabTitle, ImageBadgeView unreadCount, View view2) {
        super(bindingComponent, root, tabIcon, tabRoot, tabTitle, unreadCount, view2);
    }

    @Override
    public final void p() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final void u() {
        synchronized(this) {
            // Bit 1 is the only flag; t() stays true until the next p().
            this.mDirtyFlags = 1L;
        }
        this.z();
    }

    @Override
    public final boolean x(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean t() {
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
