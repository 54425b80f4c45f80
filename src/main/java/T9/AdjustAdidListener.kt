/*
 * Copies the adid that Adjust reports into the Firebase Analytics user property adjust_adid, with
 * the splash activity as context.
 */
package T9

import com.adjust.sdk.OnAdidReadListener
import com.google.firebase.analytics.FirebaseAnalytics
import jp.telrelia.app.ui.splash.SplashActivity

class AdjustAdidListener(private val splashActivity: SplashActivity) : OnAdidReadListener {
    override fun onAdidRead(value: String?) {
        // Aid(adjustId)を取得し、FirebaseAnalyticsにプロパティとしてセットする
        FirebaseAnalytics.getInstance(splashActivity)
            .setUserProperty("adjust_adid", value)
    }
}
