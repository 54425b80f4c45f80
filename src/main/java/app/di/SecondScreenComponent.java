/*
 * Gives an EldeZaFragment a ViewModelFactory over a class-to-provider map, along with the
 * analytics dispatcher from the AppComponent. The constructor creates twenty-one SwitchProviders,
 * one per index, and they build nothing until the factory calls get. get switches on the stored
 * index and assembles the view model from AppComponent stores and static create methods. inject
 * depends on every provider field already being set, and each map key must match the class
 * returned by its provider's case.
 */
package app.di;

import android.content.ComponentCallbacks;

import app.badge.BadgeViewModel;
import app.model.calendar.DayNumbers;
import app.collect.ImmutableMap;
import app.collect.MapBuilderFactory;
import app.home.HomeViewModel;
import app.callbacks5.SpecialDateViewModel;
import app.injection.AndroidInjector;
import app.ui.LoginViewModel;
import app.ui.passwordchange.PasswordChangeViewModel;
import app.passwordreset.EldeZaFragment;
import app.passwordreset.EldeZaViewModel;
import app.passwordreset.PasswordResetViewModel;
import app.home.ui.HomeProductListViewModel;
import app.providers.Provider;
import app.registration2.RegistrationViewModel;
import app.registration2.TransactionViewModel;
import app.ui.atokara.SettingsViewModel;
import app.ui.actions.StoreViewModel;
import app.todo.TodoViewModel;
import app.viewmodel2.ViewModelFactory;
import app.messaging.WebViewModel;
import app.home.webview.HomeTabViewModel;
import app.data.WithholdingSlipViewModel;

import jp.telrelia.app.ui.favorite.FavoriteListViewModel;
import jp.telrelia.app.ui.notification.NotificationViewModel;

/**
 * Injector for EldeZaFragment, with the same 21 providers and map as
 * FirstScreenComponent. Only the fragment type differs.
 */
public final class SecondScreenComponent implements AndroidInjector {
  /**
   * Holds the stores, context, resources and dispatcher that the providers read; providers also
   * reach it through owner.component.
   */
  public final AppComponent component;

  /**
   * The index, not the field name, decides the output; for example settingsProvider, with index 8,
   * returns an EldeZaViewModel.
   */
  public final SwitchProvider homeProvider;

  public final SwitchProvider favoriteProvider;

  public final SwitchProvider recommendProvider;

  public final SwitchProvider notifyProvider;

  public final SwitchProvider notificationScreenProvider;

  public final SwitchProvider registerProvider;

  public final SwitchProvider userProvider;

  public final SwitchProvider mapProvider;

  public final SwitchProvider settingsProvider;

  public final SwitchProvider dataProvider;

  public final SwitchProvider syncProvider;

  public final SwitchProvider profileProvider;

  /**
   * Index 12 makes this provider return WebViewModel.
   */
  public final SwitchProvider uploadProvider;

  /**
   * Index 13 makes this provider return SettingsViewModel.
   */
  public final SwitchProvider dialogProvider;

  public final SwitchProvider searchProvider;

  public final SwitchProvider listProvider;

  /**
   * Index 16 makes this provider return HomeProductListViewModel.
   */
  public final SwitchProvider historyProvider;

  public final SwitchProvider rankingProvider;

  /**
   * Index 18 makes this provider return HomeTabViewModel.
   */
  public final SwitchProvider bannerProvider;

  /**
   * Index 19 makes this provider return StoreViewModel.
   */
  public final SwitchProvider tutorialProvider;

  /**
   * Index 20 makes this provider return app.listeners.BadgeViewModel.
   */
  public final SwitchProvider adProvider;

