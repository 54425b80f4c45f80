/*
 * Holds a single FrameLayout from its layout, declares no bound values and observes no local
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

public abstract class FrameBinding extends androidx.databinding.ViewDataBinding {
    public final FrameLayout frame;

    public FrameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, FrameLayout frame) {
        super(bindingComponent, root, 0);
        this.frame = frame;
    }
}
