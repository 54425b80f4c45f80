package viewutil;

import android.view.View;

/**
 * The visibility setter the generated bindings call (WebContentBinding): the view is gone while its flag is
 * true, as app.binding.ViewBindingAdapter.setVisible (the shop sheet's page shows once its introduction is
 * loading, its logo when it has no picture).
 */
public final class ViewBindingAdapter {
    private ViewBindingAdapter() {
    }

    public static void setVisible(View view, boolean hidden) {
        app.binding.ViewBindingAdapter.setVisible(view, hidden);
    }
}
