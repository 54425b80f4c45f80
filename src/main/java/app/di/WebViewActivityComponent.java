/*
 * Injects a WebViewActivity with an analytics dispatcher and a view model factory. Construction
 * makes twenty-one providers bound to the shared application component, numbered 0 to 20. b maps
 * each view model class to its provider, then wraps the map in a ViewModelFactory on the activity.
 * Each provider's get builds a fresh view model chosen by index, using the same cases and
 * dependencies as DetectWithholdingSlipComponent.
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
import jp.telrelia.app.ui.webview.WebViewActivity;

public final class WebViewActivityComponent implements k6.b_2 {

    /**
     * Shared application component; b takes the dispatcher from it and every provider reads its
     * dependencies from it.
     */
    public final AppComponentImpl appComponentImpl;
    /**
     * One provider per view model; the index given in the constructor selects the matching case in
     * ComponentProvider.get, and b keys it by that view model's class.
     */
    public final ComponentProvider homeViewModelProvider;
    public final ComponentProvider favoriteListViewModelProvider;
    public final ComponentProvider todoViewModelProvider;
    public final ComponentProvider withholdingSlipViewModelProvider;
    public final ComponentProvider notificationViewModelProvider;
    public final ComponentProvider loginViewModelProvider;
    public final ComponentProvider registrationViewModelProvider;
    public final ComponentProvider badgeViewModelProvider;
    public final ComponentProvider eldeZaViewModelProvider;
    public final ComponentProvider passwordResetViewModelProvider;
    public final ComponentProvider passwordChangeViewModelProvider;
    public final ComponentProvider transactionViewModelProvider;
    public final ComponentProvider webViewModelProvider;
    public final ComponentProvider settingsViewModelProvider;
    public final ComponentProvider specialDateViewModelProvider;
    public final ComponentProvider donationViewModelProvider;
    public final ComponentProvider homeProductListViewModelProvider;
    public final ComponentProvider donationListViewModelProvider;
    public final ComponentProvider homeTabViewModelProvider;
    public final ComponentProvider storeViewModelProvider;
    public final ComponentProvider mainViewModelProvider;

    /**
     * Indexes here must stay in step with the cases of ComponentProvider.get. Index 12, for
     * example, reaches case 12, which builds a WebViewModel, and b registers that provider under
     * WebViewModel.class. A mismatch would pair a class with a provider of another view model.
     */
    public WebViewActivityComponent(AppComponentImpl componentImpl) {
        appComponentImpl = componentImpl;
        // Passing this lets a provider read this component's fields, as case 1 does.
        homeViewModelProvider = new ComponentProvider<>(componentImpl, this, 0);
        favoriteListViewModelProvider = new ComponentProvider<>(componentImpl, this, 1);
        todoViewModelProvider = new ComponentProvider<>(componentImpl, this, 2);
        withholdingSlipViewModelProvider = new ComponentProvider<>(componentImpl, this, 3);
        notificationViewModelProvider = new ComponentProvider<>(componentImpl, this, 4);
        loginViewModelProvider = new ComponentProvider<>(componentImpl, this, 5);
        registrationViewModelProvider = new ComponentProvider<>(componentImpl, this, 6);
        badgeViewModelProvider = new ComponentProvider<>(componentImpl, this, 7);
        eldeZaViewModelProvider = new ComponentProvider<>(componentImpl, this, 8);
        passwordResetViewModelProvider = new ComponentProvider<>(componentImpl, this, 9);
        passwordChangeViewModelProvider = new ComponentProvider<>(componentImpl, this, 10);
        transactionViewModelProvider = new ComponentProvider<>(componentImpl, this, 11);
        webViewModelProvider = new ComponentProvider<>(componentImpl, this, 12);
        settingsViewModelProvider = new ComponentProvider<>(componentImpl, this, 13);
        specialDateViewModelProvider = new ComponentProvider<>(componentImpl, this, 14);
        donationViewModelProvider = new ComponentProvider<>(componentImpl, this, 15);
        homeProductListViewModelProvider = new ComponentProvider<>(componentImpl, this, 16);
        donationListViewModelProvider = new ComponentProvider<>(componentImpl, this, 17);
        homeTabViewModelProvider = new ComponentProvider<>(componentImpl, this, 18);
        storeViewModelProvider = new ComponentProvider<>(componentImpl, this, 19);
        mainViewModelProvider = new ComponentProvider<>(componentImpl, this, 20);
    }

    @Override
    public final void b(ComponentCallbacks callbacks) {
        // Throws ClassCastException unless the callbacks are a WebViewActivity.
        WebViewActivity activity = (WebViewActivity) callbacks;
        // Here the dispatcher is set before the factory is built, the opposite order from
        // DetectWithholdingSlipComponent.b.
        activity.firebaseAnalyticsDispatchable = appComponentImpl.firebaseAnalyticsDispatchable.get();
        // The builder is sized with 21 to match the entries added below; each b call pairs a class
        // with the provider that creates it.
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
        // Only providers go into the factory; no view model is created until a provider's get is
        // called.
        activity.viewModelFactory = new ViewModelFactory(viewModelMap);
    }

    // Creates the view model selected by its index in the component.
    public static final class ComponentProvider<T> implements v6.c_2<T> {

        /**
         * Source of every dependency the view models take.
         */
        public final AppComponentImpl appComponentImpl;

        /**
         * Owning component, read only by case 1; it wraps the same application component as
         * appComponentImpl because both come from one constructor argument.
         */
        public final WebViewActivityComponent webViewActivityComponent;

        /**
         * Fixed at construction to a value from 0 through 20; decides which case get runs.
         */
        public final int index;

        public ComponentProvider(AppComponentImpl componentImpl, WebViewActivityComponent webViewActivityComponent, int providerIndex) {
            appComponentImpl = componentImpl;
            this.webViewActivityComponent = webViewActivityComponent;
            index = providerIndex;
        }

        /**
         * Returns a new view model on each call. The unchecked cast to T holds only if index
         * matches the class the provider is stored under in b, and any index outside 0 to 20 ends
         * in AssertionError.
         */
        @Override
        public final T get() {
            AppComponentImpl component = this.appComponentImpl;
            int index = this.index;
            switch (index) {
                // Case 0 builds HomeViewModel from ten dependencies, including a DayNumbers made
                // new from application resources, which case 7 also does.
                case 0: return (T)new HomeViewModel(component.getContext(), component.appStore.get(), AppComponentImpl.provideBadgeRepository(component), component.favoriteItemRepository.get(), AppComponentImpl.provideNoticeRepository(component), AppComponentImpl.provideAccountRepository(component), AppComponentImpl.provideDatabase(component), AppComponentImpl.provideHomeRepository(component), new DayNumbers(this.appComponentImpl.getResources()), AppComponentImpl.provideNotificationSettingRepository(component));
                // Case 1 assigns the dispatcher to a field after construction, reaching it through
                // the owning component rather than through component directly; both lead to the
                // same application component.
                case 1: {
                    FavoriteListViewModel viewModel = new FavoriteListViewModel(component.appStore.get(), AppComponentImpl.provideFavoriteRepository(component));
                    viewModel.firebaseAnalyticsDispatchable = webViewActivityComponent.appComponentImpl.firebaseAnalyticsDispatchable.get();
                    return (T)viewModel;
                }
                // Case 2 is the only case that needs the subscription holder.
                case 2: return (T)new TodoViewModel(component.appStore.get(), AppComponentImpl.provideTodoRepository(component), AppComponentImpl.provideNoticeRepository(component), AppComponentImpl.provideSubscriptionHolder(component), AppComponentImpl.provideAccountRepository(component));
                // Cases 0, 3, 4, 12 and 20 take the component's context in addition to their
                // stores and repositories.
                case 3: return (T)new WithholdingSlipViewModel(component.getContext(), component.appStore.get(), AppComponentImpl.provideWithholdingSlipRepository(component));
                case 4: return (T)new NotificationViewModel(AppComponentImpl.provideNotificationRepository(component), AppComponentImpl.provideNotificationSettingRepository(component), component.getContext(), component.appStore.get());
                // The login repository feeds cases 5, 12 and 20.
                case 5: return (T)new LoginViewModel(component.appStore.get(), AppComponentImpl.provideLoginRepository(component));
                case 6: return (T)new RegistrationViewModel(component.appStore.get(), AppComponentImpl.provideProductRepository(component));
                case 7: return (T)new BadgeViewModel(component.appStore.get(), AppComponentImpl.provideBadgeRepository(component), AppComponentImpl.provideAccountRepository(component), new DayNumbers(this.appComponentImpl.getResources()));
                case 8: return (T)new EldeZaViewModel(component.appStore.get(), AppComponentImpl.providePasswordRepository(component));
                // Cases 9 and 10 share the password strength checker.
                case 9: return (T)new PasswordResetViewModel(component.appStore.get(), AppComponentImpl.providePasswordRepository(component), AppComponentImpl.providePasswordStrengthChecker(component));
                case 10: return (T)new PasswordChangeViewModel(component.appStore.get(), AppComponentImpl.providePasswordChangeRepository(component), AppComponentImpl.providePasswordStrengthChecker(component));
                case 11: return (T)new TransactionViewModel(component.appStore.get(), AppComponentImpl.provideProductRepository(component));
                // Case 12 takes nine dependencies, including the settings store also used by case
                // 15 and the dispatcher passed to the constructor.
                case 12: return (T)new WebViewModel(component.getContext(), component.appStore.get(), AppComponentImpl.provideLoginRepository(component), AppComponentImpl.provideNotificationRepository(component), component.settingsStore.get(), AppComponentImpl.provideCookieManager(component), AppComponentImpl.provideUserDataSource(component), component.firebaseAnalyticsDispatchable.get(), AppComponentImpl.provideWebViewRepository(component));
                case 13: return (T) new SettingsViewModel(component.appStore.get());
                case 14: return (T) new SpecialDateViewModel(component.appStore.get(), AppComponentImpl.provideLocalStore(component));

                case 15: return (T)new DonationViewModel(component.appStore.get(), AppComponentImpl.provideDonationRepository(component), component.settingsStore.get());
                // Cases 16 and 17 take the repository before appStore.
                case 16: return (T)new HomeProductListViewModel(AppComponentImpl.provideHomeProductRepository(component), component.appStore.get());
                case 17: return (T)new DonationListViewModel(AppComponentImpl.provideDonationRepository(component), component.appStore.get());
                // Case 18, like 13 and 19, builds from appStore alone.
                case 18: return (T)new HomeTabViewModel(component.appStore.get());
                case 19: return (T)new StoreViewModel(component.appStore.get());
                case 20: return (T)new MainViewModel(component.getContext(), component.appStore.get(), AppComponentImpl.provideLoginRepository(component), AppComponentImpl.provideAccountRepository(component));
            }
            // Reached only for an index the constructor never passes; the error reports that
            // index.
            throw new AssertionError(index);
        }
    }
}
