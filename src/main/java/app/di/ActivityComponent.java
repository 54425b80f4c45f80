/*
 * Supplies activities with their dependencies and builds the view models they ask for. The
 * constructor creates one ProviderFactory per view model and gives each a fixed integer from 0 to
 * 20. getViewModelFactory puts these providers into a map keyed by view-model class. When a
 * provider's get() runs, it switches on its integer and constructs a new view model from services
 * taken out of the shared AppComponent. The inject methods write straight into activity fields,
 * taking the analytics dispatcher from AppComponent and the view-model factory from
 * getViewModelFactory. AppComponent and ActivityModule are fixed at construction and passed on to
 * the builders this component returns.
 */
package app.di;

import android.content.Context;
import android.content.res.Resources;

import app.account.AccountViewModel;
import app.activity.state.BitmapDescriptors;
import app.analytics2.FirebaseAnalyticsDispatcher;
import app.badge.BadgeViewModel;
import app.calendar.CalendarService;
import app.dagger.MapProvider;
import app.dagger.Provider;
import app.dagger.component.ViewModelComponent;
import app.dagger.map.ImmutableMap;
import app.dagger.map.MapBuilderFactory;
import app.data.account.AccountRepository;
import app.auth.AuthRepository;
import app.data.badge.BadgeRepository;
import app.data.banner.BannerRepository;
import app.data.cart.CartRepository;
import app.data.config.ConfigRepository;
import app.data.donation.DonationRepository;
import app.data.favorite.FavoriteRepository;
import app.home3.HomeRepository;
import app.data.mail.MailRepository;
import app.data.member.MemberRepository;
import app.notification2.NotificationRepository;
import app.data.password.PasswordRepository;
import app.data.product.ProductRepository;
import app.registration.RegistrationRepository;
import app.data.session.SessionStore;
import app.data.todo.TodoRepository;
import app.data.user.UserRepository;
import app.data.user.UserStatusRepository;
import app.deeplink.DeepLinkResolver;
import app.download.DocumentDownloader;
import app.flux.Dispatcher;
import app.home.HomeViewModel;
import app.callbacks5.SpecialDateViewModel;
import app.home.ui.HomeProductListViewModel;
import app.home.webview.HomeTabViewModel;
import app.cache2.LoyaltyRatingViewModel;
import app.messaging.AppCookieManager;
import app.messaging.WebViewModel;
import app.passwordreset.EldeZaViewModel;
import app.passwordreset.PasswordResetViewModel;
import app.registration2.RegistrationViewModel;
import app.registration2.TransactionViewModel;
import app.remoteconfig.RemoteConfigService;
import app.resources.ResourceProvider;
import app.repo.user.SubscriptionViewModel;
import app.todo.TodoViewModel;
import app.home.tab.TrackingService;
import app.ui.LoginViewModel;
import app.ui.actions.StoreViewModel;
import app.ui.atokara.SettingsViewModel;
import app.ui.passwordchange.PasswordChangeViewModel;
import app.viewmodel2.ViewModelFactory;
import app.viewmodel.ViewModelComponentCreator;
import app.data.WithholdingSlipViewModel;

import jp.telrelia.app.ui.atokara.AtokaraActivity;
import jp.telrelia.app.ui.atokara.menu.AtokaraMenuActivity;
import jp.telrelia.app.ui.common.DeepLinkReceiverActivity;
import jp.telrelia.app.ui.donationhistory.other.detail.DonationHistoryOtherDetailActivity;
import jp.telrelia.app.ui.donationhistory.telrelia.filtering.DonationHistoryTelreliaFilteringActivity;
import jp.telrelia.app.ui.favorite.FavoriteListActivity;
import jp.telrelia.app.ui.favorite.FavoriteListViewModel;
import jp.telrelia.app.ui.login.LoginActivity;
import jp.telrelia.app.ui.main.MainActivity;
import jp.telrelia.app.ui.notification.NotificationListActivity;
import jp.telrelia.app.ui.notification.NotificationViewModel;
import jp.telrelia.app.ui.onestop.OneStopActivity;
import jp.telrelia.app.ui.registration.MailRegistrationSuccessActivity;
import jp.telrelia.app.ui.registration.RegistrationActivity;
import jp.telrelia.app.ui.review.filtering.ReviewListFilteringActivity;
import jp.telrelia.app.ui.review.posting.BelroRaActivity;
import jp.telrelia.app.ui.review.product.list.ProductReviewListActivity;
import jp.telrelia.app.ui.zennero.ZenneRoActivity;
import jp.telrelia.app.ui.tutorial.TutorialActivity;
import jp.telrelia.app.ui.webview.WebViewActivity;

