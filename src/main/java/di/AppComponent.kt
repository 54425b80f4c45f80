/*
 * Builds and holds the object graph for the application by hand, in the shape of a Dagger
 * component. Each binding is a numbered case in the nested SwitchingProvider, and each field wraps
 * one id in a provider. Fields wrapped in DoubleCheck build their object once on the first get()
 * and return that same object afterwards. The HTTP stack is built as a chain: a Retrofit asks for
 * its OkHttpClient, Moshi and base path through these fields, and the main client asks in turn for
 * a second client and a TokenApi used to refresh tokens. injectApplication fills the application's
 * fields and its per-class injector map, and the companion's static factories build use cases from
 * the same providers.
 */
package di

import android.content.ComponentCallbacks
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources

import com.google.common.collect.ImmutableMap
import com.google.common.collect.ImmutableSet
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import dagger.android.DispatchingAndroidInjector
import dagger.internal.DoubleCheck
import dagger.internal.Provider

import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

import jp.co.nri.en.ap.KotekiKojinNinshoInfoHandler
import jp.telrelia.app.TelreliaApplication
import jp.telrelia.app.api.common.ApiTokenResponse
import jp.telrelia.app.api.error.ApiErrorResponse
import jp.telrelia.app.api.token.TokenApi
import jp.telrelia.app.model.LocalDateJsonAdapter
import jp.telrelia.app.model.LocalDateJsonAdapterSlashYYYYMMDD
import jp.telrelia.app.model.LocalDateTimeJsonAdapterSlashYYYYMMDDHHMMSS
import jp.telrelia.app.model.TimestampZonedDateTimeJsonAdapter
import jp.telrelia.app.model.YearMonthJsonAdapter
import jp.telrelia.app.model.ZonedDateTimeJsonAdapterYYYYMMDDHHMMSS
import jp.telrelia.app.model.certificate.CertificateInformationCategory
import jp.telrelia.app.model.certificate.CertificateInformationStatus
import jp.telrelia.app.model.donationhistory.CouponAllianceIdJsonAdapter
import jp.telrelia.app.model.home.HomeChildTabListKind
import jp.telrelia.app.model.home.HomeTabListKind
import jp.telrelia.app.model.manage.OneStopStatus
import jp.telrelia.app.model.onestop.OneStopApplicationStatusInner
import jp.telrelia.app.model.onestop.OneStopOnlineCancelNotice
import jp.telrelia.app.model.onestop.OneStopOnlineContract
import jp.telrelia.app.model.product.ProductShippingType
import jp.telrelia.app.model.product.ProductStatus
import jp.telrelia.app.model.review.ReviewStatus
import jp.telrelia.app.model.search.result.OtherItemIconKind
import jp.telrelia.app.model.search.result.OtherItemKind
import jp.telrelia.app.ui.favorite.FavoriteListActivity
import jp.telrelia.app.ui.login.LoginActivity
import jp.telrelia.app.ui.main.manage.TodoHelpActivity
import jp.telrelia.app.ui.notification.NotificationListActivity
import jp.telrelia.app.ui.registration.MailRegistrationCompleteActivity
import jp.telrelia.app.ui.registration.MailRegistrationSuccessActivity
import jp.telrelia.app.ui.registration.RegistrationActivity
import jp.telrelia.app.ui.zennero.adapter.DeliveryCalendarStatus
import jp.telrelia.app.ui.splash.SplashActivity
import jp.telrelia.app.ui.tutorial.TutorialActivity
import jp.telrelia.app.ui.webview.WebViewActivity
import jp.telrelia.app.ui.webview.WebViewFragment
import jp.telrelia.app.ui.withholdingslip.DetectWithholdingSlipActivity

import okhttp3.OkHttpClient

import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import app.json.MoshiConverterFactory

import app.analytics2.FirebaseAnalyticsDispatcher
import app.analytics2.FirebaseAnalyticsTracker
import apptoken.AppTokenRepository
import apptoken.TokenPreferenceStore
import apptokenusecase.AppTokenUseCase
import badge.BadgeRepository
import badge.BadgeRepositoryImpl
import badgeusecase.BadgeUseCase
import basicusecase.BasicUseCase
import analytics.bridge.AdjustEventBridge
import bridge.AdjustEventBridgeImpl
import browsinglocal.LocalBrowsingHistoryRepository
import browsinglocal.LocalBrowsingHistoryRepositoryImpl
import browsingregister.RegisterBrowsingHistoryRepository
import browsingregister.RegisterBrowsingHistoryRepositoryImpl
import browsingusecase.BrowsingHistoryUseCase
import browsingusecase.BrowsingHistoryUseCaseImpl
import browsinguuid.UuidForBrowsingHistoryRepository
import browsinguuid.UuidForBrowsingHistoryRepositoryImpl
import app.certificate2.DonationCertificateRepository
import certificate.DonationCertificateRepositoryImpl
import certificateusecase.DonationCertificateUseCase
import contextmodule.ContextModule
import contextusecase.ContextUseCase
import coroutines.Dispatcher
import detailui.FavoriteItemDetailFragment
import detailui.OneStopMyNumberFragment
import donationhistory.DonationHistoryDeliveryReceiptRepository
import donationhistory.DonationHistoryDeliveryReceiptRepositoryImpl
import app.donationhistory2.DonationHistoryFilteringService
import donationhistory.DonationHistoryFilteringServiceImpl
import donationhistory.DonationHistoryListRepository
import donationhistory.DonationHistoryListRepositoryImpl
import donationhistory.DonationHistoryPostingRepository
import donationhistory.DonationHistoryPostingRepositoryImpl
import donationhistoryusecase.DonationHistoryListUseCase
import donationhistoryusecase.DonationHistoryPostingUseCase
import download.AppDownloadDeps
import app.messaging.AppDownloadHandler
import favorite.FavoriteItemRepository
import favorite.FavoriteItemRepositoryImpl
import favoriteusecase.FavoriteItemUseCase
import app.home3.HomeRepository
import home.HomeRepositoryImpl
import hometab.HomeTabRepository
import hometab.HomeTabRepositoryImpl
import hometabusecase.HomeTabUseCase
import homeusecase.HomeUseCase
import app.net.interceptors.ApiErrorInterceptor
import app.net.interceptors.ApiErrorWrapInterceptor
import app.net.interceptors.AppParamsInterceptor
import app.net.interceptors.AuthHeaderInterceptor
import app.net.interceptors.JsonContentTypeInterceptor
import app.net.interceptors.TokenRefreshInterceptor
import app.auth.LoginRepository
import login.LoginRepositoryImpl
import loginusecase.LoginUseCase
import loyalty.CustomerLoyaltyRatingRepository
import loyalty.CustomerLoyaltyRatingRepositoryImpl
import loyaltyusecase.CustomerLoyaltyRatingUseCase
import module.AppModule
import network.ShippingCalendarApi
import network.ShippingCalendarApiImpl
import app.analytics3.TokenAuthenticator
import app.news.NewsRepository
import news.NewsRepositoryImpl
import newsusecase.NewsUseCase
import app.error.NinshoAgentGateway
import ninsho.NinshoAgentGatewayImpl
import app.notification2.NotificationRepository
import app.notification.NotificationSettingViewModel
import onestop.OneStopMyNumberRepository
import onestop.OneStopMyNumberRepositoryImpl
import onestop.OneStopOverWarningRepository
import onestop.OneStopOverWarningRepositoryImpl
import app.api2.OneStopShopRepository
import onestop.OneStopShopRepositoryImpl
import app.api2.OneStopStatusRepository
import onestop.OneStopStatusRepositoryImpl
import onestop.OneStopTermDateRepository
import onestop.OneStopTermDateRepositoryImpl
import app.api2.OneStopTermRepository
import onestop.OneStopTermRepositoryImpl
import onestopusecase.OneStopLocalUseCase
import onestopusecase.OneStopNinshoUseCase
import onestopusecase.OneStopOverWarningUseCase
import onestopusecase.OneStopShopUseCase
import onestopusecase.OneStopStatusUseCase
import onestopusecase.OneStopTermUseCase
import app.account.password.PasswordChangeRepository
import passwordchange.PasswordChangeRepositoryImpl
import passwordchangeusecase.PasswordChangeUseCase
import eldeza.EldeZaRepository
import eldeza.EldeZaRepositoryImpl
import app.passwordreset.EldeZaFragment
import passwordreissueui.PasswordResetSubFragment
import passwordreissueui.PasswordStrengthFragment
import passwordreissueusecase.EldeZaUseCase
import app.passwordstrength.PasswordStrengthRepository
import passwordstrength.PasswordStrengthRepositoryImpl
import passwordstrengthusecase.PasswordStrengthUseCase
import app.ui.passwordchange.PasswordChangeFragment
import app.passwordreset.PasswordResetFragment
import app.productlist.repository.ProductListRepository
import productlist.ProductListRepositoryImpl
import productlistui.ProductListFragment
import productlistusecase.ProductListUseCase
import app.search.api.ProductSearchApi2
import productsearch.ProductSearchApi2Impl
import T7.RealmHolder
import app.registration.RegistrationRepository
import registration.RegistrationRepositoryImpl
import registrationui.RegistrationInputFragment
import registrationusecase.RegistrationUseCase
import request.RequestFactory
import requestusecase.RequestUseCase
import app.review2.ReviewFilteringConditionRepository
import review.ReviewFilteringConditionRepositoryImpl
import app.review2.ReviewRepository2
import review.ReviewRepository2Impl
import app.review2.ReviewRepository3
import review.ReviewRepository3Impl
import runner.CoroutineRunner
import runner.CoroutineRunnerImpl
import search.condition.SearchConditionRepository
import search.condition.SearchConditionRepositoryImpl
import searchconditionusecase.SearchConditionUseCase
import app.searchhistory.SearchHistoryStore
import searchhistory.SearchHistoryStoreImpl
import app.searchhistory.SearchHistorySource
import searchhistorysource.SearchHistorySourceImpl
import searchhistoryusecase.SearchHistoryUseCase
import zennero.ZenneRoSource
import zennero.ZenneRoSourceImpl
import shippingcalendarui.ZenneRoFragment
import shippingcalendarusecase.ZenneRoUseCase
import app.shopdetail2.ShopDetailRepository
import shopdetail.ShopDetailRepositoryImpl
import app.shopdetail2.ShopDetailSource
import shopdetailsource.ShopDetailSourceImpl
import simpleusecase.SimpleUseCase
import app.events.AppStore
import store.AppStoreImpl
import todo.LocalToDoRepository
import T7.ToDoRepository
import todo.ToDoRepositoryImpl
import todousecase.ToDoUseCase
import app.onboarding.TutorialStepFragment
import app.util.AppUtils