  /**
   * Indices run from 0 to 20 with no gaps or repeats. A repeated index would make two keys build
   * the same class, and any index above 20 would throw AssertionError once get runs.
   */
  public SecondScreenComponent(AppComponent component) {
    this.component = component;

    homeProvider = new SwitchProvider<>(component, this, 0);

    favoriteProvider = new SwitchProvider<>(component, this, 1);

    recommendProvider = new SwitchProvider<>(component, this, 2);

    notifyProvider = new SwitchProvider<>(component, this, 3);

    notificationScreenProvider = new SwitchProvider<>(component, this, 4);

    registerProvider = new SwitchProvider<>(component, this, 5);

    userProvider = new SwitchProvider<>(component, this, 6);

    mapProvider = new SwitchProvider<>(component, this, 7);

    settingsProvider = new SwitchProvider<>(component, this, 8);

    dataProvider = new SwitchProvider<>(component, this, 9);

    syncProvider = new SwitchProvider<>(component, this, 10);

    profileProvider = new SwitchProvider<>(component, this, 11);

    uploadProvider = new SwitchProvider<>(component, this, 12);

    dialogProvider = new SwitchProvider<>(component, this, 13);

    searchProvider = new SwitchProvider<>(component, this, 14);

    listProvider = new SwitchProvider<>(component, this, 15);

    historyProvider = new SwitchProvider<>(component, this, 16);

    rankingProvider = new SwitchProvider<>(component, this, 17);

    bannerProvider = new SwitchProvider<>(component, this, 18);

    tutorialProvider = new SwitchProvider<>(component, this, 19);

    adProvider = new SwitchProvider<>(component, this, 20);
  }

  /**
   * A non-EldeZaFragment fails the cast with ClassCastException before anything is built. Every
   * call creates a new map, factory and dispatcher lookup.
   */
  @Override
  public void inject(ComponentCallbacks instance) {
    EldeZaFragment injectable = (EldeZaFragment) instance;
    // Matches the count of put calls that follow; change both together.
    MapBuilderFactory.MapBuilder builder = MapBuilderFactory.createBuilder(21);
    builder.put(HomeViewModel.class, homeProvider);
    builder.put(FavoriteListViewModel.class, favoriteProvider);
    builder.put(TodoViewModel.class, recommendProvider);
    builder.put(WithholdingSlipViewModel.class, notifyProvider);
    builder.put(NotificationViewModel.class, notificationScreenProvider);
    builder.put(LoginViewModel.class, registerProvider);
    builder.put(RegistrationViewModel.class, userProvider);
    // app.badge.BadgeViewModel and app.listeners.BadgeViewModel are different Class keys, as are
    // the three HomeViewModel classes.
    builder.put(BadgeViewModel.class, mapProvider);
    builder.put(EldeZaViewModel.class, settingsProvider);
    builder.put(PasswordResetViewModel.class, dataProvider);
    builder.put(PasswordChangeViewModel.class, syncProvider);
    builder.put(TransactionViewModel.class, profileProvider);
    builder.put(WebViewModel.class, uploadProvider);
    builder.put(SettingsViewModel.class, dialogProvider);
    builder.put(SpecialDateViewModel.class, searchProvider);
    builder.put(app.functions.HomeViewModel.class, listProvider);
    builder.put(HomeProductListViewModel.class, historyProvider);
    builder.put(app.homescreen.HomeViewModel.class, rankingProvider);
    builder.put(HomeTabViewModel.class, bannerProvider);
    builder.put(StoreViewModel.class, tutorialProvider);
    builder.put(app.listeners.BadgeViewModel.class, adProvider);
    ImmutableMap map = builder.build();
    // Trace: asking for PasswordChangeViewModel selects syncProvider with index 10. Its case
    // builds the view model from the password-change and password-strength view models.
    injectable.viewModelFactory = new ViewModelFactory(map);
    injectable.firebaseAnalyticsDispatcher = component.firebaseAnalyticsDispatchable.get();
  }

  /**
   * get casts to T without a check, so a wrong T only shows up as ClassCastException in the
   * caller.
   */
  public static final class SwitchProvider<T> implements Provider<T> {
    public final AppComponent component;

    public final SecondScreenComponent owner;

    public final int index;

    public SwitchProvider(AppComponent c, SecondScreenComponent o, int i) {
      component = c;
      owner = o;
      index = i;
    }

