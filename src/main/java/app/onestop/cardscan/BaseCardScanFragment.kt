/*
 * Gives the card-scan screens a shared base. onCreateView inflates one title-detail layout, binds
 * the fragment into it as its detail, and keeps that binding until onDestroyView clears it, so
 * subclasses reach the view only through the nullable binding. All Rx subscriptions collect in one
 * CompositeDisposable, which is disposed when the view goes and again when the fragment is
 * destroyed.
 */
package app.onestop.cardscan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.TitleDetailBinding
import app.dialog.BaseFragment
import app.dialog.DialogUtils
import app.onestop.error.OneStopErrorType
import app.onestop2.LoadingState
import jp.telrelia.app.api.error.ApiException
import com.kaopiz.kprogresshud.KProgressHUD
import io.reactivex.disposables.CompositeDisposable
import jp.telrelia.app.ui.webview.WebViewActivity
import jp.telrelia.app.ui.webview.WebViewTarget

abstract class BaseCardScanFragment : BaseFragment(), ReadyCallback {

    var binding: TitleDetailBinding? = null

    /**
     * Built on first use with requireContext(), so it must only be touched while the fragment is
     * attached.
     */
    val progressHud: KProgressHUD by lazy { KProgressHUD.create(requireContext()) }

    val disposables = CompositeDisposable()

    override fun onReady() {
        val context = requireContext()
        val url = getString(2131821155)
        startActivity(
            WebViewActivity.createIntent(
                context,
                WebViewTarget.PlainUrlTarget(url, "")),
            null
        )
    }

    final override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val binding = TitleDetailBinding.inflate(inflater, container, false)
        binding.setDetail(this)
        this.binding = binding
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        disposables.dispose()
    }

    fun showApiError(e: ApiException) = DialogUtils.showApiError(e, childFragmentManager)

    /** A failed card scan is shown by the host's one-stop error screen. */
    fun showScanErrorDialog() = (activity as? LoadingState)?.showError(OneStopErrorType.ErrorGroup10000010, null)

    final override fun onDestroyView() {
        super.onDestroyView()

        disposables.dispose()
        // Cleared so the binding no longer holds the destroyed view; subclasses reach it through
        // binding?, which then does nothing.
        binding = null
    }

}
