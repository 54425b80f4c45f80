/*
 * Binds a card whose only written view is its title, which each pass sets to null text. The
 * constructor maps five views, clears the root's and the title's tags, and calls invalidateAll(),
 * so the first pass writes the title.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TitleCardBinding extends SimpleBinding3 {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * All bits are set until the constructor's invalidateAll() replaces them with 2.
     */
    public long dirtyFlags = -1;
    public final TextView titleView;

    static {
        // Maps three view ids to binding indexes 2, 3 and 4.
        VIEW_IDS.put(2131296756, 2);
        VIEW_IDS.put(2131296770, 3);
        VIEW_IDS.put(2131297087, 4);
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Mask 3 covers bits 1 and 2. Only invalidateAll() sets a bit here, bit 2.
        if ((j & 3) != 0) {
            // A null text leaves the title empty.
            TextViewBindingAdapter.setText(this.titleView, null);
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
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // There are no observed fields, so reported changes never mark the card dirty.
        return false;
    }

    public TitleCardBinding(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view, 0);
        // Five slots: index 0 is the root, index 1 is the title, and indexes 2 to 4 come from
        // VIEW_IDS.
        Object[] objArr = ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, VIEW_IDS);
        View view2 = (View) objArr[2];
        LinearLayout linearLayout = (LinearLayout) objArr[3];
        View view3 = (View) objArr[4];
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        constraintLayout.setTag(null);
        TextView textView = (TextView) objArr[1];
        this.titleView = textView;
        textView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
