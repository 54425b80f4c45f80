/*
 * Holds three ImageViews and their ConstraintLayout container, handed in by the constructor, with
 * no bound values and no observed local fields; ThumbnailRowBindingImpl adds only the dirty-flag
 * handling.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ThumbnailRowBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final ConstraintLayout container;

    public ThumbnailRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ImageView firstImage, ImageView secondImage,
            ImageView thirdImage, ConstraintLayout container) {
        super(bindingComponent, root, 0);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.container = container;
    }
}
