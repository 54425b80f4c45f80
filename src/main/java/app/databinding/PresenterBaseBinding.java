package app.databinding;

import android.view.View;

/**
 * Base holding an included toolbar binding.
 */
public abstract class PresenterBaseBinding extends r0.g_2 {
    public final ToolbarBinding3 mHandler;

    public PresenterBaseBinding(r0.c_2 dataBindingComponent, View view, ToolbarBinding3 toolbarBinding3) {
        super(dataBindingComponent, view, 1);
        this.mHandler = toolbarBinding3;
    }
}