/**
 * Takes the two modules as constructor arguments. contextModule supplies the application context
 * that getContext, getResources and binding 38 cast to BaseApplication; appModule is not read
 * anywhere in this class.
 */
class AppComponent(
    @JvmField val appModule: AppModule,
    @JvmField val contextModule: ContextModule
) : BaseActivityBinder() {

    /**
     * Same object as this, exposed as a field. activityRetainedComponentBuilder and
     * serviceComponentBuilder pass it to the builders they create.
     */
    @JvmField val self: AppComponent = this

    /**
     * Ids 0 through 22 back the per-screen injector factories. They are plain SwitchingProviders
     * without DoubleCheck, so every get() on one of them constructs a new factory bound to this
     * component. injectApplication places all 23 of them in the injector map.
     */
    @JvmField val favoriteListActivityInjector: SwitchingProvider<Any> = SwitchingProvider(this, 0)

    @JvmField val favoriteItemDetailInjector: SwitchingProvider<Any> = SwitchingProvider(this, 1)

    /**
     * Id 2; maps to DetectWithholdingSlipComponentFactory when injectApplication builds the
     * class-to-factory map.
     */
    @JvmField val detectWithholdingSlipInjector: SwitchingProvider<Any> = SwitchingProvider(this, 2)

    @JvmField val notificationListInjector: SwitchingProvider<Any> = SwitchingProvider(this, 3)

    @JvmField val webViewInjector: SwitchingProvider<Any> = SwitchingProvider(this, 4)

    @JvmField val registrationInjector: SwitchingProvider<Any> = SwitchingProvider(this, 5)

    @JvmField val loginInjector: SwitchingProvider<Any> = SwitchingProvider(this, 6)

    /**
     * Id 7; the SplashActivity entry in the injector map. Its get() returns a new
     * SplashInjectorFactory on each call.
     */
    @JvmField val splashInjector: SwitchingProvider<Any> = SwitchingProvider(this, 7)

    @JvmField val tutorialStepInjector: SwitchingProvider<Any> = SwitchingProvider(this, 8)

    @JvmField val eldeZaInjector: SwitchingProvider<Any> = SwitchingProvider(this, 9)

    @JvmField val passwordChangeInjector: SwitchingProvider<Any> = SwitchingProvider(this, 10)

    @JvmField val passwordResetInjector: SwitchingProvider<Any> = SwitchingProvider(this, 11)

    @JvmField val mailRegistrationCompleteInjector: SwitchingProvider<Any> = SwitchingProvider(this, 12)

    @JvmField val webViewFragmentInjector: SwitchingProvider<Any> = SwitchingProvider(this, 13)

    @JvmField val mailRegistrationSuccessInjector: SwitchingProvider<Any> = SwitchingProvider(this, 14)

    @JvmField val tutorialInjector: SwitchingProvider<Any> = SwitchingProvider(this, 15)

    @JvmField val passwordResetSubInjector: SwitchingProvider<Any> = SwitchingProvider(this, 16)

    /**
     * Id 17; the entry for OneStopMyNumberFragment. Binding 17 returns
     * OneStopMyNumberInjectorFactory.
     */
    @JvmField val oneStopMyNumberInjector: SwitchingProvider<Any> = SwitchingProvider(this, 17)

    /**
     * Id 18 builds ZenneRoInjector directly, not a class named ...Factory. It is still stored as
     * the injector entry for ZenneRoFragment.
     */
    @JvmField val zenneRoInjector: SwitchingProvider<Any> = SwitchingProvider(this, 18)

    @JvmField val todoHelpInjector: SwitchingProvider<Any> = SwitchingProvider(this, 19)

    @JvmField val passwordStrengthInjector: SwitchingProvider<Any> = SwitchingProvider(this, 20)

    @JvmField val productListInjector: SwitchingProvider<Any> = SwitchingProvider(this, 21)

    /**
     * Id 22 is the last injector id. The map in injectApplication expects 23 entries, ids 0 to 22,
     * so adding a screen means adding a field, a map entry and a case in SwitchingProvider
     * together.
     */
    @JvmField val registrationInputInjector: SwitchingProvider<Any> = SwitchingProvider(this, 22)

    /**
     * Id 23 wraps FirebaseAnalytics.getInstance for the application context in a
     * FirebaseAnalyticsTracker. All three OkHttpClient bindings, the notification view model and
     * the download dependencies read it.
     */
    @JvmField val firebaseAnalyticsDispatchable: Provider<FirebaseAnalyticsDispatcher> = ProviderUtils.providerOf(this, 23)

    /**
     * Id 24 constructs a Dispatcher. Almost every use-case factory in the companion passes it as
     * the first or the last constructor argument.
     */
    @JvmField val dispatcher: Provider<Dispatcher> = ProviderUtils.providerOf(this, 24)

    /**
     * From here on, DoubleCheck-wrapped ids are built once on first use and shared. Properties
     * initialize in declaration order, but SwitchingProvider reads sibling fields only inside
     * get(). So ids need not follow declaration order, for example 30 before 26 before 25.
     */
    @JvmField val appTokenRepository: Provider<AppTokenRepository> = DoubleCheck.provider(SwitchingProvider<AppTokenRepository>(this, 27))

    /**
     * Id 28. The single Moshi that every Retrofit converter and the token and error adapters in
     * the client bindings are created from.
     */
    @JvmField val moshi: Provider<Moshi> = DoubleCheck.provider(SwitchingProvider<Moshi>(this, 28))

    /**
     * Id 29. The base URL of the main Retrofit (id 25) and of the TokenApi Retrofit inside binding
     * 26, read once from a string resource through getContext.
     */
    @JvmField val apiBasePath: Provider<String> = DoubleCheck.provider(SwitchingProvider<String>(this, 29))

    /**
     * Id 30. A client with the main client's interceptors up to TokenRefreshInterceptor, but
     * without ApiErrorInterceptor or an authenticator. Binding 26 uses it only for the TokenApi
     * calls.
     */
    @JvmField val tokenUpdateHttpClient: Provider<OkHttpClient> = DoubleCheck.provider(SwitchingProvider<OkHttpClient>(this, 30))

    /**
     * Id 26. The client behind the shared Retrofit. It carries the full interceptor list and the
     * TokenAuthenticator.
     */
    @JvmField val okHttpClient: Provider<OkHttpClient> = DoubleCheck.provider(SwitchingProvider<OkHttpClient>(this, 26))

    /**
     * Id 25. The Retrofit nearly every repository and source binding is built on. The first get()
     * also builds ids 26, 28, 29 and 30 through the fields it reads.
     */
    @JvmField val retrofit: Provider<Retrofit> = DoubleCheck.provider(SwitchingProvider<Retrofit>(this, 25))

    /**
     * Id 33. A client with only ApiErrorWrapInterceptor and JsonContentTypeInterceptor; no auth
     * header, app params or token refresh.
     */
    @JvmField val okHttpClientForLogin: Provider<OkHttpClient> = DoubleCheck.provider(SwitchingProvider<OkHttpClient>(this, 33))

    /**
     * Id 34. The base URL for retrofitForPassword, read from a separate string resource.
     */
    @JvmField val apiBasePathForLogin: Provider<String> = DoubleCheck.provider(SwitchingProvider<String>(this, 34))

    /**
     * Id 32. Pairs the login client (33) with the login base path (34). Within this class its only
     * consumer is the ShippingCalendarApiImpl of id 31.
     */
    @JvmField val retrofitForPassword: Provider<Retrofit> = DoubleCheck.provider(SwitchingProvider<Retrofit>(this, 32))

    /**
     * Id 31. Built on retrofitForPassword, not on the main retrofit; injectApplication stores it
     * on the application.
     */
    @JvmField val zenneRoApi: Provider<ShippingCalendarApi> = DoubleCheck.provider(SwitchingProvider<ShippingCalendarApi>(this, 31))

    /**
     * Id 35. A single AppStoreImpl over the dispatcher. RealmHolder (38), the ZenneRo use case and
     * the download dependencies share this instance.
     */
    @JvmField val appStore: Provider<AppStore> = DoubleCheck.provider(SwitchingProvider<AppStore>(this, 35))

    @JvmField val homeRepository: Provider<HomeRepository> = DoubleCheck.provider(SwitchingProvider<HomeRepository>(this, 36))

    /**
     * Id 37; a single CoroutineRunnerImpl. It is declared here but not read elsewhere in this
     * class.
     */
    @JvmField val coroutineRunner: Provider<CoroutineRunner> = DoubleCheck.provider(SwitchingProvider<CoroutineRunner>(this, 37))

    /**
     * Id 38. One RealmHolder for the process, shared by the local browsing history repository, the
     * search history store and each LocalToDoRepository that createOneStopLocalUseCase builds.
     */
    @JvmField val realmProvider: Provider<RealmHolder> = DoubleCheck.provider(SwitchingProvider<RealmHolder>(this, 38))

    @JvmField val badgeRepository: Provider<BadgeRepository> = DoubleCheck.provider(SwitchingProvider<BadgeRepository>(this, 39))

    @JvmField val customerLoyaltyRatingRepository: Provider<CustomerLoyaltyRatingRepository> = DoubleCheck.provider(SwitchingProvider<CustomerLoyaltyRatingRepository>(this, 40))

    /**
     * Id 41. Wraps a handler from KotekiKojinNinshoInfoHandler.newInstance; only
     * createOneStopNinshoUseCase reads it.
     */
    @JvmField val ninshoProvider: Provider<NinshoAgentGateway> = DoubleCheck.provider(SwitchingProvider<NinshoAgentGateway>(this, 41))

    /**
     * Id 42. Shared by the OneStop term, ninsho, shop and over-warning use cases, so all four see
     * the same repository object.
     */
    @JvmField val oneStopShopRepository: Provider<OneStopShopRepository> = DoubleCheck.provider(SwitchingProvider<OneStopShopRepository>(this, 42))

    @JvmField val favoriteItemRepository: Provider<FavoriteItemRepository> = DoubleCheck.provider(SwitchingProvider<FavoriteItemRepository>(this, 43))

    @JvmField val toDoRepository: Provider<ToDoRepository> = DoubleCheck.provider(SwitchingProvider<ToDoRepository>(this, 44))

    @JvmField val donationCertificateRepository: Provider<DonationCertificateRepository> = DoubleCheck.provider(SwitchingProvider<DonationCertificateRepository>(this, 45))

    @JvmField val newsRepository: Provider<NewsRepository> = DoubleCheck.provider(SwitchingProvider<NewsRepository>(this, 46))

    /**
     * Id 47. Shared by the login, password change and EldeZa use cases.
     */
    @JvmField val loginRepository: Provider<LoginRepository> = DoubleCheck.provider(SwitchingProvider<LoginRepository>(this, 47))

    /**
     * Id 48. OneStopTermDateRepositoryImpl takes no arguments, so the DoubleCheck is what makes
     * the login and OneStop term use cases share one instance.
     */
    @JvmField val oneStopTermDateRepository: Provider<OneStopTermDateRepository> = DoubleCheck.provider(SwitchingProvider<OneStopTermDateRepository>(this, 48))

    @JvmField val registrationRepository: Provider<RegistrationRepository> = DoubleCheck.provider(SwitchingProvider<RegistrationRepository>(this, 49))

    /**
     * Ids 50 to 74 go through ProviderUtils.providerOf instead of DoubleCheck. Whether they cache
     * depends on ProviderUtils; a DoubleCheck-wrapped field is the way to get a guaranteed single
     * instance.
     */
    @JvmField val eldeZaRepository: Provider<EldeZaRepository> = ProviderUtils.providerOf(this, 50)

    @JvmField val passwordStrengthRepository: Provider<PasswordStrengthRepository> = ProviderUtils.providerOf(this, 51)

    @JvmField val passwordChangeRepository: Provider<PasswordChangeRepository> = ProviderUtils.providerOf(this, 52)

    @JvmField val registerBrowsingHistoryRepository: Provider<RegisterBrowsingHistoryRepository> = ProviderUtils.providerOf(this, 54)

    @JvmField val uuidForBrowsingHistoryRepository: Provider<UuidForBrowsingHistoryRepository> = ProviderUtils.providerOf(this, 55)

    @JvmField val localBrowsingHistoryRepository: Provider<LocalBrowsingHistoryRepository> = ProviderUtils.providerOf(this, 56)

    /**
     * Id 53 builds BrowsingHistoryUseCaseImpl from the dispatcher and the three browsing-history
     * repository fields declared just above (ids 54 to 56).
     */
    @JvmField val browsingHistoryUseCase: Provider<BrowsingHistoryUseCase> = ProviderUtils.providerOf(this, 53)

    @JvmField val donationHistoryListRepository: Provider<DonationHistoryListRepository> = ProviderUtils.providerOf(this, 57)

    @JvmField val homeTabRepository: Provider<HomeTabRepository> = ProviderUtils.providerOf(this, 58)

    @JvmField val productListRepository: Provider<ProductListRepository> = ProviderUtils.providerOf(this, 59)

    /**
     * Id 60. Builds an AppDownloadHandler whose dependencies come from createAppDownloadDeps.
     */
    @JvmField val appDownloadHandler: Provider<AppDownloadHandler> = ProviderUtils.providerOf(this, 60)

    @JvmField val adjustEventBridge: Provider<AdjustEventBridge> = ProviderUtils.providerOf(this, 61)

    @JvmField val donationHistoryPostingRepository: Provider<DonationHistoryPostingRepository> = ProviderUtils.providerOf(this, 62)

    @JvmField val donationHistoryFilteringService: Provider<DonationHistoryFilteringService> = ProviderUtils.providerOf(this, 63)

    @JvmField val donationHistoryDeliveryReceiptRepository: Provider<DonationHistoryDeliveryReceiptRepository> = ProviderUtils.providerOf(this, 64)

    @JvmField val oneStopOverWarningRepository: Provider<OneStopOverWarningRepository> = ProviderUtils.providerOf(this, 65)

    @JvmField val searchConditionRepository: Provider<SearchConditionRepository> = ProviderUtils.providerOf(this, 66)

    @JvmField val oneStopTermRepository: Provider<OneStopTermRepository> = ProviderUtils.providerOf(this, 67)

    @JvmField val oneStopMyNumberRepository: Provider<OneStopMyNumberRepository> = ProviderUtils.providerOf(this, 68)

    @JvmField val oneStopStatusRepository: Provider<OneStopStatusRepository> = ProviderUtils.providerOf(this, 69)

    @JvmField val shopDetailRepository: Provider<ShopDetailRepository> = ProviderUtils.providerOf(this, 70)

    @JvmField val reviewRepository: Provider<ReviewRepository2> = ProviderUtils.providerOf(this, 71)

    @JvmField val reviewFilteringConditionRepository: Provider<ReviewFilteringConditionRepository> = ProviderUtils.providerOf(this, 72)

    @JvmField val reviewRepository3: Provider<ReviewRepository3> = ProviderUtils.providerOf(this, 73)

    /**
     * Id 74. Despite the field name, it yields a Realm-backed SearchHistoryStoreImpl, not a
     * Retrofit one.
     */
    @JvmField val searchHistoryRepository: Provider<SearchHistoryStore> = ProviderUtils.providerOf(this, 74)

    /**
     * Ids 75 to 78 are DoubleCheck singletons again, each built on the main retrofit.
     */
    @JvmField val searchHistorySource: Provider<SearchHistorySource> = DoubleCheck.provider(SwitchingProvider<SearchHistorySource>(this, 75))

    @JvmField val productSearchApi: Provider<ProductSearchApi2> = DoubleCheck.provider(SwitchingProvider<ProductSearchApi2>(this, 76))

    @JvmField val zenneRoSource: Provider<ZenneRoSource> = DoubleCheck.provider(SwitchingProvider<ZenneRoSource>(this, 77))

    @JvmField val shopDetailSource: Provider<ShopDetailSource> = DoubleCheck.provider(SwitchingProvider<ShopDetailSource>(this, 78))

    /**
     * Returns a new AppTokenUseCase on every call; only its two dependencies are shared. Binding
     * 27 is a DoubleCheck-wrapped TokenPreferenceStore, so every AppTokenUseCase reads and writes
     * the same token store. Bindings 26 and 30 and createLoginUseCase each hold their own use-case
     * object over it.
     */
    fun getAppTokenUseCase(): AppTokenUseCase {
        return AppTokenUseCase(dispatcher.get(), appTokenRepository.get())
    }

    /**
     * Casts the module's application context to BaseApplication and returns it as a Context. Every
     * binding that needs a Context comes through here.
     */
    fun getContext(): Context {
        // The nullable cast lets null pass through to the check below, while a context of any
        // other class fails here with ClassCastException.
        val application = contextModule.applicationContext as BaseApplication?
        if (application == null) {
            // A null application context ends here with an NPE, so a provider that touches the
            // context cannot hand out a null.
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
        return application
    }

    /**
     * Wires the application once it exists. It builds the class-to-injector-factory map and sets
     * six application fields. Several of these calls are first uses, so the Firebase tracker, the
     * Dispatcher and the whole login-side HTTP stack are built here.
     */
    fun injectApplication(app: TelreliaApplication) {
        // The expected size of 23 equals the number of put calls below. Guava's build() throws
        // IllegalArgumentException if any class is put twice.
        val builder: ImmutableMap.Builder<Class<*>, Provider<*>> = ImmutableMap.builderWithExpectedSize(23)
        builder.put(FavoriteListActivity::class.java, favoriteListActivityInjector)
        builder.put(FavoriteItemDetailFragment::class.java, favoriteItemDetailInjector)
        builder.put(DetectWithholdingSlipActivity::class.java, detectWithholdingSlipInjector)
        builder.put(NotificationListActivity::class.java, notificationListInjector)
        builder.put(WebViewActivity::class.java, webViewInjector)
        builder.put(RegistrationActivity::class.java, registrationInjector)
        builder.put(LoginActivity::class.java, loginInjector)
        builder.put(SplashActivity::class.java, splashInjector)
        builder.put(TutorialStepFragment::class.java, tutorialStepInjector)
        builder.put(EldeZaFragment::class.java, eldeZaInjector)
        builder.put(PasswordChangeFragment::class.java, passwordChangeInjector)
        builder.put(PasswordResetFragment::class.java, passwordResetInjector)
        builder.put(MailRegistrationCompleteActivity::class.java, mailRegistrationCompleteInjector)
        builder.put(WebViewFragment::class.java, webViewFragmentInjector)
        builder.put(MailRegistrationSuccessActivity::class.java, mailRegistrationSuccessInjector)
        builder.put(TutorialActivity::class.java, tutorialInjector)
        builder.put(PasswordResetSubFragment::class.java, passwordResetSubInjector)
        builder.put(OneStopMyNumberFragment::class.java, oneStopMyNumberInjector)
        builder.put(ZenneRoFragment::class.java, zenneRoInjector)
        builder.put(TodoHelpActivity::class.java, todoHelpInjector)
        builder.put(PasswordStrengthFragment::class.java, passwordStrengthInjector)
        builder.put(ProductListFragment::class.java, productListInjector)
        builder.put(RegistrationInputFragment::class.java, registrationInputInjector)
        // The map is immutable from here; a screen missing from it cannot be registered later
        // through this component.
        val injectorFactories: ImmutableMap<Class<*>, Provider<*>> = builder.build()
        // The dispatching injector looks up the incoming object's class in this map. A screen
        // class without an entry has no injector factory here.
        app.androidInjector = DispatchingAndroidInjector<Any>(injectorFactories)
        // This AppUtils and RequestFactory are new objects. Binding 47 and several companion
        // factories create their own, so the application does not share them with repositories.
        app.appUtils = AppUtils(12)
        app.requestFactory = RequestFactory()
        // The first get() here calls FirebaseAnalytics.getInstance through binding 23.
        app.firebaseAnalyticsDispatcher = firebaseAnalyticsDispatchable.get()
        // Builds a new view model and, through getSharedPreferencesStore, a new
        // NotificationRepository. That forces the main retrofit chain (ids 25, 26, 28, 29, 30) if
        // it was not built yet.
        app.notificationSettingViewModel = getNotificationSettingViewModel()
        // On first use this runs id 31, which pulls in 32, then 33, 28 and 34. Later gets of
        // zenneRoApi return the same ShippingCalendarApiImpl.
        app.zenneRoApi = zenneRoApi.get()
    }

    /**
     * Each call returns a new view model over a new NotificationRepository. Only the dispatcher
     * and the Firebase dispatcher behind it are shared.
     */
    fun getNotificationSettingViewModel(): NotificationSettingViewModel {
        return NotificationSettingViewModel(dispatcher.get(), getSharedPreferencesStore(), firebaseAnalyticsDispatchable.get())
    }

    /**
     * Builds a new NotificationRepository on every call, on the shared main Retrofit, then
     * attaches a SharedPreferences handle before returning it.
     */
    fun getSharedPreferencesStore(): NotificationRepository {
        val context: Context = getContext()
        val notificationRetrofit: Retrofit = retrofit.get()
        val notificationRepository: NotificationRepository = NotificationRepository(context, notificationRetrofit)
        // A second lookup of the same application context; c and context refer to one object.
        val c: Context = getContext()
        // Same file as PreferenceManager.getDefaultSharedPreferences(context)
        val sharedPreferences: SharedPreferences = c.getSharedPreferences(c.getPackageName() + "_preferences", 0)
        // The preferences handle is assigned after construction. The constructor runs without it,
        // but the object handed out always has it set.
        notificationRepository.preferences = sharedPreferences
        return notificationRepository
    }

    /**
     * Same cast and null check as getContext, but here the non-null result is returned as that
     * context's Resources.
     */
    fun getResources(): Resources {
        val application: Context = contextModule.applicationContext as BaseApplication?
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        return application.getResources()
    }

    /**
     * Each call returns a new builder that already refers to this component; callers do not share
     * one builder object.
     */
    override fun activityRetainedComponentBuilder(): ActivityRetainedComponentBuilder {
        val component: AppComponent = self
        val builder = ActivityRetainedComponentBuilder()
        builder.appComponent = component
        return builder
    }

    /**
     * The callbacks object must be a TelreliaApplication. Any other ComponentCallbacks throws
     * ClassCastException.
     */
    override fun inject(callbacks: ComponentCallbacks) {
        // Delegates to the same injectApplication path as injectTelreliaApplication, so both entry
        // points wire the application identically.
        injectApplication(callbacks as TelreliaApplication)
    }

    /**
     * Calling both entry points, or either one twice, runs injectApplication again. That rebuilds
     * the injector map and the non-singleton objects and replaces the application's fields.
     */
    override fun injectTelreliaApplication(app: TelreliaApplication) {
        injectApplication(app)
    }

    /**
     * Guava's ImmutableSet.of() with no arguments returns its shared empty set, so every call
     * yields the same empty, unmodifiable set.
     */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> {
        return ImmutableSet.of()
    }

    /**
     * Returns a new entry point per call, holding this component.
     */
    override fun serviceComponentBuilder(): ComponentBuilderEntryPoint {
        return ComponentBuilderEntryPoint(0, self)
    }

    /**
     * Static factories, one per use case. Each call constructs a new use case and reads its
     * dependencies from the component's providers. Dependencies behind DoubleCheck fields are the
     * same objects across all use cases; RequestFactory, LocalToDoRepository and the notification
     * objects are created fresh inside the factory.
     */
    companion object {
        @JvmStatic
        fun createDonationHistoryListUseCase(component: AppComponent): DonationHistoryListUseCase {
            // Gets the list repository from id 57 through ProviderUtils, not through a DoubleCheck
            // field.
            val dispatcher: Dispatcher = component.dispatcher.get()
            val donationHistoryListRepository: DonationHistoryListRepository = component.donationHistoryListRepository.get()
            return DonationHistoryListUseCase(dispatcher, donationHistoryListRepository)
        }

        @JvmStatic
        fun createSearchConditionUseCase(component: AppComponent): SearchConditionUseCase {
            // The search condition repository (id 66) is on the main retrofit.
            val dispatcher: Dispatcher = component.dispatcher.get()
            val searchConditionRepository: SearchConditionRepository = component.searchConditionRepository.get()
            return SearchConditionUseCase(dispatcher, searchConditionRepository)
        }

        @JvmStatic
        fun createSearchHistoryUseCase(component: AppComponent): SearchHistoryUseCase {
            val dispatcher: Dispatcher = component.dispatcher.get()
            // The store behind searchHistoryRepository is the Realm-backed SearchHistoryStoreImpl
            // from id 74.
            val searchHistoryRepository: SearchHistoryStore = component.searchHistoryRepository.get()
            return SearchHistoryUseCase(dispatcher, searchHistoryRepository)
        }

        @JvmStatic
        fun createSimpleUseCase(component: AppComponent): SimpleUseCase {
            // The dispatcher is the only dependency this use case takes.
            val dispatcher: Dispatcher = component.dispatcher.get()
            return SimpleUseCase(dispatcher)
        }

        @JvmStatic
        fun createZenneRoUseCase(component: AppComponent): ZenneRoUseCase {
            // Collects six dependencies. ZenneRoSource, FavoriteItemRepository, HomeRepository and
            // AppStore are DoubleCheck singletons; the delivery receipt repository (id 64) comes
            // through ProviderUtils.
            val dispatcher: Dispatcher = component.dispatcher.get()
            val repository: ZenneRoSource = component.zenneRoSource.get()
            val deliveryReceiptRepository: DonationHistoryDeliveryReceiptRepository = component.donationHistoryDeliveryReceiptRepository.get()
            val favoriteItemRepository: FavoriteItemRepository = component.favoriteItemRepository.get()
            val homeRepository: HomeRepository = component.homeRepository.get()
            val appStore: AppStore = component.appStore.get()
            // The argument order must match ZenneRoUseCase's constructor: dispatcher first, then
            // the source, the receipt, favorite and home repositories, and the AppStore last.
            return ZenneRoUseCase(dispatcher, repository, deliveryReceiptRepository, favoriteItemRepository, homeRepository, appStore)
        }

        @JvmStatic
        fun createBasicUseCase(component: AppComponent): BasicUseCase {
            // Same shape as createSimpleUseCase, for a different use-case type.
            val dispatcher: Dispatcher = component.dispatcher.get()
            return BasicUseCase(dispatcher)
        }

        @JvmStatic
        fun createToDoUseCase(component: AppComponent): ToDoUseCase {
            val dispatcher: Dispatcher = component.dispatcher.get()
            val toDoRepository: ToDoRepository = component.toDoRepository.get()
            return ToDoUseCase(dispatcher, toDoRepository)
        }

        @JvmStatic
        fun createRequestUseCase(component: AppComponent): RequestUseCase {
            val dispatcher: Dispatcher = component.dispatcher.get()
            // Each RequestUseCase gets its own new RequestFactory, separate from the one
            // injectApplication stores on the application.
            val requestFactory = RequestFactory()
            return RequestUseCase(dispatcher, requestFactory)
        }

        @JvmStatic
        fun createContextUseCase(component: AppComponent): ContextUseCase {
            val dispatcher: Dispatcher = component.dispatcher.get()
            // Passes the application context, so the use case never holds an activity context.
            val context: Context = component.getContext()
            return ContextUseCase(dispatcher, context)
        }

        /**
         * Builds a new AppDownloadDeps on each call. It bundles the application context, the
         * shared AppStore, a new AppTokenUseCase and the Firebase dispatcher; binding 60 calls
         * this to build the AppDownloadHandler.
         */
        @JvmStatic
        fun createAppDownloadDeps(component: AppComponent): AppDownloadDeps {
            return AppDownloadDeps(component.getContext(), component.appStore.get(), component.getAppTokenUseCase(), component.firebaseAnalyticsDispatchable.get())
        }

        @JvmStatic
        fun createBadgeUseCase(component: AppComponent): BadgeUseCase {
            val dispatcher: Dispatcher = component.dispatcher.get()
            // Both badge and loyalty repositories are DoubleCheck singletons, so every badge use
            // case talks to the same BadgeRepositoryImpl.
            val badgeRepository: BadgeRepository = component.badgeRepository.get()
            return BadgeUseCase(dispatcher, badgeRepository)
        }

        @JvmStatic
        fun createCustomerLoyaltyRatingUseCase(component: AppComponent): CustomerLoyaltyRatingUseCase {
            val dispatcher: Dispatcher = component.dispatcher.get()
            // CustomerLoyaltyRatingRepositoryImpl is built from the application context only
            // (binding 40), not from Retrofit.
            val customerLoyaltyRatingRepository: CustomerLoyaltyRatingRepository = component.customerLoyaltyRatingRepository.get()
            return CustomerLoyaltyRatingUseCase(dispatcher, customerLoyaltyRatingRepository)
        }

        @JvmStatic
        fun createDonationCertificateUseCase(component: AppComponent): DonationCertificateUseCase {
            val dispatcher: Dispatcher = component.dispatcher.get()
            // The certificate repository (id 45) is a singleton on the main retrofit.
            val repository: DonationCertificateRepository = component.donationCertificateRepository.get()
            return DonationCertificateUseCase(dispatcher, repository)
        }

        @JvmStatic
        fun createDonationHistoryPostingUseCase(component: AppComponent): DonationHistoryPostingUseCase {
            val dispatcher: Dispatcher = component.dispatcher.get()
            // Id 62, read through ProviderUtils.
            val donationHistoryPostingRepository: DonationHistoryPostingRepository = component.donationHistoryPostingRepository.get()
            return DonationHistoryPostingUseCase(dispatcher, donationHistoryPostingRepository)
        }

        @JvmStatic
        fun createFavoriteItemUseCase(component: AppComponent): FavoriteItemUseCase {
            val dispatcher: Dispatcher = component.dispatcher.get()
            val favoriteItemRepository: FavoriteItemRepository = component.favoriteItemRepository.get()
            // A fresh RequestFactory per use case, as in createRequestUseCase.
            val requestFactory = RequestFactory()
            return FavoriteItemUseCase(dispatcher, favoriteItemRepository, requestFactory)
        }

        @JvmStatic
        fun createHomeUseCase(component: AppComponent): HomeUseCase {
            val dispatcher: Dispatcher = component.dispatcher.get()
            val homeRepository: HomeRepository = component.homeRepository.get()
            // The HomeRepository is the same singleton that createZenneRoUseCase passes to
            // ZenneRoUseCase.
            val requestFactory = RequestFactory()
            return HomeUseCase(dispatcher, homeRepository, requestFactory)
        }

        @JvmStatic
        fun createHomeTabUseCase(component: AppComponent): HomeTabUseCase {
            val dispatcher: Dispatcher = component.dispatcher.get()
            // HomeTabRepositoryImpl takes no constructor arguments (binding 58).
            val homeTabRepository: HomeTabRepository = component.homeTabRepository.get()
            return HomeTabUseCase(dispatcher, homeTabRepository)
        }

        @JvmStatic
        fun createLoginUseCase(component: AppComponent): LoginUseCase {
            val dispatcher: Dispatcher = component.dispatcher.get()
            val loginRepository: LoginRepository = component.loginRepository.get()
            val appTokenUseCase: AppTokenUseCase = component.getAppTokenUseCase()
            // This NotificationRepository and the one created inside
            // getNotificationSettingViewModel two lines down are separate objects. Both are built
            // by getSharedPreferencesStore over the same preferences file and the same Retrofit.
            val notificationRepository: NotificationRepository = component.getSharedPreferencesStore()
            // The term-date repository is the shared singleton of id 48, the same one
            // createOneStopTermUseCase passes on.
            val oneStopTermDateRepository: OneStopTermDateRepository = component.oneStopTermDateRepository.get()
            val notificationSettingViewModel: NotificationSettingViewModel = component.getNotificationSettingViewModel()
            // The constructor order is dispatcher, login repository, token use case, notification
            // repository, term-date repository, view model.
            return LoginUseCase(dispatcher, loginRepository, appTokenUseCase, notificationRepository, oneStopTermDateRepository, notificationSettingViewModel)
        }

        @JvmStatic
        fun createNewsUseCase(component: AppComponent): NewsUseCase {
            val dispatcher: Dispatcher = component.dispatcher.get()
            val newsRepository: NewsRepository = component.newsRepository.get()
            return NewsUseCase(dispatcher, newsRepository)
        }

        @JvmStatic
        fun createOneStopTermUseCase(component: AppComponent): OneStopTermUseCase {
            val oneStopTermDateRepository: OneStopTermDateRepository = component.oneStopTermDateRepository.get()
            val oneStopTermRepository: OneStopTermRepository = component.oneStopTermRepository.get()
            val oneStopMyNumberRepository: OneStopMyNumberRepository = component.oneStopMyNumberRepository.get()
            val oneStopShopRepository: OneStopShopRepository = component.oneStopShopRepository.get()
            val dispatcher: Dispatcher = component.dispatcher.get()
            // The order is term-date, term, my-number and shop repositories, then the dispatcher.
            return OneStopTermUseCase(oneStopTermDateRepository, oneStopTermRepository, oneStopMyNumberRepository, oneStopShopRepository, dispatcher)
        }

        @JvmStatic
        fun createOneStopLocalUseCase(component: AppComponent): OneStopLocalUseCase {
            val dispatcher: Dispatcher = component.dispatcher.get()
            // Builds a new LocalToDoRepository per call, but every one wraps the single shared
            // RealmHolder.
            val localToDoRepository = LocalToDoRepository(component.realmProvider.get())
            return OneStopLocalUseCase(dispatcher, localToDoRepository)
        }

        @JvmStatic
        fun createOneStopNinshoUseCase(component: AppComponent): OneStopNinshoUseCase {
            // The gateway is the DoubleCheck singleton of id 41, so every ninsho use case uses the
            // same handler instance.
            val ninshoProvider: NinshoAgentGateway = component.ninshoProvider.get()
            val oneStopShopRepository: OneStopShopRepository = component.oneStopShopRepository.get()
            val dispatcher: Dispatcher = component.dispatcher.get()
            return OneStopNinshoUseCase(ninshoProvider, oneStopShopRepository, dispatcher)
        }

        @JvmStatic
        fun createOneStopShopUseCase(component: AppComponent): OneStopShopUseCase {
            // Shares the OneStopShopRepository singleton with the term, ninsho and over-warning
            // use cases.
            val oneStopShopRepository: OneStopShopRepository = component.oneStopShopRepository.get()
            val dispatcher: Dispatcher = component.dispatcher.get()
            return OneStopShopUseCase(oneStopShopRepository, dispatcher)
        }

        @JvmStatic
        fun createOneStopOverWarningUseCase(component: AppComponent): OneStopOverWarningUseCase {
            val oneStopShopRepository: OneStopShopRepository = component.oneStopShopRepository.get()
            // The over-warning repository (id 65) is built without arguments, unlike the shop
            // repository beside it.
            val oneStopOverWarningRepository: OneStopOverWarningRepository = component.oneStopOverWarningRepository.get()
            val dispatcher: Dispatcher = component.dispatcher.get()
            return OneStopOverWarningUseCase(oneStopShopRepository, oneStopOverWarningRepository, dispatcher)
        }

        @JvmStatic
        fun createOneStopStatusUseCase(component: AppComponent): OneStopStatusUseCase {
            // The status repository (id 69) is on the main retrofit and read through
            // ProviderUtils.
            val oneStopStatusRepository: OneStopStatusRepository = component.oneStopStatusRepository.get()
            val dispatcher: Dispatcher = component.dispatcher.get()
            return OneStopStatusUseCase(oneStopStatusRepository, dispatcher)
        }

        @JvmStatic
        fun createPasswordChangeUseCase(component: AppComponent): PasswordChangeUseCase {
            val dispatcher: Dispatcher = component.dispatcher.get()
            // Combines the password-change repository with the shared LoginRepository singleton,
            // the same pair shape as createEldeZaUseCase.
            val passwordChangeRepository: PasswordChangeRepository = component.passwordChangeRepository.get()
            val loginRepository: LoginRepository = component.loginRepository.get()
            return PasswordChangeUseCase(dispatcher, passwordChangeRepository, loginRepository)
        }

        @JvmStatic
        fun createEldeZaUseCase(component: AppComponent): EldeZaUseCase {
            val dispatcher: Dispatcher = component.dispatcher.get()
            // Mirrors createPasswordChangeUseCase with the EldeZa repository (id 50) in place of
            // the password-change one.
            val eldeZaRepository: EldeZaRepository = component.eldeZaRepository.get()
            val loginRepository: LoginRepository = component.loginRepository.get()
            return EldeZaUseCase(dispatcher, eldeZaRepository, loginRepository)
        }

        @JvmStatic
        fun createPasswordStrengthUseCase(component: AppComponent): PasswordStrengthUseCase {
            val dispatcher: Dispatcher = component.dispatcher.get()
            // The strength repository (id 51) is on the main retrofit.
            val passwordStrengthRepository: PasswordStrengthRepository = component.passwordStrengthRepository.get()
            return PasswordStrengthUseCase(dispatcher, passwordStrengthRepository)
        }

        @JvmStatic
        fun createProductListUseCase(component: AppComponent): ProductListUseCase {
            val dispatcher: Dispatcher = component.dispatcher.get()
            val productListRepository: ProductListRepository = component.productListRepository.get()
            // Adds the browsing-history UUID repository (id 55), the same provider that binding 53
            // feeds to BrowsingHistoryUseCaseImpl.
            val uuidForBrowsingHistoryRepository: UuidForBrowsingHistoryRepository = component.uuidForBrowsingHistoryRepository.get()
            return ProductListUseCase(dispatcher, productListRepository, uuidForBrowsingHistoryRepository)
        }

        @JvmStatic
        fun createRegistrationUseCase(component: AppComponent): RegistrationUseCase {
            val dispatcher: Dispatcher = component.dispatcher.get()
            // The registration repository is a DoubleCheck singleton (id 49) on the main retrofit.
            val registrationRepository: RegistrationRepository = component.registrationRepository.get()
            return RegistrationUseCase(dispatcher, registrationRepository)
        }
    }

    // Creates the binding that belongs to the given id.
    class SwitchingProvider<T>(@JvmField val appComponent: AppComponent, @JvmField val id: Int) : Provider<T> {
        /**
         * The cast to T at the end is unchecked, because generics are erased at run time. If a
         * field pairs an id with the wrong type, get() still returns, and the ClassCastException
         * surfaces where the caller uses the value as its declared type.
         */
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // Chooses the binding by id, and the branches call back into appComponent's fields for
            // their own dependencies. For example, retrofit.get() runs case 25, which reads
            // okHttpClient (case 26), moshi (case 28) and apiBasePath (case 29). Case 26 in turn
            // reads tokenUpdateHttpClient (case 30).
            return when (id) {
                0 -> FavoriteListComponentFactory(appComponent)
                1 -> FavoriteItemDetailComponentFactory(appComponent)
                2 -> DetectWithholdingSlipComponentFactory(appComponent)
                3 -> NotificationListComponentFactory(appComponent)
                4 -> WebViewComponentFactory(appComponent)
                5 -> RegistrationComponentFactory(appComponent)
                6 -> LoginComponentFactory(appComponent)
                7 -> SplashInjectorFactory(appComponent)
                8 -> TutorialStepInjectorFactory(appComponent)
                9 -> EldeZaInjectorFactory(appComponent)
                10 -> PasswordChangeInjectorFactory(appComponent)
                11 -> PasswordResetInjectorFactory(appComponent)
                12 -> MailRegistrationCompleteComponentFactory(appComponent)
                13 -> WebViewFragmentComponentFactory(appComponent)
                14 -> MailRegistrationSuccessComponentFactory(appComponent)
                15 -> TutorialInjectorFactory(appComponent)
                16 -> PasswordResetSubInjectorFactory(appComponent)
                17 -> OneStopMyNumberInjectorFactory(appComponent)
                18 -> ZenneRoInjector(appComponent)
                19 -> TodoHelpInjectorFactory(appComponent)
                20 -> PasswordStrengthInjectorFactory(appComponent)
                21 -> ProductListInjectorFactory(appComponent)
                22 -> RegistrationInjectorFactory(appComponent)
                // Each call fetches FirebaseAnalytics for the application context and wraps it in
                // a new tracker.
                23 -> {
                    val instance: FirebaseAnalytics = FirebaseAnalytics.getInstance(appComponent.getContext())
                    FirebaseAnalyticsTracker(instance)
                }
                // A new Dispatcher each time this branch runs.
                24 -> Dispatcher()
                // The converter and call adapter are registered before the client, so responses
                // are parsed with the shared Moshi and calls can return RxJava 2 types.
                25 -> {
                    val okHttpClient: OkHttpClient = appComponent.okHttpClient.get()
                    val moshi: Moshi = appComponent.moshi.get()
                    val apiBasePath: String = appComponent.apiBasePath.get()
                    val builder: Retrofit.Builder = Retrofit.Builder()
                    builder.baseUrl(apiBasePath)
                    builder.addConverterFactory(MoshiConverterFactory.create(moshi))
                    builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    builder.client(okHttpClient)
                    builder.build()
                }
                // Builds the main client. Its TokenAuthenticator calls a TokenApi that runs on
                // tokenUpdateHttpClient. That client has no authenticator set, so a 401 from the
                // refresh request is not passed back into TokenAuthenticator.
                26 -> {
                    val context: Context = appComponent.getContext()
                    val appTokenUseCase: AppTokenUseCase = appComponent.getAppTokenUseCase()
                    val moshi: Moshi = appComponent.moshi.get()
                    val apiBasePath: String = appComponent.apiBasePath.get()
                    // moshi and converterMoshi both come from the DoubleCheck moshi field, so they
                    // are the same object.
                    val converterMoshi: Moshi = appComponent.moshi.get()
                    val tokenUpdateHttpClient: OkHttpClient = appComponent.tokenUpdateHttpClient.get()
                    val tokenRetrofitBuilder: Retrofit.Builder = Retrofit.Builder()
                    tokenRetrofitBuilder.baseUrl(apiBasePath)
                    tokenRetrofitBuilder.addConverterFactory(MoshiConverterFactory.create(converterMoshi))
                    tokenRetrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    tokenRetrofitBuilder.client(tokenUpdateHttpClient)
                    // This Retrofit mirrors case 25 except for its client, and only the TokenApi
                    // interface is created from it.
                    val tokenApi: TokenApi = tokenRetrofitBuilder.build().create(TokenApi::class.java)
                    val firebaseAnalyticsDispatchable: FirebaseAnalyticsDispatcher = appComponent.firebaseAnalyticsDispatchable.get()
                    val builder: OkHttpClient.Builder = OkHttpClient.Builder()
                    val unit: TimeUnit = TimeUnit.SECONDS
                    // The same three builder assignments with TimeUnit.SECONDS appear in cases 26,
                    // 30 and 33.
                    builder.r = okhttp3.internal.Util.b(unit)
                    builder.t = okhttp3.internal.Util.b(unit)
                    builder.s = okhttp3.internal.Util.b(unit)
                    // OkHttp calls application interceptors in the order added.
                    // ApiErrorWrapInterceptor sees each request first and each response last, and
                    // ApiErrorInterceptor is nearest the network.
                    val interceptors = builder.interceptors()
                    interceptors.add(ApiErrorWrapInterceptor())
                    interceptors.add(AuthHeaderInterceptor(context))
                    interceptors.add(AppParamsInterceptor())
                    val tokenResponseAdapter: JsonAdapter<ApiTokenResponse> = moshi.adapter<ApiTokenResponse>(ApiTokenResponse::class.java)
                    // TokenRefreshInterceptor gets its own adapter for ApiTokenResponse from the
                    // shared Moshi, plus the token use case and analytics dispatcher.
                    interceptors.add(TokenRefreshInterceptor(tokenResponseAdapter, appTokenUseCase, firebaseAnalyticsDispatchable))
                    val errorResponseAdapter: JsonAdapter<ApiErrorResponse> = moshi.adapter<ApiErrorResponse>(ApiErrorResponse::class.java)
                    interceptors.add(ApiErrorInterceptor(errorResponseAdapter))
                    // OkHttp consults the authenticator when a response comes back with 401. It
                    // gets a separate ApiErrorResponse adapter, the token use case and the
                    // TokenApi built above.
                    builder.authenticator(TokenAuthenticator(context, moshi.adapter<ApiErrorResponse>(ApiErrorResponse::class.java), appTokenUseCase, tokenApi, firebaseAnalyticsDispatchable))
                    builder.build()
                }
                // TokenPreferenceStore takes no constructor arguments; the DoubleCheck field at id
                // 27 makes it a single instance.
                27 -> TokenPreferenceStore()
                // Moshi consults adapters and factories in the order added, and all of these
                // before its built-ins. KotlinJsonAdapterFactory is first, so a type it returns an
                // adapter for never reaches the adapters added below it.
                28 -> {
                    val moshiBuilder: Moshi.Builder = Moshi.Builder()
                    moshiBuilder.add(KotlinJsonAdapterFactory())
                    moshiBuilder.add(OneStopStatus.JsonAdapter())
                    moshiBuilder.add(ProductStatus.JsonAdapter())
                    moshiBuilder.add(OtherItemKind.JsonAdapter())
                    moshiBuilder.add(OtherItemIconKind.JsonAdapter())
                    moshiBuilder.add(ProductShippingType.JsonAdapter())
                    moshiBuilder.add(CertificateInformationCategory.JsonAdapter())
                    moshiBuilder.add(CertificateInformationStatus.JsonAdapter())
                    moshiBuilder.add(HomeTabListKind.JsonAdapter())
                    moshiBuilder.add(HomeChildTabListKind.JsonAdapter())
                    moshiBuilder.add(ReviewStatus.JsonAdapter())
                    moshiBuilder.add(OneStopOnlineContract.JsonAdapter())
                    moshiBuilder.add(OneStopOnlineCancelNotice.JsonAdapter())
                    moshiBuilder.add(OneStopApplicationStatusInner.JsonAdapter())
                    // These two adapters are bound to exact types, LocalDate and YearMonth. The
                    // adapters added without a type declare which types they handle themselves.
                    moshiBuilder.add(LocalDate::class.java, LocalDateJsonAdapter())
                    moshiBuilder.add(YearMonth::class.java, YearMonthJsonAdapter())
                    moshiBuilder.add(ZonedDateTimeJsonAdapterYYYYMMDDHHMMSS())
                    moshiBuilder.add(LocalDateTimeJsonAdapterSlashYYYYMMDDHHMMSS())
                    moshiBuilder.add(TimestampZonedDateTimeJsonAdapter())
                    moshiBuilder.add(CouponAllianceIdJsonAdapter())
                    moshiBuilder.add(LocalDateJsonAdapterSlashYYYYMMDD())
                    moshiBuilder.add(DeliveryCalendarStatus.JsonAdapter())
                    moshiBuilder.build()
                }
                // Read once per component, because apiBasePath wraps this in DoubleCheck. A
                // missing resource id would throw Resources.NotFoundException from getString.
                29 -> appComponent.getContext().getString(2131820574)
                // The token-update client. Its interceptor list matches case 26 up to
                // TokenRefreshInterceptor and then stops, with no ApiErrorInterceptor or
                // authenticator.
                30 -> {
                    val context: Context = appComponent.getContext()
                    val appTokenUseCase: AppTokenUseCase = appComponent.getAppTokenUseCase()
                    val moshi: Moshi = appComponent.moshi.get()
                    val firebaseAnalyticsDispatchable: FirebaseAnalyticsDispatcher = appComponent.firebaseAnalyticsDispatchable.get()
                    val builder: OkHttpClient.Builder = OkHttpClient.Builder()
                    val unit: TimeUnit = TimeUnit.SECONDS
                    builder.r = okhttp3.internal.Util.b(unit)
                    builder.t = okhttp3.internal.Util.b(unit)
                    builder.s = okhttp3.internal.Util.b(unit)
                    val interceptors = builder.interceptors()
                    interceptors.add(ApiErrorWrapInterceptor())
                    interceptors.add(AuthHeaderInterceptor(context))
                    interceptors.add(AppParamsInterceptor())
                    val tokenResponseAdapter: JsonAdapter<ApiTokenResponse> = moshi.adapter<ApiTokenResponse>(ApiTokenResponse::class.java)
                    interceptors.add(TokenRefreshInterceptor(tokenResponseAdapter, appTokenUseCase, firebaseAnalyticsDispatchable))
                    builder.build()
                }
                // Uses retrofitForPassword, so shipping calendar calls go to the login base path
                // through the login client.
                31 -> ShippingCalendarApiImpl(appComponent.retrofitForPassword.get())
                // The same Retrofit shape as case 25, but with the login client and the login base
                // path.
                32 -> {
                    val okHttpClientForLogin: OkHttpClient = appComponent.okHttpClientForLogin.get()
                    val moshi: Moshi = appComponent.moshi.get()
                    val apiBasePathForLogin: String = appComponent.apiBasePathForLogin.get()
                    val builder: Retrofit.Builder = Retrofit.Builder()
                    builder.baseUrl(apiBasePathForLogin)
                    builder.addConverterFactory(MoshiConverterFactory.create(moshi))
                    builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    builder.client(okHttpClientForLogin)
                    builder.build()
                }
                33 -> {
                    appComponent.getContext()
                    CompositeDisposable()
                    appComponent.moshi.get()
                    appComponent.firebaseAnalyticsDispatchable.get()
                    val builder: OkHttpClient.Builder = OkHttpClient.Builder()
                    val unit: TimeUnit = TimeUnit.SECONDS
                    builder.r = okhttp3.internal.Util.b(unit)
                    builder.t = okhttp3.internal.Util.b(unit)
                    builder.s = okhttp3.internal.Util.b(unit)
                    // Only two interceptors are added. Requests on this client carry no
                    // AuthHeaderInterceptor or AppParamsInterceptor and get no token refresh or
                    // authenticator.
                    val interceptors = builder.interceptors()
                    interceptors.add(ApiErrorWrapInterceptor())
                    interceptors.add(JsonContentTypeInterceptor())
                    builder.build()
                }
                // The base path for the login-side Retrofit, read from a different string resource
                // than case 29.
                34 -> appComponent.getContext().getString(2131821576)
                35 -> AppStoreImpl(appComponent.dispatcher.get())
                36 -> HomeRepositoryImpl(appComponent.retrofit.get())
                37 -> CoroutineRunnerImpl(appComponent.dispatcher.get())
                // Same cast and null check as getContext, kept here as BaseApplication because
                // RealmHolder takes the application itself.
                38 -> {
                    val application: BaseApplication = appComponent.contextModule.applicationContext as BaseApplication?
                        ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                    // The RealmHolder holds the shared AppStore as well as the application.
                    RealmHolder(application, appComponent.appStore.get())
                }
                39 -> BadgeRepositoryImpl(appComponent.retrofit.get())
                40 -> CustomerLoyaltyRatingRepositoryImpl(appComponent.getContext())
                41 -> {
                    // The handler comes from the static factory newInstance on
                    // KotekiKojinNinshoInfoHandler, and the gateway wraps it.
                    val handler: KotekiKojinNinshoInfoHandler = KotekiKojinNinshoInfoHandler.newInstance()
                    NinshoAgentGatewayImpl(handler)
                }
                42 -> OneStopShopRepositoryImpl(appComponent.retrofit.get())
                43 -> FavoriteItemRepositoryImpl(appComponent.retrofit.get())
                44 -> ToDoRepositoryImpl(appComponent.retrofit.get())
                45 -> DonationCertificateRepositoryImpl(appComponent.retrofit.get())
                46 -> NewsRepositoryImpl(appComponent.retrofit.get())
                // The login repository gets its own AppUtils and RequestFactory, distinct from the
                // ones injectApplication sets on the application.
                47 -> LoginRepositoryImpl(appComponent.retrofit.get(), AppUtils(12), RequestFactory())
                48 -> OneStopTermDateRepositoryImpl()
                49 -> RegistrationRepositoryImpl(appComponent.retrofit.get())
                50 -> EldeZaRepositoryImpl(appComponent.retrofit.get())
                51 -> PasswordStrengthRepositoryImpl(appComponent.retrofit.get())
                52 -> PasswordChangeRepositoryImpl(appComponent.retrofit.get())
                // Reads three sibling providers; each get() on them follows the same caching, or
                // not, as their fields.
                53 -> BrowsingHistoryUseCaseImpl(appComponent.dispatcher.get(), appComponent.registerBrowsingHistoryRepository.get(), appComponent.uuidForBrowsingHistoryRepository.get(), appComponent.localBrowsingHistoryRepository.get())
                54 -> RegisterBrowsingHistoryRepositoryImpl(appComponent.retrofit.get())
                55 -> UuidForBrowsingHistoryRepositoryImpl()
                // Local browsing history is stored through the shared RealmHolder, not through
                // Retrofit.
                56 -> LocalBrowsingHistoryRepositoryImpl(appComponent.realmProvider.get())
                57 -> DonationHistoryListRepositoryImpl(appComponent.retrofit.get())
                58 -> HomeTabRepositoryImpl()
                59 -> ProductListRepositoryImpl(appComponent.retrofit.get())
                60 -> {
                    val context: Context = appComponent.getContext()
                    // createAppDownloadDeps calls getContext again, so the handler and its
                    // dependencies hold the same application context.
                    AppDownloadHandler(context, AppComponent.createAppDownloadDeps(appComponent))
                }
                61 -> AdjustEventBridgeImpl()
                62 -> DonationHistoryPostingRepositoryImpl(appComponent.retrofit.get())
                63 -> DonationHistoryFilteringServiceImpl(appComponent.retrofit.get())
                64 -> DonationHistoryDeliveryReceiptRepositoryImpl(appComponent.retrofit.get())
                65 -> OneStopOverWarningRepositoryImpl()
                66 -> SearchConditionRepositoryImpl(appComponent.retrofit.get())
                67 -> OneStopTermRepositoryImpl(appComponent.retrofit.get())
                68 -> OneStopMyNumberRepositoryImpl(appComponent.retrofit.get())
                69 -> OneStopStatusRepositoryImpl(appComponent.retrofit.get())
                70 -> ShopDetailRepositoryImpl(appComponent.retrofit.get())
                71 -> ReviewRepository2Impl(appComponent.retrofit.get())
                72 -> ReviewFilteringConditionRepositoryImpl(appComponent.retrofit.get())
                73 -> ReviewRepository3Impl(appComponent.retrofit.get())
                74 -> SearchHistoryStoreImpl(appComponent.realmProvider.get())
                75 -> SearchHistorySourceImpl(appComponent.retrofit.get())
                76 -> ProductSearchApi2Impl(appComponent.retrofit.get())
                77 -> ZenneRoSourceImpl(appComponent.retrofit.get())
                78 -> ShopDetailSourceImpl(appComponent.retrofit.get())
                else -> throw AssertionError(id)
            } as T
        }
    }
}
