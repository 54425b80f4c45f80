/*
 * Builds view model bindings for a NotificationListActivity and injects them into it. The
 * constructor creates 21 ActivityProvider objects, each holding the shared AppComponent, this
 * injector and an index from 0 to 20. b() pairs each provider with a view model class and wraps
 * the result in a ViewModelFactory. It stores that factory and two more dependencies in the
 * activity's fields. No view model is built during injection: a provider's get() constructs one
 * only when called, choosing the class by its index and taking every constructor argument from
 * AppComponent.
 */
package app.di;

import android.content.ComponentCallbacks;

import app.model.calendar.DayNumbers;
import app.viewmodel2.ViewModelFactory;
import jp.telrelia.app.ui.notification.NotificationListActivity;

/**
 * All fields are final and set in the constructor. Each call to b() builds its own builder, map
 * and factory, while the 21 providers are shared between calls.
 */
public final class ActivityInjector2 implements k6.b_2 {
    /**
     * The component that every provider reads its dependencies from. Each provider gets this same
     * object, so a provider's appComponent and its owner.appComponent are one instance.
     */
    public final AppComponent appComponent;
    /**
     * bindingN is created with index N and registered in b() under the class that case N of get()
     * builds. For example, binding10 is registered under
     * app.ui.passwordchange.PasswordChangeViewModel. Renumbering one side without the other maps a
     * class key to a provider that builds a different class.
     */
    public final ActivityProvider binding0;
    public final ActivityProvider binding1;
    public final ActivityProvider binding2;
    public final ActivityProvider binding3;
    public final ActivityProvider binding4;
    public final ActivityProvider binding5;
    public final ActivityProvider binding6;
    public final ActivityProvider binding7;
    public final ActivityProvider binding8;
    public final ActivityProvider binding9;
    public final ActivityProvider binding10;
    public final ActivityProvider binding11;
    public final ActivityProvider binding12;
    public final ActivityProvider binding13;
    public final ActivityProvider binding14;
    public final ActivityProvider binding15;
    public final ActivityProvider binding16;
    public final ActivityProvider binding17;
    public final ActivityProvider binding18;
    public final ActivityProvider binding19;
    public final ActivityProvider binding20;

    /**
     * The component is stored before the providers are created. The index literals must match the
     * case labels in ActivityProvider.get(). An index with no case is not caught here; get()
     * throws AssertionError only when that provider is asked for a view model.
     */
    public ActivityInjector2(AppComponent appComponent) {
        this.appComponent = appComponent;
        binding0 = new ActivityProvider<>(appComponent, this, 0);
        binding1 = new ActivityProvider<>(appComponent, this, 1);
        binding2 = new ActivityProvider<>(appComponent, this, 2);
        binding3 = new ActivityProvider<>(appComponent, this, 3);
        binding4 = new ActivityProvider<>(appComponent, this, 4);
        binding5 = new ActivityProvider<>(appComponent, this, 5);
        binding6 = new ActivityProvider<>(appComponent, this, 6);
        binding7 = new ActivityProvider<>(appComponent, this, 7);
        binding8 = new ActivityProvider<>(appComponent, this, 8);
        binding9 = new ActivityProvider<>(appComponent, this, 9);
        binding10 = new ActivityProvider<>(appComponent, this, 10);
        binding11 = new ActivityProvider<>(appComponent, this, 11);
        binding12 = new ActivityProvider<>(appComponent, this, 12);
        binding13 = new ActivityProvider<>(appComponent, this, 13);
        binding14 = new ActivityProvider<>(appComponent, this, 14);
        binding15 = new ActivityProvider<>(appComponent, this, 15);
        binding16 = new ActivityProvider<>(appComponent, this, 16);
        binding17 = new ActivityProvider<>(appComponent, this, 17);
        binding18 = new ActivityProvider<>(appComponent, this, 18);
        binding19 = new ActivityProvider<>(appComponent, this, 19);
        binding20 = new ActivityProvider<>(appComponent, this, 20);

    }

