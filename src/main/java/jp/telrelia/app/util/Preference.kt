/*
 * Holds the app's persisted settings in a Kotpref-backed SharedPreferences object: server URL,
 * basic-auth defaults produced by AesDecryptor from string resources, tokens, consent flags and
 * JSON-encoded per-tab maps. Each map getter parses its JSON string with a fresh Moshi instance on
 * every call and yields an empty map when parsing fails. Login state depends only on whether the
 * app token is non-null. initAgreedTerms takes a Context and seeds the terms flag from another
 * preferences file.
 */
package jp.telrelia.app.util

import android.content.Context

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import app.mapper.AesDecryptor

import jp.telrelia.app.R
import jp.telrelia.app.model.product.ProductListLayoutType

import com.chibatching.kotpref.KotprefModel


object Preference : KotprefModel() {
    var baseUrl by stringPref(context.getString(R.string.default_wordpress_url))
    /**
     * The default is evaluated when Preference is first initialised, so Kotpref must already hold
     * a Context by then; it applies only while nothing is stored under this key.
     */
    var basicAuthUsername by stringPref(AesDecryptor.decrypt(
        context.getString(R.string.encrypted_user),
        context.getString(R.string.salt)
    ))
    var basicAuthPassword by stringPref(AesDecryptor.decrypt(
        context.getString(R.string.encrypted_pwd),
        context.getString(R.string.salt)
    ))

    // メール認証制限回数
    var mailAttestationLimit by stringPref("")

    // アプリトークン
    var appToken by nullableStringPref()

    var refreshToken by nullableStringPref()

    // Webのセッションとユーザー（クッキーから写したもの）
    var sessionId by nullableStringPref()
    var userId by nullableStringPref()

    /**
     * Any stored token, even an empty string, counts as present; only a never-set or cleared
     * (null) value makes this false.
     */
    val hasAppToken get() = appToken != null
    fun hasAppToken() = hasAppToken
    fun isLoggedIn() = hasAppToken
    var hashCustomerId by nullableStringPref()
    var isAgreedTerms by booleanPref()
    var isNotificationDialogShown by booleanPref()

    var customerLoyaltyRating by intPref(0)

    /**
     * Writes go through a synchronous commit instead of an asynchronous apply.
     */
    var uuidForBrowsingHistory by nullableStringPref(commitByDefault = true)

    /**
     * ホームの下端のタブのID文字列と、その子にあたるタブのID文字列の対応
     *
     * 例:
     *   "{"275":"3123","178":"232"}"
     */
    var homeTabIdToLastSelectedChildTabIdString by stringPref("{}")

    // Falls back to an empty map when the stored JSON cannot be parsed.
    fun getHomeTabIdToLastSelectedChildTabIdMap(): Map<Int, String> {
        val json = homeTabIdToLastSelectedChildTabIdString
        return try {
            // Moshi turns each JSON object key into an Int, so "275" becomes 275; a non-numeric
            // key throws and the whole map falls back to empty.
            val type = Types.newParameterizedType(Map::class.java, Integer::class.java, String::class.java)
            // A stored literal null also parses to null and ends up as an empty map.
            Moshi.Builder().build().adapter<Map<Int, String>>(type).fromJson(json)
        } catch (e: Exception) {
            null
        } ?: mapOf()
    }

    var homeTabIdToLastSelectedProductListLayoutTypeString by stringPref("{}")

    fun getHomeTabIdToLastSelectedProductListLayoutTypeMap(): Map<Int, ProductListLayoutType> {
        val json = homeTabIdToLastSelectedProductListLayoutTypeString
        return try {
            // A single value that Moshi can't read as ProductListLayoutType empties the whole map,
            // not just that entry.
            val type = Types.newParameterizedType(Map::class.java, Integer::class.java, ProductListLayoutType::class.java)
            Moshi.Builder().build().adapter<Map<Int, ProductListLayoutType>>(type).fromJson(json)
        } catch (e: Exception) {
            null
        } ?: mapOf()
    }

    // The maps as ProductListPreferenceStore reads them.
    val homeTabIdToLastSelectedChildTabIdMap @JvmName("childTabIdMap") get() = getHomeTabIdToLastSelectedChildTabIdMap()
    val homeTabIdToLastSelectedProductListLayoutTypeMap @JvmName("layoutTypeMap") get() = getHomeTabIdToLastSelectedProductListLayoutTypeMap()

    /**
     * The stored key is given explicitly.
     */
    var shopAndSalaryOverWarningHiddenYearlyFlags by stringPref("{}", "shopAndSalaryOverWarningHiddenYearlyFlags")

    fun getShopAndSalaryOverWarningHiddenFlags(): Map<Int, Boolean> {
        val json = shopAndSalaryOverWarningHiddenYearlyFlags
        return try {
            // The boxed java.lang.Boolean class is needed here because Boolean::class.java in
            // Kotlin is the primitive boolean type.
            val type = Types.newParameterizedType(Map::class.java, Integer::class.java, java.lang.Boolean::class.java)
            Moshi.Builder().build().adapter<Map<Int, Boolean>>(type).fromJson(json)
        } catch (e: Exception) {
            null
        } ?: mapOf()
    }

    var lastAcceptedOneStopTermUpdatedDate by nullableStringPref()

    var updateNotificationDialogDate by stringPref("")

    var isOpenOneStopAgent by booleanPref()

    /**
     * A true flag is left untouched; otherwise it is overwritten with the startedFromLauncher
     * value that AppLaunchChecker keeps in its own private preferences file, defaulting to false.
     */
    fun initAgreedTerms(context: Context) {
        if (!isAgreedTerms) {
            isAgreedTerms = context
                .getSharedPreferences("android.support.AppLaunchChecker", 0)
                .getBoolean("startedFromLauncher", false)
        }
    }
}
