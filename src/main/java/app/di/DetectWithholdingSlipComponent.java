/*
 * Injects a DetectWithholdingSlipActivity with a view model factory and an analytics dispatcher.
 * The constructor creates twenty-one providers that all share the application component, each
 * given its own index from 0 to 20. When b runs, each view model class is paired with its
 * provider, the pairs are built into a map, and a ViewModelFactory wrapping that map is stored on
 * the activity. A provider creates a fresh view model on each get call, choosing the constructor
 * by its index and pulling stores and repositories from the application component.
 */
package app.di;

import android.content.ComponentCallbacks;

import app.badge.BadgeViewModel;
import app.donation.DonationViewModel;
import app.donationlist.DonationListViewModel;
import app.home.HomeViewModel;
import app.callbacks5.SpecialDateViewModel;
import app.home.webview.HomeTabViewModel;
import app.ui.LoginViewModel;
import app.main.MainViewModel;
import app.model.calendar.DayNumbers;
import app.passwordreset.EldeZaViewModel;
import app.passwordreset.PasswordResetViewModel;
import app.ui.passwordchange.PasswordChangeViewModel;
import app.home.ui.HomeProductListViewModel;
import app.registration2.RegistrationViewModel;
import app.registration2.TransactionViewModel;
import app.ui.atokara.SettingsViewModel;
import app.ui.actions.StoreViewModel;
import app.todo.TodoViewModel;
import app.viewmodel2.ViewModelFactory;
import app.messaging.WebViewModel;
import app.data.WithholdingSlipViewModel;
import jp.telrelia.app.ui.favorite.FavoriteListViewModel;
import jp.telrelia.app.ui.notification.NotificationViewModel;
import jp.telrelia.app.ui.withholdingslip.DetectWithholdingSlipActivity;

public final class DetectWithholdingSlipComponent implements k6.b_2 {

    /**
     * Application component shared with every provider; b reads the analytics dispatcher from it.
     */
    public final AppComponentImpl appComponentImpl;
    /**
     * Each provider field below holds the provider whose index selects the same-named view model
     * in get; b keys each one by that view model's class.
     */
    public final DetectWithholdingSlipComponentProvider homeViewModelProvider;
    public final DetectWithholdingSlipComponentProvider favoriteListViewModelProvider;
    public final DetectWithholdingSlipComponentProvider todoViewModelProvider;
    public final DetectWithholdingSlipComponentProvider withholdingSlipViewModelProvider;
    public final DetectWithholdingSlipComponentProvider notificationViewModelProvider;
    public final DetectWithholdingSlipComponentProvider loginViewModelProvider;
    public final DetectWithholdingSlipComponentProvider registrationViewModelProvider;
    public final DetectWithholdingSlipComponentProvider badgeViewModelProvider;
    public final DetectWithholdingSlipComponentProvider eldeZaViewModelProvider;
    public final DetectWithholdingSlipComponentProvider passwordResetViewModelProvider;
    public final DetectWithholdingSlipComponentProvider passwordChangeViewModelProvider;
    public final DetectWithholdingSlipComponentProvider transactionViewModelProvider;
    public final DetectWithholdingSlipComponentProvider webViewModelProvider;
    public final DetectWithholdingSlipComponentProvider settingsViewModelProvider;
    public final DetectWithholdingSlipComponentProvider specialDateViewModelProvider;
    public final DetectWithholdingSlipComponentProvider donationViewModelProvider;
    public final DetectWithholdingSlipComponentProvider homeProductListViewModelProvider;
    public final DetectWithholdingSlipComponentProvider donationListViewModelProvider;
    public final DetectWithholdingSlipComponentProvider homeTabViewModelProvider;
    public final DetectWithholdingSlipComponentProvider storeViewModelProvider;
    public final DetectWithholdingSlipComponentProvider mainViewModelProvider;

