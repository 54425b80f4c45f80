/*
 * Describes each page the in-app WebView can open as a serializable value that carries the page's
 * URL and the title shown above it. Most subclasses just pass a URL and title through, while the
 * rest build them from string resources on a Context: the URL comes from `buildUrlWithParams` with
 * a resource id and a parameter map, and the title comes from `getString`. Context arguments are
 * plain constructor parameters used only in the superclass call, so they are not kept as fields.
 * Because of that, an instance holds only strings, nullable Longs and a Pair, and can be put into
 * an Intent or Bundle as Serializable.
 */
package jp.telrelia.app.ui.webview

import android.content.Context
import android.content.ContextWrapper
import app.mapper.buildUrlWithParams
import app.dialog.BaseActivity
import jp.telrelia.app.R
import jp.telrelia.app.model.home.HomeTabWebViewItemInterface
import jp.telrelia.app.model.home.getUrlRelativeFrom
import jp.telrelia.app.model.registration.RegistrationTransactionToken
import java.io.Serializable

/**
 * WebViewで表示する遷移先のURLとタイトルを保持します。
 */
sealed class WebViewTarget(val url: String, val title: String) : Serializable {

    /**
     * These pass-through subclasses differ only in type, so callers can branch on which page is
     * shown while the URL and title come from the caller unchanged.
     */
    class ArticleTarget(url: String, title: String) : WebViewTarget(url, title)
    class CategoryTarget(url: String, title: String) : WebViewTarget(url, title)
    class SearchTarget(url: String, title: String) : WebViewTarget(url, title)
    class FaqTarget(url: String, title: String) : WebViewTarget(url, title)
    class HelpTarget(url: String, title: String) : WebViewTarget(url, title)

    /**
     * The title is always the user-notice string, whatever page the URL points to;
     * `notificationId` is kept so the opener can tell which notification led here, and it may be
     * null.
     */
    class NotificationTarget(val notificationId: Long?, url: String, activity: Context)
        : WebViewTarget(url, activity.getString(R.string.user_notice_title))

    /**
     * Both the URL and the title come from resources, so a caller needs only a Context; the empty
     * map adds no parameters to the contact URL.
     */
    class ContactTarget(context: Context) : WebViewTarget(
        context.buildUrlWithParams(R.string.app_contact_url, emptyMap()),
        context.getString(R.string.contact_us_title)
    )

    class TermsTarget(url: String, title: String) : WebViewTarget(url, title)
    class PrivacyTarget(url: String, title: String) : WebViewTarget(url, title)
    class LicenseTarget(url: String, title: String) : WebViewTarget(url, title)

    /**
     * The caller's value goes into the parameter map under the key "q" for the verification URL,
     * and the title is fixed.
     */
    class VerificationTarget(context: Context, value: String) : WebViewTarget(
        context.buildUrlWithParams(R.string.verification_url, mapOf("q" to value)),
        context.getString(R.string.verification_title)
    )
    class GuideTarget(url: String, title: String) : WebViewTarget(url, title)
    class ManualTarget(url: String, title: String) : WebViewTarget(url, title)
    /** The Atokara site's donation page (the Atokara menu's 寄付する). */
    class DonationTarget(context: Context) : WebViewTarget(
        context.buildUrlWithParams(R.string.url_atokara_donation, emptyMap()),
        context.getString(R.string.menu_item_donation)
    )
    class SupportTarget(context: Context) : WebViewTarget(
        context.buildUrlWithParams(R.string.app_guide_url, emptyMap()),
        context.getString(R.string.guide_title)
    )

    /**
     * The title is left empty, so any heading has to come from elsewhere; `notificationId` is
     * carried alongside the URL and may be null.
     */
    class ExternalUrlTarget(url: String, val notificationId: Long?) : WebViewTarget(url, "")

    class ContactFormTarget(context: Context) : WebViewTarget(
        context.buildUrlWithParams(R.string.contact_url, emptyMap()),
        context.getString(R.string.contact_title)
    )

    class ProfileTarget(activity: Context) : WebViewTarget(
        activity.buildUrlWithParams(R.string.app_profile_url, emptyMap()),
        activity.getString(R.string.app_profile_title)
    )

    /**
     * urlがnullの場合はorderIdを付けたURLを組み立てます。
     */
    class OrderTarget(
        context: ContextWrapper,
        val notificationId: Long?,
        url: String? = null,
        orderId: Long? = null,
    ) : WebViewTarget(
        url ?: context.buildUrlWithParams(R.string.order_url, mapOf("order_id" to orderId.toString())),
        context.getString(R.string.order_title)
    )

