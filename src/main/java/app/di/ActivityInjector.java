/*
 * Injects a SplashActivity: it gives the activity a ViewModelFactory built from 21 view-model
 * classes, each paired with its own provider, and sets the activity's analytics dispatcher from
 * AppComponent. The constructor makes one SwitchingProvider per entry, each holding the shared
 * AppComponent, this injector and an integer id from 0 to 20. In get, that id alone picks which
 * view model is constructed and which component dependencies feed it. The id given in the
 * constructor, the class registered in b and the case in get must therefore stay in step.
 * Injection itself constructs no view model; that happens only when a provider's get is called.
 */
package app.di;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Resources;

import app.analytics2.FirebaseAnalyticsDispatcher;
import app.api.FavoriteActionCreator;
import app.api.flow.ActionCreator;
import app.api.mapper.ApiEffects;
import app.bitmap2.WithholdingSlipPresenter;
import app.cache2.LoyaltyRatingViewModel;
import app.callbacks5.HomeViewModel;
import app.callbacks5.SpecialDateViewModel;
import app.certificate.SubscriptionHolder;
import app.config.YearActionCreator;
import app.data.WithholdingSlipViewModel;
import app.review2.ReviewRepository;
import app.events.HomeViewModelContract;
import app.flux2.YearSetter;
import app.home.tab.TrackingService;
import app.home.ui.HomeProductListViewModel;
import app.home.webview.HomeTabViewModel;
import app.locale.LocaleHelper;
import app.messaging.AppCookieManager;
import app.messaging.WebViewModel;
import app.model.calendar.DayNumbers;
import app.eldeza.result.OrderRepository;
import app.passwordreset.EldeZaViewModel;
import app.passwordreset.PasswordResetViewModel;
import app.registration2.RegistrationViewModel;
import app.registration2.TransactionViewModel;
import app.repo.auth.ApiResultDispatcher;
import app.repo.favorite.DependencyBundle;
import app.repo.user.SubscriptionViewModel;
import app.time.PasswordStrengthChecker;
import app.todo.TodoViewModel;
import app.ui.LoginViewModel;
import app.ui.actions.StoreViewModel;
import app.ui.atokara.SettingsViewModel;
import app.ui.listeners.BadgeViewModel;
import app.ui.passwordchange.PasswordChangeViewModel;
import app.viewmodel2.ViewModelFactory;
import actions.CompletableLoader;
import actions.OneStopModeLoader;

import jp.telrelia.app.ui.favorite.FavoriteListViewModel;
import jp.telrelia.app.ui.notification.NotificationViewModel;
import jp.telrelia.app.ui.splash.SplashActivity;

public final class ActivityInjector implements k6.b_2 {
    /**
     * Every provider reads its dependencies from this AppComponent, and b also reads the analytics
     * dispatcher from it.
     */
    public final AppComponent component;
    public final SwitchingProvider mainProvider;
    public final SwitchingProvider favoriteProvider;
    public final SwitchingProvider helpProvider;
    public final SwitchingProvider historyProvider;
    public final SwitchingProvider notificationProvider;
    public final SwitchingProvider settingsProvider;
    public final SwitchingProvider premiumProvider;
    public final SwitchingProvider tagProvider;
    public final SwitchingProvider bannerProvider;
    public final SwitchingProvider folderProvider;
    public final SwitchingProvider syncProvider;
    public final SwitchingProvider searchProvider;
    public final SwitchingProvider editorProvider;
    public final SwitchingProvider shareProvider;
    public final SwitchingProvider listProvider;
    public final SwitchingProvider detailProvider;
    public final SwitchingProvider reminderProvider;
    public final SwitchingProvider exportProvider;
    public final SwitchingProvider importProvider;
    public final SwitchingProvider widgetProvider;
    public final SwitchingProvider logProvider;

