/*
 * Fills a PusherFcmListenerService's app store, news view model and analytics dispatcher from the
 * AppComponent; getClass throws on a null instance before any of these fields is set.
 */
package app.di;

import app.model.calendar.DayNumbers;
import app.service.PusherFcmListenerServiceInjector;
import jp.telrelia.app.service.PusherFcmListenerService;

public final class ServiceInjector implements u6.a_2, PusherFcmListenerServiceInjector {
  public final AppComponent component;

  public ServiceInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public final void injectPusherFcmListenerService(PusherFcmListenerService instance) {
    AppComponent.createBadgeViewModel(component);
    // null check
    instance.getClass();
    instance.appStore = component.appStore.get();
    new DayNumbers(component.getResources2());
    instance.newsViewModel = AppComponent.createNewsViewModel(component);
    instance.firebaseAnalyticsDispatcher = component.firebaseAnalyticsDispatchable.get();
  }
}
