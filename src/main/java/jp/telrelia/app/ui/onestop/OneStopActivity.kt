/*
 * Runs a one-stop application flow in one activity. It takes the year, shop id, order ids and
 * back-button mode from saved state or from the launching intent, gives them to OneStopViewModel,
 * and adds an order-selection or preparation fragment to the container. Steps call back through
 * the host methods, such as showScreen, showDialog, onShopDetail, showError and close. These
 * methods check whether the session has expired, then put fragments on the back stack once
 * `events` emits. NinshoViewModel relays handle the card: NFC intents feed intentRelay, and states
 * from stateRelay reach showError. Exits and most errors go through showDismissable, which blocks
 * touches, dispatches OneStopAction.Clear, and runs its action when profileRelay next emits.
 */
package jp.telrelia.app.ui.onestop

import android.content.Intent
import android.nfc.NfcAdapter
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.analytics2.FirebaseAnalyticsDispatcher
import app.databinding.FragmentContainerBinding
import app.dialog.BaseDialogFrag
import app.dialog.BaseFragment
import app.dialog.ExitDialogFrag
import app.error.NinshoError
import app.dialog.DialogUtils
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.ninsho.NinshoPersonalConfirmResponseInterface
import jp.telrelia.app.model.onestop.OneStopApplicationStartDateTimeInterface
import jp.telrelia.app.model.onestop.SaveOneStopRequestResultInterface
import jp.telrelia.app.ui.onestop.complete.OneStopRequestCompleteFragment
import jp.telrelia.app.ui.onestop.complete.OneStopRequestCompleteFragmentAutoBundle
import app.fragment.skipEntries
import app.onestop.error.OneStopErrorType
import app.onestop.error.OnestopErrorFragment
import app.onestop2.LoadingState
import app.onestop2.NavigationType
import app.onestop2.NinshoViewModel
import app.onestop2.OneStopBaseActivity
import app.onestop2.OneStopViewModel
import app.ui.fragment.OneStopOrderFragment
import app.checklist.OnestopPrepareFragment
import app.rx.composeObservables
import app.mapper.observeOnMain
import app.sheet.SheetState
import actions.OneStopAction
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import jp.telrelia.app.R
import jp.telrelia.app.model.analyics.OpenScreenType
import jp.telrelia.app.ui.main.MainActivity
import jp.telrelia.app.util.Preference

class OneStopActivity : OneStopBaseActivity(), LoadingState, host.OneStopHost {

    /**
     * The activity owns these subscriptions, and onDestroy disposes them all together.
     */
    private val disposables = CompositeDisposable()
    /**
     * Holds the single pending wait that showDismissable starts; a new call replaces it, so only
     * the newest action runs.
     */
    var stateDisposable: Disposable? = null

    private val oneStopViewModel: OneStopViewModel by viewModels()

    private val ninshoViewModel: NinshoViewModel by viewModels()
    val viewModel: NinshoViewModel get() = ninshoViewModel

