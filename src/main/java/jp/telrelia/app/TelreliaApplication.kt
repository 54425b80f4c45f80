package jp.telrelia.app

import com.jakewharton.rxrelay2.BehaviorRelay as b_2
import app.callbacks5.ActionDispatcherB
import app.analytics3.ActivityTracker
import jp.telrelia.app.ui.common.SimpleDialogFragment.Factory
import analytics.RequestInterceptor
import app.analytics3.SupershipDispatcher
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import base.AppLogAdapter
import app.di.BaseApplication
import app.callbacks3.RecommendSingleFactory
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.facebook.drawee.view.SimpleDraweeView
import com.newrelic.agent.android.NewRelic
import compat.NotificationStatus
import app.mapper.AesDecryptor
import fetch.ImageSource
import app.analytics2.FirebaseAnalyticsDispatcher
import jp.co.elviro.rtoaster.core.model.HttpClient
import image.ImageConfig
import image.ImagePipelineProvider
import imagelog.LogConfig
import imagelog.LogWriter
import imageview.ControllerSupplier
import imageview.ImageViewSetup
import jp.co.elviro.rtoaster.core.Rtoaster
import jp.co.elviro.rtoaster.core.data.RtoasterSetupParameter
import jp.telrelia.app.util.Preference
import loaders.SystemLoaderDelegate
import logcat.LogcatStrategy
import logging.LogFormat
import logging.LogRegistry
import nativeload.NativeLoader
import app.notification.NotificationSettingViewModel
import pusher.PusherClient
import pusher.PusherManager
import rules.RulesInitializer
import rulesetup.ContextRulesInitializer
import rulesetup.RulesSetup
import trace.Tracing
import app.util.AppUtils
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList
import javax.inject.Inject

/**
 * Application entry point. It also watches the whole process lifecycle to track foreground state
 * and to re-check notification settings on each start.
 */
class TelreliaApplication : BaseApplication(), DefaultLifecycleObserver {

    override val appComponent by lazy {
        DaggerTelreliaAppComponent.builder()
            .baseAppInjector(baseAppInjector)
            .build()
    }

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
        // Register the rules initializer only once
        if (!RulesSetup.started.getAndSet(true)) {
            val rulesInitializer = ContextRulesInitializer(this)
            // Installing a rules initializer after initialization has already run is treated as an
            // error, so startup fails fast instead of silently skipping it.
            if (RulesInitializer.initialized.get()) {
                throw IllegalStateException("Already initialized")
            }
            val current = RulesInitializer.initializer
            // The loop repeats only while compareAndSet fails and the slot still reads null. Any
            // non-null value means another initializer was set first, and this throws.
            while (!current.compareAndSet(null, rulesInitializer)) {
                if (current.get() != null) {
                    throw IllegalStateException("Initializer was already set, possibly with a default during initialization")
                }
            }
        }
        // Kept after the rules registration block so the initializer is in place before base setup
        // runs.
        super.onCreate()
        //New relic init
        val newRelicToken = resources.getString(R.string.adjust_production_token_1)
        val newRelicKey = resources.getString(R.string.adjust_production_key_1)
        // Tokens are kept encrypted in resources and decrypted at startup. The same key_1 resource
        // is paired with token_1 here, token_2 for Pusher and token_0 for Adjust.
        NewRelic.withApplicationToken(
            AesDecryptor.decrypt(newRelicToken, newRelicKey)
        ).withLoggingEnabled(false)
            .withLogLevel(3)
            .start(this@TelreliaApplication.applicationContext)

        // Register the log adapter
        val logFormatBuilder = LogFormat.Builder()
        if (logFormatBuilder.strategy == null) {
            logFormatBuilder.strategy = LogcatStrategy(8)
        }
        // Adds to the existing adapters rather than replacing them.
        LogRegistry.printer.adapters.add(AppLogAdapter())

