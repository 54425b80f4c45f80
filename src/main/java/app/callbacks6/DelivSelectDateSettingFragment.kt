/*
 * Drives a search-refinement screen for the delivery date setting. onCreate restores the refine
 * condition and the prior search from the fragment arguments. onViewCreated and onSelectAllChanged
 * switch the root layout between an enabled look and a disabled look. A chevron click hands a copy
 * of the search to the parent fragment, with this screen's condition id set and any shipping month
 * ids removed. Analytics record each time the screen starts.
 */
package app.callbacks6

import android.os.Build
import android.os.Bundle
import android.view.View
import app.analytics2.FirebaseAnalyticsDispatcher
import app.search.adapter.SearchConditionListViewItem
import app.teltevo.RefineConditionItem
import app.teltevo.SearchItem
import app.ui.ActionClickListener
import javax.inject.Inject
import jp.telrelia.app.R
import jp.telrelia.app.model.analyics.OpenScreenType
import jp.telrelia.app.model.search.condition.SearchCondition

class DelivSelectDateSettingFragment : BaseSearchFragment() {

    @Inject
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher

    override fun onStart() {
        super.onStart()
        activity?.let {
            // This runs on every onStart, so coming back to the screen logs it again; it is
            // skipped while the fragment has no activity.
            firebaseAnalyticsDispatcher.dispatchOpenScreen(it, OpenScreenType.SELECT_DELIV_SELECT_DATE_SETTING)
        }
    }

    override var initialCondition: RefineConditionItem? = null
    override var searchCondition: SearchCondition = SearchCondition()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rootLayout.let { rootLayout ->
            rootLayout.setOnClickListener(ActionClickListener(1, this))
        }

        // Only checkbox cells count here. SearchUiUpdateAction case 0 builds those only for
        // SHIPPING_MONTH items, so an adapter with none leaves the layout disabled.
        val selectedItems =
                recyclerViewAdapter
                        .getSelectedItems()
                        .filterIsInstance<SearchConditionListViewItem.SearchConditionCheckboxCellViewItem>()

        if (selectedItems.isNotEmpty()) {
            enableDeliverySelect()
        } else {
            disableDeliverySelect()
        }
        // The layout is made visible only after its enabled or disabled look is set, so it never
        // shows in a stale state.
        binding.rootLayout.visibility = View.VISIBLE
    }

    fun disableDeliverySelect() {
        binding.rootLayout.setBackgroundResource(R.drawable.search_secondary_icon_background)
        binding.imageView.visibility = View.GONE
        // The layout is disabled together with its background swap, so a click on it does not go
        // through to ActionClickListener.
        binding.rootLayout.isEnabled = false
    }

    fun enableDeliverySelect() {
        binding.rootLayout.setBackgroundResource(R.drawable.search_tertiary_icon_background)
        binding.imageView.visibility = View.VISIBLE
        binding.rootLayout.isEnabled = true
    }

    override fun onItemClicked(item: SearchItem) {
        // do nothing
    }

    override fun onItemChevronClicked(item: SearchItem) {
        (parentFragment as? SearchConditionListener)?.let {
            it.onSearchSubmitted(
                    searchCondition.copy(
                            delivSelectDateSettingId = listOfNotNull(initialCondition?.toSearchConditionId()),
                            shippingMonthId = emptyList()
                    )
            )
        }
    }

    override fun onSelectAllChanged(selected: Boolean) {
        // Select-all sets the state directly, without checking which individual checkboxes are
        // selected.
        if (selected) {
            enableDeliverySelect()
        } else {
            disableDeliverySelect()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialCondition = arguments?.let {
            // API 33 and above use the typed getSerializable. Older versions use the untyped call
            // with a safe cast, so a value of the wrong type becomes null.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable("condition", RefineConditionItem::class.java)
            } else {
                it.getSerializable("condition") as? RefineConditionItem
            }
        }
        // Read but not used by this screen
        val layerNumber = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable("layerNumber", Int::class.javaObjectType)
            } else {
                it.getSerializable("layerNumber") as? Int
            }
        }
        // If the arguments or the key are missing, the search falls back to an empty
        // SearchCondition, so the field is never null.
        searchCondition = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable("searchedCondition", SearchCondition::class.java)
            } else {
                it.getSerializable("searchedCondition") as? SearchCondition
            }
        } ?: SearchCondition()
    }

}