    /**
     * The first access inflates the layout and sets it as the content view. In onCreate the
     * toolbar setup is that first access, so the content is in place before the first fragment is
     * committed.
     */
    private val binding by lazy {
        FragmentContainerBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /**
     * Decides which fragment starts the flow: order selection when true, preparation when false.
     */
    private var needOrderBatchSelect = false

    /**
     * Set only in restoreArguments; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var year: String
    private var shopId: Long = 0
    private var orderIdList: ArrayList<Long> = arrayListOf()

    /**
     * Decides what a back press does; it is saved and restored across recreation.
     */
    private var navigationType: NavigationType = NavigationType.Back
    /**
     * Makes onStart show the session-expired error only once per activity instance.
     */
    private var errorShown = false

    @Inject
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Member injection from the app's component (no dagger-android injector serves this activity)
        firebaseAnalyticsDispatcher = ((application as dagger.hilt.internal.GeneratedComponentManager<*>).generatedComponent()
                as jp.telrelia.app.DaggerTelreliaAppComponent).firebaseAnalyticsDispatcher()
        // With an empty Bundle every saved-state lookup misses, so each value falls back to the
        // intent extras. With saved state, the saved values win.
        if (savedInstanceState != null) {
            restoreArguments(savedInstanceState)
        } else {
            restoreArguments(Bundle())
        }

        // The view model gets the session values here, before any fragment is committed below.
        oneStopViewModel.year = yearOrThrow
        oneStopViewModel.shopId = shopId
        oneStopViewModel.sessionTimestamps.accept(orderIdList)
        // the orders' year list the loading step reads is the session's year
        oneStopViewModel.dateList.accept(listOf(yearOrThrow.toLong()))

        // The exit dialog from onBackPressed reports under this key. Only RESULT_OK finishes the
        // activity; any other result leaves the flow open.
        supportFragmentManager.setFragmentResultListener("exiting_confirmation", this) { _, result ->
            when (result.getInt(ExitDialogFrag.PARAM)) {
                BaseDialogFrag.RESULT_OK -> {
                    finish()
                }
            }
        }
        // Dialogs from showErrorDialog report under this key; the session timeout is refreshed
        // before the result is passed on.
        supportFragmentManager.setFragmentResultListener("common_error_dialog", this) { key, result ->
            oneStopViewModel.refreshSessionTimeout()
            app.searchmap.ResultDispatcher(1, this).onFragmentResult(key, result)
        }

        // This close icon is only the starting one; updateNavigation replaces it whenever the
        // navigation mode changes.
        binding.container.toolbar.apply {
            setNavigationIcon(R.drawable.ic_close_white_24dp)
            setSupportActionBar(this)
        }

        // The session timeout is refreshed on creation, as it is later on back presses, NFC
        // intents and error-dialog results.
        oneStopViewModel.refreshSessionTimeout()

        // The input step is done: the card held again signs the application, and the confirmation screen follows.
        oneStopViewModel.confirmationEvents.hide()
                .observeOnMain()
                .subscribeBy { showScreen(app.onestop.cardscan.CardScanFragment()) }
                .addTo(disposables)

        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragments, and adding one again would stack a duplicate.
        if (savedInstanceState == null) {
            val fragment = if (needOrderBatchSelect) {
                OneStopOrderFragment().also {
                    it.arguments = Bundle().apply {
                        putString("year", yearOrThrow)
                        // shopId is stored as a Serializable boxed Long, the same form
                        // restoreArguments reads back.
                        putSerializable("shopId", shopId)
                    }
                }
            } else {
                OnestopPrepareFragment()
            }
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                add(binding.fragmentContainer.id, fragment)
            }
        }

        refreshProductsOnStart()

        // combineLatest emits a pair only after both sources have emitted. The debounce keeps only
        // the last pair of a 100 ms burst, distinctUntilChanged drops repeats, and skip(1) drops
        // the first settled pair. For example, the starting (false, a) is skipped, and a later
        // change to (false, b) calls process(false, b).
        Observables.combineLatest(showTutorialRelay, ninshoViewModel.flagRelay.hide())
                .debounce(100, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .skip(1)
                .observeOnMain()
                .compose(attachLifeCycle())
                .subscribeBy {
                    ninshoViewModel.process(it.first, it.second)
                }
                .addTo(disposables)
        // The card reader (NFC) is opened while the card scan step asks for it and is in front, and closed after.
        ninshoViewModel.enabledRelay.hide()
                .distinctUntilChanged()
                .observeOnMain()
                .compose(attachLifeCycle())
                .subscribeBy { app.callbacks5.ResultHandler(8, this).invoke(it) }
                .addTo(disposables)
        // Each item this stream delivers is a NinshoError and is shown through onError.
        ninshoViewModel.stateRelay.hide()
                .composeObservables(showTutorialRelay)
                .observeOnMain()
                .compose(attachLifeCycle())
                .subscribeBy {
                    onError(it)
                }
                .addTo(disposables)
    }

