package c4

import android.net.Uri
import app.analytics2.FirebaseAnalyticsDispatcher

object ListUtils {

    /**
     * True when [uri] is the page [pattern] names: the host must match when the pattern has one,
     * and the paths must be equal apart from a trailing "/".
     */
    fun matchesUri(uri: Uri, pattern: String): Boolean {
        val other = Uri.parse(pattern)
        if (other.host != null && other.host != uri.host) return false
        return uri.path.orEmpty().trimEnd('/') == other.path.orEmpty().trimEnd('/')
    }

    /** Records a completed donation. */
    fun logDonateComplete(dispatcher: FirebaseAnalyticsDispatcher) {
        dispatcher.trackCustomEvent(DONATE_COMPLETE_EVENT)
    }

    private const val DONATE_COMPLETE_EVENT = "donate_complete"
}
