/*
 * Injects MailRegistrationCompleteActivity with a ViewModelFactory and an analytics dispatcher.
 * The constructor creates twenty-one SwitchingProvider instances, each holding the shared
 * AppComponent, this component and a fixed index from 0 to 20. b() pairs each view-model class
 * with its provider in a q4.d_2 builder, wraps the built result in a ViewModelFactory, and stores
 * it on the activity. The view models themselves are constructed in SwitchingProvider.get(), which
 * switches on the index and pulls every argument from AppComponent.
 */
package app.di;

import android.content.ComponentCallbacks;

import app.badge.BadgeViewModel;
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
import app.ui.passwordchange.PasswordChangeViewModel;
import app.viewmodel2.ViewModelFactory;
import jp.telrelia.app.ui.favorite.FavoriteListViewModel;
import jp.telrelia.app.ui.notification.NotificationViewModel;
import jp.telrelia.app.ui.registration.MailRegistrationCompleteActivity;

// Subcomponent that injects MailRegistrationCompleteActivity.
public final class MailRegistrationCompleteComponent implements k6.b_2 {

    /**
     * The same instance is handed to every provider, so component.appComponent and a provider's
     * own appComponent are one object.
     */
    public final AppComponent appComponent;

    /**
     * Each field is fixed to the index it gets in the constructor, and that index selects the case
     * in get() that builds the field's declared type; for example mailProvider gets 7, and case 7
     * builds app.badge.BadgeViewModel, so match fields to cases by type and index.
     */
    public final SwitchingProvider<HomeViewModel> presenterProvider;
    public final SwitchingProvider<FavoriteListViewModel> favoriteProvider;
    public final SwitchingProvider<TodoViewModel> repositoryProvider;
    public final SwitchingProvider<WithholdingSlipViewModel> contactProvider;
    public final SwitchingProvider<NotificationViewModel> notificationProvider;
    public final SwitchingProvider<LoginViewModel> userProvider;
    public final SwitchingProvider<RegistrationViewModel> accountProvider;
    public final SwitchingProvider<BadgeViewModel> mailProvider;
    public final SwitchingProvider<EldeZaViewModel> searchProvider;
    public final SwitchingProvider<PasswordResetViewModel> detailProvider;
    public final SwitchingProvider<PasswordChangeViewModel> syncProvider;
    public final SwitchingProvider<TransactionViewModel> inboxProvider;
    public final SwitchingProvider<WebViewModel> uploadProvider;
    public final SwitchingProvider<SettingsViewModel> cacheProvider;
    public final SwitchingProvider<SpecialDateViewModel> listPresenterProvider;
    /**
     * Three providers serve different classes all named HomeViewModel (app.callbacks5,
     * app.functions, app.ui.home) and two serve classes named BadgeViewModel; only fully qualified
     * names tell them apart, here and in the keys in b().
     */
    public final SwitchingProvider<app.functions.HomeViewModel> settingsProvider;
    public final SwitchingProvider<HomeProductListViewModel> historyProvider;
    public final SwitchingProvider<app.ui.home.HomeViewModel> profileProvider;
    public final SwitchingProvider<HomeTabViewModel> filterProvider;
    public final SwitchingProvider<StoreViewModel> bookmarkProvider;
    public final SwitchingProvider<app.ui.listeners.BadgeViewModel> alertProvider;