/**
 * Every field is final and set during construction, so the work done afterwards only reads these
 * fields and creates new objects.
 */
public final class ActivityComponent extends BaseComponent {
  /**
   * Refers to this same object and is handed to FragmentComponentBuilder, so fragment-level
   * builders can reach this activity component.
   */
  public final ActivityComponent activityComponent = this;
  /**
   * Parent component that every provider and inject method draws its services from. It is passed
   * unchanged into each ProviderFactory and into the builders returned by createComponentFactories
   * and fragmentComponentBuilder.
   */
  public final AppComponent appComponent;
  /**
   * Read here only to pass on to ViewModelComponentCreator and FragmentComponentBuilder.
   */
  public final ActivityModule activityModule;

  /**
   * One provider per view model. The integer each provider gets in the constructor selects its
   * case in ProviderFactory.get(), so a field, its integer and the class key it is stored under in
   * getViewModelFactory must stay matched.
   */
  public final ProviderFactory homeViewModelProvider;
  public final ProviderFactory favoriteListViewModelProvider;
  public final ProviderFactory todoViewModelProvider;
  public final ProviderFactory withholdingSlipViewModelProvider;
  public final ProviderFactory notificationViewModelProvider;
  public final ProviderFactory loginViewModelProvider;
  public final ProviderFactory registrationViewModelProvider;
  public final ProviderFactory badgeViewModelProvider;
  public final ProviderFactory eldeZaViewModelProvider;
  public final ProviderFactory passwordResetViewModelProvider;
  public final ProviderFactory passwordChangeViewModelProvider;
  public final ProviderFactory transactionViewModelProvider;
  public final ProviderFactory webViewModelProvider;
  public final ProviderFactory settingsViewModelProvider;
  public final ProviderFactory specialDateViewModelProvider;
  public final ProviderFactory loyaltyRatingViewModelProvider;
  public final ProviderFactory homeProductListViewModelProvider;
  public final ProviderFactory subscriptionViewModelProvider;
  public final ProviderFactory homeTabViewModelProvider;
  public final ProviderFactory storeViewModelProvider;
  public final ProviderFactory accountViewModelProvider;

  public ActivityComponent(AppComponent appComponent, ActivityModule activityModule) {
    this.appComponent = appComponent;
    this.activityModule = activityModule;
    // The integers run from 0 to 20 without gaps and must equal the case labels in
    // ProviderFactory.get(). For example, homeViewModelProvider gets 0, and case 0 builds a
    // HomeViewModel. If a provider were given another view model's number, it would return the
    // wrong object under its class key, and the mistake would surface only when the caller uses
    // the result.
    this.homeViewModelProvider = new ProviderFactory<>(appComponent, this, 0);
    this.favoriteListViewModelProvider = new ProviderFactory<>(appComponent, this, 1);
    this.todoViewModelProvider = new ProviderFactory<>(appComponent, this, 2);
    this.withholdingSlipViewModelProvider = new ProviderFactory<>(appComponent, this, 3);
    this.notificationViewModelProvider = new ProviderFactory<>(appComponent, this, 4);
    this.loginViewModelProvider = new ProviderFactory<>(appComponent, this, 5);
    this.registrationViewModelProvider = new ProviderFactory<>(appComponent, this, 6);
    this.badgeViewModelProvider = new ProviderFactory<>(appComponent, this, 7);
    this.eldeZaViewModelProvider = new ProviderFactory<>(appComponent, this, 8);
    this.passwordResetViewModelProvider = new ProviderFactory<>(appComponent, this, 9);
    this.passwordChangeViewModelProvider = new ProviderFactory<>(appComponent, this, 10);
    this.transactionViewModelProvider = new ProviderFactory<>(appComponent, this, 11);
    this.webViewModelProvider = new ProviderFactory<>(appComponent, this, 12);
    this.settingsViewModelProvider = new ProviderFactory<>(appComponent, this, 13);
    this.specialDateViewModelProvider = new ProviderFactory<>(appComponent, this, 14);
    this.loyaltyRatingViewModelProvider = new ProviderFactory<>(appComponent, this, 15);
    this.homeProductListViewModelProvider = new ProviderFactory<>(appComponent, this, 16);
    this.subscriptionViewModelProvider = new ProviderFactory<>(appComponent, this, 17);
    this.homeTabViewModelProvider = new ProviderFactory<>(appComponent, this, 18);
    this.storeViewModelProvider = new ProviderFactory<>(appComponent, this, 19);
    this.accountViewModelProvider = new ProviderFactory<>(appComponent, this, 20);
  }