    /**
     * Creates the 21 providers once. They stay fixed for the injector's life and every call to b
     * reuses them.
     */
    public ActivityInjector(AppComponent appComponent) {
        this.component = appComponent;

        // Ids run from 0 to 20 with no gaps, one per field. Each id needs a case in
        // SwitchingProvider.get, or that provider throws AssertionError when used.
        mainProvider = new SwitchingProvider<>(appComponent, this, 0);
        favoriteProvider = new SwitchingProvider<>(appComponent, this, 1);
        helpProvider = new SwitchingProvider<>(appComponent, this, 2);
        historyProvider = new SwitchingProvider<>(appComponent, this, 3);
        notificationProvider = new SwitchingProvider<>(appComponent, this, 4);
        settingsProvider = new SwitchingProvider<>(appComponent, this, 5);
        premiumProvider = new SwitchingProvider<>(appComponent, this, 6);
        tagProvider = new SwitchingProvider<>(appComponent, this, 7);
        bannerProvider = new SwitchingProvider<>(appComponent, this, 8);
        folderProvider = new SwitchingProvider<>(appComponent, this, 9);
        syncProvider = new SwitchingProvider<>(appComponent, this, 10);
        searchProvider = new SwitchingProvider<>(appComponent, this, 11);
        editorProvider = new SwitchingProvider<>(appComponent, this, 12);
        shareProvider = new SwitchingProvider<>(appComponent, this, 13);
        listProvider = new SwitchingProvider<>(appComponent, this, 14);
        detailProvider = new SwitchingProvider<>(appComponent, this, 15);
        reminderProvider = new SwitchingProvider<>(appComponent, this, 16);
        exportProvider = new SwitchingProvider<>(appComponent, this, 17);
        importProvider = new SwitchingProvider<>(appComponent, this, 18);
        widgetProvider = new SwitchingProvider<>(appComponent, this, 19);
        logProvider = new SwitchingProvider<>(appComponent, this, 20);
    }

    /**
     * Sets two fields on the activity. Each call builds a new class-to-provider table and a new
     * factory, but it reuses the same provider objects.
     */
    @Override
    public final void b(ComponentCallbacks componentCallbacks) {
        // Any other callbacks type fails here with ClassCastException, before either field is set.
        SplashActivity activity = (SplashActivity) componentCallbacks;

        // The 21 here equals the number of registrations that follow and the number of provider
        // ids.
        q4.d_2.a_2 builder = q4.d_2.a(21);
        // Each line pairs a view-model class with its provider. Three HomeViewModel classes
        // (app.callbacks5, app.functions, app.ui.home) and two BadgeViewModel classes (app.badge,
        // app.ui.listeners) are told apart by package, so each maps to a different provider.
        builder.b(HomeViewModel.class, mainProvider);
        builder.b(FavoriteListViewModel.class, favoriteProvider);
        builder.b(TodoViewModel.class, helpProvider);
        builder.b(WithholdingSlipViewModel.class, historyProvider);
        builder.b(NotificationViewModel.class, notificationProvider);
        builder.b(LoginViewModel.class, settingsProvider);
        builder.b(RegistrationViewModel.class, premiumProvider);
        builder.b(app.badge.BadgeViewModel.class, tagProvider);
        builder.b(EldeZaViewModel.class, bannerProvider);
        builder.b(PasswordResetViewModel.class, folderProvider);
        builder.b(PasswordChangeViewModel.class, syncProvider);
        builder.b(TransactionViewModel.class, searchProvider);
        builder.b(WebViewModel.class, editorProvider);
        builder.b(SettingsViewModel.class, shareProvider);
        builder.b(SpecialDateViewModel.class, listProvider);
        builder.b(app.functions.HomeViewModel.class, detailProvider);
        builder.b(HomeProductListViewModel.class, reminderProvider);
        builder.b(app.ui.home.HomeViewModel.class, exportProvider);
        builder.b(HomeTabViewModel.class, importProvider);
        builder.b(StoreViewModel.class, widgetProvider);
        builder.b(BadgeViewModel.class, logProvider);

        // The providers are handed over without calling get, so no view model is constructed
        // during injection.
        activity.viewModelFactory = new ViewModelFactory(builder.a());
        // Read straight from the component at injection time, not through one of the
        // SwitchingProviders.
        activity.firebaseAnalyticsDispatcher = component.firebaseAnalyticsDispatchable.get();
    }

    // Builds the view model selected by the provider's id.
    public static final class SwitchingProvider<T> implements v6.c_2<T> {
        /**
         * When the ActivityInjector constructor creates the provider, this is the same object as
         * injector.component.
         */
        public final AppComponent component;
        /**
         * Only case 1 uses this, to reach the component again.
         */
        public final ActivityInjector injector;
        /**
         * Chooses the case in get and never changes after construction.
         */
        public final int id;

