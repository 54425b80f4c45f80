/*
 * Injects a RegistrationActivity with a ViewModelFactory and an analytics dispatcher. The
 * constructor creates 21 ComponentProvider objects, indices 0 to 20, that share the component and
 * build nothing up front; b then maps 21 view model classes to them and wraps the resulting q4.h_2
 * in a ViewModelFactory. A view model is constructed only when its provider's get runs, and the
 * index stored in each provider alone picks the switch case, so a class, its provider field and
 * its case must stay aligned.
 */
package app.di;

import android.content.ComponentCallbacks;

import app.callbacks5.HomeViewModel;
import app.callbacks5.SpecialDateViewModel;
import app.data.WithholdingSlipViewModel;
import app.home.ui.HomeProductListViewModel;
import app.home.webview.HomeTabViewModel;
import app.messaging.WebViewModel;
import app.model.calendar.DayNumbers;
import app.passwordreset.EldeZaViewModel;
import app.passwordreset.PasswordResetViewModel;
import app.registration2.RegistrationViewModel;
import app.registration2.TransactionViewModel;
import app.todo.TodoViewModel;
import app.ui.LoginViewModel;
import app.ui.actions.StoreViewModel;
import app.ui.atokara.SettingsViewModel;
import app.ui.listeners.BadgeViewModel;
import app.ui.passwordchange.PasswordChangeViewModel;
import app.viewmodel2.ViewModelFactory;
import jp.telrelia.app.ui.favorite.FavoriteListViewModel;
import jp.telrelia.app.ui.notification.NotificationViewModel;
import jp.telrelia.app.ui.registration.RegistrationActivity;

public final class RegistrationInjector implements k6.b_2 {
  public final AppComponent component;

  /**
   * The field names do not reflect what is built: each provider's index picks its switch case,
   * e.g. this one, index 0, builds the app.callbacks5 HomeViewModel.
   */
  public final ComponentProvider<Object> favoriteProvider;

  public final ComponentProvider<Object> notificationProvider;

  public final ComponentProvider<Object> searchProvider;

  public final ComponentProvider<Object> chatProvider;

  public final ComponentProvider<Object> settingsProvider;

  public final ComponentProvider<Object> userProvider;

  public final ComponentProvider<Object> accountProvider;

  public final ComponentProvider<Object> syncProvider;

  public final ComponentProvider<Object> pusherProvider;

  public final ComponentProvider<Object> dbProvider;

  public final ComponentProvider<Object> storageProvider;

  public final ComponentProvider<Object> deviceProvider;

  public final ComponentProvider<Object> apiProvider;

  public final ComponentProvider<Object> mediaProvider;

  public final ComponentProvider<Object> sessionProvider;

  public final ComponentProvider<Object> cacheProvider;

  public final ComponentProvider<Object> authProvider;

  public final ComponentProvider<Object> imageProvider;

  public final ComponentProvider<Object> logProvider;

  public final ComponentProvider<Object> helpProvider;

  public final ComponentProvider<Object> adProvider;

  /**
   * Each index here must match a case in get; a value outside 0 to 20 reaches the default and
   * throws AssertionError when get runs.
   */
  public RegistrationInjector(AppComponent component) {
    this.component = component;
    // Component provider initializations
    favoriteProvider = new ComponentProvider<Object>(component, this, 0);
    notificationProvider = new ComponentProvider<Object>(component, this, 1);
    searchProvider = new ComponentProvider<Object>(component, this, 2);
    chatProvider = new ComponentProvider<Object>(component, this, 3);
    settingsProvider = new ComponentProvider<Object>(component, this, 4);
    userProvider = new ComponentProvider<Object>(component, this, 5);
    accountProvider = new ComponentProvider<Object>(component, this, 6);
    syncProvider = new ComponentProvider<Object>(component, this, 7);
    pusherProvider = new ComponentProvider<Object>(component, this, 8);
    dbProvider = new ComponentProvider<Object>(component, this, 9);
    storageProvider = new ComponentProvider<Object>(component, this, 10);
    deviceProvider = new ComponentProvider<Object>(component, this, 11);
    apiProvider = new ComponentProvider<Object>(component, this, 12);
    mediaProvider = new ComponentProvider<Object>(component, this, 13);
    sessionProvider = new ComponentProvider<Object>(component, this, 14);
    cacheProvider = new ComponentProvider<Object>(component, this, 15);
    authProvider = new ComponentProvider<Object>(component, this, 16);
    imageProvider = new ComponentProvider<Object>(component, this, 17);
    logProvider = new ComponentProvider<Object>(component, this, 18);
    helpProvider = new ComponentProvider<Object>(component, this, 19);
    adProvider = new ComponentProvider<Object>(component, this, 20);

  }

