package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

public abstract class FrameBinding extends r0.g_2 {
    public final FrameLayout frame;

    public FrameBinding(r0.c_2 bindingComponent, View root, FrameLayout frame) {
        // Zero local fields; FrameBindingImpl.x() always returns false.
        super(bindingComponent, root, 0);
        this.frame = frame;
    }
}
