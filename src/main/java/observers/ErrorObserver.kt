package observers

import app.rx.mapping.DonationHistoryViewModel

/** A paging error arrived: the loading flags are reset. */
class ErrorObserver(val kind: Int, val viewModel: DonationHistoryViewModel) : (Any) -> Unit {
    override fun invoke(error: Any) {
        viewModel.updateLoadingState()
    }
}
