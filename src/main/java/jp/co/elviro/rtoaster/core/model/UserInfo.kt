/*
 * Keeps the SDK's user identity and opt-in state, storing the identity values in
 * IRtoasterPreferences, so each getter reads back from storage. One reentrant lock guards this
 * state. Public members take the lock, while the private setters only assert that it is held. A
 * tracking send is a handshake. notifyStartTracking chooses which IDs to send and records the
 * in-flight TrackingInfo. Then one of notifyAcceptTracking or notifyRejectTracking must pass that
 * same object back before the next start. Opting out, resetting, or setting a UUID as user ID
 * replaces the default ID and clears the login, takeover and registered values.
 */
package jp.co.elviro.rtoaster.core.model

import java.util.UUID
import java.util.concurrent.locks.ReentrantLock
import jp.co.elviro.rtoaster.core.Rtoaster
import jp.co.elviro.rtoaster.core.component.IRtoasterNotification
import jp.co.elviro.rtoaster.core.data.TrackingParameter
import jp.co.elviro.rtoaster.core.data.TrackingValues
import jp.co.elviro.rtoaster.core.util.Assert
import jp.co.elviro.rtoaster.core.util.Logger
import jp.co.elviro.rtoaster.core.util.e
import jp.co.elviro.rtoaster.core.util.info
import jp.co.elviro.rtoaster.core.util.RtoasterIllegalParameterException
import jp.co.elviro.rtoaster.core.util.isUUID
import kotlin.concurrent.withLock

/**
 * defaultConnectionAuthorizationStatus is written when no status is stored yet and on every full
 * reset. The getter's fallback for a missing status is Denied, not this value.
 */