    public MailRegistrationCompleteComponent(AppComponent appComponent) {
        // Set before any provider is created, since each provider gets this and case 1 of get()
        // reads component.appComponent.
        this.appComponent = appComponent;

        // Indices run 0 to 20 without gaps and get() has a case for each; any other index reaches
        // the AssertionError, so a new view model needs a field, the next index, a matching case
        // and a registration in b().
        this.presenterProvider = new SwitchingProvider<>(appComponent, this, 0);
        this.favoriteProvider = new SwitchingProvider<>(appComponent, this, 1);
        this.repositoryProvider = new SwitchingProvider<>(appComponent, this, 2);
        this.contactProvider = new SwitchingProvider<>(appComponent, this, 3);
        this.notificationProvider = new SwitchingProvider<>(appComponent, this, 4);
        this.userProvider = new SwitchingProvider<>(appComponent, this, 5);
        this.accountProvider = new SwitchingProvider<>(appComponent, this, 6);
        this.mailProvider = new SwitchingProvider<>(appComponent, this, 7);
        this.searchProvider = new SwitchingProvider<>(appComponent, this, 8);
        this.detailProvider = new SwitchingProvider<>(appComponent, this, 9);
        this.syncProvider = new SwitchingProvider<>(appComponent, this, 10);
        this.inboxProvider = new SwitchingProvider<>(appComponent, this, 11);
        this.uploadProvider = new SwitchingProvider<>(appComponent, this, 12);
        this.cacheProvider = new SwitchingProvider<>(appComponent, this, 13);
        this.listPresenterProvider = new SwitchingProvider<>(appComponent, this, 14);
        this.settingsProvider = new SwitchingProvider<>(appComponent, this, 15);
        this.historyProvider = new SwitchingProvider<>(appComponent, this, 16);
        this.profileProvider = new SwitchingProvider<>(appComponent, this, 17);
        this.filterProvider = new SwitchingProvider<>(appComponent, this, 18);
        this.bookmarkProvider = new SwitchingProvider<>(appComponent, this, 19);
        this.alertProvider = new SwitchingProvider<>(appComponent, this, 20);
    }

    /**
     * The cast throws ClassCastException for any other ComponentCallbacks; a null target passes
     * the cast and fails with NullPointerException only at the field assignments. Providers are
     * reused across calls, while the builder and ViewModelFactory are new each time.
     */
    @Override
    public final void b(ComponentCallbacks target) {
        MailRegistrationCompleteActivity activity = (MailRegistrationCompleteActivity) target;

        // The argument 21 equals the number of b() calls that follow, one per provider field.
        q4.d_2.a_2 builder = q4.d_2.a(21);

        builder.b(HomeViewModel.class, presenterProvider);
        builder.b(FavoriteListViewModel.class, favoriteProvider);
        builder.b(TodoViewModel.class, repositoryProvider);
        builder.b(WithholdingSlipViewModel.class, contactProvider);
        builder.b(NotificationViewModel.class, notificationProvider);
        builder.b(LoginViewModel.class, userProvider);
        builder.b(RegistrationViewModel.class, accountProvider);
        builder.b(BadgeViewModel.class, mailProvider);
        builder.b(EldeZaViewModel.class, searchProvider);
        builder.b(PasswordResetViewModel.class, detailProvider);
        builder.b(PasswordChangeViewModel.class, syncProvider);
        builder.b(TransactionViewModel.class, inboxProvider);
        builder.b(WebViewModel.class, uploadProvider);
        builder.b(SettingsViewModel.class, cacheProvider);
        builder.b(SpecialDateViewModel.class, listPresenterProvider);
        builder.b(app.functions.HomeViewModel.class, settingsProvider);
        builder.b(HomeProductListViewModel.class, historyProvider);
        builder.b(app.ui.home.HomeViewModel.class, profileProvider);
        builder.b(HomeTabViewModel.class, filterProvider);
        builder.b(StoreViewModel.class, bookmarkProvider);
        builder.b(app.ui.listeners.BadgeViewModel.class, alertProvider);

        // Called after all twenty-one registrations, so every pair is added before the result
        // reaches ViewModelFactory.
        q4.h_2 provider = builder.a();
        activity.viewModelFactory = new ViewModelFactory(provider);
        // Read straight from AppComponent on each injection; cases 1 and 12 of get() take the
        // dispatcher from the same source.
        activity.firebaseAnalyticsDispatcher = appComponent.firebaseAnalyticsDispatchable.get();
    }

    /**
     * One class builds all twenty-one types: the index picks the constructor call in get(), so T
     * matches the result only through the index chosen in the outer constructor, and the (T) casts
     * are unchecked.
     */
    public static final class SwitchingProvider<T> implements v6.c_2<T> {

        public final AppComponent appComponent;
        /**
         * Read only by case 1 of get().
         */
        public final MailRegistrationCompleteComponent component;
        public final int id;

