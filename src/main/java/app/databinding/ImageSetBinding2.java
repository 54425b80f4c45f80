/*
 * Abstract base that holds five image views and an IntResourceLabel model. getHeaderText() reads
 * the same model field that setModel() fills, and setHeaderText() goes through setModel().
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import app.onestop2.IntResourceLabel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageSetBinding2 extends ViewDataBinding {
    public final ImageView imageFifth;
    public final ImageView imageFirst;
    public final ImageView imageFourth;
    public final ImageView imageSecond;
    public final ImageView imageThird;
    public IntResourceLabel model;

    public ImageSetBinding2(DataBindingComponent dataBindingComponent, View view, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5) {
        // No observed local fields are reserved, so the model changes only through its setter.
        super(dataBindingComponent, view, 0);
        this.imageFirst = imageView;
        this.imageSecond = imageView2;
        this.imageThird = imageView3;
        this.imageFourth = imageView4;
        this.imageFifth = imageView5;
    }

    public abstract void setModel(IntResourceLabel intResourceLabel);

    /** The header's text label (the model) under the name the one-stop input screen uses. */
    public IntResourceLabel getHeaderText() {
        return model;
    }

    public void setHeaderText(IntResourceLabel headerText) {
        // Goes through setModel() rather than the field, so in ImageListBinding the model is also
        // marked dirty and a rebind is requested.
        setModel(headerText);
    }
}
