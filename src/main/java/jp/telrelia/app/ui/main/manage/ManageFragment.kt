package jp.telrelia.app.ui.main.manage

import app.navigation.ManageOneStopNavigator
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.GestureDetectorCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import app.databinding.ManageFragmentBinding
import app.dialog.BaseFragment
import app.mapper.observeOnMain
import app.todo.ManageActionHandler
import app.todo.ManageViewModelLazyProvider
import app.todo.TodoViewModel
import app.todo.ViewActionHandler
import app.viewmodel2.ViewModelFactory
import T8.OneStopViewModel
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import jp.telrelia.app.R
import T7.ToDoRepository
import jp.telrelia.app.DaggerTelreliaAppComponent
import jp.telrelia.app.TelreliaApplication
import jp.telrelia.app.model.manage.ToDoResponseInterface
import jp.telrelia.app.ui.main.manage.onestop.ManageOneStopFragment

/**
 * The manage tab: the to-do list of the selected year and, on the one-stop tab, the one-stop
 * application status of each shop (ManageOneStopFragment).
 */
class ManageFragment : BaseFragment(), ManageOneStopNavigator, app.dialog.ChannelProvider, app.onestop.listener.OneStopErrorListener {

    /** The two tabs of the screen, and the final-return section's donation certificate (ManageMenuBinding). */
    enum class ManageItemAction { OneStop, FinalReturn, Certificate }

    /** The mode the year with nothing to do (view_manage_no_todo, ManageItemBinding3) is shown in: its button names it. */
    enum class ItemAction { OneStop, FinalReturn }

    /**
     * The pages the final-return section's items open (TodoHelpActivity, the title and its URL): the filing guide
     * (TaxReturnBinding), a paper or an e-Tax return (ManageMenuBinding), when the certificates are sent (ClickableFrameBinding).
     */
    enum class Destination(@StringRes val titleRes: Int, @StringRes val urlRes: Int) { TaxReturnSteps(R.string.tax_return_steps_title, R.string.tax_return_steps_url) }

    enum class TaxReturnAction(@StringRes val titleRes: Int, @StringRes val urlRes: Int) {
        TaxReturnByPaper(R.string.tax_return_by_paper_title, R.string.tax_return_by_paper_url),
        TaxReturnByETax(R.string.tax_return_by_etax_title, R.string.tax_return_by_etax_url)
    }

    enum class Action(@StringRes val titleRes: Int, @StringRes val urlRes: Int) {
        TimingOfSending(R.string.tax_return_timing_of_sending_title, R.string.tax_return_timing_of_sending_url)
    }

    enum class Tab { OneStop, FinalReturn }

    /**
     * Whether the final tax return of the year has been filed; titleRes is the status's place in the status popup
     * (StatusFilterClickListener marks the one in force there).
     */
    enum class ManageItemStatus(val titleRes: Int, @StringRes val labelRes: Int, val backgroundRes: Int) {
        Undeclared(0, R.string.manage_status_undeclared, R.drawable.bg_manage_status_undeclared),
        Declared(1, R.string.manage_status_declared, R.drawable.bg_manage_status_declared)
    }

    /** One-stop mode shown (true) or the final return (false). */
    enum class DisplayMode(val selected: Boolean) { OneStop(true), FinalReturn(false) }

    interface Callback {
        fun onRefresh()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var binding: ManageFragmentBinding

    /** Subscriptions that live while the tab is shown; cleared when it is hidden. */
    val disposables = CompositeDisposable()
    private val ownDisposables = CompositeDisposable()
    private var backStackListener: app.todo.CountChangeCallback? = null

    val itemActionRelay: BehaviorRelay<ManageItemAction> = BehaviorRelay.createDefault(ManageItemAction.OneStop)

    /** The number of screens over the tab's list (CountChangeCallback): while one is there it takes the pull. */
    val itemCount: BehaviorRelay<Int> = BehaviorRelay.createDefault(0)
    @JvmField val countConsumer = itemCount

    val todoViewModel: TodoViewModel by lazy(ManageViewModelLazyProvider(this))

    /** The to-do view model, with the repository that sends its check boxes. */
    val viewModel: TodoViewModel
        get() = todoViewModel.also {
            if (!it.hasToDoRepository()) {
                val component = (requireActivity().application as jp.telrelia.app.TelreliaApplication).getAppComponent() as jp.telrelia.app.DaggerTelreliaAppComponent
                it.toDoRepository = app.todo.ToDoCheckRepository(component.retrofit(), component.dispatcher())
            }
        }

    /** The year the check boxes belong to. */
    val toDoTarget: String get() = todoViewModel.applyTopBaseViewItem.viewYear

    val oneStopViewModel: OneStopViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(OneStopViewModel::class.java)
    }

    /** A fling on the tab (DetectorTouchListener) shows or hides the main screen's bars, as on the other tabs. */
    val detector: GestureDetectorCompat by lazy {
        GestureDetectorCompat(requireContext(), app.dialog.FlingGestureListener(resources.getInteger(R.integer.scrolling_threshold) / 2, this))
    }