    /**
     * Turns the error into an error type and code and sends them through showError's routing.
     */
    override fun onError(error: NinshoError) {
        showError(error.errorType(), error.code())
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only NDEF- or tech-discovered NFC intents count. Other intents, such as a plain
        // relaunch, neither refresh the session nor reach the card relay.
        if (intent != null && intent.action in listOf(NfcAdapter.ACTION_NDEF_DISCOVERED, NfcAdapter.ACTION_TECH_DISCOVERED)) {
            oneStopViewModel.refreshSessionTimeout()
            ninshoViewModel.intentRelay.accept(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()

        stateDisposable?.dispose()
        stateDisposable = null

        // The card manager is cleared only while the agent flag is set, and the flag is then
        // reset, so a second clear does not happen.
        if (Preference.isOpenOneStopAgent) {
            ninshoViewModel.ninshoManager.clear()
            Preference.isOpenOneStopAgent = false
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones restoreArguments reads, or a recreated activity falls
        // back to the intent's values.
        outState.putBoolean("isNeedOrderBatchSelect", needOrderBatchSelect)
        outState.putString("year", yearOrThrow)
        outState.putSerializable("shopId", shopId)
        outState.putSerializable("orderIdList", orderIdList)

        outState.putSerializable("currentNavigationType", navigationType)
    }

    override fun onStart() {
        super.onStart()
        refreshProductsOnStart()

        // Checked on every start, for example on return from the background. errorShown keeps a
        // second start from showing the error again.
        if (! errorShown && oneStopViewModel.isSessionExpired()) {
            errorShown = true
            showError(OneStopErrorType.ErrorGroupOther, null)
        }
    }

    override fun onBackPressed() {
        // Back steps back through onCancelled. Close asks for confirmation before finishing. None
        // ignores the press, which happens while a send is in progress (resetUi) or during a reset
        // navigation.
        when (navigationType) {
            NavigationType.Back -> {
                oneStopViewModel.refreshSessionTimeout()
                onCancelled()
            }
            NavigationType.Close -> {
                oneStopViewModel.refreshSessionTimeout()
                firebaseAnalyticsDispatcher.logScreen(this, OpenScreenType.ONESTOP_CANCEL)
                ExitDialogFrag.newInstance(resources, "exiting_confirmation", 2131821256, 2131821257, 2131821258)
                        .show(supportFragmentManager, null)
            }
            NavigationType.None -> {
            }
        }
    }

    /**
     * Keeps orderIdList equal to the view model's latest session list, so onSaveInstanceState
     * saves the current ids.
     */
    private fun refreshProductsOnStart() {
        oneStopViewModel.sessionTimestamps.hide()
                .observeOnMain()
                .compose(attachLifeCycle())
                .subscribeBy {
                    orderIdList = it
                }
                .addTo(disposables)
    }

    override fun onCancelled() {
        // An empty back stack means leaving the flow: the state is cleared and the main screen
        // opens. An expired session shows an error instead of popping; otherwise one step is
        // popped.
        if (supportFragmentManager.backStackEntryCount == 0) {
            showDismissable(::openMain)
        } else if (oneStopViewModel.isSessionExpired()) {
            showError(OneStopErrorType.ErrorGroupOther, null)
        } else {
            supportFragmentManager.popBackStack()
        }
    }

    override fun openMain() {
        Intent(this, MainActivity::class.java)
                .apply {
                    // CLEAR_TOP with SINGLE_TOP brings back an existing MainActivity instead of
                    // stacking a new one. The extras ask it to go to the to-do list and refresh
                    // the badge for this year.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtra("EXTRA_GO_BACK_TO_TODO", true)
                    putExtra("EXTRA_GO_BACK_WITH_UPDATING_BADGE", yearOrThrow)
                }
                .also { startActivity(it) }
    }

    override fun onSelected(fragment: Fragment) {
        // When the session is still live, the dialog waits for the first non-empty String from
        // events. take(1) makes it show at most once. The cast throws if the fragment is not a
        // BaseFragment.
        if (oneStopViewModel.isSessionExpired()) {
            showError(OneStopErrorType.ErrorGroupOther, null)
        } else {
            updateNavigation(NavigationType.Back)

            events
                    .filter { (it as? String)?.isNotEmpty() ?: false }
                    .take(1)
                    .subscribe {
                        showDialog(fragment as BaseFragment)
                    }
                    .addTo(disposables)
        }
    }

    /**
     * A closable sheet: the toolbar switches to Close and the back-stack entry uses
     * SheetState.Close.
     */
    override fun showDialog(dialog: BaseFragment) {
        navigate(dialog, true, false)
    }

    /**
     * The next screen in the flow, added as an open sheet after the session check.
     */
    override fun showScreen(dialog: BaseFragment) {
        navigate(dialog, false, false)
    }

    /**
     * Resets the navigation first: back presses are ignored while the state is cleared, then the
     * detail opens as a sheet.
     */
    override fun onShopDetail(detail: BaseFragment) {
        navigate(detail, false, true)
    }

    // Blocks touches until the view model signals that pending work is done.
    private fun showDismissable(onDismiss: () -> Any?) {
        // If this is called twice before profileRelay emits, only the second call's onDismiss
        // runs.
        stateDisposable?.dispose()
        stateDisposable = oneStopViewModel.profileRelay.hide()
                .take(1)
                .observeOnMain()
                .subscribeBy {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    onDismiss()
                }
        // Touches stay blocked until the subscriber above clears this flag, which it does just
        // before onDismiss runs.
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

        val repository = oneStopViewModel.repository
        // Clear is dispatched only after the wait on profileRelay is in place. Its disposable
        // joins the repository's set, not the activity's.
        Single.just(OneStopAction.Clear)
                .subscribe { repository.dispatcher.dispatch(it) }
                .addTo(repository.disposables)
    }

    private fun showSheet(dialog: BaseFragment, state: SheetState) {
        supportFragmentManager.skipEntries()

        // The replace waits for the first Boolean from events. The back-stack entry is named after
        // the sheet state, so each pop returns to the previous sheet.
        events
                .filter { it is Boolean }
                .take(1)
                .subscribe {
                    supportFragmentManager.commit {
                        setReorderingAllowed(true)
                        replace(binding.fragmentContainer.id, dialog)
                        addToBackStack(state.name)
                    }
                }
                .addTo(disposables)
    }

    /**
     * With reset, the sheet opens only after the Clear round-trip, with no expiry check. Otherwise
     * an expired session shows the error. For example, showDialog gives (closable=true,
     * reset=false): the toolbar switches to Close and the sheet uses SheetState.Close.
     */
    private fun navigate(dialog: BaseFragment, closable: Boolean, reset: Boolean) {
        if (reset) {
            updateNavigation(NavigationType.None)

            showDismissable { showSheet(dialog, SheetState.Open) }
        } else {
            if (oneStopViewModel.isSessionExpired()) {
                showError(OneStopErrorType.ErrorGroupOther, null)
            } else {
                updateNavigation(NavigationType.Close)
                showSheet(dialog, if (closable) SheetState.Close else SheetState.Open)
            }
        }
    }

    private fun updateNavigation(navigation: NavigationType) {
        navigationType = navigation
        // A mode without an icon passes null, which removes the toolbar's navigation icon.
        binding.container.toolbar.setNavigationIcon(navigation.icon?.let {
            ContextCompat.getDrawable(this, it)
        })
    }

    /** The completion screen's close: the application's state is cleared and the main screen's to-do list follows. */
    override fun close() = showDismissable(::openMain)

    /**
     * Behaves exactly like close.
     */
    override fun RefreshFragmentAsTemplate() = close()

    /** The application is being sent: back presses are ignored until its result comes. */
    override fun resetUi() = updateNavigation(NavigationType.None)

    /**
     * Hands the card-confirmed personal data and the session values to the view model, which saves
     * the request.
     */
    override fun applyOneStop(response: NinshoPersonalConfirmResponseInterface, year: String, shopId: Long,
                              orderIds: ArrayList<Long>, startDateTime: OneStopApplicationStartDateTimeInterface) =
            oneStopViewModel.saveRequest(response, year, shopId, orderIds, startDateTime)

    override fun cancelOperation(error: NinshoError) = onError(error)

    /**
     * The save result goes into the completion screen's arguments through its generated bundle
     * builder.
     */
    override fun resultPersonalConfirm(result: SaveOneStopRequestResultInterface) =
            showScreen(OneStopRequestCompleteFragment().apply {
                arguments = OneStopRequestCompleteFragmentAutoBundle.builder(result).mBundle
            })

    /** The application was not saved: its error shows over the step it goes back to (onCancelled, as the error sheets' routes do). */
    override fun onNinshoTransactFail(e: ApiException) {
        onCancelled()
        DialogUtils.showApiError(e, supportFragmentManager)
    }

    override fun loadingPageTest(errorType: OneStopErrorType) = showError(errorType, null)

    override fun showError(errorType: OneStopErrorType, code: String?) {
        // Error groups take one of four routes. The first list blocks touches and clears the state
        // before the dialog shows. Ae04 dispatches Reset and shows the dialog at once. The
        // personal-number failures and 10099030 also clear the card manager and the agent flag
        // before Reset. The last list only shows the dialog.
        when (errorType) {
            OneStopErrorType.ErrorGroupEmpty,
            OneStopErrorType.ErrorGroupOther,
            OneStopErrorType.ErrorGroup20021020,
            OneStopErrorType.ErrorGroup20021010,
            OneStopErrorType.ErrorGroup30025020,
            OneStopErrorType.ErrorGroup30025010,
            OneStopErrorType.ErrorGroupAeAw,
            OneStopErrorType.ErrorGroup10And14,
            OneStopErrorType.ErrorGroup19,
            OneStopErrorType.ErrorGroup11,
            OneStopErrorType.ErrorGroup10099020,
            OneStopErrorType.ErrorGroupAw04 -> {
                showDismissable { showErrorDialog(errorType, code) }
            }
            OneStopErrorType.ErrorGroupAe04 -> {
                val repository = oneStopViewModel.repository
                Single.just(OneStopAction.Reset)
                        .subscribe { repository.dispatcher.dispatch(it) }
                        .addTo(repository.disposables)
                showErrorDialog(errorType, code)
            }
            is OneStopErrorType.TicketPersonalNumberFail,
            is OneStopErrorType.ElectronicPersonalNumberFail,
            is OneStopErrorType.TicketElectronicPersonalNumberFail -> {
                ninshoViewModel.ninshoManager.clear()
                Preference.isOpenOneStopAgent = false

                val repository = oneStopViewModel.repository
                Single.just(OneStopAction.Reset)
                        .subscribe { repository.dispatcher.dispatch(it) }
                        .addTo(repository.disposables)
                showErrorDialog(errorType, code)
            }
            OneStopErrorType.ErrorGroup10099030 -> {
                ninshoViewModel.ninshoManager.clear()
                Preference.isOpenOneStopAgent = false

                val repository = oneStopViewModel.repository
                Single.just(OneStopAction.Reset)
                        .subscribe { repository.dispatcher.dispatch(it) }
                        .addTo(repository.disposables)
                showErrorDialog(errorType, code)
            }
            OneStopErrorType.ErrorGroup10000010,
            OneStopErrorType.ErrorGroupNone,
            OneStopErrorType.ErrorGroupAw01,
            OneStopErrorType.ErrorGroupAe01 -> {
                showErrorDialog(errorType, code)
            }
        }
    }

    fun showErrorDialog(errorType: OneStopErrorType, code: String?) {
        // The fragment reads the error type and code back from these argument keys.
        OnestopErrorFragment().also {
            it.arguments = Bundle().apply {
                putSerializable("onestopErrorType", errorType)
                putString("errorCode", code)
                // This request key routes the dialog's result to the "common_error_dialog"
                // listener registered in onCreate, which refreshes the session timeout and takes the error's route.
                putString("requestKey", "common_error_dialog")
            }
        }.show(supportFragmentManager, null)
    }

    /**
     * Reads the lateinit year, so it throws until restoreArguments has run.
     */
    private val yearOrThrow
        get() = year

    /** The year whose badge MainActivity updates when the flow is left (EXTRA_GO_BACK_WITH_UPDATING_BADGE). */
    val badgeText: String get() = yearOrThrow
    /** Shows fragment as the flow's next screen. */
    override fun replaceFragment(fragment: Fragment) = showScreen(fragment as BaseFragment)

    /**
     * Each value tries the saved bundle first, then the intent. year and shopId are required: if
     * both sources lack them, requireNotNull throws IllegalArgumentException. orderIdList falls
     * back to an empty list and navigationType to Back.
     */
    private fun restoreArguments(savedInstanceState: Bundle) {
        needOrderBatchSelect =
                savedInstanceState.getBoolean("isNeedOrderBatchSelect", intent.getBooleanExtra("isNeedOrderBatchSelect", false))
        year = savedInstanceState.getString("year")
                ?: requireNotNull(intent.getStringExtra("year")) { "year is required" }
        shopId = savedInstanceState.getSerializable("shopId") as? Long
                ?: requireNotNull(intent.getSerializableExtra("shopId") as? Long) { "shopId is required" }
        @Suppress("UNCHECKED_CAST")
        orderIdList = savedInstanceState.getSerializable("orderIdList") as? ArrayList<Long>
                ?: intent.getSerializableExtra("orderIdList") as? ArrayList<Long>
                ?: ArrayList()
        navigationType = savedInstanceState.getSerializable("currentNavigationType") as? NavigationType ?: (intent.getSerializableExtra("currentNavigationType") as? NavigationType)
        ?: NavigationType.Back
    }
}
