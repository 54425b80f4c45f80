/*
 * Lets the user narrow the donation history list by filter conditions, starting from a condition
 * map that the caller must supply in the intent. The toolbar button opens a selection dialog and
 * shows how many conditions currently have values. Streams from the filtering view model feed the
 * loading state, the current conditions, errors, and a flag that is true while the conditions
 * differ from the initial map. All subscriptions are released in onDestroy, and each resume logs a
 * screen view.
 */
package jp.telrelia.app.ui.donationhistory.telrelia.filtering

import app.analytics2.FirebaseAnalyticsDispatcher
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import app.databinding.ToolbarBinding2
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import jp.telrelia.app.R
import jp.telrelia.app.model.analyics.OpenScreenType
import jp.telrelia.app.model.filtering.FilteringConditionMapValue
import jp.telrelia.app.model.filtering.FilteringConditionParameterName
import app.mapper.gateWithBrake
import app.mapper.observeOnMain
import satofullfiltering.FilteringActivity
import app.filtering.FilteringViewModel

class DonationHistoryTelreliaFilteringActivity : FilteringActivity() {

    /** 初期状態の絞込み条件 */
    lateinit var initialFilteringConditionMap: Map<FilteringConditionParameterName, FilteringConditionMapValue>

    /** 画面表示の計測 */
    @Inject
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher

    // 購読の破棄用
    private val disposables = CompositeDisposable()

    /** 画面のViewBinding */
    private val binding: Lazy<ToolbarBinding2> = lazy {
        // Inflating also sets the content view, so the first read of binding, at the start of
        // onCreate, is what installs the layout before the toolbar is configured.
        androidx.databinding.DataBindingUtil.inflate<ToolbarBinding2>(layoutInflater, R.layout.activity_donation_history_telrelia_filtering, null, false).also { setContentView(it.root) }
    }

    /** ViewBindingを取得 */
    fun getBinding(): ToolbarBinding2 = binding.value

    /** ViewModel */
    private val filteringViewModel: FilteringViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing or mistyped extra throws IllegalArgumentException, so this screen cannot run
        // without a starting condition map.
        initialFilteringConditionMap = intent?.getSerializableExtra("initialFilteringConditionMap")
                as? Map<FilteringConditionParameterName, FilteringConditionMapValue>
                ?: throw IllegalArgumentException("initialFilteringConditionMap is required")

        binding.value.toolbar2.toolbar.apply {

            // 左矢印マークを設定
            setNavigationIcon(R.drawable.toolbar_back_button_arrow)

            // [Toolbar]のメインとしてサポート
            setSupportActionBar(this)
        }

        getBinding().toolbar2.button.setOnClickListener {
            // 選択するダイアログを表示
            FilteringSelectionDialogFragment().show(supportFragmentManager, null)
        }
        // The app bar (ToolbarTitleBinding) shows its button while selected and enables it with a count of conditions set
        getBinding().toolbar2.setSelected(true)

        filteringViewModel.loading
                .hide()
                .observeOnMain()
                .compose(bindToLifecycle())
                .subscribeBy(onNext = this::emitLoading)
                .addTo(disposables)

        // The count covers only conditions whose value is non-empty; for a map of three entries
        // where one value is empty, the toolbar shows 2.
        filteringViewModel.getFilteringConditions()
                .map { conditionMap -> HashMap(conditionMap) }
                .observeOnMain()
                .compose(bindToLifecycle())
                .doOnNext { getBinding().toolbar2.setCount(it.values.count { value -> value.value.isNotEmpty() }) }
                .subscribeBy(onNext = this::emitFilteringConditions)
                .addTo(disposables)

        filteringViewModel.errors
                .hide()
                .gateWithBrake(activeObservable)
                .observeOnMain()
                .compose(bindToLifecycle())
                .subscribeBy(onNext = {
                    showApiError(it)
                })
                .addTo(disposables)

        // The initial map emits once and stays latest, so every new condition map is compared
        // against it by map equality; returning to the original selections emits false again.
        Observables.combineLatest(
                Single.just(initialFilteringConditionMap).toObservable(),
                filteringViewModel.getFilteringConditions()
        ) { initialConditionMap, filteringConditionMap ->
            initialConditionMap != filteringConditionMap
        }
                .observeOnMain()
                .compose(bindToLifecycle())
                .subscribeBy(onNext = this::emitHasDifferentToInitial)
                .addTo(disposables)
    }

    /**
     * Returning true makes the inflated back-button menu visible.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.toolbar_back_button_menu, menu)

        return true
    }

    override fun onDestroy() {
        super.onDestroy()

        // 購読を破棄
        disposables.dispose()
    }

    /**
     * The back item closes the screen with its exit transition, and super still runs for every
     * item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {

            R.id.item_back_button_menu -> {
                finishAfterTransition()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Logging here rather than in onCreate records a screen view each time the activity resumes,
     * not only on first open.
     */
    override fun onResume() {
        super.onResume()

        firebaseAnalyticsDispatcher.logOpenScreen(
                this,
                OpenScreenType.DONATION_HISTORY_TELRELIA_FILTERING
        )
    }
}
