/*
 * Lists the narrowing options for a search as rows, each marked when the condition passed in
 * arguments already sets that kind of filter. Tapping a row's chevron either hands a picker
 * fragment, carrying the same condition, to a parent that implements ResultCallback, or submits a
 * copy of the condition straight to a parent SearchConditionListener. Regular service and one-stop
 * take the second path. The condition must be in arguments under searchedCondition before onCreate
 * runs. The adapter and binding exist only after the view is created.
 */
package app.search.ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics2.FirebaseAnalyticsDispatcher
import dagger.android.support.AndroidSupportInjection as ComponentInjector
import app.callbacks6.AreaChooserFragment
import app.callbacks6.ChooseCategoryFragment
import app.callbacks6.NarrowedDeliveryTypeFragment
import app.callbacks6.NarrowedDonationFragment
import app.callbacks6.NarrowedPaymentFragment
import app.callbacks6.SearchConditionFragment
import app.callbacks6.SearchConditionListener
import app.databinding.LoadingListBinding
import app.dialog.ResultCallback
import app.search.adapter.SearchConditionListAdapter
import app.search.adapter.SearchConditionListViewItem
import app.teltevo.RefineConditionSelectionItem
import app.teltevo.SearchItem
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import jp.telrelia.app.R
import jp.telrelia.app.model.analyics.OpenScreenType
import jp.telrelia.app.model.search.SearchConditionRefineType
import jp.telrelia.app.model.search.condition.SearchCondition
import jp.telrelia.app.model.search.condition.SearchConditionId

/**
 * Acts as presenter for its own rows, so row clicks come back to the methods below.
 */
class TelteVoFragment : InjectableFragment(), SearchConditionListViewItem.SearchConditionPresenter {

    private val disposables = CompositeDisposable()
    /**
     * Set once in onCreate and never reassigned; each chevron tap passes on or copies this same
     * value.
     */
    private lateinit var searchCondition: SearchCondition
    private lateinit var recyclerViewAdapter: SearchConditionListAdapter
    @Inject
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher

    private lateinit var binding: LoadingListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects before super.onCreate, so the dispatcher field is set by the time onResume reads
        // it.
        ComponentInjector.inject(this)
        super.onCreate(savedInstanceState)
        // A missing bundle, a missing key or a value of another type all end in
        // IllegalArgumentException, so the fragment cannot run without a condition.
        searchCondition =
            arguments?.let {
                // API 33 added the typed getSerializable overload. Older releases use the untyped
                // one with a safe cast, which turns a value of another type into null.
                if (Build.VERSION.SDK_INT >= 33) {
                    it.getSerializable("searchedCondition", SearchCondition::class.java)
                } else {
                    it.getSerializable("searchedCondition") as? SearchCondition
                }
            } ?: throw IllegalArgumentException("searchedCondition is required")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = LoadingListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerViewAdapter = SearchConditionListAdapter(requireContext())

        with(binding.recyclerView) {
            // Row count and size do not change the list's own size, so RecyclerView can skip
            // relayout of the list.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = recyclerViewAdapter
        }