  /**
   * Rebuilds the map on every call, so each injected activity gets its own ViewModelFactory while
   * the provider fields are shared across calls on this injector.
   */
  @Override
  public final void b(ComponentCallbacks instance) {
    RegistrationActivity target = (RegistrationActivity) instance;
    // 21 equals the count of b calls that follow.
    q4.d_2.a_2 builder = q4.d_2.a(21);
    // Keys are view model classes; e.g. HomeViewModel here resolves to index 0, so get builds it
    // with ten arguments from the component.
    builder.b(HomeViewModel.class, favoriteProvider);
    // FavoriteListViewModel goes to notificationProvider, index 1, the case that also sets the
    // analytics dispatcher after construction.
    builder.b(FavoriteListViewModel.class, notificationProvider);
    builder.b(TodoViewModel.class, searchProvider);
    builder.b(WithholdingSlipViewModel.class, chatProvider);
    builder.b(NotificationViewModel.class, settingsProvider);
    builder.b(LoginViewModel.class, userProvider);
    builder.b(RegistrationViewModel.class, accountProvider);
    // Three HomeViewModel and two BadgeViewModel classes from different packages appear as keys;
    // they are distinct classes, so each gets its own entry, this one index 7.
    builder.b(app.badge.BadgeViewModel.class, syncProvider);
    builder.b(EldeZaViewModel.class, pusherProvider);
    builder.b(PasswordResetViewModel.class, dbProvider);
    builder.b(PasswordChangeViewModel.class, storageProvider);
    builder.b(TransactionViewModel.class, deviceProvider);
    builder.b(WebViewModel.class, apiProvider);
    builder.b(SettingsViewModel.class, mediaProvider);
    builder.b(SpecialDateViewModel.class, sessionProvider);
    builder.b(app.functions.HomeViewModel.class, cacheProvider);
    builder.b(HomeProductListViewModel.class, authProvider);
    builder.b(app.ui.home.HomeViewModel.class, imageProvider);
    builder.b(HomeTabViewModel.class, logProvider);
    builder.b(StoreViewModel.class, helpProvider);
    builder.b(BadgeViewModel.class, adProvider);
    // Finalizes the 21 entries into the q4.h_2 handed to ViewModelFactory.
    q4.h_2 viewModelProviders = builder.a();
    target.viewModelFactory = new ViewModelFactory(viewModelProviders);
    target.firebaseAnalyticsDispatcher = component.firebaseAnalyticsDispatchable.get();

  }

  /**
   * One provider per index; get builds a new view model with new on each call, pulling
   * dependencies from the component's providers and AppComponent's static create helpers.
   */
  public static final class ComponentProvider<T> implements v6.c_2<T> {
    public final AppComponent component;

    /**
     * Back-reference used only by case 1, which reads the dispatcher through injector.component;
     * RegistrationInjector passes its own component, so that equals component here.
     */
    public final RegistrationInjector injector;

    /**
     * Fixed at construction; selects the case in get, valid range 0 to 20.
     */
    public final int providerIndex;

