package jp.telrelia.app.util

import android.content.Context

import com.squareup.moshi.Moshi as F_2
import com.squareup.moshi.Types as I_2

import app.mapper.AesDecryptor

import jp.telrelia.app.R
import jp.telrelia.app.model.product.ProductListLayoutType

import app.prefs.a_2

import com.chibatching.kotpref.pref.IntPref as c_2

object Preference : a_2(0) {
    var baseUrl by a_2.c(this, d.a().getString(R.string.default_wordpress_url), null, 6)
    /**
     * Decryption runs once, when the delegate is built at first access of this object, not on
     * every read.
     */
    var basicAuthUsername by a_2.c(this, AesDecryptor.decrypt(
        d.a().getString(R.string.encrypted_user),
        d.a().getString(R.string.salt)
    ), null, 6)
    var basicAuthPassword by a_2.c(this, AesDecryptor.decrypt(
        d.a().getString(R.string.encrypted_pwd),
        d.a().getString(R.string.salt)
    ), null, 6)

    // メール認証制限回数
    var mailAttestationLimit by a_2.c(this, "", null, 6)

    // アプリトークン
    var appToken by a_2.b(this, false, 6)

    var refreshToken by a_2.b(this, false, 6)

    /**
     * Holds only while a token is stored, so it turns false once appToken is null.
     */
    val hasAppToken get() = appToken != null
    var hashCustomerId by a_2.b(this, false, 6)
    var isAgreedTerms by a_2.a(this)
    var isNotificationDialogShown by a_2.a(this)

    var customerLoyaltyRating by c_2(0, null, false)

    var uuidForBrowsingHistory by a_2.b(this, true, 3)

    /**
     * ホームの下端のタブのID文字列と、その子にあたるタブのID文字列の対応
     *
     * 例:
     *   "{"275":"3123","178":"232"}"
     */
    private var homeTabIdToLastSelectedChildTabIdString by a_2.c(this, "{}", null, 6)

    // Falls back to an empty map when the stored JSON cannot be parsed.
    fun getHomeTabIdToLastSelectedChildTabIdMap(): Map<Int, String> {
        val json = homeTabIdToLastSelectedChildTabIdString
        return try {
            val type = I_2.d(Integer::class.java, String::class.java)
            // A null result from fromJson also ends in the empty map.
            F_2(F_2.a_2()).b<Map<Int, String>>(type, d6.c_2.a, null).fromJson(json)
        } catch (e: Exception) {
            null
        } ?: mapOf()
    }

    private var homeTabIdToLastSelectedProductListLayoutTypeString by a_2.c(this, "{}", null, 6)

    fun getHomeTabIdToLastSelectedProductListLayoutTypeMap(): Map<Int, ProductListLayoutType> {
        val json = homeTabIdToLastSelectedProductListLayoutTypeString
        // Same fallback as above: any parse exception or null result gives an empty map.
        return try {
            val type = I_2.d(Integer::class.java, ProductListLayoutType::class.java)
            F_2(F_2.a_2()).b<Map<Int, ProductListLayoutType>>(type, d6.c_2.a, null).fromJson(json)
        } catch (e: Exception) {
            null
        } ?: mapOf()
    }

    private var shopAndSalaryOverWarningHiddenYearlyFlags by a_2.c(this, "{}", "shopAndSalaryOverWarningHiddenYearlyFlags", 4)

    fun getShopAndSalaryOverWarningHiddenFlags(): Map<Int, Boolean> {
        val json = shopAndSalaryOverWarningHiddenYearlyFlags
        return try {
            // Same fallback: any parse exception or null result gives an empty map.
            val type = I_2.d(Integer::class.java, java.lang.Boolean::class.java)
            F_2(F_2.a_2()).b<Map<Int, Boolean>>(type, d6.c_2.a, null).fromJson(json)
        } catch (e: Exception) {
            null
        } ?: mapOf()
    }

    private var lastAcceptedOneStopTermUpdatedDate by a_2.b(this, false, 7)

    var updateNotificationDialogDate by a_2.c(this, "", null, 6)

    var isOpenOneStopAgent by a_2.a(this)

    fun initAgreedTerms(context: Context) {
        // Once true, the stored flag is never overwritten here.
        if (!isAgreedTerms) {
            // Reads the launcher-start flag kept by AppLaunchChecker in its own file, so anyone
            // who already launched the app counts as agreed. A missing key reads as false.
            isAgreedTerms = context
                .getSharedPreferences("android.support.AppLaunchChecker", 0)
                .getBoolean("startedFromLauncher", false)
        }
    }
}