internal class UserInfo(
    private val preferences: IRtoasterPreferences,
    private var defaultConnectionAuthorizationStatus: Rtoaster.ConnectionAuthorizationStatus
) : IUserInfo {
    companion object {
        private const val TAG = "rtoaster.core.UserInfo"

        // ユーザーIDの最大長
        const val USER_ID_MAX_LENGTH = 250
    }

    /**
     * Optional. When it is unset, resetUserId and setUserId skip the device token registered time
     * reset.
     */
    private var notificationComponent: IRtoasterNotification? = null

    /**
     * The TrackingInfo handed out by notifyStartTracking that has not yet been accepted or
     * rejected. It is null when no send is in flight.
     */
    private var processingTrackingInfo: IUserInfo.TrackingInfo? = null

    override var connectionAuthorizationStatus: Rtoaster.ConnectionAuthorizationStatus
        get() = lock.withLock {
            // A missing or unparsable stored status reads as Denied, so the user counts as opted
            // out until a status is written.
            preferences.getConnectionAuthorizationStatus() ?: Rtoaster.ConnectionAuthorizationStatus.Denied
        }
        private set(value) {
            // ReentrantLock.isLocked reports whether any thread holds the lock, so this catches a
            // caller that skipped withLock. Every private setter below uses the same check.
            Assert.assertTrue(lock.isLocked)

            Logger.info(TAG, "Update the connection authorization status to $value.")
            preferences.setConnectionAuthorizationStatus(value)
        }

    /**
     * With nothing stored, the getter generates, stores and returns a fresh UUID, so reading it
     * can write and it never returns null.
     */
    override var defaultUserId: String
        get() = lock.withLock { preferences.getDefaultUserId() ?: generateDefaultUserId() }
        private set(value) {
            Assert.assertTrue(lock.isLocked)

            Logger.info(TAG, "Update the default user Id to $value.")
            preferences.setDefaultUserId(value)
        }

    /**
     * An empty string, not null, means no login ID is set. Callers test this with isBlank.
     */
    override var userId: String
        get() = lock.withLock { preferences.getUserId() ?: "" }
        private set(value) {
            Assert.assertTrue(lock.isLocked)

            Logger.info(TAG, "Update the user ID to $value.")
            preferences.setUserId(value)
        }

    /**
     * Holds the user ID of the last accepted tracking send. It is empty until a send is accepted.
     */
    override var registeredUserId: String
        get() = lock.withLock { preferences.getRegisteredUserId() ?: "" }
        private set(value) {
            Assert.assertTrue(lock.isLocked)

            Logger.info(TAG, "Update the registered user Id to $value.")
            preferences.setRegisteredUserId(value)
        }

    override val trackingUserId: String
        get() {
            lock.withLock {
                // Example: userId "" yields the default UUID, while userId "abc" yields "abc".
                return userId.takeIf { it.isNotBlank() } ?: defaultUserId
            }
        }

    /**
     * A missing value reads as false.
     */
    override var isTakeoverUserIdEnabled: Boolean
        get() = lock.withLock { preferences.isTakeoverUserIdEnabled() ?: false }
        private set(value) {
            Assert.assertTrue(lock.isLocked)
            preferences.setTakeoverUserIdEnabled(value)
        }

    // 排他ロック制御
    private val lock = ReentrantLock()

    /**
     * This block runs after lock is initialized because lock is declared above it, and
     * generateDefaultUserId needs the lock. On the first run it seeds the stored status and the
     * default ID.
     */
    init {
        if (preferences.getConnectionAuthorizationStatus() == null) {
            preferences.setConnectionAuthorizationStatus(defaultConnectionAuthorizationStatus)
        }

        val defaultUserId = preferences.getDefaultUserId()
        // Blank as well as null triggers regeneration here, while the getter regenerates only on
        // null.
        if (defaultUserId.isNullOrBlank()) {
            generateDefaultUserId()
        }
    }

    override val isOptedIn: Boolean
        get() = lock.withLock {
            // Every status other than Denied, including Authorized, counts as opted in.
            connectionAuthorizationStatus != Rtoaster.ConnectionAuthorizationStatus.Denied
        }

    override fun notifyAcceptTracking(trackingInfo: IUserInfo.TrackingInfo, parameter: TrackingParameter) {
        lock.withLock {
            // Must receive the object notifyStartTracking returned. A different object, or a call
            // with no send in flight, fails the assert.
            Assert.assertEquals(trackingInfo, processingTrackingInfo)
            processingTrackingInfo = null

            // 送信パラメータが登録後であることを記憶
            registeredUserId = trackingInfo.userId

            // setOptOut re-enters the lock already held here. It runs after registeredUserId was
            // just set, so it clears that value again.
            if (parameter.values.opt == TrackingValues.Opt.Out) {
                setOptOut()
            }
        }
    }

    override fun notifyRejectTracking(trackingInfo: IUserInfo.TrackingInfo) {
        lock.withLock {
            // registeredUserId is left unchanged, so the next start picks the same branch again.
            Assert.assertEquals(trackingInfo, processingTrackingInfo)
            processingTrackingInfo = null
        }
    }

    override fun notifyStartTracking(): IUserInfo.TrackingInfo {
        return lock.withLock {
            // Only one send may be in flight at a time. Calling start twice without an accept or
            // reject fails here.
            Assert.assertNull(processingTrackingInfo)

            val userId = userId
            val registeredUserId = registeredUserId

            processingTrackingInfo = when {
                // Example: userId "abc" with registeredUserId "" or a UUID gives
                // TrackingInfo("abc", defaultUserId, null).
                userId.isNotBlank() && (registeredUserId.isBlank() || registeredUserId.isUUID()) -> {
                    // 1. ログイン中且つ登録済みのユーザIDが空またはUUIDの場合
                    // 統合前のユーザID（デフォルトユーザID）から統合後のユーザID（ユーザID）へ引継ぎ
                    var defaultUserId = defaultUserId
                    if (this.defaultUserId.isBlank()) {
                        Logger.e(TAG, "Illegal behavior with default user ID.")
                        defaultUserId = generateDefaultUserId()
                    }
                    Logger.info(TAG, "Prepare to take over from default user ID to user ID.\ndefaultUserId=$defaultUserId\nuserId=$userId\nregisteredUserId=$registeredUserId")
                    IUserInfo.TrackingInfo(userId, defaultUserId, null)
                }
                // This branch is reached only after case 1 failed with a non-blank userId.
                // Example: userId "b", registered "a", takeover on gives TrackingInfo("b", "a",
                // "a").
                userId.isNotBlank() && userId != registeredUserId && isTakeoverUserIdEnabled -> {
                    // 2. ログイン中且つIDが切り替わっている場合
                    Logger.info(TAG, "Prepare to take over between user IDs.\nuserId=${userId}\nregisteredUserId=$registeredUserId")
                    if (registeredUserId.isBlank()) {
                        // 登録済みユーザIDが空の場合は引継ぎ元なしとする
                        Logger.e(TAG, "Illegal behavior with registerd user ID.")
                        preferences.setRegisteredUserId(null)
                        IUserInfo.TrackingInfo(userId, null, null)
                    } else {
                        IUserInfo.TrackingInfo(userId, registeredUserId, registeredUserId)
                    }
                }
                else -> {
                    // 3. 1, 2に該当しない場合
                    val trackingUserId = trackingUserId
                    // Covers no login, a login equal to the registered ID, or a change with
                    // takeover off. It sends trackingUserId with no takeover source.
                    IUserInfo.TrackingInfo(trackingUserId, null, null)
                }
            }

            // Non-null because every branch of the when assigns a TrackingInfo.
            processingTrackingInfo!!
        }
    }

    override fun resetUserId() {
        lock.withLock {
            // 保持されている情報を全部初期化
            preferences.setConnectionAuthorizationStatus(defaultConnectionAuthorizationStatus)
            generateDefaultUserId()

            preferences.setUserId(null)
            preferences.setTakeoverUserIdEnabled(null)
            preferences.setRegisteredUserId(null)

            // Dropping the in-flight send means a later accept or reject for it fails its assert.
            processingTrackingInfo = null

            notificationComponent?.resetDeviceTokenRegisteredTime()
        }
    }

    override fun setOptIn() {
        Logger.info(TAG, "Change to opt in.")
        lock.withLock {
            connectionAuthorizationStatus = Rtoaster.ConnectionAuthorizationStatus.Authorized
        }
    }

    override fun setOptOut() {
        Logger.info(TAG, "Change to opt out.")
        lock.withLock {
            // Unlike resetUserId, this keeps processingTrackingInfo and writes Denied instead of
            // the default status.
            generateDefaultUserId()
            preferences.setUserId(null)
            preferences.setTakeoverUserIdEnabled(null)
            preferences.setRegisteredUserId(null)
            connectionAuthorizationStatus = Rtoaster.ConnectionAuthorizationStatus.Denied
        }
    }

    override fun setRtoasterNotification(notificationComponent: IRtoasterNotification) {
        this.notificationComponent = notificationComponent
    }

    override fun setUserId(userId: String, takeover: Boolean) {
        Logger.info(TAG, """Change the user ID.
userId=$userId;
takeover=$takeover""")

        // These checks read only the argument, so they run before the lock is taken and throw
        // without changing any stored state.
        if (userId.isBlank()) {
            throw RtoasterIllegalParameterException("The user ID mustn't be empty or blank.")
        }

        if (userId == "null" || userId == "undefined") {
            throw RtoasterIllegalParameterException("The user ID is invalid.")
        }

        // Example: a 250-character ID passes and a 251-character ID throws.
        if (userId.length > USER_ID_MAX_LENGTH) {
            throw RtoasterIllegalParameterException("The user ID must be less than or equal to $USER_ID_MAX_LENGTH bytes.")
        }

        // Only space, tab, newline and carriage return are rejected here. The blank check above
        // already rejects IDs made only of whitespace.
        userId.any { ch ->
            when (ch) {
                ' ', '\t', '\n', '\r' -> true
                else -> false
            }
        }.let {
            if (it) {
                throw RtoasterIllegalParameterException("White space characters can not be specified in the user ID.")
            }
        }

        lock.withLock {
            // A UUID argument is taken as a default user ID, never as a login ID.
            if (userId.isUUID()) {
                // UUIDが指定された場合はuserIdとして取り扱うことはできない
                if (takeover) {
                    throw RtoasterIllegalParameterException("Can't specify UUID as user ID with take over.")
                }
                // Passing the current default UUID again changes nothing.
                if (userId != defaultUserId) {
                    // defaultUserId と異なるユーザIDが設定された場合はdefaultUserIdとして扱う
                    defaultUserId = userId
                    preferences.setUserId(null)
                    preferences.setTakeoverUserIdEnabled(null)
                    preferences.setRegisteredUserId(null)
                    notificationComponent?.resetDeviceTokenRegisteredTime()
                }
            } else if (registeredUserId != userId || this.userId != userId) {
                this.userId = userId
                isTakeoverUserIdEnabled = takeover
                notificationComponent?.resetDeviceTokenRegisteredTime()
            }
        }
    }

    /**
     * デフォルトのユーザIDを生成し設定する。
     */
    private fun generateDefaultUserId(): String {
        lock.withLock {
            val defaultUserId = UUID.randomUUID().toString()
            // The private setter's assert passes because this lock is held, and the return reads
            // the value back from storage.
            this.defaultUserId = defaultUserId
            Logger.info(TAG, "Generate default user ID.\ndefaultUserId=${this.defaultUserId}")
            return this.defaultUserId
        }
    }

    /**
     * Performs the same reset as resetUserId, but leaves the device token registered time
     * untouched.
     */
    private fun resetData() {
        lock.withLock {
            preferences.setConnectionAuthorizationStatus(defaultConnectionAuthorizationStatus)
            generateDefaultUserId()

            preferences.setUserId(null)
            preferences.setTakeoverUserIdEnabled(null)
            preferences.setRegisteredUserId(null)

            processingTrackingInfo = null
        }
    }

    override fun toString(): String {
        lock.withLock {
            // Reads raw stored values, so unset entries print as null instead of the getters'
            // defaults.
            return """connectionAuthorizationStatus=${preferences.getConnectionAuthorizationStatus()};defaultUserId=${preferences.getDefaultUserId()};
userId=${preferences.getUserId()};
takeoverUserId=${preferences.isTakeoverUserIdEnabled()};
registeredUserId=${preferences.getRegisteredUserId()}"""
        }
    }
}
