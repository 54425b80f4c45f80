/*
 * Binding contract that exposes only a ViewPager from its layout, with no variables and no
 * observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class PagerBinding extends ViewDataBinding {
    public final ViewPager viewPager;

    public PagerBinding(DataBindingComponent component, View view, ViewPager viewPager) {
        super(component, view, 0);
        this.viewPager = viewPager;
    }
}
