/*
 * Hilt base for a WebTabFragment subclass. It lazily builds a FragmentComponentManager, wraps the
 * fragment's context in a Hilt context wrapper, and calls inject5 once when the fragment is
 * attached. Both onAttach overloads create the wrapper before injecting. getContext and
 * onGetLayoutInflater hand out wrapped contexts, and the default view-model factory is replaced by
 * Hilt's fragment factory.
 */
package app.home2;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import app.home.ui.WebTabFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltBaseFragment extends WebTabFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Stays null until initComponentManager runs, normally from onAttach; once set, getContext
   * returns it instead of the raw context.
   */
  public ViewComponentManager.FragmentContextWrapper componentManager;
  /**
   * Set before inject5 runs, so repeated onAttach calls inject only once and a throwing injection
   * is not retried.
   */
  public boolean injected = false;
  /**
   * When isFragmentGetContextFixDisabled returned true, getContext keeps returning the wrapper
   * even after super.getContext() becomes null.
   */
  public boolean contextReady;
  /** The fragment component's manager, built on first use (WebTabFragment holds none). */
  public volatile FragmentComponentManager componentHolder;
  public final Object componentLock = new Object();

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on a volatile field with componentLock ensures that only one manager
    // is created, even under concurrent first calls.
    if (componentHolder == null) {
      synchronized (componentLock) {
        if (componentHolder == null) {
          componentHolder = new FragmentComponentManager(this);
        }
      }
    }
    return componentHolder.generatedComponent();
  }

  public final void inject() {
    // The cast to HomeFragment throws ClassCastException unless the concrete fragment is a
    // HomeFragment.
    if (!injected) {
      injected = true;
      ((ComponentInjector) generatedComponent()).inject5((HomeFragment) this);
    }
  }

  @Override
  public final Context getContext() {
    // Returns null only while the fragment has no context and contextReady is false; otherwise it
    // makes sure the wrapper exists and returns it.
    if (super.getContext() == null && !contextReady) {
      return null;
    } else {
      initComponentManager();
      return componentManager;
    }
  }

  public final void initComponentManager() {
    // The wrapper is built once; later calls do nothing, even if super.getContext() has since
    // changed.
    if (componentManager == null) {
      componentManager =
          (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper componentManager = this.componentManager;
    // Rejects re-attachment to a different Activity while a wrapper from an earlier attach still
    // exists.
    Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentManager();
    inject();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentManager();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned into a wrapper context, so views this fragment inflates see the Hilt
    // context.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

    /** Hilt's view-model factory for the fragment (its @HiltViewModel classes, such as the favourite store). */
    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Super's factory is passed in as the delegate, so Hilt's fragment factory can fall back
        // on it.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
