package fcm

import app.service.PusherFcmListenerServiceInjector
import com.google.firebase.messaging.FirebaseMessagingService
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import jp.telrelia.app.service.PusherFcmListenerService

/**
 * Base of the app's push listener: FCM hands it each message and each new token. As Hilt's service
 * base, it has its service component inject it when it is created.
 */
abstract class BasePushListenerService : FirebaseMessagingService(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { ServiceComponentManager(this) }
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        if (!injected) {
            injected = true
            (generatedComponent() as PusherFcmListenerServiceInjector).injectPusherFcmListenerService(this as PusherFcmListenerService)
        }
        super.onCreate()
    }
}
