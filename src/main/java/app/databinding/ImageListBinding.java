/*
 * Binds one text resource and five image resources from an IntResourceLabel model to a price text
 * view and five image views. setModel() stores the model and sets bit 1. executeBindings() then
 * reads textRes and calls resId() with 1 to 5, handing each result to the image view in the same
 * position. invalidateAll() runs at the end of the constructor and replaces the initial all-ones
 * flags with 2, so the first pass writes every view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ui.binding.BindingAdapters;
import app.onestop2.IntResourceLabel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ImageListBinding extends ImageSetBinding2 {
    public long dirtyFlags = -1;
    public final TextView priceView;

    @Override
    public final void executeBindings() {
        long j;
        int i;
        int i2;
        int i3;
        int i4;
        int i5;
        int i6;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        IntResourceLabel intResourceLabel = this.model;
        // Mask 3: bit 1 comes from setModel, bit 2 from invalidateAll().
        long j2 = j & 3;
        // Without a model every value stays 0, and all six views are still written whenever a bit
        // in the mask is set.
        if (j2 != 0 && intResourceLabel != null) {
            // resId(n) feeds the nth image: 1 first, 2 second, 3 third, 4 fourth, 5 fifth, even
            // though the calls run in a different order here.
            i6 = intResourceLabel.resId(5);
            i5 = intResourceLabel.resId(3);
            i = intResourceLabel.textRes;
            i4 = intResourceLabel.resId(1);
            i3 = intResourceLabel.resId(4);
            i2 = intResourceLabel.resId(2);
        } else {
            i6 = 0;
            i5 = 0;
            i = 0;
            i2 = 0;
            i4 = 0;
            i3 = 0;
        }
        // A pass with no bit in the mask, such as a second executeBindings() with nothing new,
        // leaves all six views as they are.
        if (j2 != 0) {
            this.priceView.setText(i);
            BindingAdapters.setImageRes(this.imageFirst, i4);
            BindingAdapters.setImageRes(this.imageSecond, i2);
            BindingAdapters.setImageRes(this.imageThird, i5);
            BindingAdapters.setImageRes(this.imageFourth, i3);
            BindingAdapters.setImageRes(this.imageFifth, i6);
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
        return false;
    }

    @Override
    public final void setModel(IntResourceLabel intResourceLabel) {
        // The model is stored before the flag is set, so the pass that the flag triggers reads the
        // new model.
        this.model = intResourceLabel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(60);
        requestRebind();
    }

    public ImageListBinding(DataBindingComponent dataBindingComponent, View view) {
        // Seven slots: index 0 is the root layout, indexes 1 to 5 are the images passed to the
        // superclass, and index 6 is the price text view.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, null));
    }

    // The views are mapped once and shared between the superclass and this class.
    private ImageListBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (ImageView) objArr[1], (ImageView) objArr[2], (ImageView) objArr[3], (ImageView) objArr[4], (ImageView) objArr[5]);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        constraintLayout.setTag(null);
        TextView textView = (TextView) objArr[6];
        this.priceView = textView;
        textView.setTag(null);
        // The image views are read back from the superclass fields so that their tags can be
        // cleared.
        this.imageFirst.setTag(null);
        this.imageSecond.setTag(null);
        this.imageThird.setTag(null);
        this.imageFourth.setTag(null);
        this.imageFifth.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
