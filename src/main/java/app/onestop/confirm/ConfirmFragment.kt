/*
 * Builds the confirmation screen from data entered earlier, held in the activity-scoped
 * OneStopViewModel's store. onViewCreated takes the requesting input, the donation list and the
 * identity once, and lays them out as ConfirmItems in a fixed order: title, identity, input, one
 * row per donation, then the next button. ConfirmAdapter shows these rows in the RecyclerView that
 * onCreateView inflates. If any of the three values is null, no adapter is set and the list stays
 * empty. The agreement state lives in the fragment-scoped ConfirmationViewModel, and the
 * next-button row and toggleAgreement share its LiveData.
 */
package app.onestop.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics2.FirebaseAnalyticsDispatcher
import app.mapper.RxUtils
import app.onestop2.OneStopViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.telrelia.app.R
import app.databinding.RecyclerBaseBinding
import jp.telrelia.app.model.analyics.OpenScreenType
import jp.telrelia.app.model.onestop.OneStopMyNumberCardIdentity
import jp.telrelia.app.model.onestop.OneStopOrderListDonationPersonalInfoList
import jp.telrelia.app.model.onestop.OneStopRequestingInput
import app.dialog.BaseFragment as BaseScreenFragment

@AndroidEntryPoint
class ConfirmFragment : BaseScreenFragment() {
    /**
     * Activity scope gives this fragment the same instance the earlier input screens used, which
     * is where the confirmed data comes from.
     */
    private val inputViewModel: OneStopViewModel by activityViewModels()

    /**
     * The same activity-scoped model as inputViewModel, as a field for the next button's binding
     * (ItemSelectionBinding), which extends the session through it before the loading screen.
     */
    @JvmField
    val hostViewModel: Lazy<OneStopViewModel> = activityViewModels()

    @Inject
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher

    override fun onResume() {
        super.onResume()
        // The open event is logged on every resume, so coming back to this screen logs it again.
        firebaseAnalyticsDispatcher.logOpenScreen(requireContext(), OpenScreenType.ONESTOP_CONFIRM)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val confirmationViewModel = viewModel
        // The values are read only here, so the rows reflect the store as it was when the view was
        // created.
        val requestingInput =
            RxUtils.currentValue(inputViewModel.appStore.requestingInput()) as OneStopRequestingInput? ?: return
        val donationInfoList =
            RxUtils.currentValue(inputViewModel.appStore.donationInfoList()) as OneStopOrderListDonationPersonalInfoList? ?: return
        val myNumberIdentity =
            RxUtils.currentValue(inputViewModel.appStore.myNumberIdentity()) as OneStopMyNumberCardIdentity? ?: return

        val confirmationList = arrayListOf<ConfirmItem>(
            ConfirmItem.TitleItem,
            ConfirmItem.MyNumberInformation(
                oneStopMyNumberCardIdentity = myNumberIdentity
            ),
            ConfirmItem.InputInformation(
                oneStopRequestingInput = requestingInput
            ),
        )

        // Titles come from index + 1, so three donations get the titles "", "2" and "3".
        val donationInformation =
            donationInfoList.oneStopOrderListDonationPersonalInfoList.mapIndexed { index, oneStopOrderListDonationPersonalInfo ->
                ConfirmItem.DonationInformation(
                    // The first donation has no number; later ones are numbered from 2.
                    title = (index + 1).let {
                        if (it == 1) {
                            ""
                        } else {
                            it.toString()
                        }
                    },
                    personalInfo = oneStopOrderListDonationPersonalInfo,
                )
            }
        // Donation rows sit between the input row and the next button, keeping the button last.
        confirmationList.addAll(donationInformation)

        // The row holds the view model's LiveData itself, not its current value, so the row and
        // toggleAgreement act on one shared state.
        val nextButton = ConfirmItem.NextButton(checkBoxIsChecked = confirmationViewModel.checkBoxIsChecked)
        confirmationList.add(nextButton)

        val adapter = ConfirmAdapter(
            items = confirmationList,
            lifecycleOwner = viewLifecycleOwner,
            fragment = this,
        )
        // This relies on binding, which onCreateView assigns before onViewCreated runs.
        binding.mRecyclerView.adapter = adapter
        binding.mRecyclerView.layoutManager = LinearLayoutManager(context)
    }

    /**
     * Scoped to this fragment, unlike inputViewModel, so the agreement state belongs to this
     * screen only.
     */
    private val viewModel: ConfirmationViewModel by viewModels()

    /**
     * Refreshes the session timeout first, then flips the agreement.
     */
    fun toggleAgreement() {
        inputViewModel.refreshSessionTimeout()
        // A null value counts as unchecked, so the first toggle sets the value to true.
        viewModel.checkBoxIsChecked.value = viewModel.checkBoxIsChecked.value != true
    }

    private lateinit var binding: RecyclerBaseBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflate = DataBindingUtil.inflate<RecyclerBaseBinding>(
            /* inflater = */ inflater,
            /* layoutId = */ R.layout.fragment_onestop_request_confimation,
            /* parent = */ container,
            /* attachToParent = */ false
        ).also {
            binding = it
            // The view lifecycle stops LiveData observation in the layout when the view is
            // destroyed, even if the fragment lives on.
            it.lifecycleOwner = viewLifecycleOwner
        }
        return inflate.root

    }

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // Takes the dispatcher from the application's generated component, so it is set before
        // onResume uses it.
        firebaseAnalyticsDispatcher = ((context.applicationContext as dagger.hilt.internal.GeneratedComponentManager<*>).generatedComponent()
            as jp.telrelia.app.DaggerTelreliaAppComponent).firebaseAnalyticsDispatcher()
    }
}
