package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Binding with no variables. Only invalidateAll() sets work, and executeBindings() just clears it.
 */
public final class ButtonPanelBindingImpl extends ButtonBarBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Five id-only views, in binding slots 1 to 5.
        sViewsWithIds.put(2131296475, 1);
        sViewsWithIds.put(2131297268, 2);
        sViewsWithIds.put(2131296530, 3);
        sViewsWithIds.put(2131296474, 4);
        sViewsWithIds.put(2131296423, 5);
    }

    public long mDirtyFlags;


    public ButtonPanelBindingImpl(View root, Button button, LinearLayout linearLayout, androidx.databinding.DataBindingComponent bindingComponent) {
        super(root, button, linearLayout, bindingComponent);
    }

    /**
     * True if this binding has any pending bindings that need to be executed.
     *
     * @return True if this binding has pending bindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }

        requestRebind();
    }

    /**
     * No observed fields, so outside changes never mark this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

}
