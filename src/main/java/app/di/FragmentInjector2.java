/*
 * Builds the same 21 view model bindings for a PasswordChangeFragment and injects them into it.
 * The constructor creates one FragmentProvider per index from 0 to 20, each with the shared
 * component and this injector. b() registers each provider under its view model class, wraps the
 * result in a ViewModelFactory and assigns the factory and an analytics dispatcher to the
 * fragment. View models are built only when a provider's get() is called, with the class chosen by
 * index and every argument drawn from AppComponent.
 */
package app.di;

import android.content.ComponentCallbacks;

import app.model.calendar.DayNumbers;
import app.ui.passwordchange.PasswordChangeFragment;
import app.viewmodel2.ViewModelFactory;

/**
 * ActivityInjectorFactory returns a new instance of this class for each call. The providers inside
 * it are shared by every b() call made on that instance.
 */
public final class FragmentInjector2 implements k6.b_2 {
    /**
     * Every provider receives this same component, so owner.appComponent inside a provider is this
     * field.
     */
    public final AppComponent appComponent;
    /**
     * bindingN carries index N and is registered in b() under the class built by case N of get().
     * For example, binding9 goes with app.passwordreset.PasswordResetViewModel. The two sides must
     * be changed together.
     */
    public final FragmentProvider binding0;
    public final FragmentProvider binding1;
    public final FragmentProvider binding2;
    public final FragmentProvider binding3;
    public final FragmentProvider binding4;
    public final FragmentProvider binding5;
    public final FragmentProvider binding6;
    public final FragmentProvider binding7;
    public final FragmentProvider binding8;
    public final FragmentProvider binding9;
    public final FragmentProvider binding10;
    public final FragmentProvider binding11;
    public final FragmentProvider binding12;
    public final FragmentProvider binding13;
    public final FragmentProvider binding14;
    public final FragmentProvider binding15;
    public final FragmentProvider binding16;
    public final FragmentProvider binding17;
    public final FragmentProvider binding18;
    public final FragmentProvider binding19;
    public final FragmentProvider binding20;

    /**
     * Each provider gets this, which case 1 uses to reach the component through owner. An index
     * without a matching case is accepted here; the AssertionError in get() appears only when that
     * provider is used.
     */
    public FragmentInjector2(AppComponent appComponent) {
        this.appComponent = appComponent;
        binding0 = new FragmentProvider<>(appComponent, this, 0);
        binding1 = new FragmentProvider<>(appComponent, this, 1);
        binding2 = new FragmentProvider<>(appComponent, this, 2);
        binding3 = new FragmentProvider<>(appComponent, this, 3);
        binding4 = new FragmentProvider<>(appComponent, this, 4);
        binding5 = new FragmentProvider<>(appComponent, this, 5);
        binding6 = new FragmentProvider<>(appComponent, this, 6);
        binding7 = new FragmentProvider<>(appComponent, this, 7);
        binding8 = new FragmentProvider<>(appComponent, this, 8);
        binding9 = new FragmentProvider<>(appComponent, this, 9);
        binding10 = new FragmentProvider<>(appComponent, this, 10);
        binding11 = new FragmentProvider<>(appComponent, this, 11);
        binding12 = new FragmentProvider<>(appComponent, this, 12);
        binding13 = new FragmentProvider<>(appComponent, this, 13);
        binding14 = new FragmentProvider<>(appComponent, this, 14);
        binding15 = new FragmentProvider<>(appComponent, this, 15);
        binding16 = new FragmentProvider<>(appComponent, this, 16);
        binding17 = new FragmentProvider<>(appComponent, this, 17);
        binding18 = new FragmentProvider<>(appComponent, this, 18);
        binding19 = new FragmentProvider<>(appComponent, this, 19);
        binding20 = new FragmentProvider<>(appComponent, this, 20);

    }

    @Override
    public final void b(ComponentCallbacks instance) {
        // A ClassCastException is thrown if anything other than a PasswordChangeFragment is passed
        // in.
        PasswordChangeFragment target = (PasswordChangeFragment) instance;
        // The 21 passed here equals the number of builder.b calls below.
        q4.d_2.a_2 builder = q4.d_2.a(21);
        // Keying by Class keeps same-named classes apart, such as the HomeViewModel classes from
        // three packages and the BadgeViewModel classes from two. Registering a provider does not
        // call it.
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

        // Created once per b() call, after all pairs are added. Only classes registered above can
        // be produced by the fragment's factory.
        q4.h_2 viewModelMap = builder.a();
        target.viewModelFactory = new ViewModelFactory(viewModelMap);
        // Only two fields are set on the fragment. ActivityInjector2 also sets a news dependency
        // on its target. The dispatcher is read from the component at injection time.
        target.firebaseAnalyticsDispatcher = appComponent.firebaseAnalyticsDispatchable.get();
    }

    /** Creates the view model bound at {@code index}. */
    public static final class FragmentProvider<T> implements v6.c_2<T> {
        public final AppComponent appComponent;
        /**
         * Read only in case 1, where owner.appComponent is the same component held in
         * appComponent.
         */
        public final FragmentInjector2 owner;
        /**
         * Chooses the case in get(). It is assigned once, and cases exist for 0 through 20.
         */
        public final int index;

        public FragmentProvider(AppComponent appComponent, FragmentInjector2 owner, int index) {
            this.appComponent = appComponent;
            this.owner = owner;
            this.index = index;
        }

        /**
         * Returns a newly constructed view model on every call. The (T) cast is unchecked and
         * erased at runtime, so a class mismatch shows up only in the caller. Dependencies come
         * from get() on component fields or from static AppComponent methods that take the
         * component.
         */
        @Override
        public final T get() {
            switch(this.index) {
                case 0:
                    // Ten constructor arguments, including a DayNumbers created from
                    // getResources2() on each call, as case 7 also does.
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
                    // Here the pager field is assigned from the analytics dispatcher after
                    // construction and before the return. No other case sets a field after its
                    // constructor.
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
                case 4:
                    // The order here is news and one-stop-shop dependencies first, then context
                    // and app store, unlike most cases, which start with the store or context.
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
                case 8:
                    // Shares createEldeZaViewModel with case 9. Case 9 also takes the
                    // password-strength dependency used by case 10.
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
                case 12:
                    // Nine arguments, with the analytics dispatcher passed to the constructor
                    // rather than set afterwards as in case 1.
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
                // Cases 13, 18 and 19 take the app store alone.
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
                // Hit only by a provider built with an index outside 0 to 20. The thrown
                // AssertionError holds that index.
                default:
                    throw new AssertionError(index);
            }
        }
    }
}
