/*
 * Injects a LoginActivity's dependencies from a shared AppComponent. The constructor creates
 * twenty-one ComponentProvider objects, each holding a fixed index. b casts the incoming instance
 * and passes each view-model class with its provider to viewModelsMapBuilder. It then wraps the
 * result in a ViewModelFactory and writes that factory and an analytics dispatcher into the
 * activity's fields. A provider builds nothing until its get() runs, which switches on the index
 * to construct one view model from AppComponent's stores and static create helpers. Adding a view
 * model therefore needs four matching edits: a field, a constructor index, an entry in b and a
 * case in get().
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
import app.passwordreset.PasswordResetViewModel;
import app.passwordreset.EldeZaViewModel;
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
import jp.telrelia.app.ui.login.LoginActivity;
import jp.telrelia.app.ui.notification.NotificationViewModel;

/**
 * b does not keep the activity it fills; the only state is appComponent and the providers, all
 * final and set in the constructor.
 */
public final class LoginComponent implements k6.b_2 {
    /**
     * Source of every dependency; the same object is handed to each provider.
     */
    public final AppComponent appComponent;

    /**
     * Field names do not describe the view model they hold; what binds a field to its type is the
     * index passed in the constructor and the class it is paired with in b.
     */
    public final ComponentProvider<HomeViewModel> mainViewProvider;
    public final ComponentProvider<FavoriteListViewModel> favoriteViewProvider;
    public final ComponentProvider<TodoViewModel> searchViewProvider;
    public final ComponentProvider<WithholdingSlipViewModel> castProvider;
    public final ComponentProvider<NotificationViewModel> notificationProvider;
    public final ComponentProvider<LoginViewModel> settingsProvider;
    public final ComponentProvider<RegistrationViewModel> loginInfoProvider;
    public final ComponentProvider<app.badge.BadgeViewModel> contentListProvider;
    public final ComponentProvider<EldeZaViewModel> playerProvider;
    public final ComponentProvider<PasswordResetViewModel> downloadProvider;
    public final ComponentProvider<PasswordChangeViewModel> historyProvider;
    public final ComponentProvider<TransactionViewModel> profileProvider;
    public final ComponentProvider<WebViewModel> mediaProvider;
    public final ComponentProvider<SettingsViewModel> bannerProvider;
    public final ComponentProvider<SpecialDateViewModel> registrationProvider;
    public final ComponentProvider<app.functions.HomeViewModel> purchaseProvider;
    public final ComponentProvider<HomeProductListViewModel> rankingProvider;
    public final ComponentProvider<app.ui.home.HomeViewModel> readerProvider;
    public final ComponentProvider<HomeTabViewModel> couponProvider;
    public final ComponentProvider<StoreViewModel> searchHistoryProvider;
    public final ComponentProvider<BadgeViewModel> adProvider;

    /**
     * appComponent is assigned before any provider is created, and every provider also receives
     * this, so case 1 of get() can read component.appComponent; both references point to the same
     * object.
     */
    public LoginComponent(AppComponent appComponent) {
        this.appComponent = appComponent;

        // Each index must equal the switch case that builds this field's type: mainViewProvider
        // gets 0, and case 0 returns a HomeViewModel. Giving it 1 would make get() hand back a
        // FavoriteListViewModel typed as HomeViewModel, which fails only where the caller uses it.
        mainViewProvider = new ComponentProvider<>(appComponent, this, 0);
        favoriteViewProvider = new ComponentProvider<>(appComponent, this, 1);
        searchViewProvider = new ComponentProvider<>(appComponent, this, 2);
        castProvider = new ComponentProvider<>(appComponent, this, 3);
        notificationProvider = new ComponentProvider<>(appComponent, this, 4);
        settingsProvider = new ComponentProvider<>(appComponent, this, 5);
        loginInfoProvider = new ComponentProvider<>(appComponent, this, 6);
        contentListProvider = new ComponentProvider<>(appComponent, this, 7);
        playerProvider = new ComponentProvider<>(appComponent, this, 8);
        downloadProvider = new ComponentProvider<>(appComponent, this, 9);
        historyProvider = new ComponentProvider<>(appComponent, this, 10);
        profileProvider = new ComponentProvider<>(appComponent, this, 11);
        mediaProvider = new ComponentProvider<>(appComponent, this, 12);
        bannerProvider = new ComponentProvider<>(appComponent, this, 13);
        registrationProvider = new ComponentProvider<>(appComponent, this, 14);
        purchaseProvider = new ComponentProvider<>(appComponent, this, 15);
        rankingProvider = new ComponentProvider<>(appComponent, this, 16);
        readerProvider = new ComponentProvider<>(appComponent, this, 17);
        couponProvider = new ComponentProvider<>(appComponent, this, 18);
        searchHistoryProvider = new ComponentProvider<>(appComponent, this, 19);
        // Indices run 0 to 20 with no gaps; a new entry would take 21 and needs its own case
        // before default.
        adProvider = new ComponentProvider<>(appComponent, this, 20);
    }