        /**
         * Stores its arguments unchecked; an id outside 0 to 20 is accepted here and fails only
         * when get() runs.
         */
        public SwitchingProvider(AppComponent appComponent, MailRegistrationCompleteComponent component, int id) {
            this.appComponent = appComponent;
            this.component = component;
            this.id = id;
        }

        // Builds the view model registered under this provider's index.
        @Override
        public final T get() {
            // Each case ends in a new expression, so repeated get() calls on one provider return
            // distinct view-model instances.
            switch (id) {
                // Ten arguments: six results of AppComponent create helpers, the context, two
                // values from AppComponent fields, and a DayNumbers made here from
                // getResources2(), so each call makes a new DayNumbers.
                case 0:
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

                // The only case that sets a field after construction: pager gets its value once
                // the constructor has returned.
                case 1:
                    FavoriteListViewModel vm = new FavoriteListViewModel(
                            appComponent.appStore.get(),
                            AppComponent.createFavoriteItemViewModel(appComponent));
                    // Same object as appComponent, because the outer constructor passes both from
                    // its own argument.
                    vm.pager = component.appComponent.firebaseAnalyticsDispatchable.get();
                    return (T) vm;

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

                // The context goes third here, after the two helper results, while cases 0, 3, 12
                // and 20 pass it first.
                case 4:
                    return (T) new NotificationViewModel(
                            AppComponent.createNewsViewModel(appComponent),
                            AppComponent.createOneStopShopViewModel(appComponent),
                            appComponent.getContext(),
                            appComponent.appStore.get());

                // createLoginViewModel is also used by cases 12 and 20, and
                // createRegistrationViewModel by cases 6 and 11.
                case 5:
                    return (T) new LoginViewModel(
                            appComponent.appStore.get(),
                            AppComponent.createLoginViewModel(appComponent));

                case 6:
                    return (T) new RegistrationViewModel(
                            appComponent.appStore.get(),
                            AppComponent.createRegistrationViewModel(appComponent));

                // Builds app.badge.BadgeViewModel, not the app.ui.listeners class of case 20; like
                // case 0 it makes its own DayNumbers.
                case 7:
                    return (T) new BadgeViewModel(
                            appComponent.appStore.get(),
                            AppComponent.createHomeTabViewModel(appComponent),
                            AppComponent.createBadgeViewModel(appComponent),
                            new DayNumbers(appComponent.getResources2()));

                case 8:
                    return (T) new EldeZaViewModel(
                            appComponent.appStore.get(),
                            AppComponent.createEldeZaViewModel(appComponent));

                // Shares createEldeZaViewModel with case 8 and createPasswordStrengthViewModel
                // with case 10.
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

                case 11:
                    return (T) new TransactionViewModel(
                            appComponent.appStore.get(),
                            AppComponent.createRegistrationViewModel(appComponent));

                // Nine arguments; the dispatcher is passed to the constructor here rather than set
                // afterward as in case 1, and settingsStore is read here and in case 15 only.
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

                // Cases 13, 18 and 19 need only the app store.
                case 13:
                    return (T) new SettingsViewModel(
                            appComponent.appStore.get());

                case 14:
                    return (T) new SpecialDateViewModel(
                            appComponent.appStore.get(),
                            AppComponent.createSimpleViewModel(appComponent));

                // Cases 15 and 17 use createHomeTabsViewModel, distinct from
                // createHomeTabViewModel in cases 0 and 7; the app store comes first here and last
                // in case 17.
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
                            AppComponent.createHomeTabsViewModel(appComponent),
                            appComponent.appStore.get());

                case 18:
                    return (T) new HomeTabViewModel(
                            appComponent.appStore.get());

                case 19:
                    return (T) new StoreViewModel(
                            appComponent.appStore.get());

                case 20:
                    return (T) new app.ui.listeners.BadgeViewModel(
                            appComponent.getContext(),
                            appComponent.appStore.get(),
                            AppComponent.createLoginViewModel(appComponent),
                            AppComponent.createBadgeViewModel(appComponent));
            }
            // Reached only for an id outside 0 to 20, which the outer constructor never passes;
            // the id is carried in the error message.
            throw new AssertionError(id);
        }
    }
}
