/*
 * Abstract binding that stores a ScreenState.Content in price; CountTextBinding implements
 * setPrice to show it.
 */
package app.databinding;

import android.view.View;

import app.ui.state.ScreenState;

public abstract class PriceItemBinding extends androidx.databinding.ViewDataBinding {
    public ScreenState.Content price;

    public abstract void setPrice(final ScreenState.Content p0);

    public PriceItemBinding(final Object o, final View view, final int n) {
        super(o, view, n);
    }
}
