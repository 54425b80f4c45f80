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

/**
 * The application's component, written by hand in the shape Dagger generates (no annotation
 * processing runs here): one per application, holding the application-wide singletons and
 * injecting TelreliaApplication's fields. It provides what the start needs and grows as parts
 * come in. SupershipDispatcher waits for SupershipEventLogger (search part).
 * Hilt's managers reach the activity and fragment components through the entry points below: one
 * retained component per activity (kept across configuration changes), one activity component
 * per activity instance, one fragment component per fragment. Each screen's injector interface is
 * added to ActivityCImpl or FragmentCImpl as the screen comes in.
 */
public final class DaggerTelreliaAppComponent implements ApplicationInjector, GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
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
                    .add(new OtherItemKind.JsonAdapter()).add(new OtherItemIconKind.JsonAdapter())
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

    /** The product search of the search screens, on the API's Retrofit. */
    public ProductSearchRepository productSearchRepository() {
        return new ProductSearchRepository(retrofit());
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

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return ActivityRetainedCImpl::new;
    }

    final class ActivityRetainedCImpl implements ActivityRetainedComponent, GeneratedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        private final ActivityRetainedLifecycle lifecycle = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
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

    /** No @HiltViewModel classes: Hilt's factory hands every view model to the default one. */
    private DefaultViewModelFactories.InternalFactoryFactory internalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, Collections.<String>emptySet(), null);
    }

    final class ActivityCImpl implements ActivityComponent, GeneratedComponent,
            DefaultViewModelFactories.ActivityEntryPoint,
            FragmentComponentManager.FragmentComponentBuilderEntryPoint, TermsOfUseInjector {
        private final Activity activity;

        ActivityCImpl(Activity activity) {
            this.activity = activity;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return internalFactoryFactory();
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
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
    }

    final class FragmentCImpl implements FragmentComponent, GeneratedComponent,
            DefaultViewModelFactories.FragmentEntryPoint {
        private final Fragment fragment;

        FragmentCImpl(Fragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return internalFactoryFactory();
        }
    }
}
