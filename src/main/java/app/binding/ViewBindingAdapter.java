package app.binding;

import android.view.View;

/**
 * The view setters the web screen's binding (WebViewBinding3) calls: setVisible shows the view
 * when the flag is true and makes it gone otherwise; setEnabled passes the flag to the view.
 */
public final class ViewBindingAdapter {

    private ViewBindingAdapter() {
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
    }
}
