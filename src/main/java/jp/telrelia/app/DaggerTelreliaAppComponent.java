/*
 * Builds and holds the application's object graph by hand. Shared services come from lazy,
 * synchronized getters that create an object once and keep it: the ActionRelay dispatcher, the
 * Retrofit whose OkHttp chain adds auth headers, refreshes tokens and turns API errors into
 * exceptions, the AppStore with each feature's event binder wired to that dispatcher, and a set of
 * repositories. The other getters build a new object on each call on top of those. View models
 * come by two routes: viewModelFactory() keys providers by class, and hiltViewModelMap() keys them
 * by class name for Hilt's factory. The inject methods and the inner component classes fill
 * screens' fields from these getters, so the Builder must be given the application before anything
 * is asked for.
 */
package jp.telrelia.app;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.Collections;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import jp.telrelia.app.model.product.ProductShippingType;
import jp.telrelia.app.model.product.ProductStatus;
import jp.telrelia.app.model.search.result.OtherItemIconKind;
import jp.telrelia.app.model.search.result.OtherItemKind;

import app.analytics2.FirebaseAnalyticsDispatcher;
import app.analytics2.FirebaseAnalyticsTracker;
import app.callbacks3.RecommendSingleFactory;
import app.di.ApplicationInjector;
import app.di.BaseApplication;
import app.events.AppStore;
import app.events.HomeTabEventBinderKt;
import app.home.tab.TrackingService;
import app.productlist.repository.ProductListRepository;
import java.util.UUID;
import jp.telrelia.app.model.home.HomeChildTabListKind;
import jp.telrelia.app.model.home.HomeTabListKind;
import jp.telrelia.app.model.product.ProductShippingType;
import jp.telrelia.app.model.product.ProductStatus;
import jp.telrelia.app.util.Preference;
import app.flux3.ActionRelay;
import app.net.interceptors.ApiErrorInterceptor;
import app.net.interceptors.AuthHeaderInterceptor;
import jp.telrelia.app.api.error.ApiErrorResponse;
import app.notification.NotificationSettingViewModel;
import app.notification2.NotificationRepository;
import app.search.api.ProductSearchRepository;
import app.onboarding.TermsOfUseInjector;
import app.util.AppUtils;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

import android.content.res.Resources;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import com.google.common.collect.ImmutableMap;
import javax.inject.Provider;
import actions.CompletableLoader;
import actions.OneStopModeLoader;
import actions.ShopListLoader;
import app.analytics2.WebViewAnalyticsBridge;
import app.api.flow.ActionCreator;
import app.api2.OneStopShopRepository;
import app.api2.PreferenceFlagStore;
import app.auth.AuthRepository;
import app.auth.LoginRepository;
import app.cache2.LoyaltyRatingViewModel;
import app.callbacks5.ActivityInjector;
import app.callbacks5.SpecialDateViewModel;
import app.certificate.SubscriptionHolder;
import app.certificate2.DonationCertificateRepository;
import app.config.YearActionCreator;
import app.database.Database;
import app.donation.DonationRepository;
import app.donation.HomeTabsActionCreator;
import app.error.NinshoAgentApi;
import app.error.NinshoAgentGateway;
import app.flux.ActionLoader;
import app.flux2.YearSetter;
import app.functions.DeductionSummary;
import app.functions.FragmentInjector;
import app.home.ui.HomeProductListViewModel;
import app.home.webview.HomeFragmentInjector;
import app.home.webview.HomeTabViewModel;
import app.home.webview.HomeWebViewFragment;
import app.home2.ComponentInjector;
import app.home3.HomeRepository;
import app.local.LocalStore;
import app.messaging.AppCookieManager;
import app.model.calendar.DayNumbers;
import app.onboarding.ReviewFragmentInjector;
import app.onboarding.SettingsFragmentInjector;
import app.onboarding.TermsFragment;
import app.onboarding.TutorialEventListener;
import app.onboarding.TutorialInjector;
import app.onboarding.TutorialStepFragment;
import app.onboarding.TutorialStepFragment2;
import app.prefs.store.IntSettingSource;
import app.repo.user.SubscriptionViewModel;
import app.service.ApiService;
import app.settings.SettingsStore;
import app.todo.TodoViewModel;
import app.ui.actions.SearchFragment;
import app.ui.actions.StoreViewModel;
import app.ui.atokara.SettingsFragment;
import app.ui.atokara.SettingsViewModel;
import app.viewmodel2.ViewModelFactory;
import auth.token.PreferenceTokenStore;
import jp.co.nri.en.ap.KotekiKojinNinshoInfoHandler;
import jp.telrelia.app.api.badge.BadgeApi;
import jp.telrelia.app.ui.main.MainActivity;
import jp.telrelia.app.ui.main.manage.ManageFragment;
import jp.telrelia.app.ui.main.manage.onestop.ManageOneStopFragment;
import jp.telrelia.app.ui.splash.SplashActivity;
import jp.telrelia.app.ui.splash.SplashInjector;
import jp.telrelia.app.ui.tutorial.TutorialActivity;
import jp.telrelia.app.ui.webview.WebViewFragment;
import T7.ToDoRepository;
import T8.OneStopViewModel;
import tj.WebViewViewModel;
import app.api2.TermUpdateStore;
import app.analytics3.TokenAuthenticator;
import app.net.interceptors.TokenRefreshInterceptor;
import jp.telrelia.app.api.common.ApiTokenResponse;
import jp.telrelia.app.api.token.TokenApi;
import app.dialog.DeepLinkInjector;
import app.flux.DataCache;
import app.messaging.WebViewActivityInjector;
import app.registration.RegistrationRepository;
import app.repo.auth.ApiResultDispatcher;
import app.ui.LoginInjector;
import app.ui.LoginViewModel;
import jp.telrelia.app.ui.atokara.AtokaraActivity;
import jp.telrelia.app.ui.atokara.menu.AtokaraMenuActivity;
import jp.telrelia.app.ui.common.DeepLinkReceiverActivity;
import jp.telrelia.app.ui.login.LoginActivity;
import jp.telrelia.app.ui.registration.MailRegistrationCompleteActivity;
import jp.telrelia.app.ui.registration.MailRegistrationSuccessActivity;
import jp.telrelia.app.ui.registration.RegistrationActivity;
import jp.telrelia.app.ui.webview.WebViewActivity;
import app.api.FavoriteActionCreator;
import app.api.mapper.ApiEffects;
import app.dialog.FavoriteViewModel;
import app.favorites.FavoriteListInjector;
import app.news.NewsRepository;
import dagger.android.AndroidInjector;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import jp.telrelia.app.ui.favorite.FavoriteListActivity;
import jp.telrelia.app.ui.favorite.FavoriteListViewModel;
import jp.telrelia.app.ui.notification.NotificationListActivity;
import jp.telrelia.app.ui.notification.NotificationViewModel;
import recommend.RecommendViewModel;

/**
 * The application's component, written by hand in the shape Dagger generates (no annotation
 * processing runs here): one per application, holding the application-wide singletons and
 * injecting TelreliaApplication's fields.
 * Hilt's managers reach the activity and fragment components through the entry points below: one
 * retained component per activity (kept across configuration changes), one activity component
 * per activity instance, one fragment component per fragment. Each screen's injector interface is
 * added to ActivityCImpl or FragmentCImpl as the screen comes in.
 */
