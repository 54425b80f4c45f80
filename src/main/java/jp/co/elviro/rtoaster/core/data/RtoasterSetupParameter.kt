/*
 * Holds the immutable settings used to set up the SDK, built through the nested mutable Builder.
 * Every public constructor goes through a Builder: a fresh one filled by an initializer lambda, or
 * one copied from an existing parameter and then optionally changed. The private constructor then
 * checks the required fields and applies defaults. A missing application, tracking ID or password
 * is reported as RtoasterIllegalParameterException when the parameter is built, not when a Builder
 * setter is called.
 */
package jp.co.elviro.rtoaster.core.data

import android.app.Application
import jp.co.elviro.rtoaster.core.Rtoaster
import jp.co.elviro.rtoaster.core.model.IDiContainer
import jp.co.elviro.rtoaster.core.util.Logger
import jp.co.elviro.rtoaster.core.util.RtoasterIllegalParameterException
import jp.co.elviro.rtoaster.core.util.d

/**
 * Rtoasterの初期化に必要な情報を保持します。
 */
class RtoasterSetupParameter
{
    /**
     * [RtoasterSetupParameter]のインスタンスを生成します。
     */
    private constructor(builder: Builder)
    {
        // Required fields are checked in this order, so if several are missing, the exception
        // names the application first.
        this.application = builder.application ?: throw RtoasterIllegalParameterException("Application can't be specified null.")
        this.trackingId = builder.trackingId ?: throw RtoasterIllegalParameterException("Tracking ID can't be specified null.")
        // The user name falls back to trackingId, so trackingId must already be assigned here; for
        // example, trackingId "abc" with no user name gives userName "abc".
        this.userName = builder.userName ?: this.trackingId
        this.password = builder.password ?: throw RtoasterIllegalParameterException("Password can't be specified null.")
        this.defaultConnectionAuthorizationStatus = builder.defaultConnectionAuthorizationStatus

        // A null host name is not an error: it is logged and replaced by
        // RtoasterUrl.DEFAULT_SITE_HOSTNAME, and any given value is stored as it is, without
        // normalization here.
        this.siteHostName = builder.siteHostName ?: run {
            Logger.d(TAG, "The site host name isn't specified. Recommend you to specify certain site host name.")
            RtoasterUrl.DEFAULT_SITE_HOSTNAME
        }

        this.isDryRunEnabled = builder.isDryRunEnabled
        // May stay null; it can only be set through the internal Builder.diContainer.
        this.diContainer = builder.diContainer
    }
    // Copies every field into a new Builder and validates again, giving a separate instance with
    // the same values.
    constructor(parameter: RtoasterSetupParameter):
            this(Builder(parameter))
    constructor(initializer: Builder.() -> Unit):
            this(Builder(initializer))
    // Copies parameter, then lets the initializer override chosen fields; for example,
    // RtoasterSetupParameter(p) { password = "x" } keeps everything from p except the password.
    constructor(parameter: RtoasterSetupParameter, initializer: Builder.() -> Unit):
            this(Builder(parameter, initializer))

    /**
     * アプリケーションのインスタンスを取得します。
     */
    val application: Application

    /**
     * トラッキングIDを取得します。
     */
    val trackingId: String

    /**
     * ユーザー名を取得します。
     * 指定されていない場合はトラッキングIDが使われます。
     */
    val userName: String

    /**
     * パスワードを取得します。
     */
    val password: String

    /**
     * サイトホスト名を取得します。
     */
    val siteHostName: String

    /**
     * デフォルトのネットワーク接続 認可状態を取得します。
     * @see [jp.co.elviro.rtoaster.core.Rtoaster.ConnectionAuthorizationStatus]
     */
    val defaultConnectionAuthorizationStatus: Rtoaster.ConnectionAuthorizationStatus

    /**
     * ドライランを有効にするかどうかを取得します。
     */
    val isDryRunEnabled: Boolean

    /**
     * インジェクターのコンテナを取得します。
     */
    internal val diContainer: jp.co.elviro.rtoaster.core.model.IDiContainer?

    /**
     * フォーマットされた文字列を返却します。
     */
    override fun toString(): String =
        "application=$application;\ntrackingId=$trackingId;\nuserName=$userName;\npassword=$password" +
                ";\ndefaultConnectionAuthorizationStatus=$defaultConnectionAuthorizationStatus;\nhostName=$siteHostName"

