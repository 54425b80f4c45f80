package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import app.util.AppUtils;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Card binding that writes its image, title, subtitle and caption only from executeBindings(). It has no model
 * field, so every write passes null.
 */
public final class ItemCardBinding extends ImageTextItemBinding3 {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Starts with every bit set. The constructor's invalidateAll() call then replaces this with 2.
     */
    public long dirtyFlags = -1;
    public final TextView subtitleView;
    public final TextView titleView;

    static {
        // Keys are view ids and values are slot indexes into the array the private constructor
        // reads. Slots 5 to 8 come from here.
        VIEW_IDS.put(2131296756, 5);
        VIEW_IDS.put(2131297262, 6);
        VIEW_IDS.put(2131296507, 7);
        VIEW_IDS.put(2131297087, 8);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a bit set during the pass survives for the
        // next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Mask 3 is bits 1 and 2. invalidateAll() sets 2, so the first pass always writes these four views.
        if ((dirtyFlags & 3) != 0) {
            AppUtils.setImageUri(this.imageView, null);
            TextViewBindingAdapter.setText(this.titleView, null);
            TextViewBindingAdapter.setText(this.subtitleView, null);
            TextViewBindingAdapter.setText(this.captionView, null);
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
            // Replaces the flags with bit 2 alone, dropping any other pending bits.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // There are no observed fields, so no change is ever reported.
        return false;
    }

    public ItemCardBinding(DataBindingComponent dataBindingComponent, View view) {
        // 9 slots: root 0, bound views 1 to 4, and the VIEW_IDS targets 5 to 8.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, null, VIEW_IDS));
    }

    // The views are mapped once and shared between the superclass and this class.
    private ItemCardBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots 1 and 2 go to the superclass as the image and caption views. The same array then
        // fills this class's fields.
        super(dataBindingComponent, view, (SimpleDraweeView) objArr[1], (TextView) objArr[2]);
        LinearLayout linearLayout = (LinearLayout) objArr[7];
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) objArr[1];
        View view2 = (View) objArr[5];
        View view3 = (View) objArr[8];
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[6];
        simpleDraweeView.setTag(null);
        this.captionView.setTag(null);
        ConstraintLayout constraintLayout2 = (ConstraintLayout) objArr[0];
        constraintLayout2.setTag(null);
        TextView textView2 = (TextView) objArr[3];
        this.titleView = textView2;
        textView2.setTag(null);
        TextView textView3 = (TextView) objArr[4];
        this.subtitleView = textView3;
        textView3.setTag(null);
        setRootTag(view);
        // Called last, after every final field is assigned.
        invalidateAll();
    }
}
