/*
 * Abstract binding for a layout with a bottom navigation bar, its view pager, a root constraint
 * layout and an included badge binding, all passed in by the subclass constructor.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationViewPager;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class NavigationBinding extends ViewDataBinding {
    public final AHBottomNavigation bottomNavigation;
    /**
     * Binding of an included layout, kept apart from the plain views.
     */
    public final BadgeBinding includeBar;
    public final ConstraintLayout rootLayout;
    public final AHBottomNavigationViewPager bottomNavigationViewPager;

    public NavigationBinding(DataBindingComponent dataBindingComponent, View view, BadgeBinding badgeBinding, AHBottomNavigation aHBottomNavigation, AHBottomNavigationViewPager aHBottomNavigationViewPager, ConstraintLayout constraintLayout) {
        // Reserves one observed local field for subclasses to register.
        super(dataBindingComponent, view, 1);
        this.includeBar = badgeBinding;
        this.bottomNavigation = aHBottomNavigation;
        this.bottomNavigationViewPager = aHBottomNavigationViewPager;
        this.rootLayout = constraintLayout;
    }
}
