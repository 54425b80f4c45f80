/*
 * Hosts the review-list filtering screen. It reads the starting condition map from the intent and
 * wires view-model streams to the toolbar, the confirm button, error toasts and the options menu.
 * It also starts a condition load into the view model's shared store. Fragments that use
 * activityViewModels get the same view model, so their refreshRequests and condition changes drive
 * this activity's UI. The button and the apply menu item both end the screen with RESULT_OK.
 */
package jp.telrelia.app.ui.review.filtering

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.viewModels
import app.analytics2.FirebaseAnalyticsDispatcher
import app.databinding.ContentBinding
import app.filtering.FilteringEvent
import app.mapper.gateWithBrake
import app.mapper.observeOnMain
import app.dialog.BaseActivity
import app.reviewfilter.ReviewListFilterViewModel
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import jp.telrelia.app.R
import jp.telrelia.app.model.analyics.OpenScreenType
import jp.telrelia.app.model.filtering.FilteringConditionMapValue
import jp.telrelia.app.model.filtering.FilteringConditionParameterName

class ReviewListFilteringActivity : BaseActivity() {
    /**
     * Built by the factory returned from getDefaultViewModelProviderFactory below, and the same
     * instance is handed to fragments that use activityViewModels.
     */
    val viewModel: ReviewListFilterViewModel by viewModels()
    /**
     * The first access inflates the layout and sets it as the content view. That first access is
     * in onCreate, after super.onCreate.
     */
    val binding: ContentBinding by lazy {
        ContentBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    
    @Inject
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher

    /**
     * Holds every UI subscription made in onCreate, and onDestroy disposes it.
     */
    private val disposables = CompositeDisposable()

    /** Holds error toasts back while the screen is paused. */
    private val failBrake get() = brake

    private fun setupToolbar(toolbar: androidx.appcompat.widget.Toolbar) = setSupportActionBar(toolbar)

    /**
     * The baseline that the menu refresh stream compares against. It is set once in onCreate
     * before any stream reads it.
     */
    private lateinit var initialFilteringConditionMap: Map<FilteringConditionParameterName, FilteringConditionMapValue>

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        // No Hilt base here: the app's component fills the analytics field before the screen is made.
        jp.telrelia.app.StartInjection.inject(this)
        super.onCreate(savedInstanceState)

        // The cast does not check keys or values. A missing extra or a non-Map value gives null,
        // which becomes an IllegalArgumentException, so the screen fails at start.
        initialFilteringConditionMap = intent?.getSerializableExtra("initialFilteringConditionMap") as? Map<FilteringConditionParameterName, FilteringConditionMapValue>
            ?: throw IllegalArgumentException("initialFilteringConditionMap is required")

        binding.contentView.toolbar.apply {
            setNavigationIcon(R.drawable.ic_close)
            setupToolbar(this)
        }

        // Clickable only while the current condition map is non-empty, as set by the stream below.
        binding.contentView.button.setOnClickListener { setResult(RESULT_OK); finish() }

        viewModel.refreshRequests
            .hide()
            .observeOnMain()
            .compose(bindUntilEvent())
            .subscribeBy {
                // A fragment pushing true shows the up arrow and false hides it; the top fragment
                // pushes true in onViewCreated.
                supportActionBar?.setDisplayHomeAsUpEnabled(it)
            }.addTo(disposables)

        viewModel
            .observeConditions()
            .map { it.isNotEmpty() }
            .observeOnMain()
            .compose(bindUntilEvent())
            .subscribeBy(
                onNext = {
                    binding.contentView.button.isEnabled = it
                }
            ).addTo(disposables)

        // Errors wait behind failBrake before they reach the main thread, so a toast appears only
        // when the brake lets the error through.
        viewModel
            .errors
            .hide()
            .gateWithBrake(failBrake)
            .observeOnMain()
            .compose(bindUntilEvent())
            .subscribeBy {
                Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
            }
            .addTo(disposables)

        // Emits whether the current map differs from the starting one. For example, starting with
        // an empty map and then adding one condition gives true. Each emission re-runs menu
        // creation.
        Observables.combineLatest(
            Single.just(initialFilteringConditionMap).toObservable(),
            viewModel.observeConditions()
        ) { o1: Map<FilteringConditionParameterName, FilteringConditionMapValue>, o2: Map<FilteringConditionParameterName, FilteringConditionMapValue> ->
            o1 != o2
        }
            .observeOnMain()
            .compose(bindUntilEvent())
            .subscribeBy {
                invalidateOptionsMenu()
            }
            .addTo(disposables)

        // Loads the filtering conditions into the view model's shared store.
        val store = viewModel.conditionStore
        // This load is held by store.disposables, not by this activity's disposables, so onDestroy
        // does not cancel it. With no observeOn, success reaches store.actions on the io thread,
        // which is why the error toast hops to the UI thread.
        store.api.getCondition()
            .subscribeOn(Schedulers.io())
            .map { FilteringEvent.ConditionLoaded(it) }
            .subscribeBy(
                onError = { e ->
                    runOnUiThread { Toast.makeText(applicationContext, e.message, Toast.LENGTH_SHORT).show() }
                },
                onSuccess = store.actions::accept
            )
            .addTo(store.disposables)
    }

    /** Its view model (ReviewListFilterViewModel) comes from the app's Hilt view-model map. */
    override fun getDefaultViewModelProviderFactory(): androidx.lifecycle.ViewModelProvider.Factory =
        jp.telrelia.app.StartInjection.viewModelFactory(this, super.getDefaultViewModelProviderFactory())

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_filtering_condition, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_apply -> {
                // The review list reloads with the chosen conditions on RESULT_OK only.
                setResult(RESULT_OK)
                finishAfterTransition()
            }
        }
        // Every item, including apply, still falls through to the superclass handler, and its
        // result is returned.
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Sent on each resume, so returning to this screen from another one logs the view again.
        firebaseAnalyticsDispatcher.sendScreenView(this, OpenScreenType.REVIEW_LIST_FILTERING)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
