package app.onestop2

import androidx.fragment.app.Fragment
import app.dialog.BaseFragment
import app.error.NinshoError
import app.onestop.error.OneStopErrorType

/**
 * What the one-stop screens ask of their host activity (OneStopActivity): moving between the
 * steps of the application and showing its errors.
 */
interface LoadingState {
    fun onError(error: NinshoError)

    fun onCancelled()

    fun openMain()

    fun onSelected(fragment: Fragment)

    fun showDialog(dialog: BaseFragment)

    fun showScreen(dialog: BaseFragment)

    fun showError(errorType: OneStopErrorType, code: String?)
}
