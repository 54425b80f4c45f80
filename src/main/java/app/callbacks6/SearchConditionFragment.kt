/*
 * Shows one layer of delivery-date-setting refine conditions and lets the user drill deeper or
 * pick one. onCreate reads the parent condition, the depth and the conditions chosen so far from
 * the arguments, then starts loading the matching settings through the view model's action
 * creator. A chevron tap either opens a DelivSelectDateSettingFragment one layer deeper with the
 * same three arguments, or submits an id through selectCondition. Navigation and submission both
 * go through parentFragment, and nothing happens when it lacks the matching interface.
 */
package app.callbacks6

import jp.telrelia.app.api.mapToApiResult
import android.os.Build
import android.os.Bundle
import app.analytics2.FirebaseAnalyticsDispatcher
import app.dialog.ResultCallback
import app.search.action.SetDelivSelectDateSettingResultConstructor
import app.teltevo.BackItem
import app.teltevo.RefineConditionItem
import app.teltevo.SearchItem
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import jp.telrelia.app.model.analyics.OpenScreenType
import jp.telrelia.app.model.search.condition.SearchCondition
import jp.telrelia.app.model.search.condition.SearchConditionId

class SearchConditionFragment: InjectedFragmentD() {
    /**
     * The condition whose children this layer shows; it is null when the arguments hold no
     * condition.
     */
    var parentCondition: RefineConditionItem? = null
    /**
     * Depth of this layer, which starts at 1. Each drill-down passes this value plus one.
     */
    var layerNumber = 1
    /**
     * Conditions chosen so far. They are carried through every layer and copied when a selection
     * is submitted.
     */
    var searchedCondition = SearchCondition()
    override val initialCondition: RefineConditionItem?
        get() = parentCondition
    override val searchCondition: SearchCondition
        get() = searchedCondition

    override fun onResume() {
        super.onResume()
        // Skips the analytics event while the fragment is detached from an activity.
        val fragmentActivity = activity ?: return
        firebaseAnalyticsDispatcher.sendOpenScreenEvent(fragmentActivity, OpenScreenType.SELECT_DELIV_SELECT_DATE_SETTING)
    }
    override fun onItemClicked(item: SearchItem) = Unit

    override fun onSelectAllChanged(isChecked: Boolean) = Unit

    override fun onItemChevronClicked(item: SearchItem) {
        val parentActivity = parentFragment as? ResultCallback
        val searchCondition = searchedCondition;
        when(item) {
            is RefineConditionItem -> {
                // A node with no children, or a null child list, is submitted directly. Otherwise
                // a deeper fragment is created with this item as its parent condition.
                if (item.children.isNullOrEmpty()) {
                    selectCondition(item.toSearchConditionId())
                } else {
                    // E.g. from layer 1 the new fragment reads layerNumber 2.
                    val nextLayer = layerNumber + 1
                    parentActivity?.onSelected(
                        DelivSelectDateSettingFragment().apply {
                            arguments = Bundle().apply {
                                putSerializable("condition", item)
                                putInt("layerNumber", nextLayer)
                                putSerializable("searchedCondition", searchCondition)
                            }
                        }
                    )
                }
            }
            is BackItem -> {
                // Back submits this layer's parent. On a layer without parentCondition the id is
                // null, and listOfNotNull then submits an empty delivery setting list.
                val id = parentCondition?.toSearchConditionId()
                selectCondition(id)
            }
        }
    }

    /**
     * Keeps only this id as the delivery setting and empties the shipping months. Nothing is sent unless the parent
     * fragment implements SearchConditionListener.
     */
    fun selectCondition(id: SearchConditionId?) {
        val activity = parentFragment as? SearchConditionListener
        activity?.onSearchSubmitted(
            searchedCondition.copy(
                delivSelectDateSettingId = listOfNotNull(id),
                shippingMonthId = listOf()
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parentCondition = arguments?.let {
            // The typed getSerializable overload exists from API 33. Older versions use the
            // untyped call, where as? turns a value of the wrong type into null.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable("condition", RefineConditionItem::class.java)
            } else {
                it.getSerializable("condition") as? RefineConditionItem
            }
        }
        // A missing or non-Int value falls back to layer 1.
        layerNumber = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable("layerNumber", Int::class.javaObjectType)
            } else {
                it.getSerializable("layerNumber") as? Int
            }
        } ?: 1
        // A missing value starts from an empty SearchCondition, so selectCondition always has a
        // base to copy.
        searchedCondition = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable("searchedCondition", SearchCondition::class.java)
            } else {
                it.getSerializable("searchedCondition") as? SearchCondition
            }
        } ?: SearchCondition()
        val conditionToUpdate = viewModel
        // 現在のデータを読み込む。（絞り込む前のデータ）
        conditionToUpdate.loading.accept(true)
        // The search runs on an IO thread and its result is mapped to an action and dispatched.
        // The subscription joins the action creator's disposables rather than the fragment's.
        val actionCreator = conditionToUpdate.actionCreator
        actionCreator.searchRepository.searchDeliverySettings(searchedCondition).mapToApiResult()
            .subscribeOn(Schedulers.io())
            .map(SetDelivSelectDateSettingResultConstructor)
            .subscribe(actionCreator.dispatcher::dispatch)
            .addTo(actionCreator.disposables)
    }

    /**
     * Set by injection and read in onResume, so injection must be complete before the fragment
     * resumes.
     */
    @Inject
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher
}
