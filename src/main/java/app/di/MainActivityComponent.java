/*
 * Gives a SearchFragment a ViewModelFactory backed by twenty-one providers, created once in the
 * constructor and sharing one AppComponent. MainActivityComponentFactory makes a new instance of
 * this class for each create call. injectMembers casts the callbacks object and puts each view
 * model class key with its provider into a fresh FixedMap, then assigns the wrapped map. A
 * provider's get switches on its fixed index and constructs a new view model. Unlike
 * FavoriteListComponent, injection here sets only the factory and no analytics dispatcher.
 */
package app.di;

import android.content.ComponentCallbacks;
import app.collect.FixedMap;
import app.model.calendar.DayNumbers;
import app.home.HomeViewModel;
import app.callbacks5.SpecialDateViewModel;
import app.home.webview.HomeTabViewModel;
import app.inject.CallbacksInjector;
import app.ui.LoginViewModel;
import app.ui.passwordchange.PasswordChangeViewModel;
import app.passwordreset.EldeZaViewModel;
import app.passwordreset.PasswordResetViewModel;
import app.home.ui.HomeProductListViewModel;
import app.provider.InstanceProvider;
import app.registration2.RegistrationViewModel;
import app.registration2.TransactionViewModel;
import app.ui.atokara.SettingsViewModel;
import app.ui.actions.SearchFragment;
import app.ui.actions.StoreViewModel;
import app.summary.BadgeViewModel;
import app.todo.TodoViewModel;
import app.viewmodel2.ViewModelFactory;
import app.messaging.WebViewModel;
import app.data.WithholdingSlipViewModel;
import jp.telrelia.app.ui.favorite.FavoriteListViewModel;
import jp.telrelia.app.ui.notification.NotificationViewModel;

/** Injects a {@link SearchFragment} with its view model factory. */
public final class MainActivityComponent implements CallbacksInjector {
  /**
   * Shared by every provider, which reads its stores, context and resources and passes it to the
   * static AppComponent create methods.
   */
  public final AppComponent appComponent;

  /**
   * Each raw-typed provider field is identified only by the index it receives below. That index
   * must equal the case in get and match the class key in injectMembers; for example,
   * loginViewModelProvider gets 5, case 5 builds a LoginViewModel, and it is stored under
   * LoginViewModel.class.
   */
  public final IndexedProvider homeViewModelProvider;

  public final IndexedProvider favoriteListViewModelProvider;

  public final IndexedProvider todoViewModelProvider;

  public final IndexedProvider withholdingSlipViewModelProvider;

  public final IndexedProvider notificationViewModelProvider;

  public final IndexedProvider loginViewModelProvider;

  public final IndexedProvider registrationViewModelProvider;

  /**
   * Index 7 builds the app.summary BadgeViewModel; index 20, badgeScreenViewModelProvider, builds
   * the distinct app.badge.BadgeViewModel.
   */
  public final IndexedProvider badgeViewModelProvider;

  public final IndexedProvider eldeZaViewModelProvider;

  public final IndexedProvider passwordResetViewModelProvider;

  public final IndexedProvider passwordChangeViewModelProvider;

  public final IndexedProvider transactionViewModelProvider;

  public final IndexedProvider webViewModelProvider;

  public final IndexedProvider settingsViewModelProvider;

  public final IndexedProvider specialDateViewModelProvider;

  /**
   * Index 15 builds app.functions.HomeViewModel, separate from the app.home HomeViewModel at index
   * 0 and the app.hometop one at index 17.
   */
  public final IndexedProvider functionsHomeViewModelProvider;

  public final IndexedProvider homeProductListViewModelProvider;

  public final IndexedProvider homeTopViewModelProvider;

  public final IndexedProvider homeTabViewModelProvider;

  public final IndexedProvider storeViewModelProvider;

  public final IndexedProvider badgeScreenViewModelProvider;

