/*
 * Shows the detail of one donation history item, taken from saved state or the launching intent
 * and pushed into the shared DonationHistoryViewModel for the fragment to render. The theme is set
 * from SpecialDateViewModel before the layout is inflated. The toolbar's edit item opens
 * DonationHistoryOtherPostingActivity through a result launcher. The OneStopViewModel order and
 * loading streams are subscribed in onCreate, gated by activeObservable, and disposed in
 * onDestroy.
 */
package jp.telrelia.app.ui.donationhistory.other.detail

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityOptionsCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.kaopiz.kprogresshud.KProgressHUD
import app.databinding.ContentBaseBinding
import app.donation.viewmodel.BaseDonationHistoryActivity
import app.donation.viewmodel.DonationHistoryViewModel
import hud.wrapHud
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import jp.telrelia.app.R
import jp.telrelia.app.model.donationhistory.OtherDonationHistoryListItemInterface
import jp.telrelia.app.ui.donationhistory.other.posting.DonationHistoryOtherPostingActivity
import app.onestop5.OneStopViewModel
import app.mapper.gateWithBrake
import app.mapper.observeOnMain
import app.callbacks5.SpecialDateViewModel
import app.viewmodel2.ViewModelFactory

/**
 * ほかのまちへのふるさと納税 詳細の Activity です。
 * 詳細画面
 */
class DonationHistoryOtherDetailActivity : BaseDonationHistoryActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Set once in onCreate before any reader, and written back in onSaveInstanceState under
     * KEY_ITEM.
     */
    lateinit var item: OtherDonationHistoryListItemInterface

    val disposables = CompositeDisposable()
    /**
     * Holds a KProgressHUD, not a view binding, and is handed to the loading stream through
     * wrapHud.
     */
    private val binding by lazy { KProgressHUD.create(this) }
    /**
     * The first access calls setContentView, so the layout is set only when toolbarBinding is
     * first read in onCreate, after setTheme. A theme set after the content view would not style
     * views that are already inflated.
     */
    private val toolbarBinding: ContentBaseBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_donation_history_other_detail)
    }
    val viewModel: DonationHistoryViewModel by viewModels()
    private val otherViewModel: OneStopViewModel by viewModels()

    /**
     * 編集画面を起動するランチャーです。
     */
    private val postingLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), app.ui.EventHandler(0, this)
    )

    init {
        // Its fields are injected from the activity component once a context exists.
        addOnContextAvailableListener(app.dialog.ComponentInjector(this, 1))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Saved state wins over the intent, so a recreated screen keeps the item stored at the
        // last save. A missing value, or one of another type, makes as? give null, and the screen
        // throws IllegalArgumentException.
        item = if (savedInstanceState != null) {
            savedInstanceState.getSerializable(KEY_ITEM).let {
                it as? OtherDonationHistoryListItemInterface
            } ?: throw IllegalArgumentException("item is required")
        } else {
            intent?.getSerializableExtra(KEY_ITEM).let {
                it as? OtherDonationHistoryListItemInterface
            } ?: throw IllegalArgumentException("item is required")
        }

        // Needs viewModelFactory to be injected already, which the listener added in init provides
        // during super.onCreate.
        setTheme(
            ViewModelProvider(viewModelStore, viewModelFactory)
                [SpecialDateViewModel::class.java].getThemeResource()
        )
        onThemeApplied()
        // The fragment reads listItems through activityViewModels, so this one value becomes its
        // one-row list.
        viewModel.listItems.accept(item)
        toolbarBinding.toolbar.toolbar.apply {
            setNavigationIcon(R.drawable.ic_back)
            setSupportActionBar(this)
        }
        title = ""

        otherViewModel.orders.hide().gateWithBrake(activeObservable).observeOnMain()
            .compose(bindToLifecycle())
            .subscribeBy(onNext = { app.callbacks3.CallbackDispatcher(13, this)(it) })
            .addTo(disposables)
        otherViewModel.loading.hide().gateWithBrake(activeObservable)
            .observeOnMain().compose(bindToLifecycle()).subscribe(binding.wrapHud())
            .addTo(disposables)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_posting, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_editing -> {
                val intent = Intent(this, DonationHistoryOtherPostingActivity::class.java)
                // this.item is the donation record; the bare item in this method is the MenuItem
                // parameter, which shadows it.
                intent.putExtra("item_for_editing", this.item)
                val options =
                    ActivityOptionsCompat.makeSceneTransitionAnimation(this)
                postingLauncher.launch(intent, options)
                true
            }
            else ->
                super.onOptionsItemSelected(item)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(KEY_ITEM, item)
    }

    companion object {
        const val KEY_ITEM = "item"
    }

}
