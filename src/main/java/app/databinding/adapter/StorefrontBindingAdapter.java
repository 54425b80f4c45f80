package app.databinding.adapter;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The image setter OwnProductReviewBinding names (absent from the first commit): the gift's image address into
 * the drawee view; null clears it.
 */
public final class StorefrontBindingAdapter {
    private StorefrontBindingAdapter() {
    }

    public static void setStoreImage(SimpleDraweeView view, String url) {
        view.setImageURI(url);
    }
}
