package app.binding;

import android.view.View;

/**
 * The view setters the generated bindings call (WebViewBinding3, HomeBinding2, HomeNotLoggedInBinding):
 * setVisible makes the view gone while its flag is true, as the other generated bindings'
 * BindingAdapters.setVisible (HomeBinding2's content and the web page's error view only add up so);
 * setVisibleIf shows the view when the flag is true; setEnabled passes the flag to the view.
 */
public final class ViewBindingAdapter {

    private ViewBindingAdapter() {
    }

    public static void setVisible(View view, boolean hidden) {
        view.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    public static void setVisibleIf(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
    }
}
