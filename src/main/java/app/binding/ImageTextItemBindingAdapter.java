package app.binding;

import android.view.View;
import android.widget.ImageView;

/**
 * The setters the bindings call under this name: setIcon (the labelled button binding,
 * CountLabelBinding) shows the drawable resource it is given; setVisible (the review list's
 * ReviewSortListBinding) shows the view while its flag is true, as that binding reads it (paging shows the list
 * and hides the retry view).
 */
public final class ImageTextItemBindingAdapter {

    private ImageTextItemBindingAdapter() {
    }

    public static void setIcon(ImageView view, int iconResId) {
        view.setImageResource(iconResId);
    }

    public static void setVisible(View view, boolean visible) {
        ViewBindingAdapter.setVisibleIf(view, visible);
    }
}
