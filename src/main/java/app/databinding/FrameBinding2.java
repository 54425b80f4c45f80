/*
 * Abstract binding base for a FrameLayout container with one ScreenItem.ReviewProductItem
 * variable. mItem is the field available to the subclass, setItem is left abstract, and no
 * observable local fields are registered.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import app.callbacks4.ScreenItem;

public abstract class FrameBinding2 extends androidx.databinding.ViewDataBinding {
    public final FrameLayout container;
    public ScreenItem.ReviewProductItem mItem;

    public FrameBinding2(androidx.databinding.DataBindingComponent component, View view, FrameLayout container) {
        super(component,
                        view,
                        0);
        this.container = container;
    }

    public abstract void setItem(ScreenItem.ReviewProductItem item);
}
