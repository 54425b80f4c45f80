/*
 * Abstract binding for a screen with a header LinearLayout, an icon ImageView, an included
 * WebRecyclerBinding and a FragmentContainerView. It holds two variables, a HomeFragment and a
 * HomeViewModel, and declares abstract setters for both.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

import app.ui.home.HomeFragment;
import app.ui.home.HomeViewModel;

public abstract class FragmentHostBinding2 extends androidx.databinding.ViewDataBinding {
    public static final int sDefaultFlag;
    public HomeViewModel mProductModel;
    public final WebRecyclerBinding tabsView;
    public final FragmentContainerView fragmentContainer;
    public final LinearLayout containerLayout;
    public HomeFragment mShopListModel;
    public final ImageView iconView;

    static {
        sDefaultFlag = 0;
    }

    public FragmentHostBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                LinearLayout containerLayout, ImageView iconView,
                                WebRecyclerBinding tabsView, FragmentContainerView fragmentContainer) {
        // Reserves five observed-field slots for implementations to register into.
        super(bindingComponent, root, 5);
        this.containerLayout = containerLayout;
        this.iconView = iconView;
        this.tabsView = tabsView;
        this.fragmentContainer = fragmentContainer;
    }

    /** The layout type button, where the layout popup drops down. */
    public ImageView getActionUpdate() {
        return iconView;
    }

    /** The header with the child tab title, where the child tab list drops down. */
    public LinearLayout getSection() {
        return containerLayout;
    }

    /**
     * The HomeFragment arrives under the name shopListModel, matching the mShopListModel field.
     */
    public abstract void setShopListModel(HomeFragment shopListModel);

    public abstract void setProductModel(HomeViewModel productModel);
}
