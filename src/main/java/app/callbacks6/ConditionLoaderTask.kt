package app.callbacks6

import app.dialog.BaseFragment
import app.donation.ui.DonationHistoryOtherFragment
import app.search.result.HistoryResultFactory
import app.search.result.IgnoreErrorToUnit
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

/**
 * owner must be a DonationHistoryOtherFragment, or the cast throws.
 */
class ConditionLoaderTask(private val owner: BaseFragment, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            else -> {
                return (owner as DonationHistoryOtherFragment).requireActivity()
            }
        }
        return Unit
    }
}