  /**
   * appComponent is set before the providers are created, and each provider keeps a reference to
   * this component. Case 1 reads component.appComponent, which is the same object as the
   * provider's appComponent.
   */
  public MainActivityComponent(AppComponent appComponent) {
    this.appComponent = appComponent;
    // Indices 0 through 20 are consecutive; any other value would make get throw AssertionError.
    homeViewModelProvider = new IndexedProvider<>(appComponent, this, 0);
    favoriteListViewModelProvider = new IndexedProvider<>(appComponent, this, 1);
    todoViewModelProvider = new IndexedProvider<>(appComponent, this, 2);
    withholdingSlipViewModelProvider = new IndexedProvider<>(appComponent, this, 3);
    notificationViewModelProvider = new IndexedProvider<>(appComponent, this, 4);
    loginViewModelProvider = new IndexedProvider<>(appComponent, this, 5);
    registrationViewModelProvider = new IndexedProvider<>(appComponent, this, 6);
    badgeViewModelProvider = new IndexedProvider<>(appComponent, this, 7);
    eldeZaViewModelProvider = new IndexedProvider<>(appComponent, this, 8);
    passwordResetViewModelProvider = new IndexedProvider<>(appComponent, this, 9);
    passwordChangeViewModelProvider = new IndexedProvider<>(appComponent, this, 10);
    transactionViewModelProvider = new IndexedProvider<>(appComponent, this, 11);
    webViewModelProvider = new IndexedProvider<>(appComponent, this, 12);
    settingsViewModelProvider = new IndexedProvider<>(appComponent, this, 13);
    specialDateViewModelProvider = new IndexedProvider<>(appComponent, this, 14);
    functionsHomeViewModelProvider = new IndexedProvider<>(appComponent, this, 15);
    homeProductListViewModelProvider = new IndexedProvider<>(appComponent, this, 16);
    homeTopViewModelProvider = new IndexedProvider<>(appComponent, this, 17);
    homeTabViewModelProvider = new IndexedProvider<>(appComponent, this, 18);
    storeViewModelProvider = new IndexedProvider<>(appComponent, this, 19);
    badgeScreenViewModelProvider = new IndexedProvider<>(appComponent, this, 20);
  }

  /**
   * The map is rebuilt per call from the same provider objects, and nothing here calls get, so no
   * view model is constructed during injection.
   */
  @Override
  public final void injectMembers(ComponentCallbacks instance) {
    // The local named activity holds a SearchFragment; any other ComponentCallbacks fails this
    // cast with ClassCastException.
    SearchFragment activity = (SearchFragment) instance;
    // 21 matches the puts below. A new view model needs a field, a case in get, a put and a larger
    // capacity.
    FixedMap.Builder builder = FixedMap.builder(21);
    builder.put(HomeViewModel.class, homeViewModelProvider);
    builder.put(FavoriteListViewModel.class, favoriteListViewModelProvider);
    builder.put(TodoViewModel.class, todoViewModelProvider);
    builder.put(WithholdingSlipViewModel.class, withholdingSlipViewModelProvider);
    builder.put(NotificationViewModel.class, notificationViewModelProvider);
    builder.put(LoginViewModel.class, loginViewModelProvider);
    builder.put(RegistrationViewModel.class, registrationViewModelProvider);
    builder.put(BadgeViewModel.class, badgeViewModelProvider);
    builder.put(EldeZaViewModel.class, eldeZaViewModelProvider);
    builder.put(PasswordResetViewModel.class, passwordResetViewModelProvider);
    builder.put(PasswordChangeViewModel.class, passwordChangeViewModelProvider);
    builder.put(TransactionViewModel.class, transactionViewModelProvider);
    builder.put(WebViewModel.class, webViewModelProvider);
    builder.put(SettingsViewModel.class, settingsViewModelProvider);
    // Keys from other packages that share a simple name with an import, such as
    // app.functions.HomeViewModel, must be written fully qualified.
    builder.put(SpecialDateViewModel.class, specialDateViewModelProvider);
    builder.put(app.functions.HomeViewModel.class, functionsHomeViewModelProvider);
    builder.put(HomeProductListViewModel.class, homeProductListViewModelProvider);
    builder.put(app.hometop.HomeViewModel.class, homeTopViewModelProvider);
    builder.put(HomeTabViewModel.class, homeTabViewModelProvider);
    builder.put(StoreViewModel.class, storeViewModelProvider);
    builder.put(app.badge.BadgeViewModel.class, badgeScreenViewModelProvider);
    // The fragment's viewModelFactory is replaced with a new factory on every injection.
    activity.viewModelFactory  = new ViewModelFactory(builder.build());
  }

  /** Creates the view model registered under {@code index}. */
  public static final class IndexedProvider<T> implements InstanceProvider<T> {
    public final AppComponent appComponent;

    public final MainActivityComponent component;

    public final int index;

    public IndexedProvider(AppComponent appComponent,MainActivityComponent component,int index) {
      this.appComponent = appComponent;
      this.component = component;
      this.index = index;
    }

