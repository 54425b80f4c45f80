package app.binding;

import android.view.View;

import ui.binding.BindingAdapters;

/**
 * The visibility setter the list bindings call: the view is gone while the flag is true (as the
 * other generated bindings' BindingAdapters.setVisible).
 */
public final class ViewBindingAdapter {
    private ViewBindingAdapter() {
    }

    public static void setVisible(View view, boolean hidden) {
        BindingAdapters.setVisible(view, hidden);
    }
}