  /**
   * Builds a map of 43 string keys, all mapped to the same Boolean.TRUE, and wraps it in a
   * MapProvider. It pairs that with a new ViewModelComponentCreator over the same AppComponent and
   * ActivityModule. Each call builds a fresh map and a fresh creator, and nothing is cached on the
   * component.
   */
  @Override
  public final ViewModelComponent.ViewModelComponentBuilder createComponentFactories() {
    // Keys are class names looked up lazily at runtime
    MapBuilderFactory.Builder builder = MapBuilderFactory.builder(43);
    // One shared Boolean.TRUE is used as every value, so the map carries information only through
    // which keys are present.
    Boolean enabled = Boolean.TRUE;
    builder.put("q8.a", enabled);
    builder.put("r8.d", enabled);
    builder.put("t8.e", enabled);
    builder.put("G8.m", enabled);
    builder.put("u8.b", enabled);
    builder.put("I8.t", enabled);
    builder.put("F8.l", enabled);
    builder.put("T8.f", enabled);
    builder.put("J9.b", enabled);
    builder.put("b9.i", enabled);
    builder.put("c9.e", enabled);
    builder.put("c9.h", enabled);
    builder.put("g9.e", enabled);
    builder.put("h9.f", enabled);
    builder.put("b9.o", enabled);
    builder.put("m9.i", enabled);
    builder.put("i9.l", enabled);
    builder.put("j9.k", enabled);
    builder.put("e9.f", enabled);
    builder.put("k9.h", enabled);
    builder.put("n9.i", enabled);
    builder.put("p9.i", enabled);
    builder.put("r9.f", enabled);
    builder.put("b9.q", enabled);
    builder.put("f9.k", enabled);
    builder.put("p8.s", enabled);
    builder.put("D9.v", enabled);
    builder.put("y8.g", enabled);
    builder.put("w9.c", enabled);
    builder.put("X8.h", enabled);
    builder.put("Y8.f", enabled);
    builder.put("z9.p", enabled);
    builder.put("V8.g", enabled);
    builder.put("E9.D", enabled);
    builder.put("E9.l0", enabled);
    builder.put("M9.p", enabled);
    builder.put("Q9.x", enabled);
    builder.put("Q9.G", enabled);
    builder.put("Q9.L", enabled);
    builder.put("Q9.Q", enabled);
    builder.put("Q9.a0", enabled);
    builder.put("Q9.e0", enabled);
    builder.put("S9.e", enabled);
    // The 43 passed to builder(...) above equals the number of put calls. Adding or removing a key
    // means changing both.
    ImmutableMap values = builder.build();
    MapProvider mapProvider = new MapProvider<>(values);
    ViewModelComponentCreator viewModelComponentCreator = new ViewModelComponentCreator(appComponent, activityModule);
    return new ViewModelComponent.ViewModelComponentBuilder(mapProvider, viewModelComponentCreator);
  }

  /**
   * Only the analytics dispatcher is injected here, into the field named ddispatcher; this
   * activity gets no view-model factory.
   */
  @Override
  public final void injectReviewListFilteringActivity(ReviewListFilteringActivity activity) {
    // The dispatcher is fetched through the provider's get() at injection time. Whether activities
    // share one instance depends on that provider, not on this class.
    activity.ddispatcher = appComponent.firebaseAnalyticsDispatcherProvider.get();
  }

  @Override
  public final void inject(WebViewActivity activity) {
    activity.dispatcher = appComponent.firebaseAnalyticsDispatcherProvider.get();
    // Each call to getViewModelFactory builds a new map and a new ViewModelFactory, so every
    // injected activity holds its own factory. All of those factories still point at the same 21
    // ProviderFactory objects of this component.
    activity.viewModelFactory = getViewModelFactory();
  }

