/*
 * Handles clicks for three screens chosen by an integer kind, casting the target to the type that
 * kind expects. Kind 0 opens the contact form web view from the main screen, or the login screen
 * when no app token is stored. Kind 1 dismisses a bottom sheet dialog. Every other kind sends a
 * password reissue request built from the fragment's view model inputs and dispatches the mapped
 * outcome through the use case's dispatcher.
 */
package app.callbacks5

import android.content.Intent
import android.view.View
import app.callbacks4.ResponseMapperFunction
import app.callbacks4.ResultCastingFunction
import app.functions.ActionLambdaConsumer
import app.mapper.valueOrNull as optionalValue
import app.passwordreset.EldeZaFragment
import app.eldeza.result.ErrorMapper
import app.repo.user.ActionDispatchFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import jp.telrelia.app.api.password.reissue.EldeZaApi
import jp.telrelia.app.model.password.reissue.EldeZaAuthType
import jp.telrelia.app.model.password.reissue.EldeZaRequestParams
import jp.telrelia.app.ui.login.LoginActivity
import jp.telrelia.app.ui.main.MainActivity
import jp.telrelia.app.ui.webview.WebViewActivity
import jp.telrelia.app.ui.webview.WebViewTarget
import jp.telrelia.app.util.Preference

/**
 * The kind and target must match: a mismatched pair is not caught at construction and fails with
 * ClassCastException at the cast inside onClick.
 */
class ClickAction(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                target as MainActivity
                // Without an app token the contact form is not opened, and the user is sent to
                // login instead.
                if (Preference.hasAppToken) {
                    val webViewTarget = WebViewTarget.ContactFormTarget(target)
                    val intent = Intent(target, WebViewActivity::class.java)
                        .apply { putExtra("webViewType", webViewTarget) }
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                    // The URL is put both inside the web view target extra and as its own extra.
                    intent.putExtra("EXTRA_NEW_INTENT_URL", webViewTarget.url)

                    target.startActivity(intent)
                } else {
                    target.startActivity(Intent(target, LoginActivity::class.java))
                }
            }
            1 -> {
                (target as com.google.android.material.bottomsheet.BottomSheetDialog).dismiss()
            }
            else -> {
                val viewModel = (target as EldeZaFragment).viewModel
                // Any missing input ends the click silently: no request is sent and nothing is
                // shown.
                val id = viewModel.email.value ?: return
                val authType = viewModel.authType.optionalValue() ?: return
                // Build the request from the inputs of the selected authentication type
                val params = when (authType) {
                    EldeZaAuthType.Telephone -> {
                        val telephone1 = viewModel.tel1.value ?: return
                        val telephone2 = viewModel.tel2.value ?: return
                        val telephone3 = viewModel.tel3.value ?: return
                        EldeZaRequestParams.Telephone(id, telephone1, telephone2, telephone3)
                    }
                    EldeZaAuthType.Secret -> {
                        val questionId = viewModel.selectedSecretId.optionalValue() ?: return
                        val answer = viewModel.secretAnswer.value ?: return
                        EldeZaRequestParams.Secret(id, questionId, answer)
                    }
                }
                val actionCreator = viewModel.reissueUseCase
                // The request runs on the io scheduler. onErrorReturn replaces a failure with the
                // value from ErrorMapper, so the subscriber receives errors as ordinary items. The
                // disposable joins the use case's disposables so it is disposed with them.
                actionCreator.api.reissuePassword(params)
                    .subscribeOn(Schedulers.io())
                    .map(ResultCastingFunction(2, ResponseMapperFunction(1)))
                    .onErrorReturn(ErrorMapper())
                    .subscribe(ActionLambdaConsumer(6, ActionDispatchFunction(2, actionCreator.dispatcher)))
                    .addTo(actionCreator.disposables)
            }
        }
    }
}

/** The reissue request with the fields of the chosen authentication type. */
private fun EldeZaApi.reissuePassword(params: EldeZaRequestParams) = when (params) {
    is EldeZaRequestParams.Telephone -> requestReissue(params.email, params.authType.id, params.tel1, params.tel2, params.tel3)
    is EldeZaRequestParams.Secret -> requestReissue(params.email, params.authType.id, secretId = params.secretId, secretPassword = params.secretAnswer)
}