    // Each fluent setter assigns one field and returns the same Builder so calls can chain, and
    // the properties can also be assigned directly inside initializer lambdas; no setter validates
    // anything, since all checks happen when build() runs the private constructor.
    class Builder
    {
        /**
         * トラッキングIDを設定します。
         */
        fun trackingId(trackingId: String): Builder
        {
            this.trackingId = trackingId;
            return this;
        }

        /**
         * ユーザー名を設定します。
         */
        fun userName(userName: String): Builder
        {
            this.userName = userName;
            return this;
        }

        /**
         * パスワードを設定します。
         */
        fun password(password: String): Builder
        {
            this.password = password;
            return this;
        }

        /**
         * デフォルトのネットワーク接続 認可状態を設定します。
         * @see [jp.co.elviro.rtoaster.core.Rtoaster.ConnectionAuthorizationStatus]
         */
        fun defaultConnectionAuthorizationStatus(defaultConnectionAuthorizationStatus: jp.co.elviro.rtoaster.core.Rtoaster.ConnectionAuthorizationStatus): Builder
        {
            this.defaultConnectionAuthorizationStatus = defaultConnectionAuthorizationStatus;
            return this;
        }

        /**
         * アプリケーションのインスタンスを設定します。
         */
        fun application(application: Application): Builder
        {
            this.application = application;
            return this;
        }

        /**
         * サイトホスト名を設定します。
         */
        fun hostName(hostName: String?): Builder
        {
            // Passing null clears a host name copied from an existing parameter, so build() falls
            // back to the default host name.
            siteHostName = hostName;
            return this;
        }

        /**
         * ドライランを有効にするかどうかを設定します。
         */
        fun isDryRunEnabled(isDryRunEnabled: Boolean): Builder
        {
            this.isDryRunEnabled = isDryRunEnabled;
            return this;
        }

        /**
         * インジェクターのコンテナを設定します。
         */
        internal fun diContainer(diContainer: jp.co.elviro.rtoaster.core.model.IDiContainer?): Builder
        {
            this.diContainer = diContainer;
            return this;
        }

        /**
         * [RtoasterSetupParameter]のインスタンスを生成します。
         */
        fun build(): RtoasterSetupParameter =
            RtoasterSetupParameter(this)

        /**
         * [RtoasterSetupParameter]のビルダーインスタンスを生成します。
         */
        constructor()
        {
            // Authorized is the default status unless it is overridden later.
            defaultConnectionAuthorizationStatus = jp.co.elviro.rtoaster.core.Rtoaster.ConnectionAuthorizationStatus.Authorized
        }

        constructor(initializer: Builder.() -> Unit): this()
        {
            // The initializer runs after the defaults are set, so anything it assigns wins over
            // them.
            initializer()
        }

        /**
         * [RtoasterSetupParameter]のビルダーインスタンスをパラメータで初期化します。
         */
        constructor(parameter: RtoasterSetupParameter): this()
        {
            defaultConnectionAuthorizationStatus = jp.co.elviro.rtoaster.core.Rtoaster.ConnectionAuthorizationStatus.Authorized
            // userName is copied already resolved, so if the initializer then changes trackingId,
            // the old user name stays; set userName to null to make it follow the new tracking ID.
            application = parameter.application
            trackingId = parameter.trackingId
            userName = parameter.userName
            password = parameter.password
            defaultConnectionAuthorizationStatus = parameter.defaultConnectionAuthorizationStatus
            siteHostName = parameter.siteHostName
            isDryRunEnabled = parameter.isDryRunEnabled
            diContainer = parameter.diContainer
        }

        constructor(parameter: RtoasterSetupParameter, initializer: Builder.() -> Unit): this(parameter)
        {
            // Runs after the copy, so the initializer's assignments override the copied values.
            initializer()
        }

        var application : Application? = null
        var siteHostName: String? = null
        var trackingId: String? = null
        var userName: String? = null
        var password: String? = null
        // Has no initializer but is never left unset, because every secondary constructor
        // delegates to the no-argument one that assigns it.
        var defaultConnectionAuthorizationStatus: jp.co.elviro.rtoaster.core.Rtoaster.ConnectionAuthorizationStatus
        var isDryRunEnabled: Boolean = false
        internal var diContainer: jp.co.elviro.rtoaster.core.model.IDiContainer? = null
    }

    // TAG is used as the log tag for the fallback message about the site host name.
    companion object
    {
        /**
         * ロギング用のタグ名を取得します。
         */
        const val TAG = "rtoaster.core.RtoasterSetupParameter"
    }
}
