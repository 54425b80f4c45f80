package app.binding;

import android.view.View;

/**
 * The view setters the review list's binding (ReviewSortListBinding) calls under this name: the
 * same as ViewBindingAdapter's.
 */
public final class ImageTextItemBindingAdapter {

    private ImageTextItemBindingAdapter() {
    }

    public static void setVisible(View view, boolean visible) {
        ViewBindingAdapter.setVisible(view, visible);
    }
}
