/*
 * Declares a binding with two variables, a home-tab layout-type item and a home fragment; setItem
 * and setListener are aliases that forward to the abstract setFirstItem and setSecondItem.
 */
package app.databinding;

import android.view.View;

import app.ui.home.HomeFragment;
import app.ui.home.HomeTabMultiListLayoutTypeViewItem;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractSelectionBinding extends ViewDataBinding
{
    public AbstractSelectionBinding(final Object bindingComponent, final View view, final int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    public abstract void setFirstItem(final HomeTabMultiListLayoutTypeViewItem firstItem);

    public abstract void setSecondItem(final HomeFragment secondItem);

    public HomeTabMultiListLayoutTypeViewItem mFirstItem;
    public HomeFragment mSecondItem;

    /** The popup's variables under their layout names: the current layout type and the tab listening to a choice. */
    public void setItem(final HomeTabMultiListLayoutTypeViewItem item) {
        // Forwards without storing anything here, so what a change marks for rebinding is decided
        // by the subclass implementation.
        setFirstItem(item);
    }

    public void setListener(final HomeFragment listener) {
        setSecondItem(listener);
    }
}
