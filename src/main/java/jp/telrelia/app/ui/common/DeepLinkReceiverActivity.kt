/*
 * Takes an incoming deep link, logs it to Adjust and Firebase, and maps its host and path to a
 * DeepLinkType that opens the matching screen. The agreed-terms flag is prepared first because it
 * decides between routing the link and sending the user to SplashActivity. When the URI parses,
 * the activity finishes after either branch. With no intent data, or a link that cannot be parsed,
 * nothing is routed and finish() is not reached.
 */
package jp.telrelia.app.ui.common

import actions.CompletableLoader
import app.analytics2.FirebaseAnalyticsDispatcher
import android.content.Intent
import android.os.Bundle
import javax.inject.Inject
import jp.telrelia.app.R
import jp.telrelia.app.model.DeepLinkType
import jp.telrelia.app.ui.splash.SplashActivity
import jp.telrelia.app.util.Preference
import java.net.URI
import app.dialog.GeneratedComponentActivity
import analytics.bridge.AdjustEventTokens

/**
 * DeepLinkを受け取るActivityです。
 */
class DeepLinkReceiverActivity : GeneratedComponentActivity() {

    @Inject
    lateinit var oneStopNinshoActionCreator: CompletableLoader

    @Inject
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keep this ahead of the isAgreedTerms read further down, which depends on it.
        Preference.initAgreedTerms(applicationContext)
        intent?.data?.let { uri ->
            AdjustEventTokens.trackEvent("deeplink")
            // Each part is cut to its first 100 characters, and a missing part is sent as an empty
            // string, so a 250-character query is logged as only its first 100.
            firebaseAnalyticsDispatcher.trackDeepLink(
                uri.host?.take(100) ?: "",
                uri.path?.take(100) ?: "",
                uri.query?.take(100) ?: "",
            )

            runCatching {
                URI(uri.toString())
            }.getOrNull()?.let { URI ->
                if (Preference.isOpenOneStopAgent) {
                    oneStopNinshoActionCreator.loadAndDispatch()
                    // Clearing the flag right after the load makes it act on only one deep link.
                    Preference.isOpenOneStopAgent = false
                }

                if (Preference.isAgreedTerms) {
                    // Pairs compare by value and the first matching branch wins, and host_home
                    // appears twice, told apart only by the path. An unmatched pair yields null,
                    // so startActivity is skipped and the link is ignored.
                    when (URI.host to URI.path) {
                        getString(R.string.host_home) to "" ->
                            DeepLinkType.Home(uri)
                        getString(R.string.host_search) to getString(R.string.path_product) ->
                            DeepLinkType.SearchProduct(uri)
                        getString(R.string.host_product) to getString(R.string.path_detail) ->
                            DeepLinkType.ProductDetail(uri)
                        getString(R.string.host_delivery_cart) to "" ->
                            DeepLinkType.Cart
                        getString(R.string.host_donation) to getString(R.string.path_complete) ->
                            DeepLinkType.DonateComplete
                        getString(R.string.host_donation_history) to "" ->
                            DeepLinkType.DonationHistory
                        getString(R.string.host_deduction_management) to "" ->
                            DeepLinkType.DeductionManagement
                        getString(R.string.host_my_page) to "" ->
                            DeepLinkType.MyPage
                        getString(R.string.host_member) to getString(R.string.path_verify) ->
                            DeepLinkType.MailChange(uri)
                        getString(R.string.host_berani) to getString(R.string.path_special) ->
                            DeepLinkType.Special(uri)
                        getString(R.string.host_campaign_list) to "" ->
                            DeepLinkType.CampaignList
                        getString(R.string.host_campaign_detail) to getString(R.string.path_campaign_detail) ->
                            DeepLinkType.CampaignDetail(uri)
                        getString(R.string.host_campaign_entry) to getString(R.string.path_entry_form) ->
                            DeepLinkType.CampaignEntry(uri)
                        getString(R.string.host_raffles_ticket) to "" ->
                            DeepLinkType.Entry
                        getString(R.string.host_raffles_delivery_calendar) to "" ->
                            DeepLinkType.DeliveryCalendar
                        getString(R.string.host_home) to getString(R.string.path_external) -> {
                            DeepLinkType.External(uri)
                        }
                        else -> null
                    }?.startActivity(this)

                } else {
                    // The splash intent carries no data, so the link itself is not passed on.
                    Intent(this, SplashActivity::class.java)
                        .addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        ).addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK
                        ).run { startActivity(this) }
                }
                finish()
            }
        }
    }
}
