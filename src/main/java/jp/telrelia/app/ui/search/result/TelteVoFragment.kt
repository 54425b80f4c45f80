/*
 * Shows the refinement options for an existing search condition and routes a tap on one of them.
 * Each row pairs a refine type with whether the searched condition already has that field set, and
 * row clicks come back through the RefineItemViewModel.Listener callback. Most types push a
 * fragment built from the same condition onto the parent, when the parent is a
 * SearchFragmentNavigator. The one-stop type instead reports a changed copy of the condition to a
 * parent SearchConditionCallback. searchedCondition must be bound from the arguments before the
 * view is built.
 */
package jp.telrelia.app.ui.search.result

import app.analytics2.FirebaseAnalyticsDispatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.android.support.AndroidSupportInjection as b_2
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.BaseFragment
import callback.SearchConditionCallback
import com.zalnevex.autobundle.AutoBundle
import com.zalnevex.autobundle.AutoBundleField
import app.databinding.FragmentSearchConditionBinding
import javax.inject.Inject
import jp.telrelia.app.R
import jp.telrelia.app.model.analyics.OpenScreenType
import jp.telrelia.app.model.search.SearchConditionRefineType
import jp.telrelia.app.model.search.condition.SearchCondition
import jp.telrelia.app.model.search.condition.SearchConditionId
import jp.telrelia.app.ui.search.condition.SearchAreaFragmentAutoBundle
import jp.telrelia.app.ui.search.condition.SearchCategoryFragmentAutoBundle
import jp.telrelia.app.ui.search.condition.SearchDelivSelectDateSettingFragmentAutoBundle
import jp.telrelia.app.ui.search.condition.SearchPaymentFragmentAutoBundle
import jp.telrelia.app.ui.search.condition.SearchPriceFragmentAutoBundle
import jp.telrelia.app.ui.search.condition.SearchShipFragmentAutoBundle
import io.reactivex.rxjava3.disposables.CompositeDisposable as a_2
import navigator.SearchFragmentNavigator
import refine.RefineAdapter
import refine.RefineItemViewModel
import searchitem.RefineItem
import app.teltevo.SearchItem

class TelteVoFragment : BaseFragment(), RefineItemViewModel.Listener {
    /**
     * Required AutoBundle field, filled by AutoBundle.bind in i1; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @AutoBundleField(required = true)
    lateinit var searchedCondition: SearchCondition
    @Inject
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher
    private lateinit var binding: FragmentSearchConditionBinding
    private lateinit var recyclerViewAdapter: RefineAdapter
    private val compositeDisposable = a_2()
    /**
     * Injection runs before super and before the bind, so the injected dispatcher and the bundled
     * condition are both set before the view callbacks use them.
     */
    override fun i1(savedInstanceState: Bundle?) {
        b_2.f(this)
        super.i1(savedInstanceState)
        AutoBundle.bind(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to container, because the returned root is attached by the
        // fragment framework.
        binding = FragmentSearchConditionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun k1() {
        super.k1()
        compositeDisposable.dispose()
    }

    override fun s1() {
        super.s1()
        firebaseAnalyticsDispatcher.logOpenScreen(N0(), OpenScreenType.SELECT_NARROWED_ITEMS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerViewAdapter = RefineAdapter(G1())
        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = recyclerViewAdapter
        }
        // Row order follows this list. Each flag is true when the matching field of the condition
        // is non-null, so a condition with only a category set marks just the first row.
        recyclerViewAdapter.items = listOf(
                RefineItem(SearchConditionRefineType.CATEGORY, searchedCondition.category != null),
                RefineItem(SearchConditionRefineType.PRICE, searchedCondition.priceRangeId != null),
                RefineItem(SearchConditionRefineType.PAYMENT, searchedCondition.paymentId != null),
                RefineItem(SearchConditionRefineType.AREA, searchedCondition.area != null),
                RefineItem(SearchConditionRefineType.SHIPPING_TYPE, searchedCondition.shippingTypeId != null),
                RefineItem(SearchConditionRefineType.DELIV_SELECT_DATE_SETTING, searchedCondition.delivSelectDateSettingId != null),
                RefineItem(SearchConditionRefineType.ONESTOP, searchedCondition.onestopId != null)
        ).map {
            // Passing this as the listener sends row clicks back to onRefineItemClick.
            RefineItemViewModel.Item(G1(), it, this)
        }
        // Redraws every row after the whole list is replaced.
        recyclerViewAdapter.notifyDataSetChanged()
    }

    override fun onRefineItemClick(item: SearchItem) {
        // Only RefineItem rows carry a refine type; any other item is ignored.
        if (item !is RefineItem) {
            return
        }
        val parent = K
        // When the parent is not a SearchFragmentNavigator, every navigation branch below does
        // nothing.
        val nav = parent as? SearchFragmentNavigator
        when (item.type) {
            SearchConditionRefineType.CATEGORY -> {
                if (nav != null) {
                    // Each pushed fragment receives the current condition, so the refine screen
                    // starts from what was already searched.
                    val fragment = SearchCategoryFragmentAutoBundle.builder(searchedCondition).build()
                    nav.pushFragment(fragment)
                }
            }
            SearchConditionRefineType.PRICE -> {
                if (nav != null) {
                    val fragment = SearchPriceFragmentAutoBundle.builder(searchedCondition).build()
                    nav.pushFragment(fragment)
                }

            }
            SearchConditionRefineType.PAYMENT -> {
                if (nav != null) {
                    val fragment = SearchPaymentFragmentAutoBundle.builder(searchedCondition).build()
                    nav.pushFragment(fragment)
                }

            }
            SearchConditionRefineType.AREA -> {
                if (nav != null) {
                    val fragment = SearchAreaFragmentAutoBundle.builder(searchedCondition).build()
                    nav.pushFragment(fragment)
                }

            }
            SearchConditionRefineType.SHIPPING_TYPE -> {
                if (nav != null) {
                    val fragment = SearchShipFragmentAutoBundle.builder(searchedCondition).build()
                    nav.pushFragment(fragment)
                }

            }
            SearchConditionRefineType.ONESTOP -> {
                // This branch needs no navigator. It builds a copy whose onestopId uses the
                // online-available id and name from string resources, and hands that copy to the
                // parent. searchedCondition itself is left unchanged, and nothing happens if the
                // parent is not a SearchConditionCallback.
                val callback = K as? SearchConditionCallback ?: return
                callback.onConditionChanged(searchedCondition.copy(onestopId = SearchConditionId(
                        getString(R.string.onestop_refine_id_online_available),
                        getString(R.string.onestop_refine_name_online_available)
                )))
            }
            SearchConditionRefineType.DELIV_SELECT_DATE_SETTING -> {
                if (nav != null) {
                    val fragment = SearchDelivSelectDateSettingFragmentAutoBundle.builder(searchedCondition).build()
                    nav.pushFragment(fragment)
                }
            }
            else -> {
            }
        }
    }

    override fun onRefineItemBound(item: SearchItem) {

    }

}
