package paging

import app.rx.mapping.DonationHistoryViewModel

/** A page result arrived: the loading flags are reset. */
class PageResultObserver(val kind: Int, val viewModel: DonationHistoryViewModel) : (Any) -> Unit {
    override fun invoke(result: Any) {
        viewModel.updateLoadingState()
        viewModel.loadingRelay.accept(false)
    }
}
