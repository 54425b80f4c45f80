/*
 * Abstract binding base for the manage screen layout. It holds an included toolbar binding and an
 * included header binding, two fragment containers, frame layouts, a progress bar, a tab radio
 * group, a swipe-refresh layout and a filter spinner. It declares five abstract setters, and four
 * of them have public backing fields here that a concrete subclass fills and reads while binding.
 * setSelectedTab has no field in this class.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.todo.ToDoState;
import jp.telrelia.app.ui.main.manage.ManageFragment;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ManageFragmentBinding extends ViewDataBinding {
  public abstract void setRefreshing(boolean refreshing);

  public abstract void setViewModel(ManageFragment viewModel);

  public abstract void setCallback(ManageFragment.Callback callback);

  public abstract void setUiState(ToDoState uiState);

  /**
   * Unlike the other four variables, the selected tab has no backing field here, so the
   * implementing subclass must keep it.
   */
  public abstract void setSelectedTab(ManageFragment.Tab selectedTab);

  /**
   * DEFAULT_TAB is assigned in the static block, not at the declaration, so it is not a
   * compile-time constant and cannot serve as a switch case label.
   */
  public static final int DEFAULT_TAB;

  static {
      DEFAULT_TAB = 0;
  }

  public ManageFragmentBinding(DataBindingComponent bindingComponent, View root, ManageBinding3 toolbarLayout, FrameLayout frameLayoutContent, FragmentContainerView fragmentContainer, FragmentContainerView frameLayoutContentTwo, ProgressBar progressBar, FrameLayout frameLayoutTwo, RadioGroup radioGroupTabs, FrameLayout frameLayoutThree, SwipeRefreshLayout refreshLayout, ManageContentBinding headerBinding, Spinner filterSpinner) {
        // Two local field slots are reserved for observables that the concrete subclass registers.
        super(bindingComponent, root, 2);
        this.toolbarLayout = (ManageBinding3) toolbarLayout;
        this.frameLayoutContent = (FrameLayout) frameLayoutContent;
        this.fragmentContainer = (FragmentContainerView) fragmentContainer;
        this.frameLayoutContentTwo = (FragmentContainerView) frameLayoutContentTwo;
        this.progressBar = (ProgressBar) progressBar;
        this.frameLayoutTwo = (FrameLayout) frameLayoutTwo;
        this.radioGroupTabs = (RadioGroup) radioGroupTabs;
        this.frameLayoutThree = (FrameLayout) frameLayoutThree;
        this.refreshLayout = (SwipeRefreshLayout) refreshLayout;
        this.headerBinding = (ManageContentBinding) headerBinding;
        this.filterSpinner = (Spinner) filterSpinner;
    }

    public final ManageBinding3 toolbarLayout;
    public final FrameLayout frameLayoutContent;
    public final FragmentContainerView fragmentContainer;
    public final FragmentContainerView frameLayoutContentTwo;
    public final ProgressBar progressBar;
    public final FrameLayout frameLayoutTwo;
    public final RadioGroup radioGroupTabs;
    public final FrameLayout frameLayoutThree;
    public final SwipeRefreshLayout refreshLayout;
    public final ManageContentBinding headerBinding;
    public final Spinner filterSpinner;
    public ManageFragment.Callback callback;

    public ToDoState uiState;

    public ManageFragment viewModel;

    /**
     * This is the bound refreshing variable; isRefreshing() below returns it.
     */
    public boolean refreshing;

    // Getters so Kotlin callers can read isRefreshing and pageState (the uiState variable) as properties.
    public boolean isRefreshing() { return refreshing; }
    public ToDoState getPageState() { return uiState; }

}