  @Override
  public final void injectDonationHistoryOtherDetailActivity(DonationHistoryOtherDetailActivity activity) {
    // This activity receives a view-model factory but no analytics dispatcher.
    activity.viewModelFactory = getViewModelFactory();
  }

  @Override
  public final void injectTutorialActivity(TutorialActivity activity) {
    // Tutorial screens get only the dispatcher, since they use no view model from this component.
    activity.dispatcher = appComponent.firebaseAnalyticsDispatcherProvider.get();
  }

  @Override
  public final void inject(LoginActivity activity) {
    // The two assignments are independent of each other, so their order does not matter.
    activity.viewModelFactory = getViewModelFactory();
    activity.dispatcher = appComponent.firebaseAnalyticsDispatcherProvider.get();
  }

  @Override
  public final void injectFavoriteListActivity(FavoriteListActivity activity) {
    activity.viewModelFactory = getViewModelFactory();
    activity.dispatcher = appComponent.firebaseAnalyticsDispatcherProvider.get();
  }

  /**
   * The one inject method here that also hands over a repository directly. It reads it through the
   * same static accessor that case 4 of ProviderFactory uses when building NotificationViewModel.
   */
  @Override
  public final void injectNotificationListActivity(NotificationListActivity activity) {
    activity.viewModelFactory = getViewModelFactory();
    activity.dispatcher = appComponent.firebaseAnalyticsDispatcherProvider.get();
    activity.notificationRepository = AppComponent.notificationRepository(appComponent);
  }

  @Override
  public final void injectAtokaraMenuActivity(AtokaraMenuActivity activity) {
    // The menu activity gets only the dispatcher.
    activity.dispatcher = appComponent.firebaseAnalyticsDispatcherProvider.get();
  }

  @Override
  public final void injectBelroRaActivity(BelroRaActivity activity) {
    getViewModelFactory();
    // Dereferences the activity, so a null argument fails here with NullPointerException.
    activity.getClass();
  }

  @Override
  public final void injectProductReviewListActivity(ProductReviewListActivity activity) {
    // Only the view-model factory is set for the product review list.
    activity.viewModelFactory = getViewModelFactory();
  }

  @Override
  public final void injectMailRegistrationSuccessActivity(MailRegistrationSuccessActivity activity) {
    activity.viewModelFactory = getViewModelFactory();
    // Receives the same pair of dependencies as the login and main activities.
    activity.dispatcher = appComponent.firebaseAnalyticsDispatcherProvider.get();
  }

  @Override
  public final void injectMainActivity(MainActivity activity) {
    activity.viewModelFactory = getViewModelFactory();
    activity.dispatcher = appComponent.firebaseAnalyticsDispatcherProvider.get();
  }

  @Override
  public final void injectOneStopActivity(OneStopActivity activity) {
    // Only the dispatcher is injected.
    activity.dispatcher = appComponent.firebaseAnalyticsDispatcherProvider.get();
  }

  @Override
  public final void injectDonationHistoryTelreliaFilteringActivity(DonationHistoryTelreliaFilteringActivity activity) {
    // Only the dispatcher is injected.
    activity.dispatcher = appComponent.firebaseAnalyticsDispatcherProvider.get();
  }

  @Override
  public final BitmapDescriptors createDateHeaderVisibilityProvider() {
    // Returns a new instance on every call, with no state shared between the instances.
    return new BitmapDescriptors();
  }

  @Override
  public final void bindAtokaraActivity(AtokaraActivity activity) {
    // Gets the same factory-plus-dispatcher pair as most screens that hold view models.
    activity.viewModelFactory = getViewModelFactory();
    activity.dispatcher = appComponent.firebaseAnalyticsDispatcherProvider.get();
  }

  @Override
  public final void injectDeepLink(DeepLinkReceiverActivity activity) {
    // The deep-link receiver takes the user status repository straight from AppComponent and gets
    // no view-model factory.
    activity.userStatusRepository = AppComponent.userStatusRepository(appComponent);
    activity.dispatcher = appComponent.firebaseAnalyticsDispatcherProvider.get();
  }

  @Override
  public final void injectRegistrationActivity(RegistrationActivity activity) {
    activity.viewModelFactory = getViewModelFactory();
    activity.dispatcher = appComponent.firebaseAnalyticsDispatcherProvider.get();
  }