        // Eight rows in a fixed order. A row is marked when any field it covers is non-empty. For
        // example, the region row counts region, prefecture or shop ids, and the category group
        // row counts group or category ids.
        val conditionViewItems =
            listOf(
                RefineConditionSelectionItem(
                    SearchConditionRefineType.CATEGORY_GROUP,
                    searchCondition.categoryGroupId.isNotEmpty() || searchCondition.categoryId.isNotEmpty()
                ),
                RefineConditionSelectionItem(
                    SearchConditionRefineType.PRICE,
                    searchCondition.priceRangeId.isNotEmpty()
                ),
                RefineConditionSelectionItem(
                    SearchConditionRefineType.PAYMENT,
                    searchCondition.paymentId.isNotEmpty()
                ),
                RefineConditionSelectionItem(
                    SearchConditionRefineType.REGION,
                    searchCondition.regionId.isNotEmpty() || searchCondition.prefId.isNotEmpty() || searchCondition.shopId.isNotEmpty()
                ),
                RefineConditionSelectionItem(
                    SearchConditionRefineType.SHIPPING_TYPE,
                    searchCondition.shippingTypeId.isNotEmpty()
                ),
                RefineConditionSelectionItem(
                    SearchConditionRefineType.DELIV_SELECT_DATE_SETTING,
                    searchCondition.delivSelectDateSettingId.isNotEmpty() || searchCondition.shippingMonthId.isNotEmpty()
                ),
                RefineConditionSelectionItem(
                    SearchConditionRefineType.REGULAR_SERVICE,
                    searchCondition.regularServiceIds.isNotEmpty()
                ),
                RefineConditionSelectionItem(
                    SearchConditionRefineType.ONESTOP,
                    searchCondition.onestopId.isNotEmpty()
                )
            )
        // Every row gets this fragment as presenter. The whole list is replaced and redrawn once
        // per view.
        recyclerViewAdapter.items =
            conditionViewItems.map { SearchConditionListViewItem.RefineConditionViewItem(requireContext(), it, this) }
        recyclerViewAdapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        // Logs a screen open on each resume, so returning from a picker counts again.
        firebaseAnalyticsDispatcher.trackScreenOpen(
            activity,
            OpenScreenType.SELECT_NARROWED_ITEMS
        )
    }

    /**
     * Tapping a row's body does nothing; only the chevron acts.
     */
    override fun onItemClicked(item: SearchItem) {}

    override fun onItemChevronClicked(item: SearchItem) {
        // Rows of any other item type are ignored.
        if (item !is RefineConditionSelectionItem) return
        // When the parent does not implement ResultCallback, the picker branches below do nothing.
        val parentFragment = parentFragment as? ResultCallback
        // Shadows the property with a local val; each branch below reads this one.
        val searchCondition = searchCondition
        when (item.type) {
            // Category, prefecture, shop, recommend and shipping month rows are never built above,
            // so these branches only keep the when exhaustive.
            SearchConditionRefineType.CATEGORY -> {}
            // Each picker gets the condition under the same key that onCreate reads, so it starts
            // from the current filters.
            SearchConditionRefineType.CATEGORY_GROUP -> parentFragment?.onSelected(
                ChooseCategoryFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("searchedCondition", searchCondition)
                    }
                })
            SearchConditionRefineType.PREF -> {}
            SearchConditionRefineType.SHOP -> {}
            // The price row opens NarrowedDonationFragment.
            SearchConditionRefineType.PRICE -> parentFragment?.onSelected(
                NarrowedDonationFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("searchedCondition", searchCondition)
                    }
                }
            )
            SearchConditionRefineType.PAYMENT -> parentFragment?.onSelected(
                NarrowedPaymentFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("searchedCondition", searchCondition)
                    }
                }
            )
            SearchConditionRefineType.REGION -> parentFragment?.onSelected(
                AreaChooserFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("searchedCondition", searchCondition)
                    }
                }
            )
            SearchConditionRefineType.SHIPPING_TYPE -> parentFragment?.onSelected(
                NarrowedDeliveryTypeFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("searchedCondition", searchCondition)
                    }
                }
            )
            // The delivery date row, whose mark also counts shipping month, opens
            // SearchConditionFragment.
            SearchConditionRefineType.DELIV_SELECT_DATE_SETTING -> parentFragment?.onSelected(
                SearchConditionFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("searchedCondition", searchCondition)
                    }
                })
            SearchConditionRefineType.RECOMMEND -> {}
            // No picker is shown. The search is submitted at once with regularServiceIds replaced
            // by a single default id from string resources, so any ids already there are dropped.
            // When the parent is not a SearchConditionListener, the tap is ignored.
            SearchConditionRefineType.REGULAR_SERVICE ->
                (this.parentFragment as? SearchConditionListener)?.apply {
                    onSearchSubmitted(
                        searchCondition.copy(
                            regularServiceIds = listOf(
                                SearchConditionId(
                                    name =
                                    getString(R.string.service_name_default),
                                    conditionId =
                                    getString(R.string.service_id_default)
                                )
                            )
                        )
                    )
                }
            SearchConditionRefineType.SHIPPING_MONTH -> {}
            // Same as regular service, with onestopId replaced by the single one-stop label and
            // parameter.
            SearchConditionRefineType.ONESTOP ->
                (this.parentFragment as? SearchConditionListener)?.apply {
                    onSearchSubmitted(
                        searchCondition.copy(
                            onestopId = listOf(
                                SearchConditionId(
                                    name =
                                    getString(R.string.search_label_onestop),
                                    conditionId =
                                    getString(R.string.search_param_onestop)
                                )
                            )
                        )
                    )
                }
        }
    }

    /**
     * This list has no select-all control, so the change is ignored.
     */
    override fun onSelectAllChanged(selectAll: Boolean) {}

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.dispose()
    }
}
