package app.rx.mapping

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.donation.history.OtherDonationHistoryPostingFragment

/** The deletion confirmation of the posting form: its first choice (削除する) deletes the donation being edited. */
class DeletionResultHandler(private val fragment: OtherDonationHistoryPostingFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (result.getBoolean("is_cancel")) return
        // the sheet's second choice is キャンセル
        if (result.getInt("index_of_choice") != 0) return
        val orderId = fragment.viewModel.editingOrderId ?: return
        fragment.formViewModel.loadOrder(orderId)
    }
}
