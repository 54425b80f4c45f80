package util;

import com.facebook.drawee.view.SimpleDraweeView;

/** The image setter the generated bindings call (WebContentBinding): the view loads the picture at the url, none for null. */
public final class ImageBindingAdapter {
    private ImageBindingAdapter() {
    }

    public static void setImageUri(SimpleDraweeView view, String url) {
        view.setImageURI(url);
    }
}
