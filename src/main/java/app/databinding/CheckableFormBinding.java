package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import jp.telrelia.app.R;

/**
 * Bit 0x1 is set by G() and bit 0x2 by u(). p() rewrites the check box when either bit is set.
 */
public final class CheckableFormBinding extends CheckBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, but the constructor's call to u() replaces this with 0x2.
     */
    public long dirtyFlags = -1L;
    public final CheckBox checkBox;

    @Override
    public final void G(boolean Enabled) {
        this.enabled = Enabled;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        h(51);
        z();
    }

    @Override
    public final void p() {
        long dirtyFlags = 0;
        // Flags are read and cleared together under the lock. Views are then written outside it
        // from the local copy.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean enabled = this.enabled;
        if ((dirtyFlags & 0x3L) != 0) {
            s0.b_2.a(this.checkBox, enabled);
        }
    }

    @Override
    public final boolean t() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean x(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void u() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        z();
    }

    public CheckableFormBinding(@NonNull r0.c_2 bindingComponent, @NonNull View root) {
        this(bindingComponent, root, r0.g_2.w(bindingComponent, root, 5,
                null, CheckableFormBinding.sViewsWithIds));
    }

    private CheckableFormBinding(r0.c_2 bindingComponent, View root, Object[] bindings) {
        // Five slots: 0 is the FrameLayout root, 1 the check box, and 2 to 4 come from the id map.
        super(root, (android.widget.Button) bindings[4],
                (android.widget.LinearLayout) bindings[3], bindingComponent);
        ScrollView scrollView = (ScrollView) bindings[2];
        ((FrameLayout) bindings[0]).setTag(null);
        this.checkBox = (android.widget.CheckBox) bindings[1];
        this.checkBox.setTag(null);

        E(root);
        u();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.netkeiba, 2);
        sViewsWithIds.put(R.id.checkable_form, 3);
        sViewsWithIds.put(R.id.close, 4);
    }
}
