package app.callbacks5

import android.view.View
import androidx.fragment.app.DialogFragment as NoticeDialogFragment
import app.meltaren.MeltaRenFragment
import jp.telrelia.app.ui.main.MainActivity
import jp.telrelia.app.ui.main.MainEvent

/**
 * Click listener whose action is selected by kind.
 */
class DispatchingClickListener(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        val clickTarget = target
        when (kind) {
            0 -> {
                val mainActivity = clickTarget as MainActivity
                mainActivity.selectTab(MainEvent.HOME)
                val homeFragment = mainActivity.getHomeFragment()
                // homeReturnEvent is emitted only when the home fragment exists and has no back
                // stack entries. The tab is selected in either case.
                if (homeFragment != null && homeFragment.childFragmentManager.backStackEntryCount <= 0) {
                    mainActivity.viewModel.homeReturnEvent.accept(Unit)
                }
            }
            1 -> {
                val meltaRenFragment = clickTarget as MeltaRenFragment
                val pref = meltaRenFragment.parentViewModel()
                // onUserAction runs first on every click of this kind.
                pref.onUserAction()
                val meltaRenViewModel = meltaRenFragment.viewModel
                val bool = meltaRenViewModel.isAgreed
                // Flips the agreement, then republishes the current state so the view reflects
                // the new flag.
                val xor = bool.xor(true)
                meltaRenViewModel.isAgreed = xor
                val pass = meltaRenViewModel.currentState()
                meltaRenViewModel.states.accept(pass)
                val binding = meltaRenFragment.binding
                // Focus moves to the check box, so the PIN fields' blur listeners run.
                binding.agreeCheck.requestFocus()
            }
            else -> {
                val noticeDialog = clickTarget as NoticeDialogFragment
                noticeDialog.dismiss()
            }
        }
    }
}