    /**
     * Each index given here must equal the case in DetectWithholdingSlipComponentProvider.get that
     * builds the view model named by the field. For example, index 3 reaches case 3, which returns
     * a WithholdingSlipViewModel, and b maps it under WithholdingSlipViewModel.class. Changing one
     * line without the matching case would pair a class with a provider of another view model.
     */
    public DetectWithholdingSlipComponent(AppComponentImpl componentImpl) {
        appComponentImpl = componentImpl;
        // Passing this lets the provider reach the component's own fields, which case 1 uses.
        homeViewModelProvider = new DetectWithholdingSlipComponentProvider<>(componentImpl, this, 0);
        favoriteListViewModelProvider = new DetectWithholdingSlipComponentProvider<>(componentImpl, this, 1);
        todoViewModelProvider = new DetectWithholdingSlipComponentProvider<>(componentImpl, this, 2);
        withholdingSlipViewModelProvider = new DetectWithholdingSlipComponentProvider<>(componentImpl, this, 3);
        notificationViewModelProvider = new DetectWithholdingSlipComponentProvider<>(componentImpl, this, 4);
        loginViewModelProvider = new DetectWithholdingSlipComponentProvider<>(componentImpl, this, 5);
        registrationViewModelProvider = new DetectWithholdingSlipComponentProvider<>(componentImpl, this, 6);
        badgeViewModelProvider = new DetectWithholdingSlipComponentProvider<>(componentImpl, this, 7);
        eldeZaViewModelProvider = new DetectWithholdingSlipComponentProvider<>(componentImpl, this, 8);
        passwordResetViewModelProvider = new DetectWithholdingSlipComponentProvider<>(componentImpl, this, 9);
        passwordChangeViewModelProvider = new DetectWithholdingSlipComponentProvider<>(componentImpl, this, 10);
        transactionViewModelProvider = new DetectWithholdingSlipComponentProvider<>(componentImpl, this, 11);
        webViewModelProvider = new DetectWithholdingSlipComponentProvider<>(componentImpl, this, 12);
        settingsViewModelProvider = new DetectWithholdingSlipComponentProvider<>(componentImpl, this, 13);
        specialDateViewModelProvider = new DetectWithholdingSlipComponentProvider<>(componentImpl, this, 14);
        donationViewModelProvider = new DetectWithholdingSlipComponentProvider<>(componentImpl, this, 15);
        homeProductListViewModelProvider = new DetectWithholdingSlipComponentProvider<>(componentImpl, this, 16);
        donationListViewModelProvider = new DetectWithholdingSlipComponentProvider<>(componentImpl, this, 17);
        homeTabViewModelProvider = new DetectWithholdingSlipComponentProvider<>(componentImpl, this, 18);
        storeViewModelProvider = new DetectWithholdingSlipComponentProvider<>(componentImpl, this, 19);
        mainViewModelProvider = new DetectWithholdingSlipComponentProvider<>(componentImpl, this, 20);
    }