        public SwitchingProvider(AppComponent appComponent, ActivityInjector activityInjector, int providerId) {
            component = appComponent;
            injector = activityInjector;
            id = providerId;
        }

        /**
         * Each call constructs a new instance and nothing is cached, so two calls on one provider
         * return two distinct view models. The (T) casts are unchecked, so the result has the
         * right type only when the provider is used for the class it was registered under in b.
         */
        @Override
        public final T get() {
            AppComponent appComponent = component;
            int providerId = id;
            switch (providerId) {
                // Id 0 (mainProvider) builds app.callbacks5.HomeViewModel. It has the largest
                // input list: context, store, favorite item repository, six static AppComponent
                // factory results and a DayNumbers.
                case 0:
                    Context context = appComponent.getContext();
                    HomeViewModelContract appStore = appComponent.appStore.get();
                    YearActionCreator createHomeTabViewModel = AppComponent.createHomeTabViewModel(appComponent);
                    YearSetter favoriteItemRepository = appComponent.favoriteItemRepository.get();
                    OneStopModeLoader createOneStopTermViewModel = AppComponent.createOneStopTermViewModel(appComponent);
                    ActionCreator createBadgeViewModel = AppComponent.createBadgeViewModel(appComponent);
                    app.database.Database createDispatcherOnlyViewModel = AppComponent.createDispatcherOnlyViewModel(appComponent);
                    LoyaltyRatingViewModel createRatingViewModel = AppComponent.createRatingViewModel(appComponent);
                    Resources resources = appComponent.getResources2();
                    // Constructed here on every call instead of taken from the component, so each
                    // view model gets its own DayNumbers over the component's Resources.
                    DayNumbers dayNumbers = new DayNumbers(resources);
                    CompletableLoader createOneStopShopViewModel = AppComponent.createOneStopShopViewModel(appComponent);
                    return (T) new HomeViewModel(context, appStore, createHomeTabViewModel, favoriteItemRepository, createOneStopTermViewModel, createBadgeViewModel, createDispatcherOnlyViewModel, createRatingViewModel, dayNumbers, createOneStopShopViewModel);
                // Id 1 (favoriteProvider) builds FavoriteListViewModel. It is the only case that
                // sets a dependency after construction instead of passing it to the constructor.
                case 1:
                    HomeViewModelContract appStore2 = appComponent.appStore.get();
                    FavoriteActionCreator createFavoriteItemViewModel = AppComponent.createFavoriteItemViewModel(appComponent);
                    FavoriteListViewModel favoriteListViewModel = new FavoriteListViewModel(appStore2, createFavoriteItemViewModel);
                    // injector.component is the same AppComponent as appComponent, because the
                    // ActivityInjector constructor passes its own argument to both. The field is
                    // set before the instance is returned.
                    favoriteListViewModel.pager = injector.component.firebaseAnalyticsDispatchable.get();
                    return (T) favoriteListViewModel;
                case 2:
                    HomeViewModelContract appStore3 = appComponent.appStore.get();
                    SubscriptionViewModel createToDoViewModel = AppComponent.createToDoViewModel(appComponent);
                    OneStopModeLoader createOneStopTermViewModel2 = AppComponent.createOneStopTermViewModel(appComponent);
                    SubscriptionHolder createFavoriteViewModel = AppComponent.createFavoriteViewModel(appComponent);
                    ActionCreator createBadgeViewModel2 = AppComponent.createBadgeViewModel(appComponent);
                    return (T) new TodoViewModel(appStore3, createToDoViewModel, createOneStopTermViewModel2, createFavoriteViewModel, createBadgeViewModel2);
                // Id 3 (historyProvider) builds WithholdingSlipViewModel from the context, the
                // store and the createSplashViewModel result.
                case 3:
                    Context context2 = appComponent.getContext();
                    HomeViewModelContract appStore4 = appComponent.appStore.get();
                    WithholdingSlipPresenter createSplashViewModel = AppComponent.createSplashViewModel(appComponent);
                    return (T) new WithholdingSlipViewModel(context2, appStore4, createSplashViewModel);
                // Id 4 (notificationProvider) builds NotificationViewModel. Here the two factory
                // results come before the context and the store in the argument list.
                case 4:
                    ApiEffects createNewsViewModel = AppComponent.createNewsViewModel(appComponent);
                    CompletableLoader createOneStopShopViewModel2 = AppComponent.createOneStopShopViewModel(appComponent);
                    Context context3 = appComponent.getContext();
                    HomeViewModelContract appStore5 = appComponent.appStore.get();
                    return (T) new NotificationViewModel(createNewsViewModel, createOneStopShopViewModel2, context3, appStore5);
                // Id 5 (settingsProvider) builds LoginViewModel. The same createLoginViewModel
                // source also feeds ids 12 and 20.
                case 5:
                    HomeViewModelContract appStore6 = appComponent.appStore.get();
                    ApiResultDispatcher createLoginViewModel = AppComponent.createLoginViewModel(appComponent);
                    return (T) new LoginViewModel(appStore6, createLoginViewModel);
                // Id 6 (premiumProvider) builds RegistrationViewModel, with the same input types
                // as id 11.
                case 6:
                    HomeViewModelContract appStore7 = appComponent.appStore.get();
                    app.product.ProductRepository createRegistrationViewModel = AppComponent.createRegistrationViewModel(appComponent);
                    return (T) new RegistrationViewModel(appStore7, createRegistrationViewModel);
                // Id 7 (tagProvider) builds app.badge.BadgeViewModel, not the app.ui.listeners one
                // built by id 20. Like id 0, it makes its own DayNumbers.
                case 7:
                    HomeViewModelContract appStore8 = appComponent.appStore.get();
                    YearActionCreator createHomeTabViewModel2 = AppComponent.createHomeTabViewModel(appComponent);
                    ActionCreator createBadgeViewModel3 = AppComponent.createBadgeViewModel(appComponent);
                    Resources resources2 = appComponent.getResources2();
                    DayNumbers dayNumbers2 = new DayNumbers(resources2);
                    return (T) new app.badge.BadgeViewModel(appStore8, createHomeTabViewModel2, createBadgeViewModel3, dayNumbers2);
                // Id 8 (bannerProvider) builds EldeZaViewModel. Id 9 also calls
                // createEldeZaViewModel.
                case 8:
                    HomeViewModelContract appStore9 = appComponent.appStore.get();
                    OrderRepository createEldeZaViewModel = AppComponent.createEldeZaViewModel(appComponent);
                    return (T) new EldeZaViewModel(appStore9, createEldeZaViewModel);
                // Id 9 (folderProvider) builds PasswordResetViewModel, adding a password strength
                // checker to the id 8 inputs.
                case 9:
                    HomeViewModelContract appStore10 = appComponent.appStore.get();
                    OrderRepository createEldeZaViewModel2 = AppComponent.createEldeZaViewModel(appComponent);
                    PasswordStrengthChecker createPasswordStrengthViewModel = AppComponent.createPasswordStrengthViewModel(appComponent);
                    return (T) new PasswordResetViewModel(appStore10, createEldeZaViewModel2, createPasswordStrengthViewModel);
                // Id 10 (syncProvider) builds PasswordChangeViewModel. It uses the same strength
                // checker as id 9, but takes a DependencyBundle in place of the OrderRepository.
                case 10:
                    HomeViewModelContract appStore11 = appComponent.appStore.get();
                    DependencyBundle createPasswordChangeViewModel = AppComponent.createPasswordChangeViewModel(appComponent);
                    PasswordStrengthChecker createPasswordStrengthViewModel2 = AppComponent.createPasswordStrengthViewModel(appComponent);
                    return (T) new PasswordChangeViewModel(appStore11, createPasswordChangeViewModel, createPasswordStrengthViewModel2);
                // Id 11 (searchProvider) builds TransactionViewModel from the same two sources as
                // id 6.
                case 11:
                    HomeViewModelContract appStore12 = appComponent.appStore.get();
                    app.product.ProductRepository createRegistrationViewModel2 = AppComponent.createRegistrationViewModel(appComponent);
                    return (T) new TransactionViewModel(appStore12, createRegistrationViewModel2);
                // Id 12 (editorProvider) builds WebViewModel from nine inputs. Unlike id 1, it
                // passes the analytics dispatcher through the constructor.
                case 12:
                    Context context4 = appComponent.getContext();
                    HomeViewModelContract appStore13 = appComponent.appStore.get();
                    ApiResultDispatcher createLoginViewModel2 = AppComponent.createLoginViewModel(appComponent);
                    ApiEffects createNewsViewModel2 = AppComponent.createNewsViewModel(appComponent);
                    app.settings.SettingsStore settingsStore = appComponent.settingsStore.get();
                    LocaleHelper createBrowsingViewModel = AppComponent.createBrowsingViewModel(appComponent);
                    ReviewRepository createDonationHistoryListViewModel = AppComponent.createDonationHistoryListViewModel(appComponent);
                    FirebaseAnalyticsDispatcher firebaseAnalyticsDispatcher = appComponent.firebaseAnalyticsDispatchable.get();
                    AppCookieManager createDeliveryViewModel = AppComponent.createDeliveryViewModel(appComponent);
                    return (T) new WebViewModel(context4, appStore13, createLoginViewModel2, createNewsViewModel2, settingsStore, createBrowsingViewModel, createDonationHistoryListViewModel, firebaseAnalyticsDispatcher, createDeliveryViewModel);
                // Id 13 (shareProvider) builds SettingsViewModel from the store alone, as ids 18
                // and 19 do for their classes.
                case 13:
                    HomeViewModelContract appStore14 = appComponent.appStore.get();
                    return (T) new SettingsViewModel(appStore14);
                // Id 14 (listProvider) builds SpecialDateViewModel from the store and a
                // LocalStore.
                case 14:
                    HomeViewModelContract appStore15 = appComponent.appStore.get();
                    app.local.LocalStore createSimpleViewModel = AppComponent.createSimpleViewModel(appComponent);
                    return (T) new SpecialDateViewModel(appStore15, createSimpleViewModel);
                // Id 15 (detailProvider) builds app.functions.HomeViewModel. Apart from id 12, it
                // is the only case that reads settingsStore.
                case 15:
                    HomeViewModelContract appStore16 = appComponent.appStore.get();
                    app.donation.DonationRepository createHomeTabsViewModel = AppComponent.createHomeTabsViewModel(appComponent);
                    app.settings.SettingsStore settingsStore2 = appComponent.settingsStore.get();
                    return (T) new app.functions.HomeViewModel(appStore16, createHomeTabsViewModel, settingsStore2);
                // Id 16 (reminderProvider) builds HomeProductListViewModel, with the factory
                // result before the store.
                case 16:
                    TrackingService createProductListViewModel = AppComponent.createProductListViewModel(appComponent);
                    HomeViewModelContract appStore17 = appComponent.appStore.get();
                    return (T) new HomeProductListViewModel(createProductListViewModel, appStore17);
                // Id 17 (exportProvider) builds app.ui.home.HomeViewModel. It shares
                // createHomeTabsViewModel with id 15, but passes the store last.
                case 17:
                    app.donation.DonationRepository createHomeTabsViewModel2 = AppComponent.createHomeTabsViewModel(appComponent);
                    HomeViewModelContract appStore18 = appComponent.appStore.get();
                    return (T) new app.ui.home.HomeViewModel(createHomeTabsViewModel2, appStore18);
                // Id 18 (importProvider) builds HomeTabViewModel.
                case 18:
                    HomeViewModelContract appStore19 = appComponent.appStore.get();
                    return (T) new HomeTabViewModel(appStore19);
                // Id 19 (widgetProvider) builds StoreViewModel.
                case 19:
                    HomeViewModelContract appStore20 = appComponent.appStore.get();
                    return (T) new StoreViewModel(appStore20);
                // Id 20 (logProvider) builds app.ui.listeners.BadgeViewModel from the context, the
                // store, and the login and badge factory results.
                case 20:
                    Context context5 = appComponent.getContext();
                    HomeViewModelContract appStore21 = appComponent.appStore.get();
                    ApiResultDispatcher createLoginViewModel3 = AppComponent.createLoginViewModel(appComponent);
                    ActionCreator createBadgeViewModel4 = AppComponent.createBadgeViewModel(appComponent);
                    return (T) new BadgeViewModel(context5, appStore21, createLoginViewModel3, createBadgeViewModel4);
                // The ActivityInjector constructor assigns only ids 0 to 20, so this branch is
                // reached only by a provider built elsewhere with another id. The AssertionError
                // carries that id.
                default:
                    throw new AssertionError(providerId);
            }
        }
    }
}