    /**
     * The cast throws ClassCastException for anything other than a LoginActivity, so this
     * component can only fill that activity type.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void b(ComponentCallbacks instance) {
        LoginActivity loginActivity = (LoginActivity) instance;

        // The 21 passed to q4.d_2.a equals the number of viewModelsMapBuilder.b(...) calls that
        // follow.
        q4.d_2.a_2 viewModelsMapBuilder = q4.d_2.a(21);
        // Providers, not view models, are passed to the builder: no get() is called in this
        // method, so view model construction waits until a provider is asked for one.
        viewModelsMapBuilder.b(HomeViewModel.class, mainViewProvider);
        viewModelsMapBuilder.b(FavoriteListViewModel.class, favoriteViewProvider);
        viewModelsMapBuilder.b(TodoViewModel.class, searchViewProvider);
        viewModelsMapBuilder.b(WithholdingSlipViewModel.class, castProvider);
        viewModelsMapBuilder.b(NotificationViewModel.class, notificationProvider);
        viewModelsMapBuilder.b(LoginViewModel.class, settingsProvider);
        viewModelsMapBuilder.b(RegistrationViewModel.class, loginInfoProvider);
        // app.badge.BadgeViewModel and the imported app.ui.listeners.BadgeViewModel are different
        // classes, so they form separate entries with separate providers.
        viewModelsMapBuilder.b(app.badge.BadgeViewModel.class, contentListProvider);
        viewModelsMapBuilder.b(EldeZaViewModel.class, playerProvider);
        viewModelsMapBuilder.b(PasswordResetViewModel.class, downloadProvider);
        viewModelsMapBuilder.b(PasswordChangeViewModel.class, historyProvider);
        viewModelsMapBuilder.b(TransactionViewModel.class, profileProvider);
        viewModelsMapBuilder.b(WebViewModel.class, mediaProvider);
        viewModelsMapBuilder.b(SettingsViewModel.class, bannerProvider);
        viewModelsMapBuilder.b(SpecialDateViewModel.class, registrationProvider);
        // Likewise three distinct HomeViewModel classes, from app.callbacks5, app.functions and
        // app.ui.home, each get their own entry.
        viewModelsMapBuilder.b(app.functions.HomeViewModel.class, purchaseProvider);
        viewModelsMapBuilder.b(HomeProductListViewModel.class, rankingProvider);
        viewModelsMapBuilder.b(app.ui.home.HomeViewModel.class, readerProvider);
        viewModelsMapBuilder.b(HomeTabViewModel.class, couponProvider);
        viewModelsMapBuilder.b(StoreViewModel.class, searchHistoryProvider);
        viewModelsMapBuilder.b(BadgeViewModel.class, adProvider);
        q4.h_2 viewModelsMap = viewModelsMapBuilder.a();
        // Each call to b builds a new viewModelsMap and a new ViewModelFactory, though both wrap
        // the same provider objects created once in the constructor.
        loginActivity.viewModelFactory = new ViewModelFactory(viewModelsMap);
        // The dispatcher is read through appComponent's firebaseAnalyticsDispatchable on every
        // call rather than held by this component.
        loginActivity.firebaseAnalyticsDispatcher =
                appComponent.firebaseAnalyticsDispatchable.get();
    }

    /**
     * One provider class serves all twenty-one view model types: T is fixed only by the field's
     * declaration, and the index alone decides what get() actually builds.
     */
    public static final class ComponentProvider<T> implements v6.c_2<T> {
        public final AppComponent appComponent;
        public final LoginComponent component;
        /**
         * Read by get() on every call; it cannot change after construction because the field is
         * final.
         */
        public final int index;

        public ComponentProvider(AppComponent appComponent, LoginComponent component, int index) {
            this.appComponent = appComponent;
            this.component = component;
            this.index = index;
        }

