/*
 * Injects a SettingsFragment: the analytics dispatcher comes from the component's provider, and
 * each b call constructs its own SettingsViewModel over the component's appStore.
 */
package app.di;

import android.content.ComponentCallbacks;

import app.ui.atokara.SettingsFragment;
import app.ui.atokara.SettingsViewModel;

public final class ViewInjector implements k6.b_2 {
  public final AppComponent component;

  public ViewInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public final void b(ComponentCallbacks instance) {
    ((SettingsFragment) instance).analyticsDispatcher = component.firebaseAnalyticsDispatchable.get();
    ((SettingsFragment) instance).viewModel = new SettingsViewModel(component.appStore.get());
  }
}
