/*
 * Runs one step of a one-stop form: it styles a notice, checks five text fields when the search
 * button is pressed, stores the input and moves the shared flow to confirmation. Field text lives
 * in LiveData on SearchFormViewModel, and each change goes through emitLocaleAction, which asks
 * the view model to recompute whether the form can be sent. A click first subscribes to the view
 * model's submitEvent and then validates, writing error text, validity flags and icons. Only when
 * every check passes does it dispatch the input to the one-stop store and emit true, which that
 * subscription turns into navigation. The binding must be inflated in onCreateView before
 * onViewCreated reads it.
 */
package app.onestop3

import actions.OneStopAction
import actions.OneStopStore
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.analytics2.FirebaseAnalyticsDispatcher
import app.mapper.gateWithBrake
import app.mapper.hiraganaToKatakana
import app.mapper.observeOnMain
import app.onestop2.IntResourceLabel
import app.onestop2.OneStopViewModel
import app.util.AppUtils
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import jp.telrelia.app.R
import jp.telrelia.app.model.analyics.OpenScreenType
import app.databinding.SettingsFormBinding
import app.dialog.BaseFragment

class OneStopInputFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; being lateinit, reading it before then throws.
     */
    lateinit var binding: SettingsFormBinding
    val viewModel: SearchFormViewModel by viewModels()

    /**
     * Scoped to the activity, so the session timeout and the move to confirmation are shared with
     * other fragments of the same activity.
     */
    val sharedViewModel: OneStopViewModel by activityViewModels()
    /**
     * Set in onAttach from the application's component, which is before onResume logs the screen.
     */
    @Inject lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher
    /**
     * Holds only the pending navigation subscription; it is cleared on each click and in
     * onDestroyView.
     */
    private val disposables = CompositeDisposable()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.header.headerText = IntResourceLabel(3, R.string.store_search)
        val webmoneyTxt = getString(R.string.onestop_input_notice)
        val webmoneyLinkTxts = listOf(
            getString(R.string.llopmode1),
            getString(R.string.llopmode2)
        )
        val spannable = SpannableString(webmoneyTxt)
        val linkColor = ResourcesCompat.getColor(resources, R.color.colorAdLink, null)
        // Colors the first occurrence of each link text inside the notice; EXCLUSIVE_INCLUSIVE
        // lets text inserted right after a span take its color.
        webmoneyLinkTxts.forEach { span ->
            spannable.setSpan(
                ForegroundColorSpan(linkColor),
                webmoneyTxt.indexOf(span),
                webmoneyTxt.indexOf(span) + span.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )

        }
        binding.noticeText.text = spannable
        binding.searchButton.setOnClickListener {
            sharedViewModel.refreshSessionTimeout()
            // take(1) comes before filter, so a first value of false ends this subscription
            // without navigating. Each click replaces the subscription left by an earlier click.
            disposables.clear()
            // Subscribed before the checks so that the accept(true) at the end of this listener
            // can reach it; if a check fails, the subscription keeps waiting until the next click
            // or onDestroyView clears it.
            viewModel.submitEvent.hide()
                .take(1L)
                .filter { it }
                .gateWithBrake(brakeSource)
                .observeOnMain()
                .compose(bindToLifecycle())
                .subscribe { sharedViewModel.moveToConfirmation() }
                .addTo(disposables)
        // A field that is still null ends the click here, after the subscription above has already
        // been set up.
        val lastName = viewModel.lastName.value ?: return@setOnClickListener
        val firstName = viewModel.firstName.value ?: return@setOnClickListener
        val postalCode = viewModel.postalCode.value ?: return@setOnClickListener
        val phoneNumber = viewModel.phoneNumber.value ?: return@setOnClickListener
        val email = viewModel.email.value ?: return@setOnClickListener
            // Names must match KATAKANA_REGEX, which is why focus loss converts hiragana to
            // katakana; error text is only written on failure, so an old message stays in the
            // LiveData after the field becomes valid.
            val lastNameHasValidLength = lastName.length <= 100
            val lastNameHasValidFormat  = lastName.matches(SearchFormViewModel.KATAKANA_REGEX)
            val firstNameHasValidLength = firstName.length <= 100
            val firstNameHasValidFormat = firstName.matches(SearchFormViewModel.KATAKANA_REGEX)
            if(firstNameHasValidLength && lastNameHasValidLength) {
                viewModel.isFirstNameValid.value = true
            } else {
                viewModel.firstNameError.value = viewModel.resources.getString(R.string.invalid_last_name_input_error)
                viewModel.isFirstNameValid.value = false
            }
            if(lastNameHasValidFormat && firstNameHasValidFormat) {
                viewModel.isLastNameValid.value = true
            } else {
                viewModel.lastNameError.value = viewModel.resources.getString(R.string.invalid_name_input_error)
                viewModel.isLastNameValid.value = false
            }
            //set icons for the name input indicators
            viewModel.lastNameIcon.value = if(lastNameHasValidFormat && lastNameHasValidLength) {
                viewModel.searchIcon
            } else viewModel.placeholderIcon

            viewModel.firstNameIcon.value = if(firstNameHasValidFormat && firstNameHasValidLength) {
                viewModel.searchIcon
            } else viewModel.placeholderIcon
            //postal code input validation
            val postalCodeHasValidLength = postalCode.length <= 5
            val postalCodeHasValidFormat = postalCode.matches(SearchFormViewModel.DIGITS_REGEX)
            val phoneNumberHasValidLength = phoneNumber.length <= 4
            val phoneNumberHasValidFormat = phoneNumber.matches(SearchFormViewModel.DIGITS_REGEX)
            val emailHasValidLength = email.length <= 4
            val emailHasValidFormat = email.matches(SearchFormViewModel.DIGITS_REGEX)
            // Joins the three digit fields in order and checks the whole string against
            // LONG_DIGITS_REGEX, on top of each field's own length limit.
            val phoneNumberHasValidLengthAfterJoin = "$postalCode$phoneNumber$email".matches(SearchFormViewModel.LONG_DIGITS_REGEX)
            val errMessages = mutableListOf<String>()
            if(!postalCodeHasValidLength) {
                errMessages.add(viewModel.resources.getString(R.string.invalid_error_3))
            }
            if(!phoneNumberHasValidLength) {
                errMessages.add(viewModel.resources.getString(R.string.invalid_error_4))
            }
            if(!emailHasValidLength) {
                errMessages.add(viewModel.resources.getString(R.string.invalid_error_6))
            }
            // The joined check is only reported when all three length checks pass, so the user
            // sees either length errors or this one; for example, postalCode "123456" adds
            // invalid_error_3 and skips invalid_error_7.
            if(!phoneNumberHasValidLengthAfterJoin && postalCodeHasValidLength && phoneNumberHasValidLength && emailHasValidLength) {
                errMessages.add(viewModel.resources.getString(R.string.invalid_error_7))
            }
            if(errMessages.isNotEmpty()) {
                // Several messages share one error slot, with one message per line.
                viewModel.phoneError.value = errMessages.joinToString("\n")
                viewModel.isPhoneValid.value = false
            } else {
                viewModel.isPhoneValid.value =true
            }
            // A digit-format failure in any of the three fields shows the same single message in
            // postalCodeError.
            if(postalCodeHasValidFormat && phoneNumberHasValidFormat && emailHasValidFormat) {
                viewModel.isPostalCodeValid.value = true
            } else {
                viewModel.postalCodeError.value = viewModel.resources.getString(R.string.invalid_error_9)
                viewModel.isPostalCodeValid.value = false
            }
            //indicator decide
            viewModel.postalCodeIcon.value = if(postalCodeHasValidLength && postalCodeHasValidFormat) {
                // Digit fields show clearIcon when valid, whereas the name fields above show
                // searchIcon.
                viewModel.clearIcon
            } else viewModel.placeholderIcon

            viewModel.phoneIcon.value = if(phoneNumberHasValidLength && phoneNumberHasValidFormat) {
                viewModel.clearIcon
            } else viewModel.placeholderIcon

            viewModel.emailIcon.value = if(emailHasValidLength && emailHasValidFormat) {
                viewModel.clearIcon
            } else viewModel.placeholderIcon

            // All eleven checks must pass; otherwise the click ends with the error state set
            // above, and nothing is sent or navigated.
            if(!(postalCodeHasValidLength && postalCodeHasValidFormat
                && phoneNumberHasValidLength && phoneNumberHasValidFormat && emailHasValidFormat && emailHasValidLength
                        && phoneNumberHasValidLengthAfterJoin
                        && lastNameHasValidFormat && lastNameHasValidLength && firstNameHasValidFormat && firstNameHasValidLength)) return@setOnClickListener
            val oneStopStore = viewModel.oneStopStore
            // Single.just emits as soon as it is subscribed, so the input reaches the store before
            // the accept below triggers navigation; the disposable belongs to the store, so
            // onDestroyView here does not cancel it.
            Single.just(
                OneStopStore.RequestingInput(
                    lastName,
                    firstName,
                    postalCode,
                    phoneNumber,
                    email
                )
            )
                .map { OneStopAction.SetOneStopRequestingInput(it) }
                .subscribe(oneStopStore.dispatcher::dispatch)
                .addTo(oneStopStore.disposables)
            // Releases the waiting subscription: true passes take(1) and the filter, then the
            // brake gate, and moveToConfirmation runs on the main thread.
            viewModel.submitEvent.accept(true)
        }

        // Every change in a field or an IME switch recomputes the submit state through
        // emitLocaleAction; these observers stop with the view's lifecycle.
        viewModel.lastName.observe(viewLifecycleOwner) {
            emitLocaleAction(HandleLastNameInputAction(it))
        }

        viewModel.firstName.observe(viewLifecycleOwner) {
            emitLocaleAction(HandleFirstNameInputAction(it))
        }

        viewModel.postalCode.observe(viewLifecycleOwner) {
            emitLocaleAction(HandlePostalCodeInputAction(it))
        }

        viewModel.phoneNumber.observe(viewLifecycleOwner) {
            emitLocaleAction(HandlePhoneNumberInputAction(it))
        }

        viewModel.email.observe(viewLifecycleOwner) {
            emitLocaleAction(HandleEmailInputAction(it))
        }

        viewModel.isKatakanaEnabled.observe(viewLifecycleOwner) {
            emitLocaleAction(HandleKatakanaIMEAction(it))
        }
        viewModel.isNumberEnabled.observe(viewLifecycleOwner) {
            emitLocaleAction(HandleNumberIMEAction(it))
        }

        // On focus loss the name text is converted to katakana; setting the LiveData fires the
        // observer above, so the submit state is recomputed with the converted text.
        binding.lastNameInputText.setOnFocusChangeListener { view, b ->
            if (!b) {
                viewModel.lastName.value = viewModel.lastName.value?.hiraganaToKatakana()
                AppUtils.hideKeyboard(view!!)
            }
        }

        binding.firstNameInputText.setOnFocusChangeListener { view, b ->
            if(!b) {
                viewModel.firstName.value = viewModel.firstName.value?.hiraganaToKatakana()
                AppUtils.hideKeyboard(view!!)
            }
        }
        // Digit fields only hide the keyboard on focus loss, leaving their text unchanged.
        binding.postalCodeInput.setOnFocusChangeListener { view, b ->
            if(!b) {
                AppUtils.hideKeyboard(view!!)
            }
        }
        binding.phoneNumberInput.setOnFocusChangeListener { view, b ->
            if(!b) {
                AppUtils.hideKeyboard(view!!)
            }
        }
        binding.emailInput.setOnFocusChangeListener { view, b ->
            if(!b) {
                AppUtils.hideKeyboard(view!!)
            }
        }
    }

    /** The gate of the submit navigation: held while the screen is paused. */
    private val brakeSource get() = brake

    /** Each field or IME switch change is applied to the form: whether it can be sent is worked out again. */
    private fun emitLocaleAction(action: InputFormAction) {
        viewModel.updateSubmitState()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen from another one logs it again.
        firebaseAnalyticsDispatcher.logScreen(
            context,
            openScreenType = OpenScreenType.ONESTOP_INPUT
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops a navigation subscription that is still waiting for submitEvent, so it cannot act
        // after the view is gone.
        disposables.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_one_stop_input, container, false)
        // Lets the LiveData-bound views in the layout update with the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        // Exposes the view model to the layout as its settings variable.
        binding.settings = viewModel
        return binding.root
    }

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // Pulls the dispatcher from the application's generated component; these casts require the
        // application to provide exactly that component type.
        firebaseAnalyticsDispatcher = ((context.applicationContext as dagger.hilt.internal.GeneratedComponentManager<*>).generatedComponent()
            as jp.telrelia.app.DaggerTelreliaAppComponent).firebaseAnalyticsDispatcher()
    }

    /** Hilt's view model factory: the step's view model takes the one-stop store and the app store. */
    override fun getDefaultViewModelProviderFactory(): androidx.lifecycle.ViewModelProvider.Factory =
        jp.telrelia.app.StartInjection.viewModelFactory(this, super.getDefaultViewModelProviderFactory())
}
