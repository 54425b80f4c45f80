package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import framecontent.FrameContent;

/**
 * Holds one container view. item is null until setItem is implemented and called.
 */
public abstract class FrameBinding2 extends androidx.databinding.ViewDataBinding {
    public final FrameLayout container;
    public FrameContent.Item item;

    public FrameBinding2(androidx.databinding.DataBindingComponent component, View view, FrameLayout container) {
        super(component,
                        view,
                        0);
        this.container = container;
    }

    public abstract void setItem(FrameContent.Item item);
}