    /**
     * Each call returns a newly constructed view model. The cast is unchecked, so a mismatched T
     * shows up as a ClassCastException only where the caller uses the result.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final T get() {
      switch (index) {
        case 0:
        // Ten arguments in constructor order, including a DayNumbers built anew from resources, as
        // in case 7.
        return (T) new HomeViewModel(appComponent.getContext(), appComponent.appStore.get(), AppComponent.createHomeTabViewModel(appComponent), appComponent.favoriteItemRepository.get(), AppComponent.createOneStopTermViewModel(appComponent), AppComponent.createBadgeViewModel(appComponent), AppComponent.createDispatcherOnlyViewModel(appComponent), AppComponent.createRatingViewModel(appComponent), new DayNumbers(appComponent.getResources()), AppComponent.createOneStopShopViewModel(appComponent));
        case 1:
        // pager is assigned after construction, from the AppComponent's
        // firebaseAnalyticsDispatchable.
        FavoriteListViewModel favoriteListViewModle = new FavoriteListViewModel(appComponent.appStore.get(), AppComponent.createFavoriteItemViewModel(appComponent));
        favoriteListViewModle.pager = component.appComponent.firebaseAnalyticsDispatchable.get();
        return (T) favoriteListViewModle;
        case 2:
        return (T) new TodoViewModel(appComponent.appStore.get(), AppComponent.createToDoViewModel(appComponent), AppComponent.createOneStopTermViewModel(appComponent), AppComponent.createFavoriteViewModel(appComponent), AppComponent.createBadgeViewModel(appComponent));
        case 3:
        return (T) new WithholdingSlipViewModel(appComponent.getContext(), appComponent.appStore.get(), AppComponent.createSplashViewModel(appComponent));
        case 4:
        // Unlike most cases, the context and store come after the news and one-stop-shop view
        // models.
        return (T) new NotificationViewModel(AppComponent.createNewsViewModel(appComponent), AppComponent.createOneStopShopViewModel(appComponent), appComponent.getContext(), appComponent.appStore.get());
        case 5:
        return (T) new LoginViewModel(appComponent.appStore.get(), AppComponent.createLoginViewModel(appComponent));
        case 6:
        return (T) new RegistrationViewModel(appComponent.appStore.get(), AppComponent.createRegistrationViewModel(appComponent));
        case 7:
        return (T) new BadgeViewModel(appComponent.appStore.get(), AppComponent.createHomeTabViewModel(appComponent), AppComponent.createBadgeViewModel(appComponent), new DayNumbers(appComponent.getResources()));
        case 8:
        return (T) new EldeZaViewModel(appComponent.appStore.get(), AppComponent.createEldeZaViewModel(appComponent));
        case 9:
        // Uses the same createEldeZaViewModel as case 8, plus the password strength view model
        // that case 10 also uses.
        return (T) new PasswordResetViewModel(appComponent.appStore.get(), AppComponent.createEldeZaViewModel(appComponent), AppComponent.createPasswordStrengthViewModel(appComponent));
        case 10:
        return (T) new PasswordChangeViewModel(appComponent.appStore.get(), AppComponent.createPasswordChangeViewModel(appComponent), AppComponent.createPasswordStrengthViewModel(appComponent));
        case 11:
        return (T) new TransactionViewModel(appComponent.appStore.get(), AppComponent.createRegistrationViewModel(appComponent));
        case 12:
        // Nine arguments, mixing the app and settings stores with the analytics dispatchable.
        return (T) new WebViewModel(appComponent.getContext(), appComponent.appStore.get(), AppComponent.createLoginViewModel(appComponent), AppComponent.createNewsViewModel(appComponent), appComponent.settingsStore.get(), AppComponent.createBrowsingViewModel(appComponent), AppComponent.createDonationHistoryListViewModel(appComponent), appComponent.firebaseAnalyticsDispatchable.get(), AppComponent.createDeliveryViewModel(appComponent));
        case 13:
        // Cases 13, 18 and 19 take only the app store.
        return (T) new SettingsViewModel(appComponent.appStore.get());
        case 14:
        return (T) new SpecialDateViewModel(appComponent.appStore.get(), AppComponent.createSimpleViewModel(appComponent));
        case 15:
        return (T) new app.functions.HomeViewModel(appComponent.appStore.get(), AppComponent.createHomeTabsViewModel(appComponent), appComponent.settingsStore.get());
        case 16:
        return (T) new HomeProductListViewModel(AppComponent.createProductListViewModel(appComponent), appComponent.appStore.get());
        case 17:
        return (T) new app.hometop.HomeViewModel(AppComponent.createHomeTabsViewModel(appComponent), appComponent.appStore.get());
        case 18:
        return (T) new HomeTabViewModel(appComponent.appStore.get());
        case 19:
        return (T) new StoreViewModel(appComponent.appStore.get());
        case 20:
        return (T) new app.badge.BadgeViewModel(appComponent.getContext(), appComponent.appStore.get(), AppComponent.createLoginViewModel(appComponent), AppComponent.createBadgeViewModel(appComponent));
        default:
        // Thrown for any index outside 0 to 20, carrying the index.
        throw new AssertionError(index);
      }
    }
  }
}
