package app.binding;

import android.view.View;
import android.widget.ImageView;

/**
 * The setters the bindings call under this name: setIcon (the labelled button binding,
 * CountLabelBinding) shows the drawable resource it is given; setVisible (the review list's
 * ReviewSortListBinding) is ViewBindingAdapter's.
 */
public final class ImageTextItemBindingAdapter {

    private ImageTextItemBindingAdapter() {
    }

    public static void setIcon(ImageView view, int iconResId) {
        view.setImageResource(iconResId);
    }

    public static void setVisible(View view, boolean visible) {
        ViewBindingAdapter.setVisible(view, visible);
    }
}