        // Builds the view model registered under this provider's index.
        @Override
        @SuppressWarnings("unchecked")
        public T get() {
            // Every case constructs with new, so each get() returns a fresh view model whose
            // arguments come from appComponent's store fields and AppComponent's static create
            // helpers; the (T) casts are unchecked, so a wrong index is not caught here.
            switch (index) {
                case 0:
                    // Case 0 takes ten arguments, among them a DayNumbers built on the spot from
                    // getResources2().
                    return (T) new HomeViewModel(
                            appComponent.getContext(),
                            appComponent.appStore.get(),
                            AppComponent.createHomeTabViewModel(appComponent),
                            appComponent.favoriteItemRepository.get(),
                            AppComponent.createOneStopTermViewModel(appComponent),
                            AppComponent.createBadgeViewModel(appComponent),
                            AppComponent.createDispatcherOnlyViewModel(appComponent),
                            AppComponent.createRatingViewModel(appComponent),
                            new DayNumbers(appComponent.getResources2()),
                            AppComponent.createOneStopShopViewModel(appComponent));

                case 1:
                    FavoriteListViewModel favoriteListViewModel =
                            new FavoriteListViewModel(
                                    appComponent.appStore.get(),
                                    AppComponent.createFavoriteItemViewModel(appComponent));
                    // pager is assigned after construction, from the dispatcher reached through
                    // the owning component, which is the same AppComponent this provider holds.
                    favoriteListViewModel.pager = component.appComponent.firebaseAnalyticsDispatchable.get();
                    return (T) favoriteListViewModel;

                case 2:
                    return (T) new TodoViewModel(
                            appComponent.appStore.get(),
                            AppComponent.createToDoViewModel(appComponent),
                            AppComponent.createOneStopTermViewModel(appComponent),
                            AppComponent.createFavoriteViewModel(appComponent),
                            AppComponent.createBadgeViewModel(appComponent));

                case 3:
                    return (T) new WithholdingSlipViewModel(
                            appComponent.getContext(),
                            appComponent.appStore.get(),
                            AppComponent.createSplashViewModel(appComponent));

                case 4:
                    return (T) new NotificationViewModel(
                            AppComponent.createNewsViewModel(appComponent),
                            AppComponent.createOneStopShopViewModel(appComponent),
                            appComponent.getContext(),
                            appComponent.appStore.get());

                case 5:
                    return (T) new LoginViewModel(
                            appComponent.appStore.get(), AppComponent.createLoginViewModel(appComponent));

                case 6:
                    return (T) new RegistrationViewModel(
                            appComponent.appStore.get(), AppComponent.createRegistrationViewModel(appComponent));

                // Case 7 draws on the same helpers as case 0, createHomeTabViewModel and
                // createBadgeViewModel, plus its own DayNumbers.
                case 7:
                    return (T) new app.badge.BadgeViewModel(
                            appComponent.appStore.get(),
                            AppComponent.createHomeTabViewModel(appComponent),
                            AppComponent.createBadgeViewModel(appComponent),
                            new DayNumbers(appComponent.getResources2()));

                case 8:
                    return (T) new EldeZaViewModel(
                            appComponent.appStore.get(),
                            AppComponent.createEldeZaViewModel(appComponent));

                // Case 9 shares createEldeZaViewModel with case 8 and
                // createPasswordStrengthViewModel with case 10.
                case 9:
                    return (T) new PasswordResetViewModel(
                            appComponent.appStore.get(),
                            AppComponent.createEldeZaViewModel(appComponent),
                            AppComponent.createPasswordStrengthViewModel(appComponent));

                case 10:
                    return (T) new PasswordChangeViewModel(
                            appComponent.appStore.get(),
                            AppComponent.createPasswordChangeViewModel(appComponent),
                            AppComponent.createPasswordStrengthViewModel(appComponent));

                // Case 11 passes the same two arguments as case 6; only the constructed class
                // differs.
                case 11:
                    return (T) new TransactionViewModel(
                            appComponent.appStore.get(), AppComponent.createRegistrationViewModel(appComponent));

                // Case 12 takes nine arguments, including settingsStore, which case 15 also uses,
                // and the analytics dispatcher.
                case 12:
                    return (T) new WebViewModel(
                            appComponent.getContext(),
                            appComponent.appStore.get(),
                            AppComponent.createLoginViewModel(appComponent),
                            AppComponent.createNewsViewModel(appComponent),
                            appComponent.settingsStore.get(),
                            AppComponent.createBrowsingViewModel(appComponent),
                            AppComponent.createDonationHistoryListViewModel(appComponent),
                            appComponent.firebaseAnalyticsDispatchable.get(),
                            AppComponent.createDeliveryViewModel(appComponent));

                // Cases 13, 18 and 19 need nothing but the appStore value.
                case 13:
                    return (T) new SettingsViewModel(appComponent.appStore.get());

                case 14:
                    return (T) new SpecialDateViewModel(
                            appComponent.appStore.get(), AppComponent.createSimpleViewModel(appComponent));

                case 15:
                    return (T) new app.functions.HomeViewModel(
                            appComponent.appStore.get(),
                            AppComponent.createHomeTabsViewModel(appComponent),
                            appComponent.settingsStore.get());

                case 16:
                    return (T) new HomeProductListViewModel(
                            AppComponent.createProductListViewModel(appComponent),
                            appComponent.appStore.get());

                case 17:
                    return (T) new app.ui.home.HomeViewModel(
                            AppComponent.createHomeTabsViewModel(appComponent), appComponent.appStore.get());

                case 18:
                    return (T) new HomeTabViewModel(appComponent.appStore.get());

                case 19:
                    return (T) new StoreViewModel(appComponent.appStore.get());

                case 20:
                    return (T) new BadgeViewModel(
                            appComponent.getContext(),
                            appComponent.appStore.get(),
                            AppComponent.createLoginViewModel(appComponent),
                            AppComponent.createBadgeViewModel(appComponent));

                // Reached only if index lies outside 0 to 20, which the constructor never assigns;
                // the AssertionError carries the bad index.
                default:
                    throw new AssertionError(index);
            }
        }
    }
}