    /**
     * Each call constructs a new object and repeats every store lookup and create call. Nothing is
     * kept between calls.
     */
    @Override
    public T get() {
      switch (index) {
        case 0:
          return (T) new HomeViewModel(component.getContext(), component.appStore.get(),
              AppComponent.createHomeTabViewModel(component), component.favoriteItemRepository.get(),
              AppComponent.createOneStopTermViewModel(component), AppComponent.createBadgeViewModel(component),
              AppComponent.createDispatcherOnlyViewModel(component), AppComponent.createRatingViewModel(component), new DayNumbers(component.getResources()),
              AppComponent.createOneStopShopViewModel(component));
        // The dispatcher is assigned after construction. owner.component and component are the
        // same AppComponent, since the constructor passes it in both places.
        case 1:
          {
            FavoriteListViewModel viewModel =
                new FavoriteListViewModel(component.appStore.get(), AppComponent.createFavoriteItemViewModel(component));
            viewModel.firebaseAnalyticsDispatcher = owner.component.firebaseAnalyticsDispatchable.get();
            return (T) viewModel;
          }
        case 2:
          return (T) new TodoViewModel(component.appStore.get(), AppComponent.createToDoViewModel(component),
              AppComponent.createOneStopTermViewModel(component), AppComponent.createFavoriteViewModel(component), AppComponent.createBadgeViewModel(component));
        case 3:
          return (T) new WithholdingSlipViewModel(component.getContext(), component.appStore.get(),
              AppComponent.createSplashViewModel(component));
        case 4:
          return (T) new NotificationViewModel(AppComponent.createNewsViewModel(component), AppComponent.createOneStopShopViewModel(component), component.getContext(), component.appStore.get());
        case 5:
          return (T) new LoginViewModel(component.appStore.get(), AppComponent.createLoginViewModel(component));
        case 6:
          return (T) new RegistrationViewModel(component.appStore.get(), AppComponent.createRegistrationViewModel(component));
        case 7:
          return (T) new BadgeViewModel(component.appStore.get(), AppComponent.createHomeTabViewModel(component),
              AppComponent.createBadgeViewModel(component), new DayNumbers(component.getResources()));
        case 8:
          // Cases 8 and 9 each call createEldeZaViewModel separately.
          return (T) new EldeZaViewModel(component.appStore.get(), AppComponent.createEldeZaViewModel(component));
        case 9:
          return (T) new PasswordResetViewModel(component.appStore.get(), AppComponent.createEldeZaViewModel(component), AppComponent.createPasswordStrengthViewModel(component));
        case 10:
          return (T) new PasswordChangeViewModel(component.appStore.get(), AppComponent.createPasswordChangeViewModel(component), AppComponent.createPasswordStrengthViewModel(component));
        case 11:
          return (T) new TransactionViewModel(component.appStore.get(), AppComponent.createRegistrationViewModel(component));
        case 12:
          // In this case the dispatcher arrives through the constructor instead of a later field
          // assignment.
          return (T) new WebViewModel(component.getContext(), component.appStore.get(),
              AppComponent.createLoginViewModel(component), AppComponent.createNewsViewModel(component), component.settingsStore.get(),
              AppComponent.createBrowsingViewModel(component), AppComponent.createDonationHistoryListViewModel(component), component.firebaseAnalyticsDispatchable.get(),
              AppComponent.createDeliveryViewModel(component));
        case 13:
          return (T) new SettingsViewModel(component.appStore.get());
        case 14:
          return (T) new SpecialDateViewModel(component.appStore.get(), AppComponent.createSimpleViewModel(component));
        case 15:
          return (T) new app.functions.HomeViewModel(component.appStore.get(), AppComponent.createHomeTabsViewModel(component), component.settingsStore.get());
        case 16:
          return (T) new HomeProductListViewModel(AppComponent.createProductListViewModel(component), component.appStore.get());
        case 17:
          return (T) new app.homescreen.HomeViewModel(AppComponent.createHomeTabsViewModel(component), component.appStore.get());
        case 18:
          return (T) new HomeTabViewModel(component.appStore.get());
        case 19:
          return (T) new StoreViewModel(component.appStore.get());
        case 20:
          return (T) new app.listeners.BadgeViewModel(component.getContext(), component.appStore.get(),
              AppComponent.createLoginViewModel(component), AppComponent.createBadgeViewModel(component));
        default:
          // Any index outside 0 to 20 lands here, and the error carries the index.
          throw new AssertionError(index);
      }
    }
  }
}