    public ComponentProvider(AppComponent component, RegistrationInjector injector, int providerIndex) {
      this.component = component;
      this.injector = injector;
      this.providerIndex = providerIndex;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      switch (providerIndex) {
        // Index 0: ten arguments, the DayNumbers over getResources2 built inline and the rest from
        // component providers and create helpers; createOneStopShopViewModel also feeds case 4.
        case 0:
        return (T) new HomeViewModel(
                component.getContext(),
                component.appStore.get(),
                AppComponent.createHomeTabViewModel(component),
                component.favoriteItemRepository.get(),
                AppComponent.createOneStopTermViewModel(component),
                AppComponent.createBadgeViewModel(component),
                AppComponent.createDispatcherOnlyViewModel(component),
                AppComponent.createRatingViewModel(component),
                new DayNumbers(component.getResources2()),
                AppComponent.createOneStopShopViewModel(component));

        // Index 1 is the only case that sets a field after the constructor, assigning the
        // analytics dispatcher before returning the view model.
        case 1: {
          FavoriteListViewModel viewModel = new FavoriteListViewModel(component.appStore.get(), AppComponent.createFavoriteItemViewModel(component));
          viewModel.firebaseAnalyticsDispatcher = injector.component.firebaseAnalyticsDispatchable.get();
          return (T) viewModel;
        }

        // Index 2 combines five sources, including createBadgeViewModel, which cases 0, 7 and 20
        // also call.
        case 2:
        return (T) new TodoViewModel(
                component.appStore.get(),
                AppComponent.createToDoViewModel(component),
                AppComponent.createOneStopTermViewModel(component),
                AppComponent.createFavoriteViewModel(component),
                AppComponent.createBadgeViewModel(component));

        // Index 3 pairs the context and store with createSplashViewModel.
        case 3:
        return (T) new WithholdingSlipViewModel(
                component.getContext(),
                component.appStore.get(),
                AppComponent.createSplashViewModel(component));

        // Index 4 leads with the news and one-stop-shop helpers, then context and store, whereas
        // most cases lead with context or appStore; the order follows NotificationViewModel's
        // constructor.
        case 4:
        return (T) new NotificationViewModel(
                AppComponent.createNewsViewModel(component),
                AppComponent.createOneStopShopViewModel(component),
                component.getContext(),
                component.appStore.get());

        // Index 5 and index 6 differ only in class and helper: LoginViewModel with
        // createLoginViewModel, RegistrationViewModel with createRegistrationViewModel.
        case 5:
        return (T) new LoginViewModel(component.appStore.get(), AppComponent.createLoginViewModel(component));

        case 6:
        return (T) new RegistrationViewModel(component.appStore.get(), AppComponent.createRegistrationViewModel(component));

        // Index 7 builds the app.badge variant, with its own DayNumbers instance.
        case 7:
        return (T) new app.badge.BadgeViewModel(
                component.appStore.get(),
                AppComponent.createHomeTabViewModel(component),
                AppComponent.createBadgeViewModel(component),
                new DayNumbers(component.getResources2()));

        case 8:
        return (T) new EldeZaViewModel(component.appStore.get(), AppComponent.createEldeZaViewModel(component));

        // Index 9 reuses the EldeZa helper from index 8 and shares createPasswordStrengthViewModel
        // with index 10.
        case 9:
        return (T) new PasswordResetViewModel(
                component.appStore.get(),
                AppComponent.createEldeZaViewModel(component),
                AppComponent.createPasswordStrengthViewModel(component));

        case 10:
        return (T) new PasswordChangeViewModel(
                component.appStore.get(),
                AppComponent.createPasswordChangeViewModel(component),
                AppComponent.createPasswordStrengthViewModel(component));

        // Index 11 calls the same createRegistrationViewModel helper as index 6.
        case 11:
        return (T) new TransactionViewModel(component.appStore.get(), AppComponent.createRegistrationViewModel(component));

        // Index 12 is the widest case, nine arguments, and reads both settingsStore and the
        // analytics dispatcher provider directly from the component.
        case 12:
        return (T) new WebViewModel(
                component.getContext(),
                component.appStore.get(),
                AppComponent.createLoginViewModel(component),
                AppComponent.createNewsViewModel(component),
                component.settingsStore.get(),
                AppComponent.createBrowsingViewModel(component),
                AppComponent.createDonationHistoryListViewModel(component),
                component.firebaseAnalyticsDispatchable.get(),
                AppComponent.createDeliveryViewModel(component));

        // Index 13 needs only appStore; ViewInjector constructs SettingsViewModel the same way.
        case 13:
        return (T) new SettingsViewModel(component.appStore.get());

        case 14:
        return (T) new SpecialDateViewModel(component.appStore.get(), AppComponent.createSimpleViewModel(component));

        // Index 15 shares createHomeTabsViewModel with index 17 and settingsStore with index 12.
        case 15:
        return (T) new app.functions.HomeViewModel(
                component.appStore.get(),
                AppComponent.createHomeTabsViewModel(component),
                component.settingsStore.get());

        // Index 16 passes the product list helper first and appStore second.
        case 16:
        return (T) new HomeProductListViewModel(AppComponent.createProductListViewModel(component), component.appStore.get());

        case 17:
        return (T) new app.ui.home.HomeViewModel(AppComponent.createHomeTabsViewModel(component), component.appStore.get());

        case 18:
        return (T) new HomeTabViewModel(component.appStore.get());

        case 19:
        return (T) new StoreViewModel(component.appStore.get());

        case 20:
        return (T) new BadgeViewModel(
                component.getContext(),
                component.appStore.get(),
                AppComponent.createLoginViewModel(component),
                AppComponent.createBadgeViewModel(component));

        // Reached only by a provider built with an index outside 0 to 20; the AssertionError
        // carries that index.
        default: throw new AssertionError(providerIndex);
      }
    }
  }
}
