/*
 * Binds five text views inherited from TextGroupBinding. It writes null text to the first four and
 * makes the fifth visible. Nothing in this class sets any bit other than invalidateAll()'s 32, so
 * each pass writes all five views or none of them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import ui.binding.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextGridBinding extends TextGroupBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Starts at 0, and the constructor does not call invalidateAll(), so nothing is pending until
     * invalidateAll() runs.
     */
    public long dirtyFlags;

    static {
        // Maps one view id to binding index 6.
        VIEW_IDS.put(2131296587, 6);
    }

    @Override
    public final void executeBindings() {
        long j;
        boolean z;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each view has its own bit, and invalidateAll()'s bit 32 is in every mask: 1 first, 2 fifth's
        // visibility, 4 second, 8 fourth, 16 third.
        long j2 = j & 33;
        long j3 = j & 34;
        // z equals whether the fifth view's mask matched, so whenever its visibility is written it
        // is set to visible.
        if (j3 != 0) {
            z = true;
        } else {
            z = false;
        }
        long j4 = j & 36;
        long j5 = 40 & j;
        long j6 = j & 48;
        // Example: after invalidateAll() j is 32, every masked value is 32, and all five writes
        // run.
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.firstView, null);
        }
        if (j4 != 0) {
            TextViewBindingAdapter.setText(this.secondView, null);
        }
        if (j6 != 0) {
            TextViewBindingAdapter.setText(this.thirdView, null);
        }
        if (j5 != 0) {
            TextViewBindingAdapter.setText(this.fourthView, null);
        }
        if (j3 != 0) {
            BindingAdapters.setVisibleIf(this.fifthView, z);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 32 falls inside all five masks, so one pass after invalidateAll() writes every view.
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public TextGridBinding(DataBindingComponent dataBindingComponent, View view, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        super(dataBindingComponent, view, textView, textView2, textView3, textView4, textView5);
    }
}
