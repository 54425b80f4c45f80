/*
 * Declares a BadgeState value, stored in the field item, that implementations set through
 * setDetail(); no views are held.
 */
package app.databinding;

import android.view.View;

import app.productlist.BadgeState;

public abstract class ItemDetailBinding extends androidx.databinding.ViewDataBinding {
    public BadgeState item;

    public abstract void setDetail(BadgeState detail);

    public ItemDetailBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
