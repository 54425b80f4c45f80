/*
 * Holds a fragment container, an icon and a content layout, together with two flags, selected and
 * expanded, that implementations receive through the abstract setters. The superclass is given no
 * observed local fields, and NONE is the constant 0.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentHostBinding extends androidx.databinding.ViewDataBinding {
    public static final int NONE;
    public boolean selected;
    public boolean expanded;
    public final FragmentContainerView fragmentContainer;
    public final ImageView iconView;
    public final LinearLayout contentLayout;

    static {
        NONE = 0;
    }

    public FragmentHostBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, FragmentContainerView fragmentContainer,
            ImageView iconView, LinearLayout contentLayout) {
        super(bindingComponent, root, 0);
        this.fragmentContainer = fragmentContainer;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
    }

    public abstract void setSelected(boolean selected);

    public abstract void setExpanded(boolean expanded);
}
