/*
 * Builds lazy values for three owners chosen by caseIndex. Case 0 gives a fragment's
 * HomeTabViewModel, case 1 gives the system DownloadManager from a download handler's context, and
 * any other index gives a labelled progress HUD for a card-scan fragment. The owner must match the
 * case's cast.
 */
package app.home.webview

import android.app.DownloadManager
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import app.messaging.AppDownloadHandler
import app.onestop.cardscan.BaseCardScanFragment
import app.util.AppUtils
import com.kaopiz.kprogresshud.KProgressHUD
import jp.telrelia.app.R

class LazyProvider(val caseIndex: Int, val owner: Any) : () -> Any {
    override fun invoke(): Any {
        return when (caseIndex) {
            0 -> (owner as HomeWebViewFragment).run {
                        ViewModelProvider(this, viewModelFactory)[HomeTabViewModel::class.java]
                    }
            1 -> (owner as AppDownloadHandler).context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            else -> (owner as BaseCardScanFragment).run {
                val hud = KProgressHUD.create(requireContext())
                AppUtils.configureHud(hud)
                val text = getString(R.string.progress_dialog_msg_default)
                hud.setLabel(text)
            }
        }
    }
}