    @Override
    public final void b(ComponentCallbacks callbacks) {
        // The cast throws ClassCastException for any callbacks that are not a
        // DetectWithholdingSlipActivity, so this component serves only that activity.
        DetectWithholdingSlipActivity activity = (DetectWithholdingSlipActivity) callbacks;
        // The builder is made with 21, the number of entries added below; each b call pairs a view
        // model class with the provider that builds it, so a lookup by class finds the matching
        // provider.
        q4.d_2.a_2 mapBuilder = q4.d_2.a(21);
        mapBuilder.b(HomeViewModel.class, homeViewModelProvider);
        mapBuilder.b(FavoriteListViewModel.class, favoriteListViewModelProvider);
        mapBuilder.b(TodoViewModel.class, todoViewModelProvider);
        mapBuilder.b(WithholdingSlipViewModel.class, withholdingSlipViewModelProvider);
        mapBuilder.b(NotificationViewModel.class, notificationViewModelProvider);
        mapBuilder.b(LoginViewModel.class, loginViewModelProvider);
        mapBuilder.b(RegistrationViewModel.class, registrationViewModelProvider);
        mapBuilder.b(BadgeViewModel.class, badgeViewModelProvider);
        mapBuilder.b(EldeZaViewModel.class, eldeZaViewModelProvider);
        mapBuilder.b(PasswordResetViewModel.class, passwordResetViewModelProvider);
        mapBuilder.b(PasswordChangeViewModel.class, passwordChangeViewModelProvider);
        mapBuilder.b(TransactionViewModel.class, transactionViewModelProvider);
        mapBuilder.b(WebViewModel.class, webViewModelProvider);
        mapBuilder.b(SettingsViewModel.class, settingsViewModelProvider);
        mapBuilder.b(SpecialDateViewModel.class, specialDateViewModelProvider);
        mapBuilder.b(DonationViewModel.class, donationViewModelProvider);
        mapBuilder.b(HomeProductListViewModel.class, homeProductListViewModelProvider);
        mapBuilder.b(DonationListViewModel.class, donationListViewModelProvider);
        mapBuilder.b(HomeTabViewModel.class, homeTabViewModelProvider);
        mapBuilder.b(StoreViewModel.class, storeViewModelProvider);
        mapBuilder.b(MainViewModel.class, mainViewModelProvider);
        q4.h_2 viewModelMap = mapBuilder.a();
        // The factory is given providers, not built view models, so no view model is created here;
        // each is made only when something calls its provider's get.
        activity.viewModelFactory = new ViewModelFactory(viewModelMap);
        // The dispatcher comes from the same application-component provider that cases 1 and 12
        // read for their view models.
        activity.firebaseAnalyticsDispatchable = appComponentImpl.firebaseAnalyticsDispatchable.get();
    }

    // Creates the view model selected by its index in the component.
    public static final class DetectWithholdingSlipComponentProvider<T> implements v6.c_2<T> {

        /**
         * Application component the view models' dependencies are read from.
         */
        public final AppComponentImpl appComponentImpl;

        /**
         * Owning component; only case 1 reads from it, and it holds the same application component
         * as appComponentImpl, since the constructor passes both from one argument.
         */
        public final DetectWithholdingSlipComponent detectWithholdingSlipComponent;

        /**
         * Selects the case run by get; set once by the owning component's constructor to a value
         * from 0 to 20.
         */
        public final int index;

        public DetectWithholdingSlipComponentProvider(AppComponentImpl componentImpl, DetectWithholdingSlipComponent detectWithholdingSlipComponent, int providerIndex) {
            appComponentImpl = componentImpl;
            this.detectWithholdingSlipComponent = detectWithholdingSlipComponent;
            index = providerIndex;
        }