  @Override
  public final FragmentComponentBuilder fragmentComponentBuilder() {
    // Returns a new builder on each call. It carries the shared AppComponent and ActivityModule
    // plus this component, so fragments built from it draw on the same parent services.
    return new FragmentComponentBuilder(appComponent, activityModule, activityComponent);
  }

  @Override
  public final void injectZenneRoActivity(ZenneRoActivity activity) {
    activity.dispatcher = appComponent.firebaseAnalyticsDispatcherProvider.get();
    // Same dependencies as WebViewActivity, assigned in the opposite order, which has no effect
    // because the two are independent.
    activity.viewModelFactory = getViewModelFactory();
  }

  /**
   * Builds a 21-entry map from view-model class to provider and wraps it in a new
   * ViewModelFactory. The map only holds references to the provider fields. No view model exists
   * until a provider's get() runs, and each such call constructs a new one.
   */
  public final ViewModelFactory getViewModelFactory() {
    MapBuilderFactory.Builder builder = MapBuilderFactory.builder(21);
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
    builder.put(SpecialDateViewModel.class, specialDateViewModelProvider);
    builder.put(LoyaltyRatingViewModel.class, loyaltyRatingViewModelProvider);
    builder.put(HomeProductListViewModel.class, homeProductListViewModelProvider);
    builder.put(SubscriptionViewModel.class, subscriptionViewModelProvider);
    builder.put(HomeTabViewModel.class, homeTabViewModelProvider);
    builder.put(StoreViewModel.class, storeViewModelProvider);
    builder.put(AccountViewModel.class, accountViewModelProvider);
    // The 21 passed to builder(...) matches both the number of put calls and the provider integers
    // 0 through 20.
    ImmutableMap viewModels = builder.build();
    return new ViewModelFactory(viewModels);
  }

  /**
   * A provider that chooses what it builds from an integer fixed at construction, rather than
   * using a separate class per view model. It keeps no instance, so every get() constructs a new
   * view model and calls its source providers again.
   */
  public static final class ProviderFactory<T> implements Provider<T> {
    public final AppComponent appComponent;
    public final ActivityComponent activityComponent;
    /**
     * Selects the branch in get(). Valid values are 0 through 20; any other value makes get()
     * throw AssertionError.
     */
    public final int id;

    public ProviderFactory(AppComponent appComponent, ActivityComponent activityComponent, int id) {
      this.appComponent = appComponent;
      this.activityComponent = activityComponent;
      this.id = id;
    }

