/*
 * Hosts a WebViewFragment for a WebViewTarget, with a toolbar, a header of buttons and a search
 * view, all bound to a BadgeViewModel. IntentFactory starts it with SINGLE_TOP, so a second launch
 * sends its URL through onNewIntent into the existing fragment instead of stacking a new screen.
 * Rx subscriptions made in onCreate are collected in disposables and cleared in onDestroy. A
 * screen event is sent on every resume.
 */
package jp.telrelia.app.ui.atokara

import app.ui.actions.ViewClickListener
import app.analytics2.FirebaseAnalyticsDispatcher
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import app.ui.listeners.AtokaraClickListener
import app.ui.listeners.BadgeViewModel
import app.ui.listeners.HelpDialogClickListener
import app.ui.listeners.HomeButtonListener
import app.ui.listeners.InjectableActivity
import app.ui.listeners.MenuClickListener
import app.ui.listeners.SearchSubmitListener
import app.calendar.listeners.ActionClickListener
import app.calendar.listeners.HelpAndWebClickListener
import app.callbacks5.CallbackDispatcher as ActivityCallback
import app.ui.ConsumerAdapter
import app.api.ActivityActionConsumer
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as ResultContract
import app.databinding.ContentSearchBinding
import app.dispatch.MappingFunction
import app.functions.ResultMapper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.time.LocalDate
import javax.inject.Inject
import jp.telrelia.app.R
import jp.telrelia.app.model.analyics.OpenScreenType
import jp.telrelia.app.ui.webview.WebViewFragment
import jp.telrelia.app.ui.webview.WebViewTarget
import app.donation.ui.FormItemMapper as ItemMapper
import app.menu.MenuItemClickHandler
import app.onestop.error.ErrorClickListener
import androidx.activity.result.ActivityResultLauncher
import app.mapper.RxObservables
import app.searchmap.ActionHandler
import app.searchmap.ResultDispatcher
import app.viewmodel2.ViewModelFactory
import widget.SearchViewUtils

private typealias ResultLauncher = ActivityResultLauncher<android.content.Intent>

class AtokaraActivity : InjectableActivity() {

    // The first access inflates the layout and also calls setContentView. In practice this happens
    // in onCreate.
    val binding: ContentSearchBinding by lazy {
        ContentSearchBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    // analyticsTracker serves as the ViewModel factory, so it must be assigned before viewModel is
    // first read in onCreate.
    val viewModel: BadgeViewModel by lazy {
        ViewModelProvider(this, analyticsTracker)[BadgeViewModel::class.java]
    }
    private val disposables = CompositeDisposable()
    // Registering in a property initializer meets the AndroidX rule that launchers be registered
    // before the activity is started.
    val launcher: ResultLauncher = registerForActivityResult(ResultContract(), MenuItemClickHandler(4, this))

    lateinit var analyticsTracker: ViewModelFactory

    lateinit var webViewType: WebViewTarget

    @Inject
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This throws if the extra is missing or is not a WebViewTarget. IntentFactory always
        // supplies it.
        webViewType = intent?.getSerializableExtra("webViewType") as WebViewTarget
        with(binding.appBarBinding.toolbar) {
            setNavigationIcon(R.drawable.ic_clear_white)
            setSupportActionBar(this)
            // The call is qualified so that it sets the activity title; an unqualified setTitle
            // here would resolve to the Toolbar receiver.
            this@AtokaraActivity.setTitle(webViewType.title)
        }
        with(binding.headerBinding) {
            setSummary(viewModel)
            with(binding.searchView) {
                SearchViewUtils.getTextView(this).setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.editText14px))
            }
            // Each value from badgeRequestSubject is mapped and passed to a callback bound to this
            // activity until onDestroy clears the subscription.
            RxObservables.toObservable(viewModel.badgeRequestSubject)
                    .map(MappingFunction(7, ItemMapper(6)))
                    .subscribe(ConsumerAdapter(11, ActivityCallback(8, this@AtokaraActivity)))
                    .addTo(disposables)
            // The year selection defaults to the current year as a decimal string.
            val year = LocalDate.now().year.toString()
            viewModel.selectedYear.setValue(year)
            closeButton.setOnClickListener(HelpDialogClickListener(this@AtokaraActivity))
            itemFour.button.setOnClickListener(HomeButtonListener(this@AtokaraActivity))
            itemTwo.button.setOnClickListener(MenuClickListener(this@AtokaraActivity, 0))
            itemOne.button.setOnClickListener(ViewClickListener(2, this@AtokaraActivity))
            itemThree.button.setOnClickListener(ActionClickListener(2, this@AtokaraActivity))
        }
        binding.emptyLayout.setOnClickListener(HelpAndWebClickListener(this, 1))
        binding.listLayout.setOnClickListener(ErrorClickListener(1, this))
        binding.retryButton.setOnClickListener(AtokaraClickListener(0, this))
        binding.searchView.setOnQueryTextListener(SearchSubmitListener(this))
        // Swipe-back is set up but turned off for this screen.
        setupSwipeBack()
        setSwipeEnabled(false)
        // Because of take(1), the action handler runs at most once, for the first emission that
        // passes the filter.
        visible.filter(ResultDispatcher(3, ResultMapper(5))).take(1).subscribe(ActivityActionConsumer(7, ActionHandler(6, this)))
                .addTo(disposables)
    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The search menu is inflated only while a WebViewFragment is present and its menu is
        // visible. Otherwise the screen has no menu.
        if (findWebViewFragment()?.isMenuVisible == true) {
            menuInflater.inflate(R.menu.menu_search_dialog, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    // Only menu_close is handled here; it closes the screen with its exit transition. All other
    // items go to the superclass.
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.menu_close -> {
            finishAfterTransition()
            true
        }

        else -> super.onOptionsItemSelected(item)
    }


    // The intent property still holds the original launch intent, so webViewType is not refreshed
    // here. Only the URL is loaded, and nothing happens without a fragment or a URL.
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val url = intent?.getStringExtra("EXTRA_NEW_INTENT_URL")
        if (url != null) {
            findWebViewFragment()?.loadUrl(url)
        }
    }


    object IntentFactory {
        /**
         * The URL is put both inside webViewType and as a separate extra; onNewIntent reads only
         * the separate extra.
         */
        fun createIntent(context: Context, webViewType: WebViewTarget.ExternalLinkTarget) = Intent(context, AtokaraActivity::class.java).apply {
            putExtra("webViewType", webViewType)
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("EXTRA_NEW_INTENT_URL", webViewType.url)
        }
    }

    // The new target goes only to the fragment, not to this activity's webViewType field. Without
    // a fragment, the call does nothing.
    fun updateWebViewType(webViewType: WebViewTarget) {
        findWebViewFragment()?.webViewType = webViewType
        findWebViewFragment()?.reload()
    }

    fun findWebViewFragment(): WebViewFragment? {
        // Returns the first added fragment that is a WebViewFragment, in the order the fragment
        // manager lists them.
        return supportFragmentManager.fragments.firstOrNull { it is WebViewFragment } as? WebViewFragment
    }

    // The event is sent on every resume, including each return from another screen.
    override fun onResume() {
        super.onResume()
        firebaseAnalyticsDispatcher.sendScreenEvent(this, OpenScreenType.ATOKARA_HEADER)
    }
}