    @Override
    public final void b(ComponentCallbacks instance) {
        // The cast throws ClassCastException if b() receives any ComponentCallbacks that is not a
        // NotificationListActivity.
        NotificationListActivity target = (NotificationListActivity) instance;
        // The 21 passed here equals the number of builder.b calls that follow.
        q4.d_2.a_2 builder = q4.d_2.a(21);
        // Keys are Class objects, so classes sharing a simple name stay separate entries. Examples
        // are the three HomeViewModel classes in app.callbacks5, app.functions and app.ui.home,
        // and the two BadgeViewModel classes. Providers are only registered here, not called.
        builder.b(app.callbacks5.HomeViewModel.class, binding0);
        builder.b(jp.telrelia.app.ui.favorite.FavoriteListViewModel.class, binding1);
        builder.b(app.todo.TodoViewModel.class, binding2);
        builder.b(app.data.WithholdingSlipViewModel.class, binding3);
        builder.b(jp.telrelia.app.ui.notification.NotificationViewModel.class, binding4);
        builder.b(app.ui.LoginViewModel.class, binding5);
        builder.b(app.registration2.RegistrationViewModel.class, binding6);
        builder.b(app.badge.BadgeViewModel.class, binding7);
        builder.b(app.passwordreset.EldeZaViewModel.class, binding8);
        builder.b(app.passwordreset.PasswordResetViewModel.class, binding9);
        builder.b(app.ui.passwordchange.PasswordChangeViewModel.class, binding10);
        builder.b(app.registration2.TransactionViewModel.class, binding11);
        builder.b(app.messaging.WebViewModel.class, binding12);
        builder.b(app.ui.atokara.SettingsViewModel.class, binding13);
        builder.b(app.callbacks5.SpecialDateViewModel.class, binding14);
        builder.b(app.functions.HomeViewModel.class, binding15);
        builder.b(app.home.ui.HomeProductListViewModel.class, binding16);
        builder.b(app.ui.home.HomeViewModel.class, binding17);
        builder.b(app.home.webview.HomeTabViewModel.class, binding18);
        builder.b(app.ui.actions.StoreViewModel.class, binding19);
        builder.b(app.ui.listeners.BadgeViewModel.class, binding20);

        // builder.a() runs once, after all 21 pairs are added. Its result is the only input to the
        // new ViewModelFactory, so any class left out above cannot be obtained from this
        // activity's factory.
        q4.h_2 viewModelMap = builder.a();
        target.viewModelFactory = new ViewModelFactory(viewModelMap);
        // The dispatcher is fetched from the component when b() runs. Case 1 of get() fetches from
        // the same component field again each time a FavoriteListViewModel is built.
        target.firebaseAnalyticsDispatcher = appComponent.firebaseAnalyticsDispatchable.get();
        // Comes from a static AppComponent method that takes the component as its argument. Cases
        // 4 and 12 make the same call for their view models.
        target.newsActionCreator = AppComponent.createNewsViewModel(appComponent);
    }

    /** Creates the view model bound at {@code index}. */
    public static final class ActivityProvider<T> implements v6.c_2<T> {
        public final AppComponent appComponent;
        /**
         * Only case 1 goes through owner, reading owner.appComponent, which is the same object as
         * appComponent.
         */
        public final ActivityInjector2 owner;
        /**
         * Fixed at construction and selects the switch case in get(). Cases exist for 0 to 20.
         */
        public final int index;

        public ActivityProvider(AppComponent appComponent, ActivityInjector2 owner, int index) {
            this.appComponent = appComponent;
            this.owner = owner;
            this.index = index;
        }