    /**
     * The (T) casts are unchecked, because the compiler cannot tie the integer to T. A mismatch
     * between the integer and the class key it is stored under would show up only as a
     * ClassCastException where the caller uses the result.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      switch (id) {
        case 0: {
          Context context = appComponent.context();
          Dispatcher dispatcher = appComponent.dispatcherProvider.get();
          BadgeRepository badgeRepository = AppComponent.badgeRepository(appComponent);
          TrackingService trackingService = appComponent.trackingServiceProvider.get();
          UserRepository userRepository = AppComponent.userRepository(appComponent);
          ConfigRepository configRepository = AppComponent.configRepository(appComponent);
          RemoteConfigService remoteConfigService = AppComponent.remoteConfigService(appComponent);
          BannerRepository bannerRepository = AppComponent.bannerRepository(appComponent);
          Resources resources = appComponent.resources();
          // The Resources are wrapped in a new ResourceProvider here rather than taken ready-made
          // from AppComponent, so each HomeViewModel gets its own wrapper.
          ResourceProvider resourceProvider = new ResourceProvider(resources);
          UserStatusRepository userStatusRepository = AppComponent.userStatusRepository(appComponent);
          return (T) new HomeViewModel(context, dispatcher, badgeRepository, trackingService, userRepository,
              configRepository, remoteConfigService, bannerRepository, resourceProvider, userStatusRepository);
        }
        case 1: {
          Dispatcher dispatcher = appComponent.dispatcherProvider.get();
          FavoriteRepository favoriteRepository = AppComponent.favoriteRepository(appComponent);
          FavoriteListViewModel viewModel = new FavoriteListViewModel(dispatcher, favoriteRepository);
          // The analytics dispatcher is assigned to a field after construction instead of being
          // passed to the constructor. activityComponent.appComponent is the same object as
          // appComponent here, because the outer constructor passes both.
          viewModel.analyticsDispatcher = activityComponent.appComponent.firebaseAnalyticsDispatcherProvider.get();
          return (T) viewModel;
        }
        case 2: {
          Dispatcher dispatcher = appComponent.dispatcherProvider.get();
          ProductRepository productRepository = AppComponent.productRepository(appComponent);
          UserRepository userRepository = AppComponent.userRepository(appComponent);
          TodoRepository todoRepository = AppComponent.todoRepository(appComponent);
          ConfigRepository configRepository = AppComponent.configRepository(appComponent);
          return (T) new TodoViewModel(dispatcher, productRepository, userRepository, todoRepository, configRepository);
        }
        case 3: {
          Context context = appComponent.context();
          Dispatcher dispatcher = appComponent.dispatcherProvider.get();
          DocumentDownloader documentDownloader = AppComponent.documentDownloader(appComponent);
          // Combines the application context with a downloader, and takes no repository.
          return (T) new WithholdingSlipViewModel(context, dispatcher, documentDownloader);
        }
        case 4: {
          NotificationRepository notificationRepository = AppComponent.notificationRepository(appComponent);
          UserStatusRepository userStatusRepository = AppComponent.userStatusRepository(appComponent);
          Context context = appComponent.context();
          Dispatcher dispatcher = appComponent.dispatcherProvider.get();
          // The argument order differs from most cases (repositories first, dispatcher last) to
          // match the NotificationViewModel constructor.
          return (T) new NotificationViewModel(notificationRepository, userStatusRepository, context, dispatcher);
        }
        case 5: {
          Dispatcher dispatcher = appComponent.dispatcherProvider.get();
          AuthRepository authRepository = AppComponent.authRepository(appComponent);
          // Login needs only the dispatcher and the auth repository; cases 12 and 20 read the same
          // auth accessor.
          return (T) new LoginViewModel(dispatcher, authRepository);
        }
        case 6: {
          Dispatcher dispatcher = appComponent.dispatcherProvider.get();
          RegistrationRepository registrationRepository = AppComponent.registrationRepository(appComponent);
          // Cases 6 and 11 build different view models from the same two inputs.
          return (T) new RegistrationViewModel(dispatcher, registrationRepository);
        }
        case 7: {
          Dispatcher dispatcher = appComponent.dispatcherProvider.get();
          BadgeRepository badgeRepository = AppComponent.badgeRepository(appComponent);
          ConfigRepository configRepository = AppComponent.configRepository(appComponent);
          Resources resources = appComponent.resources();
          // As in case 0, each BadgeViewModel gets its own new ResourceProvider around the
          // application Resources.
          ResourceProvider resourceProvider = new ResourceProvider(resources);
          return (T) new BadgeViewModel(dispatcher, badgeRepository, configRepository, resourceProvider);
        }
        case 8: {
          Dispatcher dispatcher = appComponent.dispatcherProvider.get();
          AccountRepository accountRepository = AppComponent.accountRepository(appComponent);
          // Cases 8 and 9 both read AccountRepository through the same accessor. Case 9 adds
          // MailRepository, which case 10 pairs with PasswordRepository instead.
          return (T) new EldeZaViewModel(dispatcher, accountRepository);
        }
        case 9: {
          Dispatcher dispatcher = appComponent.dispatcherProvider.get();
          AccountRepository accountRepository = AppComponent.accountRepository(appComponent);
          MailRepository mailRepository = AppComponent.mailRepository(appComponent);
          return (T) new PasswordResetViewModel(dispatcher, accountRepository, mailRepository);
        }
        case 10: {
          Dispatcher dispatcher = appComponent.dispatcherProvider.get();
          PasswordRepository passwordRepository = AppComponent.passwordRepository(appComponent);
          MailRepository mailRepository = AppComponent.mailRepository(appComponent);
          return (T) new PasswordChangeViewModel(dispatcher, passwordRepository, mailRepository);
        }
        case 11: {
          Dispatcher dispatcher = appComponent.dispatcherProvider.get();
          RegistrationRepository registrationRepository = AppComponent.registrationRepository(appComponent);
          return (T) new TransactionViewModel(dispatcher, registrationRepository);
        }
        case 12: {
          Context context = appComponent.context();
          Dispatcher dispatcher = appComponent.dispatcherProvider.get();
          AuthRepository authRepository = AppComponent.authRepository(appComponent);
          NotificationRepository notificationRepository = AppComponent.notificationRepository(appComponent);
          // The cart repository comes through a provider field's get(), unlike most services here,
          // which come from static accessors. Case 15 reads it the same way.
          CartRepository cartRepository = appComponent.cartRepositoryProvider.get();
          DeepLinkResolver deepLinkResolver = AppComponent.deepLinkResolver(appComponent);
          MemberRepository memberRepository = AppComponent.memberRepository(appComponent);
          FirebaseAnalyticsDispatcher analyticsDispatcher = appComponent.firebaseAnalyticsDispatcherProvider.get();
          // activityComponent.appComponent is the same AppComponent as appComponent above. The
          // cookie manager's context, dispatcher and analytics dispatcher therefore come from the
          // same sources as the view model's own, but whether they are the same instances depends
          // on those providers.
          AppComponent cookieComponent = activityComponent.appComponent;
          Context cookieContext = cookieComponent.context();
          Dispatcher cookieDispatcher = cookieComponent.dispatcherProvider.get();
          SessionStore sessionStore = cookieComponent.sessionStore();
          FirebaseAnalyticsDispatcher cookieAnalyticsDispatcher = cookieComponent.firebaseAnalyticsDispatcherProvider.get();
          // A new AppCookieManager is built for each WebViewModel and is not stored on the
          // component, so no two view models built here share one.
          AppCookieManager cookieManager = new AppCookieManager(cookieContext, cookieDispatcher, sessionStore, cookieAnalyticsDispatcher);
          return (T) new WebViewModel(context, dispatcher, authRepository, notificationRepository, cartRepository,
              deepLinkResolver, memberRepository, analyticsDispatcher, cookieManager);
        }
        case 13: {
          Dispatcher dispatcher = appComponent.dispatcherProvider.get();
          // Settings needs only the dispatcher, as do cases 18 and 19.
          return (T) new SettingsViewModel(dispatcher);
        }
        case 14: {
          Dispatcher dispatcher = appComponent.dispatcherProvider.get();
          CalendarService calendarService = AppComponent.calendarService(appComponent);
          // The calendar service comes from its static accessor on AppComponent, like most inputs
          // in this switch.
          return (T) new SpecialDateViewModel(dispatcher, calendarService);
        }
        case 15: {
          Dispatcher dispatcher = appComponent.dispatcherProvider.get();
          DonationRepository donationRepository = AppComponent.donationRepository(appComponent);
          CartRepository cartRepository = appComponent.cartRepositoryProvider.get();
          // Cases 15 and 17 both read DonationRepository. This case also needs the cart repository
          // provider, as case 12 does.
          return (T) new LoyaltyRatingViewModel(dispatcher, donationRepository, cartRepository);
        }
        case 16: {
          HomeRepository homeRepository = AppComponent.homeRepository(appComponent);
          Dispatcher dispatcher = appComponent.dispatcherProvider.get();
          // The repository is looked up before the dispatcher, matching the
          // HomeProductListViewModel constructor's parameter order.
          return (T) new HomeProductListViewModel(homeRepository, dispatcher);
        }
        case 17: {
          DonationRepository donationRepository = AppComponent.donationRepository(appComponent);
          Dispatcher dispatcher = appComponent.dispatcherProvider.get();
          // Same inputs as case 15 except the cart repository, with the dispatcher passed last.
          return (T) new SubscriptionViewModel(donationRepository, dispatcher);
        }
        case 18: {
          Dispatcher dispatcher = appComponent.dispatcherProvider.get();
          return (T) new HomeTabViewModel(dispatcher);
        }
        case 19: {
          Dispatcher dispatcher = appComponent.dispatcherProvider.get();
          return (T) new StoreViewModel(dispatcher);
        }
        case 20: {
          Context context = appComponent.context();
          Dispatcher dispatcher = appComponent.dispatcherProvider.get();
          AuthRepository authRepository = AppComponent.authRepository(appComponent);
          ConfigRepository configRepository = AppComponent.configRepository(appComponent);
          // Uses the context, dispatcher and auth accessor also used by case 12, plus the config
          // repository shared with cases 0, 2 and 7.
          return (T) new AccountViewModel(context, dispatcher, authRepository, configRepository);
        }
        default: {
          // Reached only for an integer outside 0..20. The outer constructor never passes one, but
          // ProviderFactory's constructor is public, so another caller could. The offending
          // integer becomes the error's message.
          throw new AssertionError(id);
        }
      }
    }
  }
}
