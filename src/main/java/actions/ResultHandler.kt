/*
 * One callback whose kind chooses between two unrelated jobs, with p1 and p2 read differently for
 * each.
 */
package actions

import app.calendar.listeners.EventConsumer
import android.graphics.Bitmap
import io.reactivex.Single
import jp.telrelia.app.model.manage.OneStopModeInfo
import jp.telrelia.app.ui.donationhistory.other.posting.DonationHistoryOtherPostingActivity
import app.donation.history.OtherDonationHistoryPostingFragment
import jp.telrelia.app.R

class ResultHandler(val p1: Any?, val kind: Int, val p2: Any?): (Any?) -> Any {
    override fun invoke(p0: Any?): Any  {
        return when(kind) {
            // p0 must be the stream's Throwable. The store first gets a mode named by p2, with
            // both flags false, and only then is the trace printed.
            0 -> {
                val error = p0 as Throwable
                (p1 as OneStopModeLoader).dispatcher.dispatch(OneStopModeAction.OneStopModeSet(OneStopModeInfo(p2 as String, false, false)))
                error.printStackTrace()
                Unit
            }
            else -> {
                // p1 must be the posting activity and p2 the fragment. The replace takes effect
                // only once commit is called.
                val transaction = (p1 as DonationHistoryOtherPostingActivity).supportFragmentManager.beginTransaction()
                transaction.replace(R.id.fragmentContainer, p2 as OtherDonationHistoryPostingFragment)
                transaction.commit()
                Unit
            }
        }
    }
}
