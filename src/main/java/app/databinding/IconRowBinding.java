/*
 * Binding contract for a row of five ImageViews driven by a single double ratio, which subclasses
 * store and apply in setRatio.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class IconRowBinding extends ViewDataBinding {
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final ImageView fourthImage;
    public final ImageView fifthImage;
    public double ratio;

    public IconRowBinding(DataBindingComponent component, View view, ImageView firstImage, ImageView secondImage, ImageView thirdImage, ImageView fourthImage, ImageView fifthImage) {
        // No observable local fields are registered, so the row changes only through setRatio.
        super(component, view, 0);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
    }

    public abstract void setRatio(double ratio);

    /** The rating under the name the list row's binding uses. */
    public void setReviewStar(double reviewStar) {
        // Passes the value through without conversion, so any double reaches setRatio unchanged.
        setRatio(reviewStar);
    }
}
