/*
 * Sets up the application process at startup and then tracks whether the app is in the foreground.
 * The dependency graph is built lazily. onCreate then starts, in order, monitoring, logging, image
 * loading over an OkHttp client, Pusher, Rtoaster and Adjust, decrypting each credential from
 * string resources with AesDecryptor. The application registers itself with ProcessLifecycleOwner,
 * so onStart and onStop push true or false into the shared foreground relay that ForegroundState
 * reads. The injected lateinit fields must be set before onStart or the customer ID steps run, or
 * reading them throws UninitializedPropertyAccessException.
 */
package jp.telrelia.app

import com.jakewharton.rxrelay2.BehaviorRelay
import app.analytics3.ActivityTracker
import app.net.interceptors.AuthHeaderInterceptor as RequestInterceptor
import app.analytics3.SupershipDispatcher
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import base.AppLogAdapter
import app.di.ApplicationInjector
import app.di.BaseApplication
import app.callbacks3.RecommendSingleFactory
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.chibatching.kotpref.Kotpref
import com.newrelic.agent.android.NewRelic
import app.mapper.AesDecryptor
import com.facebook.imagepipeline.backends.okhttp3.OkHttpNetworkFetcher as ImageSource
import app.analytics2.FirebaseAnalyticsDispatcher
import okhttp3.OkHttpClient as HttpClient
import com.facebook.imagepipeline.core.ImagePipelineConfig as ImageConfig
import com.facebook.imagepipeline.core.ImagePipelineFactory as ImagePipelineProvider
import com.facebook.common.logging.FLog as LogConfig
import com.facebook.drawee.backends.pipeline.Fresco as ImageViewSetup
import jp.co.elviro.rtoaster.core.Rtoaster
import jp.co.elviro.rtoaster.core.data.RtoasterSetupParameter
import jp.telrelia.app.util.Preference
import com.facebook.soloader.nativeloader.SystemDelegate as SystemLoaderDelegate
import com.orhanobut.logger.LogcatLogStrategy as LogcatStrategy
import com.orhanobut.logger.PrettyFormatStrategy as LogFormat
import com.orhanobut.logger.Logger as LogRegistry
import com.facebook.soloader.nativeloader.NativeLoader
import app.notification.NotificationSettingViewModel
import pusher.PusherClient
import pusher.PusherManager
import com.jakewharton.threetenabp.AndroidThreeTen as RulesSetup
import com.facebook.imagepipeline.systrace.FrescoSystrace as Tracing
import app.util.AppUtils
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList
import javax.inject.Inject

class TelreliaApplication : BaseApplication(), DefaultLifecycleObserver {

    /**
     * Returns the lazily built graph: the first call builds it and every later call reuses the
     * same instance.
     */
    override fun getAppComponent(): ApplicationInjector = component

    /**
     * Kotlin's default lazy is synchronized, so the component is built once even if several
     * threads ask for it at the same time.
     */
    private val component by lazy {
        DaggerTelreliaAppComponent.builder()
            .baseAppInjector(this)
            .build()
    }

    /**
     * The injected fields below are read in onStart, onDestroy and the customer ID steps at the
     * end of onCreate.
     */
    @Inject
    lateinit var pushTracker: AppUtils
    @Inject
    lateinit var rtoasterTracker: RecommendSingleFactory
    @Inject
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher
    @Inject
    lateinit var notificationActionCreator: NotificationSettingViewModel
    @Inject
    lateinit var supershipDispatcher: SupershipDispatcher

    val items: ArrayList<@JvmSuppressWildcards Any> = ArrayList()

