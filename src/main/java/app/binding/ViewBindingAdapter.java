package app.binding;

import android.view.View;

/**
 * The view setters the generated bindings call (WebViewBinding3, HomeNotLoggedInBinding): setVisible
 * and setVisibleIf show the view when the flag is true and make it gone otherwise; setEnabled passes
 * the flag to the view.
 */
public final class ViewBindingAdapter {

    private ViewBindingAdapter() {
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setVisibleIf(View view, boolean visible) {
        setVisible(view, visible);
    }

    public static void setEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
    }
}
