package jp.telrelia.app;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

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
import app.util.AppUtils;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * The application's component, written by hand in the shape Dagger generates (no annotation
 * processing runs here): one per application, holding the application-wide singletons and
 * injecting TelreliaApplication's fields. It provides what the start needs and grows as parts
 * come in. SupershipDispatcher waits for SupershipEventLogger (search part).
 */
public final class DaggerTelreliaAppComponent implements ApplicationInjector {
    private final BaseApplication application;
    private FirebaseAnalyticsDispatcher firebaseAnalyticsDispatcher;
    private ActionRelay dispatcher;
    private Retrofit retrofit;
    private AppStore appStore;

    private DaggerTelreliaAppComponent(BaseApplication application) {
        this.application = application;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private BaseApplication application;

        public Builder baseAppInjector(BaseApplication application) {
            this.application = application;
            return this;
        }

        public DaggerTelreliaAppComponent build() {
            if (application == null) {
                throw new IllegalStateException(BaseApplication.class.getCanonicalName() + " must be set");
            }
            return new DaggerTelreliaAppComponent(application);
        }
    }

    public Context getContext() {
        return application;
    }

    public synchronized FirebaseAnalyticsDispatcher firebaseAnalyticsDispatcher() {
        if (firebaseAnalyticsDispatcher == null) {
            firebaseAnalyticsDispatcher = new FirebaseAnalyticsTracker(FirebaseAnalytics.getInstance(application));
        }
        return firebaseAnalyticsDispatcher;
    }

    public synchronized ActionRelay dispatcher() {
        if (dispatcher == null) {
            dispatcher = new ActionRelay();
        }
        return dispatcher;
    }

    /** The API's Retrofit: base URL from the api_base_path resource, the app's request headers, error bodies as ApiStatusCodeError. */
    public synchronized Retrofit retrofit() {
        if (retrofit == null) {
            Moshi moshi = new Moshi.Builder().add(new KotlinJsonAdapterFactory())
                    .add(new HomeTabListKind.JsonAdapter()).add(new HomeChildTabListKind.JsonAdapter())
                    .add(new ProductStatus.JsonAdapter())
                    .add(new ProductShippingType.JsonAdapter()).build();
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new AuthHeaderInterceptor(application))
                    .addInterceptor(new ApiErrorInterceptor(moshi.adapter(ApiErrorResponse.class)))
                    .build();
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
        if (appStore == null) {
            appStore = new AppStore(dispatcher());
            HomeTabEventBinderKt.bindHomeTabEvents(appStore, dispatcher());
        }
        return appStore;
    }

    /** The home tabs' product-list loader; the browsing-history uuid is made once and kept. */
    public TrackingService trackingService() {
        return new TrackingService(dispatcher(), new ProductListRepository(retrofit()), () -> {
            if (Preference.INSTANCE.getUuidForBrowsingHistory() == null) {
                Preference.INSTANCE.setUuidForBrowsingHistory(UUID.randomUUID().toString());
            }
            return Preference.INSTANCE.getUuidForBrowsingHistory();
        });
    }

    /** A new repository on each call, on the default shared preferences. */
    public NotificationRepository notificationRepository() {
        NotificationRepository repository = new NotificationRepository(application, retrofit());
        repository.sharedPreferences = application.getSharedPreferences(application.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        return repository;
    }

    public NotificationSettingViewModel notificationSettingViewModel() {
        return new NotificationSettingViewModel(dispatcher(), notificationRepository(), firebaseAnalyticsDispatcher());
    }

    @Override
    public void inject(TelreliaApplication app) {
        app.pushTracker = new AppUtils(12);
        app.rtoasterTracker = new RecommendSingleFactory();
        app.firebaseAnalyticsDispatcher = firebaseAnalyticsDispatcher();
        app.notificationActionCreator = notificationSettingViewModel();
    }
}