    override fun onCreate() {
        // Register the rules initializer only once (ThreeTenABP keeps its flag private: its own
        // entry checks it and installs the assets' rules initializer)
        RulesSetup.init(this)
        super<BaseApplication>.onCreate()
        // Kotpref is initialised here, before the later reads and writes of Preference in onCreate
        // and onStart.
        Kotpref.init(this)
        //New relic init
        val newRelicToken = resources.getString(R.string.adjust_production_token_1)
        val newRelicKey = resources.getString(R.string.adjust_production_key_1)
        // The token is decrypted from string resources before being passed on, and New Relic is
        // started with its own logging switched off and log level 3.
        NewRelic.withApplicationToken(
            AesDecryptor.decrypt(newRelicToken, newRelicKey)
        ).withLoggingEnabled(false)
            .withLogLevel(3)
            .start(this@TelreliaApplication.applicationContext)

        // Register the log adapter
        val logFormatBuilder = LogFormat.newBuilder()
        logFormatBuilder.logStrategy(LogcatStrategy())
        LogRegistry.addLogAdapter(AppLogAdapter())

        // Setup image loading
        val factory = this
        val builder =
            HttpClient.Builder()
        // Every image request passes through RequestInterceptor, which is built from this context.
        builder.interceptors().add(RequestInterceptor(factory))
        // This one client, carrying the interceptor, backs the network fetcher, so every Fresco
        // image download shares its connection pool and headers.
        val config = builder.build()
        val imageConfigBuilder = ImageConfig.newBuilder(this)
        imageConfigBuilder.setNetworkFetcher(ImageSource(config))
        val imageConfig = imageConfigBuilder.build()
        Tracing.isTracing()
        // A repeated setup only logs a warning when level 5 is loggable, and setup continues.
        if (ImageViewSetup.hasBeenInitialized()) {
            if (LogConfig.isLoggable(5)) {
                LogConfig.w(
                    ImageViewSetup::class.java.simpleName,
                    "Fresco has already been initialized! `Fresco.initialize(...)` should only be called 1 single time to avoid memory leaks!"
                )
            }
        }
        // Reads the initialised flag under NativeLoader's class lock, so the check is consistent
        // with other code initialising under the same lock.
        val nativeLoaded = synchronized(NativeLoader::class.java) {
            NativeLoader.isInitialized()
        }
        if (!nativeLoaded) {
            Tracing.isTracing()
            // Load the native code initializer when it is bundled, else fall back to the default loader
            try {
                // Resolved by reflection, so the class can be absent from the build. Only the four
                // caught exceptions fall back to SystemLoaderDelegate, and any other exception
                // propagates out of onCreate.
                Class.forName("com.facebook.imagepipeline.nativecode.NativeCodeInitializer")
                    .getMethod("init", Context::class.java).invoke(null, this)
            } catch (e: ClassNotFoundException) {
                NativeLoader.init(SystemLoaderDelegate())
            } catch (e: IllegalAccessException) {
                NativeLoader.init(SystemLoaderDelegate())
            } catch (e: InvocationTargetException) {
                NativeLoader.init(SystemLoaderDelegate())
            } catch (e: NoSuchMethodException) {
                NativeLoader.init(SystemLoaderDelegate())
            } finally {
                Tracing.isTracing()
            }
        }
        val appContext = applicationContext
        // This block only logs. Setup goes on to call initialize whether or not the pipeline
        // factory already exists.
        synchronized(ImagePipelineProvider::class.java) {
            if (ImagePipelineProvider.hasBeenInitialized() && LogConfig.isLoggable(5)) {
                LogConfig.w(
                    ImagePipelineProvider::class.java.simpleName,
                    "ImagePipelineFactory has already been initialized! `ImagePipelineFactory.initialize(...)` should only be called once to avoid unexpected behavior."
                )
            }
        }
        Tracing.isTracing()
        // Fresco keeps its flag, pipeline and controller supplier private: its own entry sets them.
        ImageViewSetup.initialize(appContext, imageConfig)
        Tracing.isTracing()
        Tracing.isTracing()

        // Setup Pusher
        val appId = resources.getString(R.string.pusher_app_id)
        val privateKey = AesDecryptor.decrypt(
            resources.getString(R.string.adjust_production_token_2),
            resources.getString(R.string.adjust_production_key_1)
        )
        // The client is created once with double-checked locking, but initialize() runs on every
        // onCreate, even when the instance already existed.
        synchronized(PusherManager::class.java) {
            // The outer null check skips locking once the client exists. The inner check under
            // PusherClient's lock stops two threads from each creating an instance.
            if (PusherClient.instance == null) {
                synchronized(PusherClient::class.java) {
                    if (PusherClient.instance == null) {
                        PusherClient.instance = PusherClient(this)
                    }
                }
            }
            PusherManager.instance = PusherClient.instance
            // privateKey is decrypted with the same key resource that the New Relic and Adjust
            // tokens use.
            PusherManager.instance.initialize(appId, privateKey)
        }

        // Setup Rtoaster
        Rtoaster.setup(RtoasterSetupParameter {
            // Inside the builder lambda, this is the parameter builder, so the application is
            // named by its label and passed to application().
            val application = this@TelreliaApplication
            application(application)
            // Credentials are stored encrypted in resources
            val trackingId = application.getString(2131820855)
            // The same resource ID 2131820852 is the decryption key for both the tracking ID and
            // the password.
            val trackingKey = application.getString(2131820852)
            trackingId(AesDecryptor.decrypt(trackingId, trackingKey))
            val password = application.getString(2131820856)
            val passwordKey = application.getString(2131820852)
            password(AesDecryptor.decrypt(password, passwordKey))
            // Rtoaster starts out authorized to connect.
            defaultConnectionAuthorizationStatus(Rtoaster.ConnectionAuthorizationStatus.Authorized)
            hostName(application.getString(R.string.rtoaster_host_name))
        })

        // Setup Adjust
        val token = resources.getString(R.string.adjust_production_token_0)
        val key = resources.getString(R.string.adjust_production_key_1)
        // The decrypted token is paired with the "production" environment, and SDK logging is
        // suppressed before initSdk.
        val configAdjust = AdjustConfig(this, AesDecryptor.decrypt(token, key), "production")
        configAdjust.setLogLevel(LogLevel.SUPRESS)
        Adjust.initSdk(configAdjust)

        // Register activity life cycle
        registerActivityLifecycleCallbacks(ActivityTracker())
        // With this observer, onStart fires when the app's first activity starts and onStop fires
        // after the last one stops.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // Reset on every process start, so the flag never carries over from a previous process.
        Preference.isNotificationDialogShown = false
        // Tracking Firebase, push and Rtoaster if Customer ID not null
        Preference.hashCustomerId?.let {
            firebaseAnalyticsDispatcher.setUserId(it)
        }

        Preference.hashCustomerId?.let {
            AppUtils.updateCustomerAttributes(it)
            Rtoaster.setUserId(it)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        supershipDispatcher.dispose()
    }

    override fun onStart(owner: LifecycleOwner) {
        // The relay keeps its latest value, so isForeground and later subscribers see the current
        // state.
        foreground.accept(true)
        if (Preference.hasAppToken) {
            val repository = notificationActionCreator.preferenceStore
            // Three states: null when the key has never been written, otherwise the stored
            // boolean. The false default is never used, because contains is checked first.
            val savedPushNotification: Boolean? =
                if (repository.sharedPreferences.contains("isPushNotification")) {
                    repository.sharedPreferences.getBoolean("isPushNotification", false)
                } else {
                    null
                }
            // Comes from the system notification manager, so it reflects changes the user made in
            // system settings while the app was stopped.
            val enabled = repository.notifications.manager.areNotificationsEnabled()
            notificationActionCreator.notificationEnabled = enabled
            // Update when the stored push setting differs from the system setting
            if (savedPushNotification != enabled) {
                notificationActionCreator.submitNotificationSetting()
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        foreground.accept(false)
    }

    companion object {
        /**
         * Created with false, so before the first onStart the value is false rather than null.
         */
        internal val foreground: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    }

    object ForegroundState {
        /**
         * Get app state is foreground
         */
        val isForeground: Boolean
            get() = foreground.value ?: false
    }

}
