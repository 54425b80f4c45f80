/*
 * Binds a layout made of a button and a text view that declares no variables. Its only state is
 * mDirtyFlags, which invalidateAll() sets to 0x1 and executeBindings() clears without touching any
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public final class ActionTextBinding extends ButtonTextBinding  {

    /**
     * Keys are view ids and values are their slot indices in a bindings array, here slots 1 and 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131296980, 1);
        sViewsWithIds.put(2131296413, 2);
    }
    /**
     * Starts at zero, and nothing is flagged until invalidateAll() sets 0x1.
     */
    public long mDirtyFlags;

    /**
     * Unlike the other bindings here, this constructor neither tags the root nor calls
     * invalidateAll(), so mDirtyFlags stays zero until invalidateAll() is called.
     */
    public ActionTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Button button, TextView textView) {
        super(bindingComponent, root, button, textView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work from the time invalidateAll() runs until the next
            // executeBindings().
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // There are no bound expressions, so the pass only resets the flags under the lock that
        // invalidateAll() also takes.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
