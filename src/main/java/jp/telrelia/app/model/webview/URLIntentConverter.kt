/*
 * Maps a URL that a web view is about to load to an Intent for another screen, or to null when no
 * Intent is produced. getLinkType classifies the URL by finding the first entry whose string
 * resource matches it. urlToIntent on that entry then builds the Intent. Entries without a
 * dedicated screen hand off to webViewTypeToIntent, which decides by the kind of WebViewTarget
 * currently shown. Query parameters, the current page URL and the home tab list from the HomeStore
 * refine some of these choices.
 */
package jp.telrelia.app.model.webview

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.net.toUri
import jp.telrelia.app.R
import jp.telrelia.app.model.home.HomeTab
import jp.telrelia.app.ui.login.LoginActivity
import jp.telrelia.app.ui.main.MainActivity
import jp.telrelia.app.ui.review.product.list.ProductReviewListActivity
import jp.telrelia.app.ui.webview.WebViewActivity
import jp.telrelia.app.ui.webview.WebViewTarget
import jp.telrelia.app.ui.withholdingslip.DetectWithholdingSlipActivity
import app.mapper.buildUrlWithParams
import app.mapper.hostMatchesResource
import app.mapper.matchesUriResource
import app.mapper.pathStartsWithResource
import app.events.HomeViewModelContract as HomeStore

/**
 * urlRes is the string resource that getLinkType tests a URL against; declaration order matters
 * because getLinkType takes the first match.
 */
enum class URLIntentConverter(val urlRes: Int) {
    LOGIN(R.string.url_login),
    Simulation(R.string.url_simulation),
    ProductDetail(R.string.url_product_detail),
    ProductReviewList(R.string.url_product_review_list),
    SettingUserInfo(R.string.url_user_info),
    SettingCreditCard(R.string.url_settings_credit_card),
    SettingDelivery(R.string.url_settings_delivery),
    Faq(R.string.url_faq),
    OCR(R.string.url_ocr),
    Home(R.string.url_home),
    Review(R.string.url_review),
    History(R.string.url_history),
    Todo(R.string.url_todo),
    Setting(R.string.url_setting),
    Campaign(R.string.path_campaign),
    CampaignDetailPrefix(R.string.path_campaign_detail_prefix),
    CampaignEntryComplete(R.string.path_campaign_entry_complete),
    PayPayPointDetail(R.string.url_paypay_point_detail),
    PayPayAccountHelp(R.string.url_paypay_account_help),
    SurveyComplete(R.string.path_survey_complete),
    MyStepAchievementStatus(R.string.path_my_step_achievement_status),
    MyPointHistory(R.string.path_my_point_history),
    MyPointExternalAccountLinkage(R.string.path_my_point_external_account_linkage),
    ;

    /**
     * True only for Campaign, and only when the page being left, classified by getLinkType, is an
     * entry-complete or survey-complete page; webViewTypeToIntent uses this to send the user home.
     */
    private fun isLeavingAfterCampaignCompletion(context: Context, originUrl: String): Boolean {
        if (this != Campaign) return false
        val linkType = getLinkType(context, originUrl)
        return linkType == CampaignEntryComplete || linkType == SurveyComplete
    }

    // 戻り先用のパラメータだけを取り出し、接頭辞を外して連結する
    private fun extractAppBackParams(context: Context, remainingQuery: String): String {
        // Each key loses a leading "<resource text>[" prefix; when that text equals the regex's
        // name, app_back_params[a][b]=1 becomes a[b]=1.
        val paramKey = context.getString(R.string.app_back_params)

        // Segments without '=' or whose value holds another '=' fail the size check, including the
        // empty segment a leading '&' leaves; for duplicate keys the last value wins.
        return remainingQuery.split("&")
            .map { it.split("=") }
            .filter { it.size == 2 }
            .associate { it[0] to it[1] }
            .filterKeys { APP_BACK_PARAMS_REGEX.matches(it) }
            .map { (key, value) ->
                val formattedKey =
                    key
                        .removePrefix("$paramKey[")
                        .replace("][", "[")
                "$formattedKey=$value"
            }.joinToString("&")
    }

