package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationViewPager;

import r0.c_2;
import r0.g_2;

/**
 * Base for a screen with bottom navigation, its view pager, an included badge bar binding and the
 * root layout.
 */
public abstract class NavigationBinding extends g_2 {
    public final AHBottomNavigation bottomNavigation;
    public final BadgeBinding includeBar;
    public final ConstraintLayout rootLayout;
    public final AHBottomNavigationViewPager viewPager;

    public NavigationBinding(c_2 dataBindingComponent, View view, BadgeBinding badgeBinding, AHBottomNavigation aHBottomNavigation, AHBottomNavigationViewPager aHBottomNavigationViewPager, ConstraintLayout constraintLayout) {
        super(dataBindingComponent, view, 1);
        this.includeBar = badgeBinding;
        this.bottomNavigation = aHBottomNavigation;
        this.viewPager = aHBottomNavigationViewPager;
        this.rootLayout = constraintLayout;
    }
}
