package app.data

import androidx.annotation.StringRes

/** What the store asks the withholding slip screen to show: the title of the amount being read. */
internal class DialogOptionBundle(@StringRes val titleRes: Int)

/** Puts what the store sends into the view model's fields. */
internal class WithholdingSlipItemAdapter(private val viewModel: WithholdingSlipViewModel) {
    fun dispatch(bundle: DialogOptionBundle) {
        viewModel.title.value = viewModel.context.getString(bundle.titleRes)
    }
}

/** Cancels the presenter's requests for good when the screen's view model goes. */
internal fun app.bitmap2.WithholdingSlipPresenter.dispose() {
    disposables.dispose()
}