    /**
     * Returns the app-back query value unchanged unless it equals the accepted prefix resource and
     * more query follows; then the leading app-back pair is cut off and the filtered
     * app_back_params are appended after '?'. With no app-back parameter the result is null.
     */
    fun extractAppBackUrl(context: Context, uri: Uri): String? {
        val appBackUrl = uri.getQueryParameter(context.getString(R.string.url_query_parameter_app_back))
        if (!appBackUrl.isNullOrEmpty() && appBackUrl == context.getString(R.string.prefix_accept_app_back)) {
            val rawQuery = uri.query
            // removePrefix changes nothing when the app-back pair is not first; the whole query is
            // then filtered, and that pair is still dropped because its key fails the regex.
            val remainingQuery =
                rawQuery
                    ?.removePrefix(
                        "${context.getString(R.string.url_query_parameter_app_back)}=$appBackUrl",
                    )
            // If no key passes the filter, the result still ends with a bare '?'.
            if (!remainingQuery.isNullOrEmpty()) {
                return appBackUrl + "?" + extractAppBackParams(context, remainingQuery)
            }
        }
        return appBackUrl
    }

    /**
     * True for MyPointExternalAccountLinkage alone.
     */
    val isSettingViewExpired get() = when (this) {
        MyPointExternalAccountLinkage -> true
        else -> false
    }

