/*
 * Shows the list of notices, with pull-to-refresh and paging. onCreate injects dependencies and
 * applies the theme before the layout is inflated. It then wires the view model's streams to the
 * refresh indicator and the list, starts loading only on the first creation, and handles a launch
 * from a push notification. The view model holds the activity as its navigator through a weak
 * reference. Through that navigator it opens a notice, the donation certificate or a home tab,
 * each by starting another activity.
 */
package jp.telrelia.app.ui.notification

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.analytics2.FirebaseAnalyticsDispatcher
import com.jakewharton.rxrelay2.PublishRelay
import app.callbacks5.SpecialDateViewModel
import dagger.android.AndroidInjection
import app.databinding.ListRefreshBinding
import app.mapper.gateWithBrake
import app.mapper.observeOnMain
import wj.IntentUtils
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import javax.inject.Inject
import jp.telrelia.app.R
import jp.telrelia.app.model.analyics.OpenScreenType
import jp.telrelia.app.model.notification.NewsItemInterface
import jp.telrelia.app.ui.atokara.AtokaraActivity
import jp.telrelia.app.ui.login.LoginActivity
import jp.telrelia.app.ui.main.MainActivity
import jp.telrelia.app.ui.webview.WebViewActivity
import jp.telrelia.app.ui.webview.WebViewTarget
import jp.telrelia.app.util.Preference
import app.api.mapper.ApiEffects
import app.api.mapper.ApiResult as NewsAction
import app.dialog.SwipeBackActivity
import newslist.NewsNavigator
import pusher.PusherManager
import app.viewmodel2.ViewModelFactory
import app.callbacks6.SearchUiUpdateAction

class NotificationListActivity : SwipeBackActivity(), NewsNavigator {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * setContentView runs on the first access to binding, which comes after setTheme in onCreate,
     * so the inflated views pick up the chosen theme.
     */
    val binding: ListRefreshBinding by lazy {
        DataBindingUtil.setContentView<ListRefreshBinding>(this, R.layout.activity_notification_list)
    }
    private val disposables = CompositeDisposable()
    lateinit var viewModel: NotificationViewModel
    @Inject
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher
    @Inject
    lateinit var newsActionCreator: ApiEffects
    lateinit var recyclerViewAdapter: NotificationListAdapter
    private lateinit var recyclerViewLayoutManager: LinearLayoutManager
    private val yearSubject = PublishRelay.create<Int>()
    /**
     * openNewsItem looks notices up only in this list, so a notice missing from it cannot be
     * opened.
     */
    var newsItems: List<NewsItemInterface> = listOf()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before viewModelFactory is read on the next line.
        AndroidInjection.inject(this)
        val themeViewModel = ViewModelProvider(this, viewModelFactory)[SpecialDateViewModel::class.java]
        setTheme(themeViewModel.getThemeResource())

        setupSwipeBack()

        viewModel = ViewModelProvider(this, viewModelFactory)[NotificationViewModel::class.java]
        // A weak reference keeps the view model, which survives recreation, from holding a
        // destroyed activity.
        viewModel.navigatorRef = WeakReference(this)