        /**
         * Each call builds a new instance with new. The cast to T is unchecked and, because of
         * erasure, does no check here, so a wrong pairing fails only where the caller uses the
         * result. Each argument comes either from get() on a component field or from a static
         * AppComponent method given the component.
         */
        @Override
        public final T get() {
            switch(this.index) {
                case 0:
                    // Case 0 takes ten arguments, the most of any case. They include a DayNumbers
                    // built from getResources2() on every call; case 7 does the same.
                    return (T) new app.callbacks5.HomeViewModel(
                        appComponent.getContext(),
                        appComponent.appStore.get(),
                        AppComponent.createHomeTabViewModel(appComponent),
                        appComponent.favoriteItemRepository.get(),
                        AppComponent.createOneStopTermViewModel(appComponent),
                        AppComponent.createBadgeViewModel(appComponent),
                        AppComponent.createDispatcherOnlyViewModel(appComponent),
                        AppComponent.createRatingViewModel(appComponent),
                        new DayNumbers(appComponent.getResources2()),
                        AppComponent.createOneStopShopViewModel(appComponent)
                    );
                case 1:
                    // Case 1 is the only one that changes the object after its constructor runs.
                    // It sets pager from the analytics dispatcher before returning, so the caller
                    // never sees it with that field unset.
                    jp.telrelia.app.ui.favorite.FavoriteListViewModel viewModel =
                        new jp.telrelia.app.ui.favorite.FavoriteListViewModel(
                            appComponent.appStore.get(),
                            AppComponent.createFavoriteItemViewModel(appComponent)
                        );
                    viewModel.pager = owner.appComponent.firebaseAnalyticsDispatchable.get();
                    return (T) viewModel;
                case 2:
                    return (T) new app.todo.TodoViewModel(
                        appComponent.appStore.get(),
                        AppComponent.createToDoViewModel(appComponent),
                        AppComponent.createOneStopTermViewModel(appComponent),
                        AppComponent.createFavoriteViewModel(appComponent),
                        AppComponent.createBadgeViewModel(appComponent)
                    );
                case 3:
                    return (T) new app.data.WithholdingSlipViewModel(
                        appComponent.getContext(),
                        appComponent.appStore.get(),
                        AppComponent.createSplashViewModel(appComponent)
                    );
                // The argument order differs from most cases: the news and one-stop-shop
                // dependencies come before the context and the app store.
                case 4:
                    return (T) new jp.telrelia.app.ui.notification.NotificationViewModel(
                        AppComponent.createNewsViewModel(appComponent),
                        AppComponent.createOneStopShopViewModel(appComponent),
                        appComponent.getContext(),
                        appComponent.appStore.get()
                    );
                case 5:
                    return (T) new app.ui.LoginViewModel(
                        appComponent.appStore.get(),
                        AppComponent.createLoginViewModel(appComponent)
                    );
                case 6:
                    return (T) new app.registration2.RegistrationViewModel(
                        appComponent.appStore.get(),
                        AppComponent.createRegistrationViewModel(appComponent)
                    );
                case 7:
                    return (T) new app.badge.BadgeViewModel(
                        appComponent.appStore.get(),
                        AppComponent.createHomeTabViewModel(appComponent),
                        AppComponent.createBadgeViewModel(appComponent),
                        new DayNumbers(appComponent.getResources2())
                    );
                // Cases 8 and 9 both call createEldeZaViewModel. Case 9 adds the password-strength
                // dependency, which case 10 also uses.
                case 8:
                    return (T) new app.passwordreset.EldeZaViewModel(
                        appComponent.appStore.get(),
                        AppComponent.createEldeZaViewModel(appComponent)
                    );
                case 9:
                    return (T) new app.passwordreset.PasswordResetViewModel(
                        appComponent.appStore.get(),
                        AppComponent.createEldeZaViewModel(appComponent),
                        AppComponent.createPasswordStrengthViewModel(appComponent)
                    );
                case 10:
                    return (T) new app.ui.passwordchange.PasswordChangeViewModel(
                        appComponent.appStore.get(),
                        AppComponent.createPasswordChangeViewModel(appComponent),
                        AppComponent.createPasswordStrengthViewModel(appComponent)
                    );
                case 11:
                    return (T) new app.registration2.TransactionViewModel(
                        appComponent.appStore.get(),
                        AppComponent.createRegistrationViewModel(appComponent)
                    );
                // Case 12 passes nine arguments and receives the analytics dispatcher through its
                // constructor. Case 1 instead sets it on a field.
                case 12:
                    return (T) new app.messaging.WebViewModel(
                        appComponent.getContext(),
                        appComponent.appStore.get(),
                        AppComponent.createLoginViewModel(appComponent),
                        AppComponent.createNewsViewModel(appComponent),
                        appComponent.settingsStore.get(),
                        AppComponent.createBrowsingViewModel(appComponent),
                        AppComponent.createDonationHistoryListViewModel(appComponent),
                        appComponent.firebaseAnalyticsDispatchable.get(),
                        AppComponent.createDeliveryViewModel(appComponent)
                    );
                // Cases 13, 18 and 19 need only the app store.
                case 13:
                    return (T) new app.ui.atokara.SettingsViewModel(
                        appComponent.appStore.get()
                    );
                case 14:
                    return (T) new app.callbacks5.SpecialDateViewModel(
                        appComponent.appStore.get(),
                        AppComponent.createSimpleViewModel(appComponent)
                    );
                case 15:
                    return (T) new app.functions.HomeViewModel(
                        appComponent.appStore.get(),
                        AppComponent.createHomeTabsViewModel(appComponent),
                        appComponent.settingsStore.get()
                    );
                case 16:
                    return (T) new app.home.ui.HomeProductListViewModel(
                        AppComponent.createProductListViewModel(appComponent),
                        appComponent.appStore.get()
                    );
                case 17:
                    return (T) new app.ui.home.HomeViewModel(
                        AppComponent.createHomeTabsViewModel(appComponent),
                        appComponent.appStore.get()
                    );
                case 18:
                    return (T) new app.home.webview.HomeTabViewModel(
                        appComponent.appStore.get()
                    );
                case 19:
                    return (T) new app.ui.actions.StoreViewModel(
                        appComponent.appStore.get()
                    );
                case 20:
                    return (T) new app.ui.listeners.BadgeViewModel(
                        appComponent.getContext(),
                        appComponent.appStore.get(),
                        AppComponent.createLoginViewModel(appComponent),
                        AppComponent.createBadgeViewModel(appComponent)
                    );
                // Reached only by a provider created with an index outside 0 to 20. The
                // AssertionError carries that index.
                default:
                    throw new AssertionError(index);
            }
        }
    }
}