        /**
         * Builds a new view model on every call, picking its constructor by index. The cast to T
         * is unchecked, so the result type is right only if the index matches the class this
         * provider is mapped under in b.
         */
        @Override
        public final T get() {
            AppComponentImpl component = this.appComponentImpl;
            int index = this.index;
            switch (index) {
                // Case 0, HomeViewModel, takes ten dependencies; DayNumbers is made new from the
                // application resources on each call, as it is again in case 7.
                case 0: return (T)new HomeViewModel(component.getContext(), component.appStore.get(), AppComponentImpl.provideBadgeRepository(component), component.favoriteItemRepository.get(), AppComponentImpl.provideNoticeRepository(component), AppComponentImpl.provideAccountRepository(component), AppComponentImpl.provideDatabase(component), AppComponentImpl.provideHomeRepository(component), new DayNumbers(this.appComponentImpl.getResources()), AppComponentImpl.provideNotificationSettingRepository(component));
                // Case 1 sets the analytics dispatcher as a field after construction, instead of
                // through the constructor as case 12 does. It reaches the dispatcher through the
                // owning component, which gives the same application component as component.
                case 1: {
                    FavoriteListViewModel viewModel = new FavoriteListViewModel(component.appStore.get(), AppComponentImpl.provideFavoriteRepository(component));
                    viewModel.firebaseAnalyticsDispatchable = detectWithholdingSlipComponent.appComponentImpl.firebaseAnalyticsDispatchable.get();
                    return (T)viewModel;
                }
                // Several cases call the same provide method, for example provideAccountRepository
                // in cases 0, 2, 7 and 20; whether they share one instance depends on that method.
                case 2: return (T)new TodoViewModel(component.appStore.get(), AppComponentImpl.provideTodoRepository(component), AppComponentImpl.provideNoticeRepository(component), AppComponentImpl.provideSubscriptionHolder(component), AppComponentImpl.provideAccountRepository(component));
                case 3: return (T)new WithholdingSlipViewModel(component.getContext(), component.appStore.get(), AppComponentImpl.provideWithholdingSlipRepository(component));
                case 4: return (T)new NotificationViewModel(AppComponentImpl.provideNotificationRepository(component), AppComponentImpl.provideNotificationSettingRepository(component), component.getContext(), component.appStore.get());
                case 5: return (T)new LoginViewModel(component.appStore.get(), AppComponentImpl.provideLoginRepository(component));
                case 6: return (T)new RegistrationViewModel(component.appStore.get(), AppComponentImpl.provideProductRepository(component));
                case 7: return (T)new BadgeViewModel(component.appStore.get(), AppComponentImpl.provideBadgeRepository(component), AppComponentImpl.provideAccountRepository(component), new DayNumbers(this.appComponentImpl.getResources()));
                case 8: return (T)new EldeZaViewModel(component.appStore.get(), AppComponentImpl.providePasswordRepository(component));
                // Cases 9 and 10 both take the password strength checker; case 8 takes only the
                // password repository it shares with case 9.
                case 9: return (T)new PasswordResetViewModel(component.appStore.get(), AppComponentImpl.providePasswordRepository(component), AppComponentImpl.providePasswordStrengthChecker(component));
                case 10: return (T)new PasswordChangeViewModel(component.appStore.get(), AppComponentImpl.providePasswordChangeRepository(component), AppComponentImpl.providePasswordStrengthChecker(component));
                case 11: return (T)new TransactionViewModel(component.appStore.get(), AppComponentImpl.provideProductRepository(component));
                // Case 12 takes nine dependencies, among them the settings store also used by case
                // 15 and the analytics dispatcher passed straight to the constructor.
                case 12: return (T)new WebViewModel(component.getContext(), component.appStore.get(), AppComponentImpl.provideLoginRepository(component), AppComponentImpl.provideNotificationRepository(component), component.settingsStore.get(), AppComponentImpl.provideCookieManager(component), AppComponentImpl.provideUserDataSource(component), component.firebaseAnalyticsDispatchable.get(), AppComponentImpl.provideWebViewRepository(component));
                // Cases 13, 18 and 19 each need only appStore.
                case 13: return (T) new SettingsViewModel(component.appStore.get());
                case 14: return (T) new SpecialDateViewModel(component.appStore.get(), AppComponentImpl.provideLocalStore(component));
                case 15: return (T)new DonationViewModel(component.appStore.get(), AppComponentImpl.provideDonationRepository(component), component.settingsStore.get());
                // Cases 16 and 17 pass the repository first and appStore second, the reverse of
                // most other cases.
                case 16: return (T)new HomeProductListViewModel(AppComponentImpl.provideHomeProductRepository(component), component.appStore.get());
                case 17: return (T)new DonationListViewModel(AppComponentImpl.provideDonationRepository(component), component.appStore.get());
                case 18: return (T)new HomeTabViewModel(component.appStore.get());
                case 19: return (T)new StoreViewModel(component.appStore.get());
                case 20: return (T)new MainViewModel(component.getContext(), component.appStore.get(), AppComponentImpl.provideLoginRepository(component), AppComponentImpl.provideAccountRepository(component));
            }
            // Reached only when index is outside 0 to 20, which this component's constructor never
            // passes; the AssertionError carries the bad index.
            throw new AssertionError(index);
        }
    }
}
