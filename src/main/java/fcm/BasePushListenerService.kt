package fcm

import com.google.firebase.messaging.FirebaseMessagingService

/**
 * Base of the app's push listener: FCM hands it each message and each new token.
 */
abstract class BasePushListenerService : FirebaseMessagingService()
