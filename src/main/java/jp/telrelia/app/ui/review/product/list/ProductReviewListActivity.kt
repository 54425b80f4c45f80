/*
 * Hosts the product review list. It reads a required product id from the intent and applies a
 * theme from SpecialDateViewModel, which the injected factory builds. It then stores the id in the
 * ProductReviewViewModel that the list fragment also gets through activityViewModels, sets up the
 * toolbar and, on first creation only, puts ProductReviewListFragment into content_frame.
 */
package jp.telrelia.app.ui.review.product.list

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.callbacks5.SpecialDateViewModel
import app.databinding.ToolbarBinding as ActivityProductReviewListBinding
import app.dispatch.InjectedActivity
import app.dispatch.ProductReviewViewModel
import app.mapper.observeOnMain
import app.viewmodel2.ViewModelFactory
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import jp.telrelia.app.R

@AndroidEntryPoint
class ProductReviewListActivity : InjectedActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @JvmField
    var productId: Long = 0L
    private val disposables = CompositeDisposable()
    /**
     * The first access inflates the layout and makes it the content view, so the timing of that
     * access decides when the view exists.
     */
    private val binding: ActivityProductReviewListBinding by lazy {
        DataBindingUtil.setContentView<ActivityProductReviewListBinding>(this, R.layout.activity_product_review_list)
    }
    private val viewModel: ProductReviewViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra comes back as a boxed Long. A missing extra or one of any other type throws
        // here.
        productId = intent?.getSerializableExtra("productId") as? Long
            ?: throw IllegalArgumentException("productId is required")
        // The theme is set before the lazy binding is first touched, so the layout is inflated
        // with this theme.
        setTheme(
            ViewModelProvider(viewModelStore, viewModelFactory)[SpecialDateViewModel::class.java]
                .getThemeResource()
        )
        // The fragment reads productId from this shared view model in its onCreate, so the id is
        // stored before the fragment is added.
        viewModel.productId = productId
        val toolbar = binding.item.toolbar
        toolbar.setNavigationIcon(2131230935)
        setSupportActionBar(toolbar)
        setTitle(R.string.review_list)
        // The list fragment is added on first creation; after recreation the fragment manager
        // brings it back.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.content_frame,
                    ProductReviewListFragment()
                ).commit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes this activity's composite when the screen is torn down.
        disposables.dispose()
    }

    companion object {
        private const val defaultPage = 0
    }
}