        // Setup image loading
        val factory = Factory(
            context = this
        )
        val builder =
            HttpClient.Builder()
        // Every image request passes through RequestInterceptor, which gets the Factory built from
        // this context.
        builder.interceptors.add(RequestInterceptor(factory))
        val config = HttpClient(builder)
        val imageConfigBuilder = ImageConfig.Builder(this)
        imageConfigBuilder.imageSource = ImageSource(config)
        val imageConfig = ImageConfig(imageConfigBuilder)
        Tracing.isTracing()
        // A repeated setup only logs a warning when level 5 is loggable. The flag stays true and
        // setup continues.
        if (ImageViewSetup.initialized) {
            if (LogConfig.delegate.isLoggable(5)) {
                LogWriter.println(
                    ImageViewSetup::class.java.simpleName, 5,
                    "Fresco has already been initialized! `Fresco.initialize(...)` should only be called 1 single time to avoid memory leaks!"
                )
            }
        } else {
            ImageViewSetup.initialized = true
        }
        // The delegate is read under the NativeLoader lock, the same lock other threads would hold
        // to set it.
        val nativeLoaded = synchronized(NativeLoader::class.java) {
            NativeLoader.delegate != null
        }
        if (!nativeLoaded) {
            Tracing.isTracing()
            // Load the native code initializer when it is bundled, else fall back to the default loader
            try {
                // Reflection lets startup work whether or not the native code initializer class is
                // bundled. Only these four exceptions fall back to SystemLoaderDelegate, and any
                // other one propagates.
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
        // An existing pipeline instance is always replaced. It is never kept, and the warning is
        // only logged.
        synchronized(ImagePipelineProvider::class.java) {
            if (ImagePipelineProvider.instance != null && LogConfig.delegate.isLoggable(5)) {
                LogWriter.println(
                    ImagePipelineProvider::class.java.simpleName, 5,
                    "ImagePipelineFactory has already been initialized! `ImagePipelineFactory.initialize(...)` should only be called once to avoid unexpected behavior."
                )
            }
            ImagePipelineProvider.instance = ImagePipelineProvider(imageConfig)
        }
        Tracing.isTracing()
        ImageViewSetup.supplier = ControllerSupplier(appContext)
        SimpleDraweeView.h = ImageViewSetup.supplier
        Tracing.isTracing()
        Tracing.isTracing()

        // Setup Pusher
        val appId = resources.getString(R.string.pusher_app_id)
        val privateKey = AesDecryptor.decrypt(
            resources.getString(R.string.adjust_production_token_2),
            resources.getString(R.string.adjust_production_key_1)
        )
        // The client is created once with double-checked locking, but init() runs on every
        // onCreate, even when the instance already existed.
        synchronized(PusherManager::class.java) {
            if (PusherClient.instance == null) {
                synchronized(PusherClient::class.java) {
                    if (PusherClient.instance == null) {
                        PusherClient.instance = PusherClient(this)
                    }
                }
            }
            PusherManager.client = PusherClient.instance
            PusherManager.client.init(appId, privateKey)
        }

        // Setup Rtoaster
        Rtoaster.setup(RtoasterSetupParameter(ActionDispatcherB(1, this)))

        // Setup Adjust
        val token = resources.getString(R.string.adjust_production_token_0)
        val key = resources.getString(R.string.adjust_production_key_1)
        // The environment is fixed to "production" and SDK logging is suppressed.
        val configAdjust = AdjustConfig(this, AesDecryptor.decrypt(token, key), "production")
        configAdjust.setLogLevel(LogLevel.SUPRESS)
        Adjust.initSdk(configAdjust)

        // Register activity life cycle
        registerActivityLifecycleCallbacks(ActivityTracker())
        // Registered on ProcessLifecycleOwner, so onStart and onStop follow the whole app, not
        // single activities.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // Reset on every process start so the notification dialog can be shown again.
        Preference.setNotificationDialogShown(false)
        // Tracking Firebase, push and Rtoaster if Customer ID not null
        Preference.getHashCustomerId2()?.let {
            firebaseAnalyticsDispatcher.setUserId(it)
        }

        // Each block runs only when a hashed customer ID is stored.
        Preference.getHashCustomerId2()?.let {
            pushTracker.updateCustomerAttributes(it)
            Rtoaster.setUserId(it)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        supershipDispatcher.release()
    }

    override fun onStart(owner: LifecycleOwner) {
        // Because this follows the process lifecycle, switching between activities does not toggle
        // the flag.
        foreground.accept(true)
        if (Preference.hasAppToken()) {
            val repository = notificationActionCreator.repository
            // null means no push setting was ever stored. That always differs from the Boolean
            // system value, so the first start forces an update.
            val savedPushNotification: Boolean? =
                if (repository.sharedPreferences.contains("isPushNotification")) {
                    repository.sharedPreferences.getBoolean("isPushNotification", false)
                } else {
                    null
                }
            val enabled = NotificationStatus.Checker.areNotificationsEnabled(
                repository.notificationManagerCompat.notificationManager
            )
            notificationActionCreator.notificationEnabled = enabled
            // Update when the stored push setting differs from the system setting
            if (savedPushNotification != enabled) {
                notificationActionCreator.updateNotificationSetting()
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        foreground.accept(false)
    }

    companion object {
        /**
         * Starts as false, so isForeground reports background until the first onStart.
         */
        internal val foreground: b_2<Boolean> = b_2.a(false)
    }

    object ForegroundState {
        /**
         * Get app state is foreground
         */
        val isForeground: Boolean
            get() = foreground.a.get() ?: false
    }

}
