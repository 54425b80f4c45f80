/*
 * Turns an incoming deep link into the activity launches that show its target screen. Each subtype
 * of the sealed DeepLinkType implements startActivity. The fixed objects open a known screen. The
 * Uri-based classes read query parameters and, in most cases, fall back to startMainActivity when
 * a required one is missing. Several types pass startActivities an array with the MainActivity
 * intent first, so the target screen sits on top and leaving it returns to the main screen.
 * startMainActivity reads the application's items collection of activity classes to choose between
 * the splash screen and MainActivity, and mainActivityIntent is the shared MainActivity intent.
 */
package jp.telrelia.app.model

import android.content.Intent
import android.net.Uri
import app.dialog.BaseActivity
import app.mapper.buildUrlWithParams
import java.io.Serializable
import jp.telrelia.app.R
import jp.telrelia.app.TelreliaApplication
import jp.telrelia.app.model.search.condition.SearchCondition
import jp.telrelia.app.model.search.condition.SearchConditionId
import jp.telrelia.app.model.search.condition.toSearchConditionList
import jp.telrelia.app.model.search.result.SearchRefId
import jp.telrelia.app.model.search.result.SearchSortOrder
import jp.telrelia.app.ui.login.LoginActivity
import jp.telrelia.app.ui.main.MainActivity
import jp.telrelia.app.ui.registration.MailRegistrationSuccessActivity
import jp.telrelia.app.ui.registration.RegistrationActivity
import jp.telrelia.app.ui.splash.SplashActivity
import jp.telrelia.app.ui.webview.WebViewActivity
import jp.telrelia.app.ui.webview.WebViewTarget
import jp.telrelia.app.util.Preference

sealed class DeepLinkType: DeepLinkTypeInterface, Serializable {