        binding.toolbarBinding.toolbar.apply {
            setNavigationIcon(R.drawable.ic_back)
            setSupportActionBar(this)
        }
        setTitle(R.string.notification_list)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }

        // The adapter gets the view model as its item listener, so taps and more-requests go to
        // the view model.
        recyclerViewLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerViewAdapter = NotificationListAdapter(this, viewModel)

        binding.recyclerView.apply {
            layoutManager = recyclerViewLayoutManager
            adapter = recyclerViewAdapter
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            // Requests the next page when a downward scroll reaches the end of the list.
            addOnScrollListener(NotificationScrollListener(this, this@NotificationListActivity))
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }

        // Nothing passes until all three sources have emitted. Then a value passes only while no
        // load is running and more pages remain, and distinctUntilChanged keeps the same year from
        // triggering a second load.
        viewModel.also { vm ->
            Observables.combineLatest(yearSubject, vm.isLoadingA, vm.canLoadMore)
                .observeOnMain()
                .compose(bindToLifecycle())
                .filter { (_, a, b) ->
                    !a && b
                }
                .map { it.first }
                .distinctUntilChanged()
                .subscribe { year ->
                    viewModel.repository.loadAll()
                }.addTo(disposables)

            binding.swipeRefresh.apply appSwipeRefresh@ {
                setDistanceToTriggerSync(this@appSwipeRefresh.resources.getInteger(R.integer.appSwipeRefreshDTTS))
                setOnRefreshListener {
                    // Swipe refresh skips the year gate and the distinct filter.
                    // It loads the first page again, so the page count starts again (as the first load's)
                    viewModel.currentPage = 1
                    viewModel.repository.loadAll()
                }
            }

            // Only the first value drives the spinner; the other two sources only cause it to be
            // set again.
            Observables.combineLatest(vm.isLoadingB, vm.canLoadMore, vm.isLoadingMore)
                .observeOnMain()
                .compose(bindToLifecycle())
                .subscribe {
                    binding.swipeRefresh.isRefreshing = it.first
                }
                .addTo(disposables)

            gateWithBrake(vm.showEmpty, visible)
                .observeOnMain()
                .compose(bindToLifecycle())
                .subscribe {
                }
                .addTo(disposables)

            vm.onError
                .observeOnMain()
                .compose(bindToLifecycle())
                .subscribe {
                }.addTo(disposables)

            // Each page the view model holds fills the list (SearchUiUpdateAction's case 5); the
            // next page follows when the list is scrolled to its end (NotificationScrollListener),
            // without a paging or reload row.
            vm.newsPageSubject
                .map { Triple(it, false, false) }
                .observeOnMain()
                .compose(bindToLifecycle())
                .subscribe { SearchUiUpdateAction(5, this@NotificationListActivity).invoke(it) }
                .addTo(disposables)

            // Only the first creation starts loading; a recreated activity keeps the running state
            if (!vm.started) {
                // Set before loading, so a recreated activity, which gets the same view model,
                // skips this block.
                vm.started = true
                vm.onError.accept(true)
                vm.resetIsLoading()
                // Starts again from the first page before the load, as swipe refresh does.
                vm.currentPage = 1
                vm.repository.loadAll()
            }
        }

        // The bundle is present only when the activity was started from a push notification.
        intent.getBundleExtra("noticeBundleData")?.let { bundle ->
            viewModel.also { vm ->
                if (Preference.isNotificationDialogShown) {
                    // Runs only while the dialog flag is set, and clearing it means a later launch
                    // skips the reload.
                    vm.loader.loadAndDispatch()
                    Preference.isNotificationDialogShown = false
                }

                val actionCreator = newsActionCreator
                val dispatcher = actionCreator.actions
                // The Opened action is dispatched on a computation thread. Its disposable belongs
                // to the action creator's own set, not this activity's.
                Single.just(NewsAction.Opened)
                    .subscribeOn(Schedulers.computation())
                    .subscribe { action -> dispatcher.dispatch(action) }
                    .addTo(actionCreator.disposables)
                PusherManager.scheduleTrackingOpening(bundle)
                firebaseAnalyticsDispatcher.trackPush()
            }
        }

        // This check runs after all the setup above, so the streams and the first load have
        // already started when the login screen is opened and this activity finishes.
        if (!Preference.hasAppToken) {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }
    }

    override fun onResume() {
        super.onResume()

        firebaseAnalyticsDispatcher.screenView(this, OpenScreenType.NOTICE_LIST)
    }

    override fun openDonationCertificate(year: String) {
        startActivity(Intent(this, MainActivity::class.java).apply {
            // CLEAR_TOP with SINGLE_TOP brings back an existing MainActivity, removing activities
            // above it and delivering the intent to it instead of creating a new one.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("EXTRA_GO_TO_DONATION_CERTIFICATE_FOR_YEAR", year)
        })
    }


    override fun goToHomeTab(tabId: Int) {
        startActivity(Intent(this, MainActivity::class.java).apply {
            // Same flags as the donation certificate route; here the extra carries the tab to
            // return to.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("EXTRA_GO_BACK_TO_HOME_TAB_WITH_ID", tabId)
        })
    }

    override fun openNewsItem(newsId: Long) {
        // Returns silently when the id is not in newsItems or the notice has no url.
        val item = newsItems.find { it.newsId == newsId } ?: return

        val url = item.url ?: return

        // Already read items are opened without marking them read again
        val readId = if (item.readFlg) {
            // A null read id means the opened page does not mark the notice as read.
            null
        } else {
            newsId
        }
        // The checks run in order, so a url matching the order url becomes an OrderTarget even if
        // it also starts with one of the later paths.
        val webViewTarget = if (IntentUtils.matchesUrl(R.string.notification_order_url, this, url)) {
            WebViewTarget.OrderTarget(this, readId, url)
        } else if (IntentUtils.startsWithUrl(R.string.notification_external_path, this, url)) {
            WebViewTarget.ExternalUrlTarget(url, readId)
        } else if (IntentUtils.startsWithUrl(R.string.notification_atokara_path, this, url)) {
            // Paths under the atokara prefix open in AtokaraActivity with a scene transition and
            // return early, skipping the web view launch below.
            val w = WebViewTarget.NotificationTarget(readId, url, this)
            startActivity(Intent(this, AtokaraActivity::class.java).apply {
                putExtra("webViewType", w)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("EXTRA_NEW_INTENT_URL", url)
            }, ActivityOptions.makeSceneTransitionAnimation(this).toBundle())
            return
        } else {
            // Any url not caught above opens as a notice detail page.
            WebViewTarget.NotificationDetailTarget(readId, url, this)
        }


        startActivity(Intent(this, WebViewActivity::class.java).apply {
            putExtra("webViewType", webViewTarget)
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            // The url extra is read from the target, so it is the one the chosen target carries.
            putExtra("EXTRA_NEW_INTENT_URL", webViewTarget.url)
        })
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