public final class DaggerTelreliaAppComponent implements ApplicationInjector, GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        dagger.android.HasAndroidInjector,
        dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint {
    /**
     * Every Android-facing dependency is built from this application context, and getContext()
     * returns it. The nullable fields below stay null until their synchronized getter first runs
     * and are never reset, so each one holds a single instance for the component's life.
     */
    private final BaseApplication application;
    private FirebaseAnalyticsDispatcher firebaseAnalyticsDispatcher;
    /**
     * This one relay is handed to AppStore, to every event binder in appStore() and to the action
     * creators below; they all share this instance.
     */
    private ActionRelay dispatcher;
    /**
     * Holds the API's Retrofit, and through callFactory() the only OkHttpClient that
     * okHttpClient() returns.
     */
    private Retrofit retrofit;
    private AppStore appStore;
    private YearSetter yearSpinnerActionCreator;
    private HomeRepository homeRepository;
    private ApiService badgeService;
    private data.OneStopRepository oneStopRepository;
    private NinshoAgentApi ninshoAgent;
    private OneStopShopRepository oneStopShopRepository;
    private ToDoRepository toDoRepository;
    private DonationCertificateRepository donationCertificateRepository;
    private SettingsStore settingsStore;
    private AuthRepository loginRepository;

    /**
     * Private, so the Builder is the only way to get a component. It stores the application and
     * creates nothing; the first getter call does the building.
     */
    private DaggerTelreliaAppComponent(BaseApplication application) {
        this.application = application;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private BaseApplication application;

        /**
         * Returns the same builder so the call can chain into build(). Calling it twice keeps the
         * last application passed.
         */
        public Builder baseAppInjector(BaseApplication application) {
            this.application = application;
            return this;
        }

        public DaggerTelreliaAppComponent build() {
            // Throws IllegalStateException, with BaseApplication's canonical class name in the
            // message, when baseAppInjector was never called. A missing application therefore
            // fails here and not later inside a getter.
            if (application == null) {
                throw new IllegalStateException(BaseApplication.class.getCanonicalName() + " must be set");
            }
            return new DaggerTelreliaAppComponent(application);
        }
    }

    /**
     * Returns the application itself, so the context handed out outlives every activity.
     */
    public Context getContext() {
        return application;
    }

    /**
     * Like every lazy getter here, this is synchronized on the component, so the null check and
     * the assignment happen under one lock and two threads asking at once still get one tracker.
     * Java monitors are reentrant, so getters that call other synchronized getters on this
     * component, as retrofit() does, do not block themselves.
     */
    public synchronized FirebaseAnalyticsDispatcher firebaseAnalyticsDispatcher() {
        if (firebaseAnalyticsDispatcher == null) {
            // FirebaseAnalytics.getInstance is given the application context; the tracker wraps
            // that instance for the rest of the component's life.
            firebaseAnalyticsDispatcher = new FirebaseAnalyticsTracker(FirebaseAnalytics.getInstance(application));
        }
        return firebaseAnalyticsDispatcher;
    }

    /**
     * Created on first demand. All the binders and action creators must receive this same relay.
     */
    public synchronized ActionRelay dispatcher() {
        if (dispatcher == null) {
            dispatcher = new ActionRelay();
        }
        return dispatcher;
    }

    /** The API's Retrofit: base URL from the api_base_path resource, the app's request headers, error bodies as ApiStatusCodeError. */
    public synchronized Retrofit retrofit() {
        // Everything in this block runs once, on the first call: the Moshi, the main client, the
        // token API's separate client and the Retrofit.
        if (retrofit == null) {
            // This is the first Moshi. The error interceptor, the token refresh interceptor, the
            // authenticator and tokenApi all take their adapters from this instance. An adapter
            // added here therefore reaches error and token parsing as well as the response bodies.
            Moshi moshi = new Moshi.Builder().add(new KotlinJsonAdapterFactory())
                    .add(new HomeTabListKind.JsonAdapter()).add(new HomeChildTabListKind.JsonAdapter())
                    .add(new ProductStatus.JsonAdapter())
                    .add(new OtherItemKind.JsonAdapter()).add(new OtherItemIconKind.JsonAdapter())
                    .add(new ProductShippingType.JsonAdapter())
                    // the donation history's and the delivery calendar's qualified values
                    .add(new jp.telrelia.app.model.donationhistory.CouponAllianceIdJsonAdapter())
                    .add(new jp.telrelia.app.model.LocalDateJsonAdapterSlashYYYYMMDD())
                    .add(new jp.telrelia.app.ui.zennero.adapter.DeliveryCalendarStatus.JsonAdapter())
                    // the manage tab's and the one-stop application's values
                    .add(new jp.telrelia.app.model.manage.OneStopStatus.JsonAdapter())
                    // the one-stop order list's shop and order codes
                    .add(new jp.telrelia.app.model.onestop.OneStopOnlineContract.JsonAdapter())
                    .add(new jp.telrelia.app.model.onestop.OneStopOnlineCancelNotice.JsonAdapter())
                    .add(new jp.telrelia.app.model.onestop.OneStopApplicationStatusInner.JsonAdapter())
                    // the server's time the one-stop application starts from
                    .add(new jp.telrelia.app.model.TimestampZonedDateTimeJsonAdapter())
                    .add(new jp.telrelia.app.model.certificate.CertificateInformationCategory.JsonAdapter())
                    .add(new jp.telrelia.app.model.certificate.CertificateInformationStatus.JsonAdapter())
                    // a notice's donation certificate: its shipping month
                    .add(org.threeten.bp.YearMonth.class, new jp.telrelia.app.model.YearMonthJsonAdapter())
                    .add(org.threeten.bp.LocalDate.class, new jp.telrelia.app.model.LocalDateJsonAdapter()).build();
            // On a request, interceptors run in the order they were added: the auth header, then
            // the token refresh step, then the error check. Responses pass back through them in
            // reverse order. OkHttp asks the authenticator when a response comes back 401; the
            // authenticator is given its own token loader and a TokenApi on a separate client.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new AuthHeaderInterceptor(application))
                    .addInterceptor(tokenRefreshInterceptor(moshi))
                    .addInterceptor(new ApiErrorInterceptor(moshi.adapter(ApiErrorResponse.class)))
                    .authenticator(new TokenAuthenticator(application, moshi.adapter(ApiErrorResponse.class),
                            tokenLoader(), tokenApi(moshi), firebaseAnalyticsDispatcher()))
                    .build();
            // Home tab and search: home/index's special-date times
            moshi = moshi.newBuilder().add(new jp.telrelia.app.model.ZonedDateTimeJsonAdapterYYYYMMDDHHMMSS()).build();
            // Reviews: the reviews' dates and statuses
            moshi = moshi.newBuilder().add(new jp.telrelia.app.model.LocalDateTimeJsonAdapterSlashYYYYMMDDHHMMSS())
                    .add(new jp.telrelia.app.model.review.ReviewStatus.JsonAdapter()).build();
            // The converter gets a Moshi rebuilt from the first one, with the two date-time
            // adapters and ReviewStatus added. The client was built earlier with adapters from the
            // first Moshi, so those three adapters apply only to bodies the converter parses, not
            // to error or token parsing. Retrofit's baseUrl must end with a slash or build()
            // throws IllegalArgumentException, so the api_base_path resource has to keep its
            // trailing slash.
            retrofit = new Retrofit.Builder()
                    .baseUrl(application.getString(R.string.api_base_path))
                    .addConverterFactory(MoshiConverterFactory.create(moshi))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(client)
                    .build();
        }
        return retrofit;
    }

    /** The app store, its home tab results bound to the dispatcher. */
    public synchronized AppStore appStore() {
        // The field is assigned before any binder runs. A binder that calls appStore() on this
        // thread therefore gets this same store instead of building another.
        if (appStore == null) {
            // Each bind call below wires one feature's events between this store and the shared
            // dispatcher. All of them run once, while the lock is held. A new feature's events
            // need their own bind call in this block; this method wires nothing else.
            appStore = new AppStore(dispatcher());
            HomeTabEventBinderKt.bindHomeTabEvents(appStore, dispatcher());
            app.events.LoginEventBinderKt.bindLoginEvents(appStore, dispatcher());
            // forgot password and the policy password change (web and account)
            app.events.EldeZaEffects.INSTANCE.bind(appStore, dispatcher());
            app.events.PasswordEventBinderKt.bindPasswordEvents(appStore, dispatcher());
            app.events.DonationHistoryEventBinderKt.bindDonationHistoryEvents(appStore, dispatcher());
            app.events.WithholdingSlipEventBinderKt.bindWithholdingSlipEvents(appStore, dispatcher());
            app.events.FavoriteEventBinderKt.bindFavoriteEvents(appStore, dispatcher());
            // Home tab and search
            app.events.HomeEventBinderKt.bindHomeEvents(appStore, dispatcher());
            app.events.ManageEventBinderKt.bindManageEvents(appStore, dispatcher());
            // One-stop application: its actions reach the store's relays
            app.events.OneStopViewBinderKt.bindOneStopActions(appStore, dispatcher());
            app.events.OrderBindingsKtKt.bindAgentResults(appStore, dispatcher());
            // Search
            app.events.SearchEventBinderKt.bindSearchEvents(appStore, dispatcher());
            // Delivery calendar
            app.events.StreamBinderKt.bindZenneRoActions(appStore, dispatcher());
            // Reviews
            app.events.ReviewEventBinderKt.bindReviewEvents(appStore, dispatcher());
            // One-stop application after the card read
            app.events.OneStopApplyEventBinderKt.bindOneStopApplyEvents(appStore, dispatcher());
        }
        return appStore;
    }

    /** The home tabs' product-list loader; the browsing-history uuid is made once and kept. */
    public TrackingService trackingService() {
        // Builds a new TrackingService, with a new ProductListRepository over the shared Retrofit,
        // on each call. The lambda is the uuid supplier: it runs each time the service asks, not
        // when this method runs.
        return new TrackingService(dispatcher(), new ProductListRepository(retrofit()), () -> {
            // On the first ask, with nothing stored, a random UUID string is saved in Preference
            // and returned. Every later ask returns the saved value, so the id stays the same
            // across calls and across TrackingService instances.
            if (Preference.INSTANCE.getUuidForBrowsingHistory() == null) {
                Preference.INSTANCE.setUuidForBrowsingHistory(UUID.randomUUID().toString());
            }
            return Preference.INSTANCE.getUuidForBrowsingHistory();
        });
    }

    /** The product search of the search screens, on the API's Retrofit. */
    public ProductSearchRepository productSearchRepository() {
        // A new repository on each call, all sharing the one Retrofit.
        return new ProductSearchRepository(retrofit());
    }

    /** A new repository on each call, on the default shared preferences. */
    public NotificationRepository notificationRepository() {
        // The preferences field is assigned right after construction and before the repository is
        // returned, so no caller receives it without them.
        NotificationRepository repository = new NotificationRepository(application, retrofit());
        // packageName plus "_preferences" in private mode is the file the framework's default
        // shared preferences use. A package p reads p_preferences, the same settings
        // PreferenceManager.getDefaultSharedPreferences would return.
        repository.sharedPreferences = application.getSharedPreferences(application.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        return repository;
    }

    /**
     * A new view model on each call, with its own new NotificationRepository. The application's
     * injection and each loginActionCreator() call get separate ones.
     */
    public NotificationSettingViewModel notificationSettingViewModel() {
        return new NotificationSettingViewModel(dispatcher(), notificationRepository(), firebaseAnalyticsDispatcher());
    }

    // The start screens' view models and what they are built from, as the app's own DI
    // (app/di/ActivityInjector2, FragmentInjector2) builds them: singletons where it shares one,
    // a new action creator for each view model otherwise.

    /** The home API's repository, one per application. */
    public synchronized HomeRepository homeRepository() {
        if (homeRepository == null) {
            homeRepository = new HomeRepository(retrofit());
        }
        return homeRepository;
    }

    /**
     * New on each call, with a fresh RecommendSingleFactory, over the one shared home repository.
     */
    public YearActionCreator homeActionCreator() {
        return new YearActionCreator(dispatcher(), homeRepository(), new RecommendSingleFactory());
    }

    /** The year spinner's action creator, shared by every home view model. */
    public synchronized YearSetter yearSpinnerActionCreator() {
        // The field's type is YearSetter, and the object stored is app.flux2.YearActionCreator.
        // That is a different class from the YearActionCreator imported above, which
        // homeActionCreator() builds.
        if (yearSpinnerActionCreator == null) {
            yearSpinnerActionCreator = new app.flux2.YearActionCreator(dispatcher());
        }
        return yearSpinnerActionCreator;
    }

    /** The one-stop modes and prepared list, kept for the whole application. */
    public synchronized data.OneStopRepository oneStopRepository() {
        if (oneStopRepository == null) {
            oneStopRepository = new data.OneStopRepository();
        }
        return oneStopRepository;
    }

    /**
     * A new loader on each call, but every loader works on the one application-wide
     * OneStopRepository.
     */
    public OneStopModeLoader oneStopModeLoader() {
        return new OneStopModeLoader(dispatcher(), oneStopRepository());
    }

    /**
     * The BadgeApi proxy is created from Retrofit once and wrapped. badgeActionCreator() makes a
     * new creator around this single service on each call.
     */
    public synchronized ApiService badgeService() {
        if (badgeService == null) {
            badgeService = new ApiService(retrofit().create(BadgeApi.class));
        }
        return badgeService;
    }

    public ActionCreator badgeActionCreator() {
        return new ActionCreator(dispatcher(), badgeService());
    }

    /**
     * Declared as Database; each call builds a new one over the shared dispatcher.
     */
    public Database userActionCreator() {
        return new Database(dispatcher());
    }

    /**
     * Built here as a plain object, not through a view-model store, with a new IntSettingSource on
     * the application on each call.
     */
    public LoyaltyRatingViewModel customerLoyaltyRatingActionCreator() {
        return new LoyaltyRatingViewModel(dispatcher(), new IntSettingSource(application));
    }

    /** The My Number card agent, one per application. */
    public synchronized NinshoAgentApi ninshoAgent() {
        // One NinshoAgentGateway over a new KotekiKojinNinshoInfoHandler instance.
        // mainActionCreator() and the deep-link activity share it. The NinshoViewModel provider in
        // hiltViewModelMap() makes its own separate gateway instead.
        if (ninshoAgent == null) {
            ninshoAgent = new NinshoAgentGateway(KotekiKojinNinshoInfoHandler.newInstance());
        }
        return ninshoAgent;
    }

    public synchronized OneStopShopRepository oneStopShopRepository() {
        if (oneStopShopRepository == null) {
            oneStopShopRepository = new OneStopShopRepository(retrofit());
        }
        return oneStopShopRepository;
    }

    /**
     * A new loader on each call. Every loader made here uses the same agent and the same shop
     * repository.
     */
    public CompletableLoader mainActionCreator() {
        return new CompletableLoader(ninshoAgent(), oneStopShopRepository(), dispatcher());
    }

    public LocalStore themeActionCreator() {
        return new LocalStore(dispatcher());
    }

    /**
     * Declared as DonationRepository and built as HomeTabsActionCreator, over the shared store and
     * a new ProductListPreferenceStore on each call.
     */
    public DonationRepository homeTabsActionCreator() {
        return new HomeTabsActionCreator(appStore(), new app.preference.store.ProductListPreferenceStore());
    }

    /** The notification settings' store, one per application. */
    public synchronized SettingsStore settingsStore() {
        if (settingsStore == null) {
            settingsStore = new SettingsStore(application);
        }
        return settingsStore;
    }

    public synchronized ToDoRepository toDoRepository() {
        if (toDoRepository == null) {
            toDoRepository = new ToDoRepository(retrofit());
        }
        return toDoRepository;
    }

    public SubscriptionViewModel todoActionCreator() {
        return new SubscriptionViewModel(dispatcher(), toDoRepository());
    }

    public synchronized DonationCertificateRepository donationCertificateRepository() {
        if (donationCertificateRepository == null) {
            donationCertificateRepository = new DonationCertificateRepository(retrofit());
        }
        return donationCertificateRepository;
    }

    public SubscriptionHolder donationActionCreator() {
        return new SubscriptionHolder(dispatcher(), donationCertificateRepository());
    }

    /**
     * A new loader with a new PreferenceFlagStore on each call, over the shared shop repository.
     */
    public ShopListLoader shopListLoader() {
        return new ShopListLoader(oneStopShopRepository(), new PreferenceFlagStore(), dispatcher());
    }

    /** The login API's repository (login, logout, session), one per application. */
    public synchronized AuthRepository loginRepository() {
        // Declared as AuthRepository. The LoginRepository takes Retrofit, an AppUtils built with
        // the argument 12, and a new RecommendSingleFactory. passwordReissueRequests(),
        // loginActionCreator() and the password-change provider all reuse this one instance.
        if (loginRepository == null) {
            loginRepository = new LoginRepository(retrofit(), new AppUtils(12), new RecommendSingleFactory());
        }
        return loginRepository;
    }

    /** The API's HTTP client, the one under retrofit(). */
    public OkHttpClient okHttpClient() {
        // Retrofit.callFactory() returns whatever was passed to client(). The cast holds because
        // retrofit() always builds with an OkHttpClient. Calling this method builds Retrofit if it
        // does not exist yet.
        return (OkHttpClient) retrofit().callFactory();
    }

    /**
     * A new cookie manager on each call, each with its own ActionLoader and PreferenceTokenStore,
     * sharing the store and the analytics tracker.
     */
    public AppCookieManager appCookieManager() {
        return new AppCookieManager(application, appStore(), new ActionLoader(dispatcher(), new PreferenceTokenStore()), firebaseAnalyticsDispatcher());
    }

    /**
     * The view-model factory the start screens read: one provider per view model class, each
     * get() building a new view model (the view model stores keep one per owner).
     */
    public ViewModelFactory viewModelFactory() {
        // Each call builds a new map and a new factory. ImmutableMap.Builder.build() throws
        // IllegalArgumentException on a repeated key, so a class can be put here only once. The
        // lambdas do not run until a provider's get() is called, so building the map creates no
        // view model.
        ImmutableMap.Builder<Class<?>, Provider<?>> creators = ImmutableMap.builder();
        // The cast gives each lambda the target type Provider<ViewModel>, so it fits the map's
        // Provider<?> values.
        creators.put(app.callbacks5.HomeViewModel.class, (Provider<ViewModel>) () -> new app.callbacks5.HomeViewModel(
                application, appStore(), homeActionCreator(), yearSpinnerActionCreator(), oneStopModeLoader(),
                badgeActionCreator(), userActionCreator(), customerLoyaltyRatingActionCreator(),
                new DayNumbers(application.getResources()), mainActionCreator()));
        creators.put(TodoViewModel.class, (Provider<ViewModel>) () -> new TodoViewModel(
                appStore(), todoActionCreator(), oneStopModeLoader(), donationActionCreator(), badgeActionCreator()));
        creators.put(SettingsViewModel.class, (Provider<ViewModel>) () -> new SettingsViewModel(appStore()));
        creators.put(SpecialDateViewModel.class, (Provider<ViewModel>) () -> new SpecialDateViewModel(appStore(), themeActionCreator()));
        creators.put(app.functions.HomeViewModel.class, (Provider<ViewModel>) () -> new app.functions.HomeViewModel(
                appStore(), homeTabsActionCreator(), settingsStore()));
        creators.put(HomeProductListViewModel.class, (Provider<ViewModel>) () -> new HomeProductListViewModel(trackingService(), appStore()));
        creators.put(app.ui.home.HomeViewModel.class, (Provider<ViewModel>) () -> new app.ui.home.HomeViewModel(homeTabsActionCreator(), appStore()));
        creators.put(HomeTabViewModel.class, (Provider<ViewModel>) () -> new HomeTabViewModel(appStore()));
        creators.put(StoreViewModel.class, (Provider<ViewModel>) () -> new StoreViewModel(appStore()));
        // Not in the app's 21-entry map, asked for by the manage tab and the web view.
        creators.put(OneStopViewModel.class, (Provider<ViewModel>) () -> new OneStopViewModel(appStore(), shopListLoader()));
        // Each WebViewViewModel gets its own cookie manager and its own login action creator. That
        // action creator in turn builds a new NotificationRepository and
        // NotificationSettingViewModel.
        creators.put(WebViewViewModel.class, (Provider<ViewModel>) () -> new WebViewViewModel(
                application, appCookieManager(), loginActionCreator(), appStore(), firebaseAnalyticsDispatcher(), newsActionCreator()));
        // web and account
        creators.put(LoginViewModel.class, (Provider<ViewModel>) () -> new LoginViewModel(appStore(), loginActionCreator()));
        creators.put(app.ui.listeners.BadgeViewModel.class, (Provider<ViewModel>) () -> new app.ui.listeners.BadgeViewModel(
                application, appStore(), loginActionCreator(), badgeActionCreator()));
        creators.put(app.passwordreset.EldeZaViewModel.class, (Provider<ViewModel>) () -> new app.passwordreset.EldeZaViewModel(
                appStore(), passwordReissueRequests()));
        creators.put(app.passwordreset.PasswordResetViewModel.class, (Provider<ViewModel>) () -> new app.passwordreset.PasswordResetViewModel(
                appStore(), passwordReissueRequests(), passwordStrengthChecker()));
        // A new PasswordChangeApi proxy is created from Retrofit on every provider call. It is
        // bundled with the dispatcher and the shared login repository.
        creators.put(app.ui.passwordchange.PasswordChangeViewModel.class, (Provider<ViewModel>) () -> new app.ui.passwordchange.PasswordChangeViewModel(
                appStore(), new app.repo.favorite.DependencyBundle(dispatcher(), retrofit().create(jp.telrelia.app.api.password.change.PasswordChangeApi.class),
                        loginRepository()), passwordStrengthChecker()));
        // Manage tab, one-stop and withholding slip.
        creators.put(app.data.WithholdingSlipViewModel.class, (Provider<ViewModel>) () -> new app.data.WithholdingSlipViewModel(
                application, appStore(), new app.bitmap2.WithholdingSlipPresenter(dispatcher(), application)));
        // Favourites and notices, as the app's own DI builds them
        creators.put(FavoriteListViewModel.class, (Provider<ViewModel>) () -> {
            // The analytics dispatcher goes in through a setter after construction. This happens
            // inside the provider, so the view model is complete before get() returns it.
            FavoriteListViewModel viewModel = new FavoriteListViewModel(appStore(), favoriteActionCreator());
            viewModel.setFirebaseAnalyticsDispatcher(firebaseAnalyticsDispatcher());
            return viewModel;
        });
        creators.put(NotificationViewModel.class, (Provider<ViewModel>) () -> new NotificationViewModel(
                newsActionCreator(), mainActionCreator(), application, appStore()));
        // The factory receives the finished, immutable map.
        return new ViewModelFactory(creators.build());
    }

    public void injectSplashActivity(SplashActivity activity) {
        activity.viewModelFactory = viewModelFactory();
        activity.firebaseAnalyticsDispatcher = firebaseAnalyticsDispatcher();
    }

    public void injectSettingsFragment(SettingsFragment fragment) {
        fragment.firebaseAnalyticsDispatcher = firebaseAnalyticsDispatcher();
        // ViewModelProvider.get returns the view model already held in the fragment's
        // ViewModelStore when there is one. A second inject on the same fragment therefore gets
        // the same SettingsViewModel; a new one is built only on the first call.
        fragment.viewModel = new ViewModelProvider(fragment, viewModelFactory()).get(SettingsViewModel.class);
    }

    public void injectSearchFragment(SearchFragment fragment) {
        fragment.viewModelFactory = viewModelFactory();
    }

    public void injectManageFragment(ManageFragment fragment) {
        fragment.viewModelFactory = viewModelFactory();
    }

    public void injectManageOneStopFragment(ManageOneStopFragment fragment) {
        fragment.viewModelFactory = viewModelFactory();
    }

    public void injectWebViewFragment(WebViewFragment fragment) {
        // A new JavaScript bridge object for each fragment.
        fragment.webViewJavascriptInterface = new gf.WebViewJavascriptInterface();
        fragment.viewModelFactory = viewModelFactory();
        // The same client that backs the API's Retrofit, with its interceptors and authenticator.
        fragment.okHttpClient = okHttpClient();
        fragment.appStore = appStore();
        fragment.actionCreator = new se.ActionCreator();
        fragment.appCookieManager = appCookieManager();
        // The download handler takes the cookie manager just assigned to the fragment, so the two
        // share one instance. This line must stay after that assignment, or the handler would not
        // get the fragment's cookie manager.
        fragment.appDownloadManager = new app.messaging.AppDownloadHandler(application, fragment.appCookieManager);
        fragment.webViewConfig = new tj.WebViewConfig();
        fragment.firebaseAnalyticsDispatcher = firebaseAnalyticsDispatcher();
        // This bridge wraps the FirebaseAnalytics instance directly, not the tracker that
        // firebaseAnalyticsDispatcher() returns.
        fragment.firebaseAnalyticsJavascriptInterface = new WebViewAnalyticsBridge(FirebaseAnalytics.getInstance(application));
    }

    // web and account: the login use case, the registration API and the
    // screens' members.

    /** The password reissue's requests (forgot password), one for the app as its results outlive the screens. */
    private app.eldeza.result.OrderRepository passwordReissueRequests;

    /**
     * Created once under the lock and kept. It takes the shared Retrofit, dispatcher and login
     * repository, and both password view models receive this one instance.
     */
    public synchronized app.eldeza.result.OrderRepository passwordReissueRequests() {
        if (passwordReissueRequests == null) {
            passwordReissueRequests = new app.eldeza.result.OrderRepository(retrofit(), dispatcher(), loginRepository());
        }
        return passwordReissueRequests;
    }

    /** The password strength check (password_strength/check) of the reissue and policy forms. */
    public app.time.PasswordStrengthChecker passwordStrengthChecker() {
        // A new checker with a new PasswordStrengthRepository on each call, over the shared
        // Retrofit.
        return new app.time.PasswordStrengthChecker(dispatcher(), new app.passwordstrength.PasswordStrengthRepository(retrofit()));
    }

    /** The password screens that dagger.android injects (forgot password, its verify step and result, the policy change and its confirmation). */
    private void injectPasswordFragment(Object fragment) {
        // Dispatches on the runtime class. The else branch casts to PasswordChangeFragment, so
        // this method accepts only the five classes androidInjector() tests for; any other object
        // would throw ClassCastException.
        if (fragment instanceof app.passwordreset.EldeZaFragment) {
            ((app.passwordreset.EldeZaFragment) fragment).viewModelFactory = viewModelFactory();
            ((app.passwordreset.EldeZaFragment) fragment).firebaseAnalyticsDispatcher = firebaseAnalyticsDispatcher();
        } else if (fragment instanceof app.passwordreset.PasswordResetFragment) {
            ((app.passwordreset.PasswordResetFragment) fragment).viewModelFactory = viewModelFactory();
            ((app.passwordreset.PasswordResetFragment) fragment).firebaseAnalyticsDispatcher = firebaseAnalyticsDispatcher();
        } else if (fragment instanceof jp.telrelia.app.ui.password.reissue.PasswordResultFragment) {
            ((jp.telrelia.app.ui.password.reissue.PasswordResultFragment) fragment).firebaseAnalyticsDispatcher = firebaseAnalyticsDispatcher();
        } else if (fragment instanceof jp.telrelia.app.ui.password.change.PasswordConfirmFragment) {
            ((jp.telrelia.app.ui.password.change.PasswordConfirmFragment) fragment).viewModelFactory = viewModelFactory();
            ((jp.telrelia.app.ui.password.change.PasswordConfirmFragment) fragment).firebaseAnalyticsDispatcher = firebaseAnalyticsDispatcher();
        } else {
            ((app.ui.passwordchange.PasswordChangeFragment) fragment).viewModelFactory = viewModelFactory();
            ((app.ui.passwordchange.PasswordChangeFragment) fragment).firebaseAnalyticsDispatcher = firebaseAnalyticsDispatcher();
        }
    }

    /** Saves the tokens that an API answer carries (TokenRefreshInterceptor) or clears them (TokenAuthenticator). */
    public ActionLoader tokenLoader() {
        // A new loader with a new PreferenceTokenStore on each call. The refresh interceptors and
        // the authenticator each get their own loader.
        return new ActionLoader(dispatcher(), new PreferenceTokenStore());
    }

    private TokenRefreshInterceptor tokenRefreshInterceptor(Moshi moshi) {
        // Runs twice in each retrofit() build, once for the main client and once for tokenApi's
        // client, so each client has its own interceptor and loader.
        return new TokenRefreshInterceptor(moshi.adapter(ApiTokenResponse.class), tokenLoader(), firebaseAnalyticsDispatcher());
    }

    /**
     * The token update API for TokenAuthenticator, on its own client: the API's chain without the
     * error interceptor and the authenticator, so a refused refresh does not come back to it.
     */
    private TokenApi tokenApi(Moshi moshi) {
        // The interceptors here are new instances, not the ones the main client holds.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new AuthHeaderInterceptor(application))
                .addInterceptor(tokenRefreshInterceptor(moshi))
                .build();
        // A second Retrofit on the same base path and on the Moshi the caller passes. Only its
        // TokenApi proxy is kept.
        return new Retrofit.Builder()
                .baseUrl(application.getString(R.string.api_base_path))
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build().create(TokenApi.class);
    }

    /** Login, logout and the session's stores, a new one for each view model (as the app's LoginComponent builds it). */
    public ApiResultDispatcher loginActionCreator() {
        // Each call builds a new DataCache and TermUpdateStore, and through the two getters a new
        // NotificationRepository and NotificationSettingViewModel. Only the dispatcher and the
        // login repository are shared.
        return new ApiResultDispatcher(dispatcher(), loginRepository(), new DataCache(), notificationRepository(),
                new TermUpdateStore(), notificationSettingViewModel());
    }

    public RegistrationRepository registrationRepository() {
        // A new repository on each call, so the registration screens each get their own.
        return new RegistrationRepository(retrofit());
    }

    public void injectLoginActivity(LoginActivity activity) {
        activity.viewModelFactory = viewModelFactory();
        activity.firebaseAnalyticsDispatcher = firebaseAnalyticsDispatcher();
    }

    // Manage tab, one-stop and withholding slip.

    public void injectDetectWithholdingSlipActivity(jp.telrelia.app.ui.withholdingslip.DetectWithholdingSlipActivity activity) {
        activity.viewModelFactory = viewModelFactory();
        activity.firebaseAnalyticsDispatcher = firebaseAnalyticsDispatcher();
    }

    public void injectRegistrationActivity(RegistrationActivity activity) {
        // This screen gets a repository only: no view-model factory and no analytics tracker.
        activity.registrationRepository = registrationRepository();
    }

    public void injectMailRegistrationSuccessActivity(MailRegistrationSuccessActivity activity) {
        activity.registrationRepository = registrationRepository();
    }

    public void injectMailRegistrationCompleteActivity(MailRegistrationCompleteActivity activity) {
        activity.viewModelFactory = viewModelFactory();
        activity.firebaseAnalyticsDispatcher = firebaseAnalyticsDispatcher();
    }

    public void injectWebViewActivity(WebViewActivity activity) {
        // The field named dispatcher receives the analytics tracker, not the ActionRelay.
        activity.dispatcher = firebaseAnalyticsDispatcher();
        activity.viewModelFactory = viewModelFactory();
    }

    public void injectAtokaraActivity(AtokaraActivity activity) {
        // The field named analyticsTracker receives the view-model factory; the tracker goes into
        // firebaseAnalyticsDispatcher.
        activity.analyticsTracker = viewModelFactory();
        activity.firebaseAnalyticsDispatcher = firebaseAnalyticsDispatcher();
    }

    public void injectSimpleDialogFragment(jp.telrelia.app.ui.common.SimpleDialogFragment fragment) {
        fragment.firebaseAnalyticsDispatcher = firebaseAnalyticsDispatcher();
    }

    public void injectAtokaraMenuActivity(AtokaraMenuActivity activity) {
        activity.firebaseAnalyticsDispatcher = firebaseAnalyticsDispatcher();
    }

    public void injectDeepLinkReceiverActivity(DeepLinkReceiverActivity activity) {
        // The deep-link screen gets a CompletableLoader over the shared agent and shop repository.
        activity.oneStopNinshoActionCreator = mainActionCreator();
        activity.firebaseAnalyticsDispatcher = firebaseAnalyticsDispatcher();
    }

    @Override
    public void inject(TelreliaApplication app) {
        // The application's fields get a new AppUtils built with 12, a new RecommendSingleFactory
        // and the shared tracker.
        app.pushTracker = new AppUtils(12);
        app.rtoasterTracker = new RecommendSingleFactory();
        app.firebaseAnalyticsDispatcher = firebaseAnalyticsDispatcher();
        // Builds a NotificationSettingViewModel, and through it a new NotificationRepository, when
        // the application is injected.
        app.notificationActionCreator = notificationSettingViewModel();
    }

    /** No module disables Hilt's fragment getContext() fix: the set is empty. */
    @Override
    public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // The constructor reference acts as the builder: each build() makes a new retained
        // component with its own lifecycle.
        return ActivityRetainedCImpl::new;
    }

    final class ActivityRetainedCImpl implements ActivityRetainedComponent, GeneratedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        /**
         * Created together with the retained component, so one lifecycle exists for each retained
         * component and lives exactly as long as it does.
         */
        private final ActivityRetainedLifecycle lifecycle = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // A new builder on each call. activity() must be called before build(), which passes
            // the stored activity to ActivityCImpl.
            return new ActivityComponentBuilder() {
                private Activity activity;

                @Override
                public ActivityComponentBuilder activity(Activity activity) {
                    this.activity = activity;
                    return this;
                }

                @Override
                public ActivityComponent build() {
                    return new ActivityCImpl(activity);
                }
            };
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycle;
        }
    }

    /** Hilt's factory builds the @HiltViewModel classes of hiltViewModelMap() and hands every other view model to the default one. */
    private DefaultViewModelFactories.InternalFactoryFactory internalFactoryFactory() {
        // hiltViewModelMap() is built anew here only to read its key set. Its values are lambdas,
        // so no view model or dependency is created.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, hiltViewModelMap().keySet(), new ViewModelCBuilder());
    }

    // Donation history tab and delivery calendar: the screens' Hilt view models, by
    // class name as Hilt keys them, one new instance per get(); the stores and action creators
    // they are built from, new for each view model as the app's own view-model module builds them.

    private java.util.Map<String, Provider<ViewModel>> hiltViewModelMap() {
        // Keyed by getName(), the binary class name, which is what Hilt's factory looks up. Every
        // get() builds a new instance; the view-model store keeps one per owner.
        ImmutableMap.Builder<String, Provider<ViewModel>> map = ImmutableMap.builder();
        // Each view model gets its own history repository and DonationApi over the shared
        // Retrofit, dispatcher and store.
        map.put(app.rx.mapping.DonationHistoryViewModel.class.getName(), () -> new app.rx.mapping.DonationHistoryViewModel(
                new donationhistory.DonationHistoryRepository(retrofit(), dispatcher(), appStore()), new donationhistory.DonationApi(retrofit()), appStore()));
        map.put(app.donation.ui.OtherDonationHistoryViewModel.class.getName(), () -> new app.donation.ui.OtherDonationHistoryViewModel(
                otherDonationHistoryActionCreator(), appStore()));
        map.put(app.donation.ScreenViewModel.class.getName(), () -> new app.donation.ScreenViewModel(appStore(), application.getResources()));
        map.put(app.donation.history.OtherDonationHistoryPostingViewModel.class.getName(), () -> new app.donation.history.OtherDonationHistoryPostingViewModel(
                otherDonationHistoryActionCreator(), appStore()));
        // Four classes named OneStopViewModel sit in this map, each in a different package. The
        // keys are full class names, so they do not collide.
        map.put(app.onestop5.OneStopViewModel.class.getName(), () -> new app.onestop5.OneStopViewModel(
                otherDonationHistoryActionCreator(), appStore()));
        map.put(app.donation.viewmodel.DonationHistoryViewModel.class.getName(), () -> new app.donation.viewmodel.DonationHistoryViewModel(appStore()));
        // A new filtering service and a new DonationHistoryPreferences are built for each view
        // model.
        map.put(app.filtering.FilteringViewModel.class.getName(), () -> new app.filtering.FilteringViewModel(appStore(),
                new app.donationhistory.DonationHistoryPreferences(new app.donationhistory2.DonationHistoryFilteringService(retrofit()), dispatcher())));
        // The six calendar view models each get their own ZenneRoStore from zenneRoStore(). The
        // stores share only the dispatcher, the home repository and the app store.
        map.put(app.calendar.listeners.ZenneRoViewModel.class.getName(), () -> new app.calendar.listeners.ZenneRoViewModel(appStore(), zenneRoStore()));
        map.put(app.calendar.listeners.AnnualCalendarViewModel.class.getName(), () -> new app.calendar.listeners.AnnualCalendarViewModel(appStore(), zenneRoStore()));
        map.put(app.calendar.listeners.MonthlyCalendarViewModel.class.getName(), () -> new app.calendar.listeners.MonthlyCalendarViewModel(appStore(), zenneRoStore()));
        map.put(app.calendar.listeners.DeliveryCalendarViewModel.class.getName(), () -> new app.calendar.listeners.DeliveryCalendarViewModel(appStore(), zenneRoStore()));
        map.put(app.calendar.listeners.UnlistedCalendarViewModel.class.getName(), () -> new app.calendar.listeners.UnlistedCalendarViewModel(appStore(), zenneRoStore()));
        map.put(app.calendar.listeners.ProductDetailViewModel.class.getName(), () -> new app.calendar.listeners.ProductDetailViewModel(appStore(), zenneRoStore()));
        // The same OneStopViewModel class that viewModelFactory() lists, built the same way, so a
        // screen can reach it through either factory.
        map.put(OneStopViewModel.class.getName(), () -> new OneStopViewModel(appStore(), shopListLoader()));
        // One-stop order list and status
        map.put(app.onestop.orderlist.OrderListViewModel.class.getName(), () -> new app.onestop.orderlist.OrderListViewModel(
                shopListLoader(), new actions.OrderListLoader(oneStopShopRepository(), dispatcher()), oneStopStore(), appStore()));
        // A new TimestampApi proxy for each view model, wrapped in a OneStopOrderSource together
        // with the dispatcher.
        map.put(app.onestop2.OneStopApplicationViewModel.class.getName(), () -> new app.onestop2.OneStopApplicationViewModel(
                new brileto.OneStopOrderSource(retrofit().create(jp.telrelia.app.api.timestamp.TimestampApi.class), dispatcher()), oneStopStore(), appStore()));
        map.put(app.onestop2.OneStopViewModel.class.getName(), () -> new app.onestop2.OneStopViewModel(oneStopStore(), appStore()));
        // the one-stop application's loading, input and apply steps
        map.put(onestop.OneStopViewModel.class.getName(), () -> new onestop.OneStopViewModel(oneStopStore(), appStore()));
        map.put(app.onestop3.SearchFormViewModel.class.getName(), () -> new app.onestop3.SearchFormViewModel(oneStopStore(), application.getResources(), appStore()));
        map.put(app.onestop.apply.OneStopApplyViewModel.class.getName(), () -> new app.onestop.apply.OneStopApplyViewModel(oneStopStore(), appStore()));
        // This provider makes a new gateway and handler for each view model, separate from
        // ninshoAgent(). The view model and the CompletableLoader built here share that one
        // gateway.
        map.put(app.onestop2.NinshoViewModel.class.getName(), () -> {
            app.error.NinshoAgentGateway agent = new app.error.NinshoAgentGateway(jp.co.nri.en.ap.KotekiKojinNinshoInfoHandler.newInstance());
            // The screen size is read when the view model is created. It goes into the DeviceInfo
            // below as width and height in pixels, together with the OS release, SDK level, model
            // and device name.
            android.util.DisplayMetrics display = application.getResources().getDisplayMetrics();
            return new app.onestop2.NinshoViewModel(agent, new actions.CompletableLoader(agent, oneStopShopRepository(), dispatcher()),
                    new jp.co.elviro.rtoaster.core.data.DeviceInfo("Android", android.os.Build.VERSION.RELEASE, android.os.Build.VERSION.SDK_INT,
                            android.os.Build.MODEL, android.os.Build.DEVICE, new android.util.Size(display.widthPixels, display.heightPixels)), appStore());
        });
        // The store is taken once into a local variable so the Releasable and the view model hold
        // the same instance. release() then clears exactly that store, not another one from
        // oneStopStore().
        map.put(app.meltaren.MeltaRenViewModel.class.getName(), () -> {
            actions.OneStopStore store = oneStopStore();
            return new app.meltaren.MeltaRenViewModel(new app.flux3.Releasable() {
                @Override
                public void release() {
                    store.clear();
                }
            }, appStore(), store);
        });
        map.put(app.onestop.error.ResourceViewModel.class.getName(), () -> new app.onestop.error.ResourceViewModel(application.getResources()));
        map.put(app.onestop.cardscan.OneStopCardScanViewModel.class.getName(), () -> new app.onestop.cardscan.OneStopCardScanViewModel(oneStopStore(), appStore()));
        map.put(app.onestop.cardscan.NinshoApplyViewModel.class.getName(), () -> new app.onestop.cardscan.NinshoApplyViewModel(oneStopStore(), appStore()));
        map.put(app.onestop.ui.OneStopTermViewModel.class.getName(), () -> new app.onestop.ui.OneStopTermViewModel(oneStopStore(), appStore()));
        map.put(app.checklist.CheckListViewModel.class.getName(), () -> new app.checklist.CheckListViewModel(oneStopStore(), appStore()));
        // SelectionPresenter is kept in this map like a view model and gets the shared shop
        // repository.
        map.put(app.ui.fragment.SelectionPresenter.class.getName(), () -> new app.ui.fragment.SelectionPresenter(oneStopShopRepository()));
        // A new status repository and use case are built for each view model.
        map.put(app.ui.fragment2.OneStopOrderStatusViewModel.class.getName(), () -> new app.ui.fragment2.OneStopOrderStatusViewModel(
                new onestopusecase.OneStopStatusUseCase(new app.api2.OneStopStatusRepository(retrofit()), dispatcher()), appStore()));
        // Favourites
        map.put(RecommendViewModel.class.getName(), () -> new RecommendViewModel(appStore(), favoriteActionCreator()));
        map.put(FavoriteViewModel.class.getName(), () -> new FavoriteViewModel(favoriteActionCreator(), firebaseAnalyticsDispatcher(), appStore()));
        // Start: the review tab root's banner, shared with its pages
        map.put(app.review.BannerViewModel.class.getName(), () -> new app.review.BannerViewModel(
                new app.banner.BannerRepository(new RecommendSingleFactory()), appStore()));
        // Reviews
        map.put(review.BelroRaViewModel.class.getName(), () -> new review.BelroRaViewModel(
                new app.navigation.Navigator(new app.review2.ReviewRepository2(retrofit()), appStore()), appStore()));
        map.put(app.reviewfilter.ReviewListFilterViewModel.class.getName(), () -> new app.reviewfilter.ReviewListFilterViewModel(appStore(),
                new app.repository.FilteringRepository(dispatcher(), new app.review2.ReviewFilteringConditionRepository(retrofit()))));
        // reviewRepository() returns a new repository on each call, so this view model, the
        // product-review loader and the history holder each get a separate one.
        map.put(app.predicate.ReviewListViewModel.class.getName(), () -> new app.predicate.ReviewListViewModel(reviewRepository(), appStore()));
        // A product's reviews: its pages through the review repository
        map.put(app.dispatch.ProductReviewViewModel.class.getName(), () -> new app.dispatch.ProductReviewViewModel(
                new app.review.ProductReviewLoader(dispatcher(), reviewRepository()), appStore()));
        map.put(app.reviewhistory.ReviewHistoryViewModel.class.getName(), () -> new app.reviewhistory.ReviewHistoryViewModel(
                new app.datastore.DisposableHolder(dispatcher(), reviewRepository()), application.getResources(), appStore()));
        // Search, as the app's view-model module (cases 8, 33, 34, 35, 42) builds them
        map.put(app.callbacks6.SearchKeywordViewModel.class.getName(), () -> new app.callbacks6.SearchKeywordViewModel(appStore(),
                new app.search.result.SearchResultPreferences(searchHistoryStore(), dispatcher()),
                new search.suggestion.SearchHistoryRepository(dispatcher(), retrofit().create(jp.telrelia.app.api.search.suggest.SuggestApi.class))));
        map.put(app.callbacks6.SearchConditionViewModel.class.getName(), () -> new app.callbacks6.SearchConditionViewModel(appStore(),
                searchConditionActionCreator(), application));
        // The result handler gets a new SearchHistoryStore, and productRepository() makes another.
        // Both wrap the one RealmStore.
        map.put(app.search.ui.SearchViewModel.class.getName(), () -> new app.search.ui.SearchViewModel(appStore(),
                new app.search.paging.ResultHandler(dispatcher(), productSearchRepository(), searchHistoryStore()),
                favoriteActionCreator(), firebaseAnalyticsDispatcher(), productRepository()));
        map.put(maps.MapsViewModel.class.getName(), () -> new maps.MapsViewModel(appStore(), searchConditionActionCreator(), application.getResources()));
        map.put(app.shopdetail.ShopDetailViewModel.class.getName(), () -> new app.shopdetail.ShopDetailViewModel(appStore(),
                new shop.ShopRepository(dispatcher(), new app.shopdetail2.ShopDetailRepository(retrofit()))));
        // A new map on each call; build() rejects a repeated key with IllegalArgumentException.
        return map.build();
    }

    // One-stop order list and application

    /** The one-stop application's action creator over its term, My Number and request APIs; new for each view model. */
    public actions.OneStopStore oneStopStore() {
        // A new store on each call. Each one-stop view model gets its own store with new term and
        // number repositories, sharing only the shop repository and the dispatcher.
        return new actions.OneStopStore(new app.api2.TermUpdateStore(), new app.api2.OneStopTermRepository(retrofit()),
                new app.api2.MyNumberRepository(retrofit()), oneStopShopRepository(), dispatcher());
    }

    public app.donationhistory.DonationHistoryRepository otherDonationHistoryActionCreator() {
        // this::historyYear is passed as a function, so the year is read each time the repository
        // calls it, not once here. A change to the chosen year is seen on the next call.
        return new app.donationhistory.DonationHistoryRepository(new app.donationhistory2.DonationHistoryListService(retrofit()),
                new app.donationhistory2.OtherDonationHistoryRepository(retrofit()), dispatcher(), this::historyYear);
    }

    /** The delivery calendar's action creator: its months and orders, receipt marks, favourites and the home's deduction. */
    public app.home.calendar.ZenneRoStore zenneRoStore() {
        // A new store on each call, with a new calendar repo, receipt service and favourite
        // repository, plus the shared home repository and store.
        return new app.home.calendar.ZenneRoStore(dispatcher(), new zennero.ZenneRoRepo(retrofit()),
                new app.donationhistory2.DonationHistoryDeliveryReceiptService(retrofit()), new app.favorite.FavoriteRepository(retrofit()),
                homeRepository(), appStore());
    }

    /** The donation year on show: the one chosen on the main screen, else this year. */
    public String historyYear() {
        // Whatever L1() holds is turned into text with toString(). When it holds nothing, the year
        // comes from LocalDate.now(), read from the device clock in its default zone and written
        // as a decimal string. This call may build the AppStore if it does not exist yet.
        Object year = appStore().L1().getValue();
        return year != null ? year.toString() : String.valueOf(org.threeten.bp.LocalDate.now().getYear());
    }

    /** A Hilt view model factory for a screen without a Hilt base (the history tab's fragments). */
    public ViewModelProvider.Factory hiltViewModelFactory(androidx.savedstate.SavedStateRegistryOwner owner, android.os.Bundle defaultArgs,
            ViewModelProvider.Factory delegate) {
        // Uses the same key set and ViewModelCBuilder as internalFactoryFactory(). Classes in the
        // map are built from it, and every other class goes to delegate.
        return new dagger.hilt.android.internal.lifecycle.HiltViewModelFactory(owner, defaultArgs, hiltViewModelMap().keySet(), delegate, new ViewModelCBuilder());
    }

    /** The history's filter screen: its screen-view log. */
    public void injectDonationHistoryTelreliaFilteringActivity(jp.telrelia.app.ui.donationhistory.telrelia.filtering.DonationHistoryTelreliaFilteringActivity activity) {
        activity.firebaseAnalyticsDispatcher = firebaseAnalyticsDispatcher();
    }

    /** The history tab's fragments have no Hilt base: they are injected from here when attached. */
    public void injectDonationHistoryFragment(app.rx.mapping.DonationHistoryFragment fragment) {
        // Only the analytics tracker is set here. The fragment's view model comes from the Hilt
        // map through hiltViewModelFactory().
        fragment.firebaseAnalyticsDispatcher = firebaseAnalyticsDispatcher();
    }

    public void injectDonationHistoryOtherFragment(app.donation.ui.DonationHistoryOtherFragment fragment) {
        fragment.firebaseAnalyticsDispatcher = firebaseAnalyticsDispatcher();
    }

    public void injectOtherDonationHistoryPostingFragment(app.donation.history.OtherDonationHistoryPostingFragment fragment) {
        fragment.firebaseAnalyticsDispatcher = firebaseAnalyticsDispatcher();
    }

    public void injectDonationHistoryOtherDetailFragment(jp.telrelia.app.ui.donationhistory.other.detail.DonationHistoryOtherDetailFragment fragment) {
        fragment.firebaseAnalyticsDispatcher = firebaseAnalyticsDispatcher();
    }

    // Search: the stores the search screens share, and their members.

    private app.realm.RealmStore realmStore;
    private app.analytics3.SupershipDispatcher supershipDispatcher;

    /** The app's Realm (the search history is kept in it), opened once. */
    public synchronized app.realm.RealmStore realmStore() {
        // Made once, under the lock, from the application and the store. Every SearchHistoryStore
        // wraps this one instance.
        if (realmStore == null) {
            realmStore = new app.realm.RealmStore(application, appStore());
        }
        return realmStore;
    }

    public app.searchhistory.SearchHistoryStore searchHistoryStore() {
        // A new wrapper on each call, over the shared RealmStore.
        return new app.searchhistory.SearchHistoryStore(realmStore());
    }

    /** The result screen's history side; the history it reloads after a search goes to the store. */
    public app.search.result.ProductRepository productRepository() {
        // A new repository on each call, over its own SearchHistoryStore.
        app.search.result.ProductRepository repository = new app.search.result.ProductRepository(searchHistoryStore());
        // dispatcher()::dispatch evaluates dispatcher() immediately and binds to that relay, so
        // each history value the repository emits is dispatched. The Disposable goes into the
        // repository's own disposables, so disposing those ends the subscription.
        repository.getDisposables().add(repository.getHistoryRelay().subscribe(dispatcher()::dispatch));
        return repository;
    }

    /** The refine lists' action creator, a new one for each view model. */
    public app.search.action.SearchEffect searchConditionActionCreator() {
        // A new action creator with a new condition repository on each call, over the shared
        // dispatcher and Retrofit.
        return new app.search.action.SearchEffect(dispatcher(), new search.condition.SearchConditionRepositoryImpl(retrofit()));
    }

    /** Supership's event log (search results, suggestions, clicks), one per application. */
    public synchronized app.analytics3.SupershipDispatcher supershipDispatcher() {
        // The event logger is made once over the shared Retrofit. The search keyword fragment and
        // the result fragment both get this instance.
        if (supershipDispatcher == null) {
            supershipDispatcher = new app.analytics3.SupershipEventLogger(retrofit());
        }
        return supershipDispatcher;
    }

    /**
     * Hilt asks this builder for each view model's component; what it builds only exposes the map.
     */
    final class ViewModelCBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
        @Override
        public dagger.hilt.android.internal.builders.ViewModelComponentBuilder savedStateHandle(androidx.lifecycle.SavedStateHandle handle) {
            // savedStateHandle() stores nothing and returns this, so the handle Hilt passes is
            // dropped and no view model in the map receives one.
            return this;
        }

        @Override
        public dagger.hilt.android.components.ViewModelComponent build() {
            // Each build() returns a new component whose only job is to hand back the map.
            return new ViewModelCImpl();
        }
    }

    final class ViewModelCImpl implements dagger.hilt.android.components.ViewModelComponent, GeneratedComponent,
            dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        @Override
        public java.util.Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            // A new map on each call, with the same keys and providers whose key set
            // internalFactoryFactory() reads.
            return hiltViewModelMap();
        }
    }

    // Favourites, notices and push

    public FavoriteActionCreator favoriteActionCreator() {
        // A new action creator on each call, with a new FavoriteRepository and
        // RecommendSingleFactory, over the shared dispatcher and Retrofit.
        return new FavoriteActionCreator(dispatcher(), new app.favorite.FavoriteRepository(retrofit()), new RecommendSingleFactory());
    }

    public ApiEffects newsActionCreator() {
        // A new news action creator with a new NewsRepository on each call.
        return new ApiEffects(dispatcher(), new NewsRepository(retrofit()));
    }

    public void injectNotificationListActivity(NotificationListActivity activity) {
        activity.viewModelFactory = viewModelFactory();
        activity.firebaseAnalyticsDispatcher = firebaseAnalyticsDispatcher();
        // The activity gets its own news action creator, separate from the one its
        // NotificationViewModel is built with.
        activity.newsActionCreator = newsActionCreator();
    }

    /** The push listener's fields (Hilt's service component injects it). */
    @Override
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
        // service() ignores its argument and returns this; build() gives a new ServiceCImpl each
        // time.
        return new dagger.hilt.android.internal.builders.ServiceComponentBuilder() {
            @Override
            public dagger.hilt.android.internal.builders.ServiceComponentBuilder service(android.app.Service service) {
                return this;
            }

            @Override
            public dagger.hilt.android.components.ServiceComponent build() {
                return new ServiceCImpl();
            }
        };
    }

    final class ServiceCImpl implements dagger.hilt.android.components.ServiceComponent, GeneratedComponent,
            app.service.PusherFcmListenerServiceInjector {
        @Override
        public void injectPusherFcmListenerService(jp.telrelia.app.service.PusherFcmListenerService service) {
            // The field named pusherRepository receives the shared AppStore.
            service.pusherRepository = appStore();
            service.newsActionCreator = newsActionCreator();
            service.firebaseAnalyticsDispatcher = firebaseAnalyticsDispatcher();
        }
    }

    // Reviews: the review API's repository (new for each view model, as the app's
    // view-model module builds it) and the fields of the tab's fragments, which have no Hilt base

    public app.review2.ReviewRepository reviewRepository() {
        // A new repository over the shared Retrofit on each call.
        return new app.review2.ReviewRepository(retrofit());
    }

    public void injectReviewListFragment(app.predicate.ReviewListFragment fragment) {
        fragment.firebaseAnalyticsDispatcher = firebaseAnalyticsDispatcher();
    }

    public void injectReviewHistoryFragment(app.reviewhistory.ReviewHistoryFragment fragment) {
        fragment.firebaseAnalyticsDispatcher = firebaseAnalyticsDispatcher();
    }

    /** dagger.android's injector (AndroidInjection.inject), by the screen's class. */
    @Override
    public AndroidInjector<Object> androidInjector() {
        // The returned injector tests the instance's class in the order below and hands it to the
        // matching inject code. A class with no match throws IllegalArgumentException naming the
        // class, so each screen injected this way must be added here.
        return instance -> {
            if (instance instanceof NotificationListActivity) {
                injectNotificationListActivity((NotificationListActivity) instance);
            } else if (instance instanceof app.passwordreset.EldeZaFragment || instance instanceof app.passwordreset.PasswordResetFragment
                    || instance instanceof app.ui.passwordchange.PasswordChangeFragment
                    || instance instanceof jp.telrelia.app.ui.password.change.PasswordConfirmFragment
                    || instance instanceof jp.telrelia.app.ui.password.reissue.PasswordResultFragment) {
                // All five password classes go to one method, which tests their class again.
                injectPasswordFragment(instance);
            } else if (instance instanceof app.search.ui.SearchResultFragment) {
                injectSearchResultFragment((app.search.ui.SearchResultFragment) instance);
            } else if (instance instanceof app.search.ui.TelteVoFragment) {
                ((app.search.ui.TelteVoFragment) instance).firebaseAnalyticsDispatcher = firebaseAnalyticsDispatcher();
            // the map search: the map, its help and the shop sheet
            } else if (instance instanceof app.searchmap.SearchMapFragment) {
                ((app.searchmap.SearchMapFragment) instance).firebaseAnalyticsDispatcher = firebaseAnalyticsDispatcher();
            } else if (instance instanceof app.searchmap.SearchMapHelpDialog) {
                ((app.searchmap.SearchMapHelpDialog) instance).firebaseAnalyticsDispatcher = firebaseAnalyticsDispatcher();
            } else if (instance instanceof app.shopdetail.ShopDetailBottomSheetFragment) {
                ((app.shopdetail.ShopDetailBottomSheetFragment) instance).firebaseAnalyticsDispatcher = firebaseAnalyticsDispatcher();
            } else {
                throw new IllegalArgumentException("No injector bound for " + instance.getClass().getName());
            }
        };
    }

    public void injectSearchResultFragment(app.search.ui.SearchResultFragment fragment) {
        fragment.firebaseAnalyticsDispatcher = firebaseAnalyticsDispatcher();
        // The field named sessionStore receives the shared event logger from
        // supershipDispatcher().
        fragment.sessionStore = supershipDispatcher();
    }

    final class ActivityCImpl implements ActivityComponent, GeneratedComponent,
            DefaultViewModelFactories.ActivityEntryPoint,
            FragmentComponentManager.FragmentComponentBuilderEntryPoint, TermsOfUseInjector,
            ActivityInjector, TutorialEventListener, SplashInjector,
            LoginInjector, WebViewActivityInjector, app.ui.listeners.ActivityCallback, DeepLinkInjector,
            app.calendar.listeners.ZenneRoInjector, FavoriteListInjector, app.dialog.DonationHistoryOtherDetailInjector,
            dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint,
            app.dispatch.ActivityComponent, review.ActivityInjector {
        /**
         * Stored from the builder; the inject methods below use the arguments they are given.
         */
        private final Activity activity;

        ActivityCImpl(Activity activity) {
            this.activity = activity;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Activities and fragments get the same kind of factory, built from the
            // application-level map, so a Hilt view model resolves the same way from either.
            return internalFactoryFactory();
        }

        /** The review posting screen: nothing of its own to fill; its view model comes from the Hilt map. */
        @Override
        public void injectActivity(jp.telrelia.app.ui.review.posting.BelroRaActivity activity) {
        }

        @Override
        public void inject(MainActivity mainActivity) {
            // Here the field named analyticsTracker gets the analytics tracker, unlike
            // AtokaraActivity's field of that name.
            mainActivity.viewModelFactory = viewModelFactory();
            mainActivity.analyticsTracker = firebaseAnalyticsDispatcher();
        }

        /** A product's reviews: the theme's view model comes from the start screens' factory. */
        @Override
        public void inject(jp.telrelia.app.ui.review.product.list.ProductReviewListActivity activity) {
            activity.viewModelFactory = viewModelFactory();
        }

        @Override
        public void inject(FavoriteListActivity favoriteListActivity) {
            favoriteListActivity.viewModelFactory = viewModelFactory();
            favoriteListActivity.firebaseAnalyticsDispatcher = firebaseAnalyticsDispatcher();
        }

        @Override
        public void inject(TutorialActivity tutorialActivity) {
            tutorialActivity.firebaseAnalyticsDispatcher = firebaseAnalyticsDispatcher();
        }

        @Override
        public void inject(SplashActivity splashActivity) {
            // Delegates to the component-level method, so the splash fields are set in one place.
            injectSplashActivity(splashActivity);
        }

        // web and account
        @Override
        public void inject(LoginActivity loginActivity) {
            injectLoginActivity(loginActivity);
        }

        @Override
        public void inject(WebViewActivity webViewActivity) {
            injectWebViewActivity(webViewActivity);
        }

        @Override
        public void onActivityReady(AtokaraActivity activity) {
            injectAtokaraActivity(activity);
        }

        @Override
        public void injectDeepLink(DeepLinkReceiverActivity activity) {
            injectDeepLinkReceiverActivity(activity);
        }

        /** The delivery calendar. */
        @Override
        public void inject(jp.telrelia.app.ui.zennero.ZenneRoActivity zenneRoActivity) {
            // The field named analyticsDispatcher gets the analytics tracker.
            zenneRoActivity.viewModelFactory = viewModelFactory();
            zenneRoActivity.analyticsDispatcher = firebaseAnalyticsDispatcher();
        }

        /** The other donation's detail. */
        @Override
        public void injectDonationHistoryOtherDetailActivity(
                jp.telrelia.app.ui.donationhistory.other.detail.DonationHistoryOtherDetailActivity activity) {
            // Only the factory is set; this activity gets no analytics field here.
            activity.viewModelFactory = viewModelFactory();
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            // A new builder on each call. fragment() must be called before build(), which passes
            // the stored fragment to FragmentCImpl.
            return new FragmentComponentBuilder() {
                private Fragment fragment;

                @Override
                public FragmentComponentBuilder fragment(Fragment fragment) {
                    this.fragment = fragment;
                    return this;
                }

                @Override
                public FragmentComponent build() {
                    return new FragmentCImpl(fragment);
                }
            };
        }

        // Start: the main screen's injected views (the review tab's banner, BannerSpaceView)
        @Override
        public dagger.hilt.android.internal.builders.ViewComponentBuilder viewComponentBuilder() {
            // view() drops its argument and build() returns a new ViewCImpl, which needs nothing
            // from the view.
            return new dagger.hilt.android.internal.builders.ViewComponentBuilder() {
                @Override
                public dagger.hilt.android.internal.builders.ViewComponentBuilder view(android.view.View view) {
                    return this;
                }

                @Override
                public dagger.hilt.android.components.ViewComponent build() {
                    return new ViewCImpl();
                }
            };
        }
    }

    // Start: the component of the app's injected views (app.ui.widget.InjectableView).
    final class ViewCImpl implements dagger.hilt.android.components.ViewComponent, GeneratedComponent,
            app.ui.widget.ViewInjector {
        @Override
        public void inject(jp.telrelia.app.view.BannerSpaceView bannerSpaceView) {
            // Each banner view gets its own new RecommendSingleFactory.
            bannerSpaceView.rtoasterDispatcher = new RecommendSingleFactory();
        }
    }

    final class FragmentCImpl implements FragmentComponent, GeneratedComponent,
            DefaultViewModelFactories.FragmentEntryPoint,
            TutorialInjector, ReviewFragmentInjector, SettingsFragmentInjector, FragmentInjector,
            HomeFragmentInjector, ComponentInjector, app.ui.home.HomeFragmentInjector,
            app.ui.FragmentInjector, app.calendar.listeners.SettingsInjector, app.calendar.listeners.ListFragmentInjector,
            app.calendar.listeners.DetailFragmentInjector, app.calendar.listeners.ScreenInjector, app.calendar.listeners.ViewInjector,
            app.calendar.listeners.SettingsFragmentInjector,
            app.callbacks6.FragmentInjectorE, app.callbacks6.FragmentInjectorA, app.callbacks6.FragmentInjectorB,
            app.callbacks6.FragmentInjectorC, app.callbacks6.FragmentInjectorF, app.callbacks6.FragmentInjectorG,
            app.callbacks6.ComponentInjector, app.search.ui.SearchComponentInjector, app.search.ui.SearchFragmentInjector,
            app.dispatch.FragmentComponent,
            app.ui.fragment2.DialogFragmentInjector, app.ui.fragment.FragmentInjector, app.meltaren.FragmentInjector,
            app.onestop.cardscan.ComponentBuilder, app.onestop.error.FragmentInjector, app.onestop.cardscan.FragmentInjector,
            app.belrora.FragmentInjector {
        /**
         * Stored from the builder; the inject methods below use the arguments they are given.
         */
        private final Fragment fragment;

        // One-stop order status and application steps
        @Override
        public void inject2(app.meltaren.MeltaRenFragment fragment) {
            fragment.firebaseAnalyticsDispatcher = firebaseAnalyticsDispatcher();
        }

        // the card scan step
        @Override
        public void inject(app.onestop.cardscan.OneStopCardScanFragment fragment) {
            fragment.firebaseAnalyticsDispatcher = firebaseAnalyticsDispatcher();
        }

        // the apply step's signing card scan
        @Override
        public void injectCardScanFragment(app.onestop.cardscan.CardScanFragment fragment) {
            fragment.firebaseAnalyticsDispatcher = firebaseAnalyticsDispatcher();
        }

        /** The review posting form: its screen-view log. */
        @Override
        public void inject(app.belrora.BelroRaFragment fragment) {
            fragment.firebaseAnalyticsDispatcher = firebaseAnalyticsDispatcher();
        }

        @Override
        public void inject(app.onestop.error.OnestopErrorFragment fragment) {
            fragment.firebaseAnalyticsDispatcher = firebaseAnalyticsDispatcher();
        }

        @Override
        public void injectFragment(app.ui.fragment.OneStopOrderFragment fragment) {
            fragment.firebaseAnalyticsDispatcher = firebaseAnalyticsDispatcher();
        }

        @Override
        public void injectFragment(app.ui.fragment2.OneStopOrderStatusFragment fragment) {
            fragment.firebaseAnalyticsDispatcher = firebaseAnalyticsDispatcher();
        }

        FragmentCImpl(Fragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return internalFactoryFactory();
        }

        /** A product's reviews. */
        @Override
        public void inject(jp.telrelia.app.ui.review.product.list.ProductReviewListFragment fragment) {
            fragment.firebaseAnalyticsDispatcher = firebaseAnalyticsDispatcher();
        }

        @Override
        public void injectInto(TermsFragment termsFragment) {
            termsFragment.firebaseAnalyticsDispatcher = firebaseAnalyticsDispatcher();
        }

        @Override
        public void injectFragment(TutorialStepFragment tutorialStepFragment) {
            tutorialStepFragment.firebaseAnalyticsDispatcher = firebaseAnalyticsDispatcher();
        }

        @Override
        public void injectView(TutorialStepFragment2 tutorialStepFragment2) {
            tutorialStepFragment2.firebaseAnalyticsDispatcher = firebaseAnalyticsDispatcher();
        }

        @Override
        public void injectFragment(DeductionSummary deductionSummary) {
            deductionSummary.viewModelFactory = viewModelFactory();
            deductionSummary.firebaseAnalyticsDispatcher = firebaseAnalyticsDispatcher();
        }

        @Override
        public void inject4(HomeWebViewFragment homeWebViewFragment) {
            homeWebViewFragment.viewModelFactory = viewModelFactory();
            // The field named sessionStore receives the shared AppStore.
            homeWebViewFragment.sessionStore = appStore();
        }

        @Override
        public void inject5(app.home2.HomeFragment homeFragment) {
            homeFragment.appStore = appStore();
            // The field named tabAdapter receives the view-model factory, and navigator receives
            // the analytics tracker.
            homeFragment.tabAdapter = viewModelFactory();
            homeFragment.navigator = firebaseAnalyticsDispatcher();
        }

        // web and account: the login's error dialog
        @Override
        public void inject(app.ui.ApiErrorDialogFragment apiErrorDialogFragment) {
            apiErrorDialogFragment.firebaseAnalyticsDispatcher = firebaseAnalyticsDispatcher();
        }

        @Override
        public void inject(app.ui.home.HomeFragment homeFragment) {
            homeFragment.appStore = appStore();
            // The field named fragmentFactoryBuilder receives the analytics tracker.
            homeFragment.fragmentFactoryBuilder = firebaseAnalyticsDispatcher();
            homeFragment.viewModelFactory = viewModelFactory();
        }

        // The delivery calendar's pages and dialogs
        /** The delivery calendar's help dialog: its screen-view log. */
        @Override
        public void inject(app.calendar.listeners.HelpDialogFragment fragment) {
            fragment.firebaseAnalyticsDispatcher = firebaseAnalyticsDispatcher();
        }

        @Override
        public void inject(app.calendar.listeners.AnnualCalendarFragment fragment) {
            fragment.firebaseAnalyticsDispatcher = firebaseAnalyticsDispatcher();
        }

        @Override
        public void inject(app.calendar.listeners.MonthlyCalendarFragment fragment) {
            // The field named calendarHelper receives the analytics tracker.
            fragment.calendarHelper = firebaseAnalyticsDispatcher();
        }

        @Override
        public void inject(app.calendar.listeners.ProductDetailDialog fragment) {
            fragment.firebaseAnalyticsDispatcher = firebaseAnalyticsDispatcher();
        }

        @Override
        public void inject(app.calendar.listeners.DeliveryCalendarDialogFragment fragment) {
            fragment.firebaseAnalyticsDispatcher = firebaseAnalyticsDispatcher();
        }

        @Override
        public void inject(app.calendar.listeners.UnlistedOrderDialog fragment) {
            fragment.firebaseAnalyticsDispatcher = firebaseAnalyticsDispatcher();
        }

        // Search: the keyword screen, the result and refine screens
        @Override
        public void injectFragment(app.callbacks6.SearchFragment searchFragment) {
            // This fragment shares the one event logger with the search result fragment.
            searchFragment.firebaseAnalyticsDispatcher = firebaseAnalyticsDispatcher();
            searchFragment.supershipDispatcher = supershipDispatcher();
        }

        @Override
        public void inject(app.search.ui.SearchResultFragment searchResultFragment) {
            // Fills the same fields as the androidInjector() route, through the same method, so
            // both routes inject this fragment alike.
            injectSearchResultFragment(searchResultFragment);
        }

        @Override
        public void inject(app.search.ui.TelteVoFragment telteVoFragment) {
            telteVoFragment.firebaseAnalyticsDispatcher = firebaseAnalyticsDispatcher();
        }

        @Override
        public void injectFragment(app.callbacks6.BaseSearchFragment fragment) {
            // Only ChooseCategoryFragment and DelivSelectDateSettingFragment get the tracker here.
            // Any other BaseSearchFragment passes through with no field set.
            if (fragment instanceof app.callbacks6.ChooseCategoryFragment) {
                ((app.callbacks6.ChooseCategoryFragment) fragment).firebaseAnalyticsDispatcher = firebaseAnalyticsDispatcher();
            } else if (fragment instanceof app.callbacks6.DelivSelectDateSettingFragment) {
                ((app.callbacks6.DelivSelectDateSettingFragment) fragment).firebaseAnalyticsDispatcher = firebaseAnalyticsDispatcher();
            }
        }

        @Override
        public void injectFragment(app.callbacks6.AreaChooserFragment fragment) {
            fragment.firebaseAnalyticsDispatcher = firebaseAnalyticsDispatcher();
        }

        @Override
        public void injectFragment(app.callbacks6.NarrowedDeliveryTypeFragment fragment) {
            fragment.firebaseAnalyticsDispatcher = firebaseAnalyticsDispatcher();
        }

        @Override
        public void injectFragment(app.callbacks6.NarrowedPaymentFragment fragment) {
            fragment.firebaseAnalyticsDispatcher = firebaseAnalyticsDispatcher();
        }

        @Override
        public void injectFragment(app.callbacks6.NarrowedDonationFragment fragment) {
            fragment.firebaseAnalyticsDispatcher = firebaseAnalyticsDispatcher();
        }

        @Override
        public void inject(app.callbacks6.SearchConditionFragment fragment) {
            fragment.firebaseAnalyticsDispatcher = firebaseAnalyticsDispatcher();
        }
    }
}
