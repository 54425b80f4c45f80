/*
 * Hosts the support PIN and electronic certificate password step. It inflates OrderDetailBinding
 * and attaches focus, text, key and click listeners that write into MeltaRenViewModel. It rebinds
 * the layout each time the view model's viewItemSubject emits, and an emission on eventSubject
 * clears focus from the whole layout. It also watches the activity-scoped store's passwordState
 * and runs an ActionHandler once new PINs arrive. All subscriptions share one CompositeDisposable,
 * which is cleared when the view is destroyed, so each onViewCreated starts from none.
 */
package app.meltaren

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.analytics2.FirebaseAnalyticsDispatcher
import app.callbacks5.ActionClickListener
import app.callbacks5.DispatchingClickListener
import app.databinding.OrderDetailBinding
import app.mapper.observeOnMain
import app.onestop2.IntResourceLabel
import app.onestop2.OneStopViewModel
import app.ui.ClickListenerAdapter
import app.util4.setActivityTitle
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import jp.telrelia.app.R
import jp.telrelia.app.model.analyics.OpenScreenType

/**
 * サポートPIN・電子証明書パスワード画面
 */
internal class MeltaRenFragment : BaseInjectFragment() {
    @Inject
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher

    /**
     * viewModels() scopes this view model to the fragment, while activityViewModels() below shares
     * one OneStopViewModel with the hosting activity.
     */
    val viewModel: MeltaRenViewModel by viewModels()

    val activityViewModel: OneStopViewModel by activityViewModels()

    fun parentViewModel(): OneStopViewModel = activityViewModel

    lateinit var binding: OrderDetailBinding

    val disposables = CompositeDisposable()

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so coming back to this screen logs another screen view.
        firebaseAnalyticsDispatcher.sendScreenView(activity, OpenScreenType.ONESTOP_PASSWORD)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OrderDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setActivityTitle(R.string.title_basic_information_input)
        binding.itemContent.setModel(IntResourceLabel(1, R.string.title_shop_information_input))
        binding.supportPin.let { supportPinInput ->
            supportPinInput.addTextChangedListener(QueryTextWatcher(this))
            supportPinInput.onFocusChangeListener = SupportPinFocusListener(this)
            supportPinInput.setOnKeyListener(DpadKeyListener())
        }
        binding.supportPinHelp.setOnClickListener(ClickListenerAdapter(1, this))

        binding.electronicCertificatePinEdit.let { passwordInput ->
            passwordInput.addTextChangedListener(HintTextWatcher(this))
            // The AllCaps filter set below uppercases typed letters, so lowercase typing can still
            // match the view model's A-Z0-9 pattern.
            passwordInput.onFocusChangeListener = ElectronicCertificatePinFocusListener(this)
            // NOTE: 大文字のみ認める
            passwordInput.filters = arrayOf(InputFilter.AllCaps())
        }
        binding.electronicCertificatePinToggle.setOnClickListener(FilterToggleListener(this))
        binding.pinHelpLink.setOnClickListener(OpenWebViewListener(this))
        binding.agreeCheck.setOnClickListener(DispatchingClickListener(1, this))
        binding.submitButton.setOnClickListener(ActionClickListener(1, this))

        // viewItemSubject is a BehaviorRelay, so the current item is bound at once and each later
        // item rebinds the layout.
        viewModel.viewItemSubject
            .observeOnMain()
            .subscribe { item ->
                binding.setItem(item)
            }.addTo(disposables)

        viewModel.eventSubject.observeOnMain().subscribe {
            binding.root.clearFocus()
        }
                .addTo(disposables)

        // The PINs kept in the store after next (SetMeltaRen -> passwordState) open the card scan step; a value
        // kept from before this screen is passed over.
        val pins = activityViewModel.appStore.passwordState()
        // take(1) ends the subscription after the first emission that gets through, so the handler
        // runs at most once per view.
        pins.skip(if (pins.hasValue()) 1L else 0L).take(1)
            .observeOnMain()
            .subscribe { app.callbacks.ActionHandler(8, this).invoke(Unit) }
            .addTo(disposables)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear, unlike dispose, leaves the container usable for the subscriptions that a
        // recreated view adds in onViewCreated.
        disposables.clear()
    }
}
