package app.binding;

import android.widget.ImageView;

/**
 * The image setter the labelled button binding (CountLabelBinding) calls: setIcon shows the
 * drawable resource it is given.
 */
public final class ImageTextItemBindingAdapter {

    private ImageTextItemBindingAdapter() {
    }

    public static void setIcon(ImageView view, int iconResId) {
        view.setImageResource(iconResId);
    }
}
