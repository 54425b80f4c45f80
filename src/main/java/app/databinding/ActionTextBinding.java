package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public final class ActionTextBinding extends ButtonTextBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131296980, 1);
        sViewsWithIds.put(2131296413, 2);
    }
    /**
     * Starts at zero, and nothing is flagged until u() sets 0x1.
     */
    public long mDirtyFlags;

    public ActionTextBinding(r0.c_2 bindingComponent, View root, Button button, TextView textView) {
        super(bindingComponent, root, button, textView);
    }

    @Override
    public final void u() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        z();
    }

    @Override
    public final boolean t() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean x(int localFieldId, int fieldId, Object object) {
        // No observed fields here, so no change is ever reported.
        return false;
    }

    /**
     * No view takes a bound value, so the pass only clears the flags.
     */
    @Override
    public final void p() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
