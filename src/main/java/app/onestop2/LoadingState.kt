package app.onestop2

import androidx.fragment.app.Fragment
import app.dialog.BaseFragment
import app.error.NinshoError
import app.onestop.error.OneStopErrorType
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.ninsho.NinshoPersonalConfirmResponseInterface
import jp.telrelia.app.model.onestop.OneStopApplicationStartDateTimeInterface
import jp.telrelia.app.model.onestop.SaveOneStopRequestResultInterface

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

    /** The card step is done and the application is being sent. */
    fun resetUi()

    /** Sends the application with the card's personal confirmation. */
    fun applyOneStop(response: NinshoPersonalConfirmResponseInterface, year: String, shopId: Long,
                     orderIds: ArrayList<Long>, startDateTime: OneStopApplicationStartDateTimeInterface)

    fun cancelOperation(error: NinshoError)

    /** The application was saved. */
    fun resultPersonalConfirm(result: SaveOneStopRequestResultInterface)

    fun onNinshoTransactFail(e: ApiException)

    fun loadingPageTest(errorType: OneStopErrorType)

    /** The completion screen's close (ShopInfoBinding's button): the application ends, the main screen follows. */
    fun RefreshFragmentAsTemplate()
}