    /**
     * webViewType is the target already shown and is consulted by ProductDetail, Faq and the
     * fallback branch. currentPageUrl and homeStore only reach webViewTypeToIntent.
     */
    fun urlToIntent(
        context: Context,
        hookedUrl: String,
        webViewType: WebViewTarget,
        currentPageUrl: String,
        homeStore: HomeStore,
    ): Intent? = when (this) {
        // Any non-empty app-back value, accepted prefix or not, reaches LoginActivity under
        // "app_back_url"; a missing or empty one gives a plain login Intent.
        LOGIN ->
            extractAppBackUrl(context, hookedUrl.toUri())
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    Intent(context, LoginActivity::class.java).apply {
                        putExtra("app_back_url", it)
                    }
                } ?: Intent(context, LoginActivity::class.java)
        // The hooked URL is ignored; the support target always opens.
        Simulation -> WebViewActivity.IntentFactory.createIntent(context, WebViewTarget.SupportTarget(context))
        ProductDetail -> {
            val uri = hookedUrl.toUri()
            // A missing or non-numeric product_id gives null, and so does any current target other
            // than HomeTabTarget, even though the Intent is built before that check.
            val productId = uri.getQueryParameter("product_id")
                ?.toLongOrNull()
                ?.let { WebViewTarget.ProductTarget(context, it) }
                ?.let { WebViewActivity.IntentFactory.createIntent(context, it) }
                ?.takeIf { webViewType is WebViewTarget.HomeTabTarget }
            productId
        }
        ProductReviewList -> {
            val uri = hookedUrl.toUri()
            // The id goes in as a Long extra; a missing or non-numeric product_id yields null.
            uri.getQueryParameter("product_id")
                ?.toLongOrNull()
                ?.let { productId ->
                    Intent(context, ProductReviewListActivity::class.java).apply {
                        putExtra("productId", productId)
                    }
                }
        }
        // These entries ignore the hooked URL and rebuild the address from their own resource with
        // an empty parameter map.
        SettingUserInfo -> webViewActivityIntent(
            context,
            WebViewTarget.SettingsTarget(
                buildUrlWithParams(context, R.string.url_user_info, emptyMap()),
                context.getString(R.string.link_type_profile),
            ),
        )
        SettingCreditCard -> webViewActivityIntent(
            context,
            WebViewTarget.CouponTarget(
                buildUrlWithParams(context, R.string.url_settings_credit_card, emptyMap()),
                context.getString(R.string.link_type_credit_card),
            ),
        )
        SettingDelivery -> webViewActivityIntent(
            context,
            WebViewTarget.ReviewTarget(
                buildUrlWithParams(context, R.string.url_settings_delivery, emptyMap()),
                context.getString(R.string.link_type_delivery),
            ),
        )
        // Produced only while a ShopTarget is shown, with an empty link type; otherwise null.
        Faq -> webViewActivityIntent(
            context,
            WebViewTarget.FaqTarget(buildUrlWithParams(context, R.string.url_faq, emptyMap()), ""),
        ).takeIf { webViewType is WebViewTarget.ShopTarget }
        OCR -> Intent(context, DetectWithholdingSlipActivity::class.java)
        // These five entries all reopen MainActivity and differ only in the flag naming where to
        // return.
        Home -> MainActivity.Launcher.newIntentWithFlag(context, "EXTRA_GO_BACK_TO_HOME")
        Review -> MainActivity.Launcher.newIntentWithFlag(context, "EXTRA_GO_BACK_TO_REVIEW")
        History -> MainActivity.Launcher.newIntentWithFlag(context, "EXTRA_GO_BACK_TO_HISTORY")
        Todo -> MainActivity.Launcher.newIntentWithFlag(context, "EXTRA_GO_BACK_TO_TODO")
        Setting -> MainActivity.Launcher.newIntentWithFlag(context, "EXTRA_GO_BACK_TO_SETTING")
        PayPayPointDetail -> webViewActivityIntent(
            context,
            WebViewTarget.GuidanceTarget(
                buildUrlWithParams(context, R.string.url_paypay_point_detail, emptyMap()),
                context.getString(R.string.link_type_point_detail),
            ),
        )
        PayPayAccountHelp -> {
            // フラグメントはパラメータ付きURLの末尾に付け直す
            val rawFragment = hookedUrl.toUri().encodedFragment.orEmpty()
            val base1 = buildUrlWithParams(context, R.string.url_paypay_account_help, emptyMap())
            val urlWithParams = if (rawFragment.isNotEmpty()) {
                (base1 + "#" + rawFragment)
            } else {
                base1
            }
            webViewActivityIntent(
                context,
                WebViewTarget.AnnouncementTarget(
                    urlWithParams,
                    context.getString(R.string.link_type_paypay_account_help),
                ),
            )
        }
        MyStepAchievementStatus -> webViewActivityIntent(
            context,
            WebViewTarget.CampaignTarget(
                buildUrlWithParams(context, R.string.path_my_step_achievement_status, emptyMap()),
                context.getString(R.string.path_my_point_status_online_onestop),
            ),
        )
        // Unlike its neighbours, this entry passes the hooked URL on unchanged, query included.
        MyPointHistory -> webViewActivityIntent(
            context,
            WebViewTarget.MypageTarget(
                hookedUrl,
                context.getString(R.string.link_type_my_point_history),
            ),
        )
        MyPointExternalAccountLinkage -> webViewActivityIntent(
            context,
            WebViewTarget.ShippingTarget(
                buildUrlWithParams(context, R.string.path_my_point_external_account_linkage, emptyMap()),
                context.getString(R.string.link_type_my_point_external_account_linkage),
            ),
        )
        else -> {
            // Campaign, CampaignDetailPrefix, CampaignEntryComplete and SurveyComplete land here
            // and pass themselves as linkType.
            webViewTypeToIntent(context, webViewType, hookedUrl, this, currentPageUrl, homeStore)
        }
    }

    companion object {
        /**
         * Built on first use; only keys made of the fixed app_back_params name followed by two
         * bracketed parts match, so keys with one or three parts are dropped.
         */
        private val APP_BACK_PARAMS_REGEX by lazy {
            Regex("^app_back_params\\[[^]]+]\\[[^]]+]$")
        }

        /**
         * Handles a link tapped inside a home tab. It returns null when the tab is pinned, or when
         * the link is on the my-point host or under the survey-complete path. CampaignDetailPrefix
         * links get an external-URL web view, and anything else gets a plain web view.
         */
        private fun homeTabWebViewToIntent(context: Context, hookedUrl: String, linkType: URLIntentConverter?): Intent? {
            // Example: fixed=1 and fixed=01 both give null because toIntOrNull reads each as 1,
            // while fixed=2 falls through to the link checks.
            val fixedParameter = hookedUrl.toUri()
                .getQueryParameter(context.getString(R.string.url_query_parameter_home_tab_fixed))
            // A fixed value of 1 returns null. A non-empty non-numeric value is treated as not
            // fixed.
            return if (!fixedParameter.isNullOrEmpty() && fixedParameter.toIntOrNull() == 1) {
                null
            } else {
                when (linkType) {
                    CampaignDetailPrefix -> WebViewActivity.IntentFactory.createIntent(context, WebViewTarget.ExternalUrlTarget(hookedUrl, null))
                    else -> {
                        if (hostMatchesResource(R.string.url_host_my_point, context, hookedUrl) || pathStartsWithResource(R.string.path_survey_complete, context, hookedUrl)) {
                            null
                        } else {
                            WebViewActivity.IntentFactory.createIntent(context, WebViewTarget.PlainUrlTarget(hookedUrl, ""))
                        }
                    }
                }
            }
        }

        private fun webViewActivityIntent(context: Context, webViewType: WebViewTarget) = WebViewActivity.IntentFactory.createIntent(context, webViewType)

        /**
         * Scans entries in declaration order and returns the first whose resource passes either
         * the path-prefix or the whole-URI check, or null when none does. An earlier entry with a
         * broader resource therefore shadows later ones.
         */
        fun getLinkType(context: Context, url: String): URLIntentConverter? = entries.find { entry ->
            pathStartsWithResource(entry.urlRes, context, url) || matchesUriResource(entry.urlRes, context, url)
        }

        /**
         * Conditions are tried top to bottom, so a URL under the current target's own address
         * yields null before the target kind is looked at.
         */
        fun webViewTypeToIntent(
            context: Context,
            webViewType: WebViewTarget,
            hookedUrl: String,
            linkType: URLIntentConverter?,
            currentPageUrl: String,
            homeStore: HomeStore,
        ) = when {
            hookedUrl.startsWith(webViewType.url) -> null
            webViewType is WebViewTarget.ExternalUrlTarget ||
                webViewType is WebViewTarget.BannerTarget ||
                webViewType is WebViewTarget.PlainUrlTarget -> {
                // Example: linkType Campaign while the current page is classed SurveyComplete
                // sends the user home; any other pairing, or a null linkType, gives null.
                if (linkType?.isLeavingAfterCampaignCompletion(context, currentPageUrl) == true) {
                    // キャンペーン完了後にキャンペーンページへ遷移する場合はホームへ戻す
                    MainActivity.Launcher.newIntentWithFlag(context, "EXTRA_GO_BACK_TO_HOME")
                } else {
                    null
                }
            }
            webViewType is WebViewTarget.HomeTabTarget -> homeTabWebViewToIntent(context, hookedUrl, linkType)
            webViewType is WebViewTarget.ShopTarget -> {
                when {
                    // Contact-form and return pages give null; every other link from a shop opens
                    // a new web view with a plain target.
                    matchesUriResource(R.string.path_contact_form, context, hookedUrl) || matchesUriResource(R.string.path_return, context, hookedUrl) -> {
                        null
                    }
                    else -> {
                        WebViewActivity.IntentFactory.createIntent(context, WebViewTarget.PlainUrlTarget(hookedUrl, ""))
                    }
                }
            }
            webViewType is WebViewTarget.CampaignTarget -> {
                // Only a Campaign link is redirected; every other link type from a campaign page
                // gives null.
                when (linkType) {
                    Campaign -> {
                        // /campaign/* へ遷移するリンクをフックする
                        val targetTabListPath = context.getString(Campaign.urlRes)
                        // Picks the first web-view tab whose listUrl starts with a slash plus the
                        // campaign resource; a missing tab list or no match falls through to the
                        // home fallback.
                        val targetTab = homeStore.homeTabs().value?.toNullable()?.filterIsInstance<HomeTab.WebView>()
                            ?.firstOrNull { tab -> tab.listUrl.startsWith("/$targetTabListPath") }

                        if (targetTab != null) {
                            MainActivity.Launcher.newIntent(context)
                                .putExtra("EXTRA_GO_BACK_TO_HOME_TAB_WITH_ID", targetTab.tabId)
                        } else {
                            // キャンペーンタブが見つからねえな🤔
                            MainActivity.Launcher.newIntentWithFlag(context, "EXTRA_GO_BACK_TO_HOME")
                        }
                    }

                    else -> null
                }
            }
            else -> null
        }
    }
}
