/*
 * Handles clicks by casting target to the type that kind needs. Kind 0 opens the favorites list
 * when an app token is stored and the login screen otherwise. Kind 1 submits the two PINs through
 * the PIN store, or re-emits the form state when it cannot be submitted. Kind 2 flips a terms
 * check box, and every other kind dismisses a dialog. No state is kept between clicks.
 */
package app.callbacks5

import android.content.Intent
import android.view.View
import app.config.ActionDispatchFunction
import app.callbacks4.CallbackConsumerB
import app.callbacks4.MapFunction
import app.flux.PinRequestMapper
import actions.OneStopStore as PinStore
import androidx.fragment.app.DialogFragment as NoticeDialogFragment
import app.onestop.ui.OneStopTermFragment
import app.meltaren.MeltaRenFragment
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import jp.telrelia.app.ui.favorite.FavoriteListActivity
import jp.telrelia.app.ui.login.LoginActivity
import jp.telrelia.app.ui.main.MainActivity
import jp.telrelia.app.util.Preference

/**
 * Click listener whose action is selected by kind.
 */
class ActionClickListener(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        val clickTarget: Any = target
        // Kinds other than 0, 1 and 2, including negative ones, reach the dismiss branch. A target
        // of the wrong type throws ClassCastException.
        when (kind) {
            0 -> {
                val mainActivity = clickTarget as MainActivity
                if (Preference.hasAppToken) {
                    val favoriteListActivityIntent = Intent(mainActivity, FavoriteListActivity::class.java)
                    mainActivity.startActivity(favoriteListActivityIntent)
                } else {
                    val loginActivityIntent = Intent(mainActivity, LoginActivity::class.java)
                    mainActivity.startActivity(loginActivityIntent)
                }
            }
            1 -> {
                val fragment = clickTarget as MeltaRenFragment
                val pref = fragment.parentViewModel()
                // This call comes before the submittable check, so it runs whether or not anything
                // is submitted.
                pref.onUserAction()
                val viewModel = fragment.viewModel
                val value = viewModel.currentState()
                if (value.isSubmittable) {
                    val supportPin = viewModel.supportPin
                    val electronicCertificatePin = viewModel.electronicCertificatePin
                    val store = viewModel.pinStore
                    // The pair goes through MapFunction kind 2 with PinRequestMapper and then to
                    // the store's dispatcher. The subscription joins the store's disposables, so
                    // it is disposed with them.
                    val disposable = Single.just(PinStore.PasswordPair(supportPin, electronicCertificatePin))
                        .map(MapFunction(2, PinRequestMapper))
                        .subscribe(CallbackConsumerB(3, ActionDispatchFunction(store.dispatcher)))
                    disposable.addTo(store.disposables)
                } else {
                    // The states relay emits the same state value again.
                    viewModel.states.accept(value)
                }
            }
            2 -> {
                val termFragment = clickTarget as OneStopTermFragment
                termFragment.parentViewModel.value.onUserAction()
                val allow = false
                val bool = termFragment.viewModel.isChecked.value as Boolean?
                val bool2 = bool ?: allow
                // A null value counts as false, and xor with true negates it: null or false gives
                // true, and true gives false. The result goes to checkedChanges, not back to
                // isChecked.
                val xor = bool2.xor(true)
                termFragment.viewModel.checkedChanges.value = xor
            }
            else -> {
                val noticeDialog = clickTarget as NoticeDialogFragment
                noticeDialog.dismiss()
            }
        }
    }
}
