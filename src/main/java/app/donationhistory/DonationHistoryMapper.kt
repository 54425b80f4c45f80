package app.donationhistory

import io.reactivex.functions.Function

/**
 * Maps an API answer that carries nothing to read to the id it was asked for (kind 1: a notice
 * marked read, so the read action names its notice).
 */
class DonationHistoryMapper(private val id: Long, private val kind: Int) : Function<Any, Long> {
    override fun apply(response: Any): Long = id
}
