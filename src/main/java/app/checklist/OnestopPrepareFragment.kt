/*
 * Hosts the checklist screen. It seeds the view model with a fixed list of entries and a footer,
 * merges them into the adapter's items, and routes the view model's navigation, snackbar, error,
 * loading and terms streams to UI effects. Every subscription is made once in onCreate and
 * collected in disposables, which onDestroy disposes; most are gated on visible and bound to the
 * lifecycle. Analytics are injected in onAttach, the view is inflated in onCreateView, and the
 * adapter is attached in onViewCreated.
 */
package app.checklist

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.analytics2.FirebaseAnalyticsDispatcher
import app.mapper.gateWithBrake
import app.mapper.gate
import app.mapper.observeOnMain
import app.onestop2.OneStopViewModel
import app.progress.hudConsumer
import app.util4.setActivityTitleResource
import com.google.android.material.snackbar.Snackbar
import com.kaopiz.kprogresshud.KProgressHUD
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import jp.telrelia.app.R
import app.databinding.RecyclerBinding
import jp.telrelia.app.model.analyics.OpenScreenType
import app.dialog.BaseFragment

class OnestopPrepareFragment : BaseFragment() {

    /**
     * Shared with LoadingFailedHandler, which adds its subscription here too; it is cleared only
     * in onDestroy, so subscriptions outlive any recreation of the view.
     */
    val disposables = CompositeDisposable()

    private val adapter = ChecklistAdapter(this)

    val viewModel by viewModels<CheckListViewModel>()

    /**
     * Created on first access; the loading subscription in onCreate reads it, which needs the
     * context available once the fragment is attached.
     */
    private val progressHudLazy = lazy {
        KProgressHUD.create(requireContext())
    }

    /**
     * Set in onCreateView; reading it before then throws.
     */
    lateinit var binding: RecyclerBinding

    override fun onResume() {
        super.onResume()
        // Logs the screen view on every resume, not just the first.
        firebaseAnalyticsDispatcher.logScreen(
            requireContext(),
            OpenScreenType.ONESTOP_PREPARE
        )
    }

    private val sharedViewModel by activityViewModels<OneStopViewModel>()

    /**
     * Assigned in onAttach, before onResume reads it.
     */
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher

    /**
     * Registered as a field initializer, because AndroidX requires launchers to be registered
     * before the fragment is created. Only RESULT_OK reloads; any other result leaves the list as
     * it is.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            viewModel.startLoading()
        }
    }

    // The to-do help page is started through the same launcher; it returns no RESULT_OK.
    val todoHelpLauncher get() = resultLauncher

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setActivityTitleResource(R.string.nav_title_checklist)

        binding.recyclerView.run {
            adapter = this@OnestopPrepareFragment.adapter
            // With no item animator, diff updates apply without animation.
            itemAnimator = null
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bound to this fragment's lifecycle; each result restarts loading through
        // LoadingFailedHandler once the fragment is visible.
        parentFragmentManager.setFragmentResultListener(
            "loading_failed",
            this, LoadingFailedHandler(this)
        )
        // combineLatest emits nothing until both sources have a value, so the adapter first fills
        // when the footer is pushed at the end of onCreate. With the seed below, that gives 6
        // rows: the blank row, four entries and the footer last.
        Observables.combineLatest(
            viewModel.checkListItems.hide(),
            viewModel.footerItem.hide()
        ) { items, footerItem ->
            items + footerItem
        }
            .observeOnMain()
            .subscribeBy {
                adapter.items = it
            }
            .addTo(disposables)

        viewModel.navigation.hide()
            .gateWithBrake(visible)
            .compose(bindToLifecycle())
            .observeOnMain()
            .subscribeBy {
                // Any navigation event closes the whole host activity.
                requireActivity().finish()
            }
            .addTo(disposables)

        viewModel.snackbarEvents
            .hide()
            .gateWithBrake(visible)
            .compose(bindToLifecycle())
            .observeOnMain()
            .subscribeBy {
                Snackbar.make(requireView(), R.string.loading_failed, Snackbar.LENGTH_LONG).show()
            }
            .addTo(disposables)
        // Unlike the other streams here, not passed through gateWithBrake(visible).
        viewModel.loading
            .hide()
            .compose(bindToLifecycle())
            .observeOnMain()
            .subscribe(hudConsumer(progressHudLazy.value))
            .addTo(disposables);

        viewModel.error
            .hide()
            .gateWithBrake(visible)
            .compose(bindToLifecycle())
            .subscribeBy {
                // A null message shows an empty snackbar.
                Snackbar.make(requireView(), it.message.orEmpty(), Snackbar.LENGTH_LONG).show()
            }
            .addTo(disposables)
        // Fixed content: a leading blank row, then four entries, of which only the first has link
        // text.
        viewModel.checkListItems.accept(
            listOf(
                CheckListItem.BlankItem,
                CheckListItem.CheckListEntry(
                    id = "1",
                    titleResource = R.string.summary_condo_title,
                    contentText = R.string.summary_condo,
                    linkTextResource = R.string.summary_condo_detail,
                    labelResource = R.string.checklist_label_1,
                ),
                CheckListItem.CheckListEntry(
                    id = "2",
                    titleResource = R.string.summary_check_my_card_title,
                    contentText = R.string.summary_check_my_card,
                    linkTextResource = null,
                    labelResource = R.string.checklist_label_2,
                ),
                CheckListItem.CheckListEntry(
                    id = "3",
                    titleResource = R.string.summary_shoot_stand_by_title,
                    contentText = R.string.summary_shoot_stand_by,
                    linkTextResource = null,
                    labelResource = R.string.checklist_label_3,
                ),

                CheckListItem.CheckListEntry(
                    id = "4",
                    titleResource = R.string.summary_qa_title,
                    contentText = R.string.summary_qa,
                    linkTextResource = null,
                    labelResource = R.string.checklist_label_4,
                )
            )
        )

        // The terms have come (the next button asked for them): the terms step follows (ActivityActionHandler kind 8).
        app.mapper.RxObservables.successValuesOf(result.ResultObservables.toResult<jp.telrelia.app.model.onestop.OneStopTermResponseInterface>(
            viewModel.store.oneStopTermResponses().skip(1)))
            .gate(visible)
            .compose(bindToLifecycle())
            .observeOnMain()
            .subscribeBy { app.dispatch.ActivityActionHandler(8, this).invoke(it) }
            .addTo(disposables)

        // Pushed last; this triggers the first combined emission above.
        viewModel.footerItem.accept(CheckListItem.FooterItem(viewModel.accepted))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RecyclerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends every subscription made in onCreate and by LoadingFailedHandler.
        disposables.dispose()
    }

    /** Member injection from the app's component (this fragment has no Hilt base). */
    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // Pulls the dispatcher from the application's generated component, so it is set before
        // onResume logs the screen.
        firebaseAnalyticsDispatcher = ((context.applicationContext as dagger.hilt.internal.GeneratedComponentManager<*>).generatedComponent()
            as jp.telrelia.app.DaggerTelreliaAppComponent).firebaseAnalyticsDispatcher()
    }

    /** Hilt's view model factory: the checklist's view model takes the one-stop store and the app store. */
    override fun getDefaultViewModelProviderFactory(): androidx.lifecycle.ViewModelProvider.Factory =
        jp.telrelia.app.StartInjection.viewModelFactory(this, super.getDefaultViewModelProviderFactory())
}