    /**
     * Builds the intent that brings MainActivity forward rather than stacking a fresh copy.
     * CLEAR_TOP drops the activities above an existing instance, and SINGLE_TOP reuses that
     * instance. The EXTRA_GO_BACK_TO_HOME flag is set to true for MainActivity to read.
     */
    fun mainActivityIntent(context: BaseActivity) =
        Intent(context, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .also {
                it.putExtra("EXTRA_GO_BACK_TO_HOME", true)
            }

    /**
     * Home fallback. The current activity's class is removed from items first so that it is not
     * counted. If the collection is then empty, the splash screen starts with a fade; otherwise
     * MainActivity is brought forward. Nothing happens when the application is not a
     * TelreliaApplication or its items is null.
     */
    fun startMainActivity(context: BaseActivity) {
        val item = (context.application as? TelreliaApplication)?.items ?: return
        item.remove(context::class.java)
        if (item.isEmpty()) {
            val intent = Intent(context, SplashActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
            context.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        } else {
            context.startActivity(mainActivityIntent(context))
        }
    }

    object Entry: DeepLinkType() {
        override fun startActivity(context: BaseActivity) =
            context.startActivity(Intent(context, RegistrationActivity::class.java))
    }

    object DeductionManagement: DeepLinkType() {
        override fun startActivity(context: BaseActivity) =
            context.startActivity(MainActivity.Launcher.newIntentWithFlag(context, "EXTRA_GO_BACK_TO_TODO"))
    }

    object DonationHistory: DeepLinkType() {
        override fun startActivity(context: BaseActivity) =
            context.startActivity(MainActivity.Launcher.newIntentWithFlag(context, "EXTRA_GO_BACK_TO_HISTORY"))
    }

    object DeliveryCalendar: DeepLinkType() {
        override fun startActivity(context: BaseActivity) =
            context.startActivity(MainActivity.Launcher.newIntent(context)
                .putExtra("EXTRA_GO_TO_DELIVERY_CALENDAR", true))
    }

    object CampaignList: DeepLinkType() {
        override fun startActivity(context: BaseActivity) =
            context.startActivity(MainActivity.Launcher.newDeepLinkIntent(context, this))
    }

    /**
     * Removing the current class first makes lastOrNull the screen beneath this one.
     */
    object DonateComplete: DeepLinkType() {
        override fun startActivity(context: BaseActivity) {
            val item = (context.application as? TelreliaApplication)?.items
            item?.remove(context::class.java)

            // If items is null, or its last class is neither WebViewActivity nor absent, neither
            // branch matches and no activity is started.
            when {
                (item?.lastOrNull() == WebViewActivity::class.java) -> {
                    val intent = WebViewActivity.IntentFactory
                        .createIntent(context,
                            WebViewTarget.PlainUrlTarget(
                                context.buildUrlWithParams(R.string.url_member_card)))
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    context.startActivity(intent)
                }
                (item?.isEmpty() == true) -> {
                    val intent = Intent(context, SplashActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }
            }
        }
    }

    object MyPage: DeepLinkType() {
        override fun startActivity(context: BaseActivity) =
            context.startActivity(MainActivity.Launcher.newDeepLinkIntent(context, this))
    }

    object Cart: DeepLinkType() {
        /**
         * The main intent goes first so that the second screen sits on top of it. A stored app
         * token selects the contact form in a web view; without one, LoginActivity opens.
         */
        override fun startActivity(context: BaseActivity) {
            val mainIntent = mainActivityIntent(context)
            val loginIntent =  if (Preference.hasAppToken) {
                WebViewActivity.IntentFactory.createIntent(context, WebViewTarget.ContactFormTarget(context))
            } else {
                Intent(context, LoginActivity::class.java)
            }
            context.startActivities(arrayOf(mainIntent, loginIntent))
        }
    }

    /**
     * Rebuilds a product search from the link's query parameters and hands it to MainActivity.
     * Every property below is a getter, so the Uri is read again on each access. A missing
     * parameter passes null to toSearchConditionList.
     */
    class SearchProduct(private val data: Uri): DeepLinkType() {

        // Category ids starting with "g" are category groups.
        private val categoryId: List<SearchConditionId>
            get() = data.getQueryParameter(queryKeyCategoryId)?.let { query ->
                query.split(",")
                    .filterNot { Regex("^g.*").matches(it) }
                    .joinToString(",")
            }.toSearchConditionList()

        /**
         * Keeps only the ids that start with g and strips that single leading g. For example,
         * cat=12,g3,45,g7 gives "3,7" here and "12,45" for categoryId.
         */
        private val categoryGroupId: List<SearchConditionId>
            get() = data.getQueryParameter(queryKeyCategoryId)?.let { query ->
                query.split(",")
                    .filter { Regex("^g.*").matches(it) }
                    .map {
                        it.replaceFirst(Regex("^g"), "")
                    }
                    .joinToString(",")
            }.toSearchConditionList()

        private val delivId: List<SearchConditionId>
            get() = data.getQueryParameter(queryKeyDelivId).toSearchConditionList()

        /**
         * Null when hist is absent or is not a whole number, as with hist=abc.
         */
        private val hist: Int?
            get() = data.getQueryParameter(queryKeyHist)?.toIntOrNull()

        private val keyword: String
            get() = data.getQueryParameter(queryKeyKeyword)?.let {
                // Each "+" and each "%2B" or "%2b" left in the value becomes a space, so
                // q=red+apple gives "red apple". Without the parameter the keyword is empty.
                QUERY_PLUS_REGEX.replace(it, " ")
            } ?: ""

        private val onestopId: List<SearchConditionId>
            get() = data.getQueryParameter(queryKeyOneStop).toSearchConditionList()

        private val paymentId: List<SearchConditionId>
            get() = data.getQueryParameter(queryKeyPayment).toSearchConditionList()

        /**
         * Prefecture ids are read from s4, not from the pref_id key.
         */
        private val prefId: List<SearchConditionId>
            get() = data.getQueryParameter(queryKeyPrefIdS4).toSearchConditionList()

        private val priceRangeId: List<SearchConditionId>
            get() = data.getQueryParameter(queryKeyPriceRange).toSearchConditionList()

        private val recommendIds: List<SearchConditionId>
            get() = data.getQueryParameter(queryKeyRec).toSearchConditionList()

        /**
         * Falls back to SearchRefId.SEARCH's value when ref_id is absent.
         */
        private val refId: String
            get() = data.getQueryParameter(queryKeyRefId) ?: SearchRefId.SEARCH.value

        private val regionId: List<SearchConditionId>
            get() = data.getQueryParameter(queryKeyRegionId).toSearchConditionList()

        private val regularServiceIds: List<SearchConditionId>
            get() = data.getQueryParameter(queryKeyReg).toSearchConditionList()

        private val shippingMonth: List<SearchConditionId>
            get() = data.getQueryParameter(queryKeyShipMonth).toSearchConditionList()

        private val shippingTypeId: List<SearchConditionId>
            get() = data.getQueryParameter(queryKeyShippingType).toSearchConditionList()

        /**
         * s3 wins when both keys are present; shop_id is read only when s3 is missing.
         */
        private val shopId: List<SearchConditionId>
            get() = (data.getQueryParameter(queryKeyShopIdS3)
                ?: data.getQueryParameter(queryKeyShopId)).toSearchConditionList()

        /**
         * A missing sort parameter yields UNSPECIFIED.
         */
        private val sort: SearchSortOrder
            get() = data.getQueryParameter(queryKeySort)?.let {
                SearchSortOrder.getSortOrder(it)
            } ?: SearchSortOrder.UNSPECIFIED

        /**
         * Every getter is evaluated here, once, while the SearchCondition is built. The condition
         * travels as the EXTRA_GO_TO_SEARCH_PRODUCTS extra on the intent that brings MainActivity
         * forward.
         */
        override fun startActivity(context: BaseActivity) {
            context.startActivity(mainActivityIntent(context).also { intent ->
                intent.putExtra("EXTRA_GO_TO_SEARCH_PRODUCTS", SearchCondition(
                    sort = sort,
                    keyword = keyword,
                    categoryId = categoryId,
                    categoryGroupId = categoryGroupId,
                    regionId = regionId,
                    prefId = prefId,
                    shopId = shopId,
                    priceRangeId = priceRangeId,
                    shippingTypeId = shippingTypeId,
                    paymentId = paymentId,
                    onestopId = onestopId,
                    delivSelectDateSettingId = delivId,
                    shippingMonthId = shippingMonth,
                    recommendIds = recommendIds,
                    regularServiceIds = regularServiceIds,
                    refId = refId,
                    hist = hist
                ))
            })
        }

        /**
         * Query keys read from the link's Uri.
         */
        companion object {
            private const val queryKeyCategoryId = "cat"
            private const val queryKeyDelivId = "deli"
            private const val queryKeyHist = "hist"
            private const val queryKeyKeyword = "q"
            private const val queryKeyOneStop = "ost"
            private const val queryKeyPayment = "pay"
            private const val queryKeyPrefId = "pref_id" // DO NOT USE THIS
            private const val queryKeyPrefIdS4 = "s4"
            private const val queryKeyPriceRange = "pri"
            private const val queryKeyRec = "rec"
            private const val queryKeyRegionId = "s5"
            private const val queryKeyRefId = "ref_id"
            private const val queryKeyReg = "reg"
            private const val queryKeyShipMonth = "per"
            private const val queryKeyShippingType = "ship"
            private const val queryKeyShopId = "shop_id"
            private const val queryKeyShopIdS3 = "s3"
            private const val queryKeySort = "sort"

            private val QUERY_PLUS_REGEX = Regex("\\+|%2[bB]")
        }
    }

    class Special(private val data: Uri): DeepLinkType() {

        override fun startActivity(context: BaseActivity) {
            // Without page_id the link takes the home fallback. Otherwise the id is appended
            // straight onto the special-details URL, and that page opens in a web view above
            // MainActivity.
            val pageId = data.getQueryParameter(queryKeyPage) ?: return startMainActivity(context)

            context.startActivities(arrayOf(
                mainActivityIntent(context),
                WebViewActivity.IntentFactory.createIntent(context,
                    WebViewTarget.PlainUrlTarget(
                        context.buildUrlWithParams(R.string.url_special_details2, emptyMap()) + pageId
                    )
                ))
            )
        }

        private val queryKeyPage = "page_id"
    }

    class CampaignDetail(private val data: Uri): DeepLinkType() {

        override fun startActivity(context: BaseActivity) {
            // Same flow as Special, but with the campaign-details URL wrapped in an
            // ExternalUrlTarget.
            val pageId = data.getQueryParameter(queryKeyPage) ?: return startMainActivity(context)

            context.startActivities(arrayOf(
                mainActivityIntent(context),
                WebViewActivity.IntentFactory.createIntent(context,
                    WebViewTarget.ExternalUrlTarget(
                        context.buildUrlWithParams(R.string.url_campaign_details, emptyMap())
                            + pageId, null)
                ))
            )
        }

        private val queryKeyPage = "page_id"
    }

    class CampaignEntry(private val data: Uri): DeepLinkType() {

        override fun startActivity(context: BaseActivity) {
            val campaignId = data.getQueryParameter(queryKeyCampaign)
            val entryUrl = data.getQueryParameter(queryKeyUrl)

            // campaign_id and url must both be non-empty, or the home fallback runs.
            if (campaignId.isNullOrEmpty() ||
                entryUrl.isNullOrEmpty()) {
                startMainActivity(context)
                return
            }

            // Uri.Builder encodes both values as query parameters of the campaign-entry URL. An
            // entry url carrying its own query therefore keeps its & and = inside the single url
            // parameter.
            val baseUrl = Uri.parse(context.buildUrlWithParams(R.string.url_campaign_entry_url)).buildUpon()
                .appendQueryParameter(queryKeyCampaign, campaignId)
                .appendQueryParameter(queryKeyUrl, entryUrl)
                .build().toString()

            // Without an app token, the login screen opens instead and the built URL goes unused.
            val intent = if (Preference.hasAppToken) {
                WebViewActivity.IntentFactory.createIntent(context,
                    WebViewTarget.PlainUrlTarget(baseUrl, "")
                )
            } else {
                Intent(context, LoginActivity::class.java)
            }

            context.startActivities(arrayOf(
                mainActivityIntent(context),
                intent))
        }

        private val queryKeyCampaign = "campaign_id"
        private val queryKeyUrl = "url"
    }

    class ProductDetail(private val data: Uri): DeepLinkType() {

        override fun startActivity(context: BaseActivity) {
            // A missing or non-numeric product_id means no activity is started at all, not even
            // the home fallback.
            val productId = data.getQueryParameter(queryKeyProduct)?.toLongOrNull() ?: return

            context.startActivities(arrayOf(
                mainActivityIntent(context),
                WebViewActivity.IntentFactory.createIntent(context,
                    WebViewTarget.ProductTarget(context, productId)
                ))
            )
        }

        private val queryKeyProduct = "product_id"
    }

    class MailChange(private val data: Uri): DeepLinkType() {

        override fun startActivity(context: BaseActivity) {
            // this.mode and this.id are the query key names; the local vals of the same names hold
            // the values read with them.
            val mode = data.getQueryParameter(this.mode)
            val id = data.getQueryParameter(this.id)

            if (mode.isNullOrEmpty() || id.isNullOrEmpty()) {
                startMainActivity(context)
                return
            }
            // the registration mail's link (mode=regist): its screen verifies the address
            if (mode == "regist") {
                // The whole original Uri is handed over as the intent's data.
                context.startActivities(arrayOf(mainActivityIntent(context),
                    Intent(context, MailRegistrationSuccessActivity::class.java).setData(data)))
                return
            }

            // Any other mode opens the member-verify page, with mode and id given to
            // buildUrlWithParams as a parameter map.
            context.startActivities(arrayOf(
                mainActivityIntent(context),
                WebViewActivity.IntentFactory.createIntent(context,
                    WebViewTarget.PlainUrlTarget(context.buildUrlWithParams(R.string.url_member_verify, mapOf(this.mode to mode, this.id to id)), "")
                )
            ))
        }

        private val mode = "mode"
        private val id = "id"
    }

    /**
     * Keeps only the from value, read once at construction instead of through a getter.
     */
    class Home(data: Uri): DeepLinkType() {

        override fun startActivity(context: BaseActivity) {
            val from = this.from
            if (from != null) {
                // With from present, MainActivity receives it under the same from key. The intent
                // also gets the home flag and the same launch flags as mainActivityIntent.
                context.startActivity(MainActivity.Launcher.newDeepLinkIntent(context, this)
                    .putExtra(queryKey, from)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .also { intent ->
                        intent.putExtra("EXTRA_GO_BACK_TO_HOME", true)
                    })
            } else
                startMainActivity(context)
        }

        /**
         * queryKey must stay declared above from. Properties initialise in order, and from reads
         * queryKey while being initialised; declared below, queryKey would still be null at that
         * point.
         */
        private val queryKey = "from"
        private val from = data.getQueryParameter(queryKey)
    }

    class External(data: Uri): DeepLinkType() {

        override fun startActivity(context: BaseActivity) {
            val url = this.url
            if (url != null) {
                // The url travels as the EXTRA_GO_BACK_EXTERNAL_URL extra; a link without url
                // takes the home fallback.
                context.startActivity(MainActivity.Launcher.newDeepLinkIntent(context, this)
                    .also { intent ->
                        intent.putExtra("EXTRA_GO_BACK_EXTERNAL_URL", url)
                    })
            } else
                startMainActivity(context)
        }

        /**
         * Declared above url for the same initialisation-order reason as in Home.
         */
        private val queryKeyUrl = "url"
        private val url = data.getQueryParameter(queryKeyUrl)
    }
}