    /**
     * The URL is the fixed confirm-auth resource with no parameters, and the token's values travel
     * separately in `queryString`.
     */
    class RegistrationTarget(
            context: Context, transactionToken: RegistrationTransactionToken
    ) : WebViewTarget(
        context.buildUrlWithParams(R.string.confirm_auth_url, emptyMap()),
        context.getString(R.string.waiting_auth_title)
    ) {
        // `mapOf` keeps insertion order, so the pairs always come out as id, apptransactionkey,
        // mode; for example, a code C and a key K give
        // "id=C&apptransactionkey=K&mode=transaction", with the values inserted as they stand.
        val queryString: String =
            mapOf(
                "id" to transactionToken.verificationCode,
                "apptransactionkey" to transactionToken.appTransactionKey,
                "mode" to "transaction",
            )
                .map { "${it.key}=${it.value}" }
                .joinToString("&")

    }
    class ShippingTarget(url: String, title: String) : WebViewTarget(url, title)
    class ReturnTarget(url: String, title: String) : WebViewTarget(url, title)

    /**
     * The item resolves its own URL against the `base_url` resource, and the title stays empty.
     */
    class HomeTabTarget(activity: Context, item: HomeTabWebViewItemInterface) : WebViewTarget(
        item.getUrlRelativeFrom(activity.getString(R.string.base_url)),
        ""
    )

    /** A home child tab's web page; the navigator gives the base URL it is relative to. */
    class HomeChild(navigator: BaseActivity.Navigator, item: HomeTabWebViewItemInterface) : WebViewTarget(
        item.getUrlRelativeFrom(navigator.getString(R.string.base_url)),
        ""
    )

    class MypageTarget(url: String, title: String) : WebViewTarget(url, title)
    class CampaignTarget(url: String, title: String) : WebViewTarget(url, title)

    /**
     * Works like `NotificationTarget`, but the fixed title comes from a different string resource.
     */
    class NotificationDetailTarget(val notificationId: Long?, url: String, activity: Context)
        : WebViewTarget(url, activity.getString(R.string.app_notification_title))

    /**
     * The title defaults to empty, so a bare URL is enough to build one.
     */
    class PlainUrlTarget(url: String, title: String = "") : WebViewTarget(url, title)
    class AnnouncementTarget(url: String, title: String) : WebViewTarget(url, title)
    class GuidanceTarget(url: String, title: String) : WebViewTarget(url, title)

    /**
     * `productId` is turned into a string and sent as the "product_id" parameter of the product
     * URL.
     */
    class ProductTarget(context: Context, productId: Long) : WebViewTarget(
        context.buildUrlWithParams(R.string.product_url, mapOf("product_id" to productId.toString())),
        context.getString(R.string.product_title)
    )

    /**
     * "shipping_month_search" is added only when it is non-null, so product 42 with query "q1" and
     * no month gives the parameters product_id=42 and query_id=q1; `extraParam` is stored on the
     * target and is not part of this map.
     */
    class ProductSearchTarget(activity: Context, productId: Long, queryId: String, val extraParam: Pair<String, String>?, shippingMonthSearch: String?) : WebViewTarget(
        activity.buildUrlWithParams(R.string.product_url, if (shippingMonthSearch != null) mapOf(
            "product_id" to productId.toString(),
            "query_id" to queryId,
            "shipping_month_search" to shippingMonthSearch,
        ) else mapOf(
            "product_id" to productId.toString(),
            "query_id" to queryId,
        )),
        activity.getString(R.string.product_title)
    )
    class SettingsTarget(url: String, title: String) : WebViewTarget(url, title)
    class ReviewTarget(url: String, title: String) : WebViewTarget(url, title)
    class InquiryTarget(url: String, title: String) : WebViewTarget(url, title)
    class ShopTarget(url: String, title: String) : WebViewTarget(url,title)
    class EventTarget(url: String, title: String) : WebViewTarget(url,title)
    class CouponTarget(url: String, title: String) : WebViewTarget(url,title)
    /**
     * The URL is used as given, and the title is the fallback string from resources.
     */
    class ExternalLinkTarget(context: Context, url: String) : WebViewTarget(url,context.getString(R.string.url_fallback_title))
    class RankingTarget(url: String, title: String) : WebViewTarget(url, title)
    class BannerTarget(url: String, title: String) : WebViewTarget(url, title)
    class FooterTarget(url: String, title: String) : WebViewTarget(url, title)
}
