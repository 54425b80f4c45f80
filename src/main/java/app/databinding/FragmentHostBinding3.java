/*
 * Abstract base holding a fragment container and a home-tab model. Its single observable field
 * slot is used by ContainerFragmentBinding for the model's login observable.
 */
package app.databinding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import app.home.webview.HomeTabViewModel;

public abstract class FragmentHostBinding3 extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public HomeTabViewModel item;
    public final FragmentContainerView fragmentContainer;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentHostBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, FragmentContainerView fragmentContainer) {
        super(bindingComponent, root, 1);
        this.fragmentContainer = fragmentContainer;
    }

    public abstract void setItem(HomeTabViewModel item);
}
