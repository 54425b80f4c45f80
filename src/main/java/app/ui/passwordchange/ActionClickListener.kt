package app.ui.passwordchange

import android.view.View
import app.dialog.BaseFragment
import app.passwordreset.EldeZaFragment
import app.repo.reissue.EldeZaAction
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import jp.telrelia.app.api.mapToApiResult

/**
 * actionType 0 requires a PasswordChangeResultFragment host. Any other value requires a
 * EldeZaFragment host. A mismatch throws ClassCastException.
 */
class ActionClickListener(
    private val host: BaseFragment,
    private val actionType: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                (host as PasswordChangeResultFragment).b0().Q()
            }
            else -> {
                val reissue = (host as EldeZaFragment)

                with(reissue.viewModel) {
                    errorMessage.k(false)
                    // The result is dispatched as a EldeZaAction. The request lives in
                    // the repository's disposables, not the host fragment's.
                    repository.api.requestReissue()
                        .subscribeOn(Schedulers.io())
                        .mapToApiResult()
                        .map { EldeZaAction(it) }
                        .subscribe(repository.dispatcher::dispatch)
                        .addTo(repository.disposables)
                }
            }
        }
    }
}