    override fun getChannel(): app.callbacks5.SignListener? = activity as? app.callbacks5.SignListener

    /** The 申告済み tab's final-return row (in its section, headerBinding): the year and its status button (the tax-return status popup). */
    lateinit var statusBinding: app.databinding.ManageItemBinding

    /** The fields are filled on attach, before any view model is read. */
    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        jp.telrelia.app.StartInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_manage, container, false)
        binding.setViewModel(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            childFragmentManager.commit {
                replace(binding.fragmentContainer.id, ManageOneStopFragment())
            }
        }
        binding.refreshLayout.setOnRefreshListener { refresh() }
        // a screen over the tab's list (a municipality's orders, an order's status) takes the pull, not the tab
        binding.refreshLayout.setOnChildScrollUpCallback { _, _ -> itemCount.value!! > 0 }
        backStackListener = app.todo.CountChangeCallback(this).also { childFragmentManager.addOnBackStackChangedListener(it) }
        // the last screen over the list closed, the year loads again: what was changed there (an order's status) shows in the tab and its badge
        itemCount.skip(1).filter { it == 0 }.subscribeBy(onNext = { refresh() }).addTo(ownDisposables)
        childFragmentManager.setFragmentResultListener("online_request_end_error", viewLifecycleOwner) { _, _ -> onHelpClick() }
        // the content under the tabs, not the pull's layout, whose touches (a pull's release, a fling) it would take
        binding.frameLayoutThree.setOnTouchListener(app.todo.DetectorTouchListener(this))
        // the tabs load the year's mode (one-stop or final return); each mode shown sets the listener again
        binding.radioGroupTabs.setOnCheckedChangeListener(app.todo.FilterRadioListener(this))
        // The years to choose from (the main screen's year list, newest first), on the main screen's year.
        val years = app.model.calendar.DayNumbers(resources).listDays().reversed().map { it.toString() }
        binding.filterSpinner.adapter = android.widget.ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, years)
            .apply { setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) }
        binding.filterSpinner.setSelection(years.indexOf(mainYear).coerceAtLeast(0))
        // and on each year chosen there later (the home card's year), which the card's one-stop cell counts
        todoViewModel.appStore.L1().observeOnMain().subscribeBy(onNext = { binding.filterSpinner.setSelection(years.indexOf(it.toString()).coerceAtLeast(0)) }).addTo(ownDisposables)
        binding.headerBinding.setManageModel(this)
        statusBinding = binding.headerBinding.statusInclude
        statusBinding.setManageItem(ManageItemStatus.Undeclared)
        // The year's final return as the to-do list has it, then as the user sets it in the status popup.
        io.reactivex.Observable.merge(todoViewModel.todoResponses.map { it.toNullable()?.taxReturnCompleteCheck ?: false }, todoViewModel.checkedRelay)
            .observeOnMain()
            .subscribeBy(onNext = { showStatus(if (it) ManageItemStatus.Declared else ManageItemStatus.Undeclared) })
            .addTo(ownDisposables)
        todoViewModel.actionCreator.apiClient =
            ToDoRepository(((requireActivity().application as TelreliaApplication).getAppComponent() as DaggerTelreliaAppComponent).retrofit())

        // Each reload asks for the year's to-do list, donation certificate and one-stop shops.
        todoViewModel.refreshes
            .subscribeBy(onNext = { updateSelection(); load(selectedKey) })
            .addTo(ownDisposables)
        // The streams run while the tab is in front (ViewActionHandler kind 0); the year's lists load
        // each time the tab comes to the front: resumed and the main pager's page on show (the pager
        // resumes all five pages at once and marks the one on show with the user-visible hint).
        combinedVisible.distinctUntilChanged()
            .subscribeBy(onNext = {
                ViewActionHandler(0, this).invoke(it)
                if (it) refresh()
            })
            .addTo(ownDisposables)
        todoViewModel.oneStopModes.hide()
            .observeOnMain()
            .subscribeBy(onNext = { ManageActionHandler(0, this).invoke(it) })
            .addTo(ownDisposables)
    }

    /** The year whose to-do list is shown: the one chosen in the spinner, else the main screen's year. */
    val userId: String
        get() = binding.filterSpinner.selectedItem?.toString() ?: mainYear

    private val mainYear: String
        get() = ((requireActivity().application as TelreliaApplication).getAppComponent() as DaggerTelreliaAppComponent).historyYear()

    /** The final-return row shows the year and its status; its button opens the status popup from that status. */
    private fun showStatus(status: ManageItemStatus) {
        statusBinding.setTitle(toDoTarget)
        statusBinding.setManageItem(status)
        statusBinding.button.setOnClickListener(app.todo.StatusFilterClickListener(statusBinding.button, status, this))
    }

    /** The year chosen (selectedKey) becomes the one shown: the final-return row's (toDoTarget; the to-do answer fills its checks) and the store's. */
    fun updateSelection() {
        todoViewModel.setApplyTopBaseViewItem(selectedKey, false, false)
        todoViewModel.appStore.oneStopSelectedYear().accept(com.gojuno.koptional.Optional.toOptional(selectedKey))
    }

    /** The year spinner's choice (YearSpinnerListener), loaded by the tab itself (itemLoader). */
    val selectedKey: String get() = userId
    val itemLoader: ManageFragment get() = this

    /**
     * Loads the year's to-do list, its donation certificate and its one-stop shops into the app store; and for the main
     * screen's badge of this tab (its orders to apply for, shown in one-stop mode), the year's badge counts and its mode as
     * last chosen in the tabs (else the tab on show), which ManageActionHandler kind 0 applies.
     */
    fun load(year: String) {
        todoViewModel.actionCreator.fetch(year)
        todoViewModel.donationActionCreator.fetch(year)
        oneStopViewModel.loadShopList(year)
        todoViewModel.badgeActionCreator.fetchYear(year, false)
        todoViewModel.todoRepository.run { fetchAndDispatch(year, repository.oneStopModes[year]?.isOneStopModeSelected ?: (itemActionRelay.value == ManageItemAction.OneStop), false) }
    }

    /** Records whether the shown to-do list has any entry. */
    fun applyTodoResponse(response: ToDoResponseInterface) {
        todoViewModel.hasAnyTodo.accept(response.todoList.isNotEmpty())
    }

    /** Reloads the to-do list. */
    fun refresh() {
        todoViewModel.refreshes.accept(app.common.UnitValue.INSTANCE)
    }

    fun showMode(mode: DisplayMode) {
        itemActionRelay.accept(if (mode.selected) ManageItemAction.OneStop else ManageItemAction.FinalReturn)
    }

    fun navigateTo(destination: Destination) = openHelp(destination.titleRes, destination.urlRes)

    fun selectTaxReturn(action: TaxReturnAction) = openHelp(action.titleRes, action.urlRes)

    fun onItemClicked(action: Action) = openHelp(action.titleRes, action.urlRes)

    /** An item's mode (the final-return row's icon: ManageItemBinding2) is chosen as the tabs choose theirs (FilterRadioListener). */
    fun onItemAction(action: ManageItemAction) = viewModel.todoRepository.fetchAndDispatch(toDoTarget, action == ManageItemAction.OneStop, false)

    /** The year with nothing to do: its button opens the guide of its mode, the one-stop help (as the header's icon) or the filing guide. */
    fun onItemActionClick(action: ItemAction?) =
        if (action == ItemAction.OneStop) openHelp(R.string.manage_help_title, R.string.manage_help_url) else navigateTo(Destination.TaxReturnSteps)

    /** The section's donation certificate (the item ManageMenuBinding selects) opens its page. */
    fun selectManageItem(action: ManageItemAction) {
        if (action == ManageItemAction.Certificate) openHelp(R.string.tax_return_certificate_title, R.string.tax_return_certificate_url)
    }

    private fun openHelp(@StringRes titleRes: Int, @StringRes urlRes: Int) =
        startActivity(TodoHelpActivity.newIntent(requireActivity(), titleRes, urlRes, false, null))

    /**
     * An order's status screen found its online application's term ended (OneStopApplicationViewModel.navigation): the
     * sheet says so; its button opens the help on reapplying on paper (onHelpClick).
     */
    override fun onErrorGroupSelected(errorGroup: app.onestop.error.OneStopErrorType.ErrorGroupNone) {
        app.onestop.error.OnestopErrorFragment().apply {
            arguments = androidx.core.os.bundleOf("onestopErrorType" to errorGroup, "requestKey" to "online_request_end_error")
        }.show(childFragmentManager, null)
    }

    fun onHelpClick() {
        val activity = activity ?: return
        ((activity.application as TelreliaApplication).getAppComponent() as DaggerTelreliaAppComponent).firebaseAnalyticsDispatcher()
            .logOpenScreen(activity, jp.telrelia.app.model.analyics.OpenScreenType.ONESTOP_HELP_FOR_REAPPLY)
        startActivity(TodoHelpActivity.newIntent(activity, R.string.one_stop_how_to_reapplication_by_document, R.string.help_reapply, false, null))
    }

    /**
     * Shows the dialog screen over the tab's list, on the tab's own stack: back closes it, and the main screen's
     * return to the to-do list (EXTRA_GO_BACK_TO_TODO) clears it.
     */
    override fun showDialog(dialog: BaseFragment) {
        childFragmentManager.beginTransaction()
            .add(binding.fragmentContainer.id, dialog)
            .addToBackStack(null)
            .commit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ownDisposables.clear()
        disposables.clear()
        backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
    }
}

/** A filed final return counts as the checked box. */
val ManageFragment.ManageItemStatus.checked: Boolean get() = this == ManageFragment.ManageItemStatus.Declared
