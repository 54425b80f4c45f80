/*
 * Shows one layer of a category tree for search refinement and turns a chevron tap into either a
 * deeper layer or a submitted search condition. onCreate restores the parent item, the layer
 * number and the current SearchCondition from the arguments. The root layer has no parent item, so
 * only it starts the category request, whose result is dispatched as a
 * SetCategoryResultConstructor action. A tap on an item with children pushes a new instance one
 * layer deeper through the parent ResultCallback, carrying the same SearchCondition. Leaf taps and
 * the back item go through selectCondition to the parent SearchConditionListener.
 */
package app.callbacks6

import android.os.Build
import android.os.Bundle
import app.analytics2.FirebaseAnalyticsDispatcher
import app.rx.RxUtils
import jp.telrelia.app.api.mapToApiResult
import app.dialog.ResultCallback
import app.search.action.SetCategoryResultConstructor
import app.teltevo.BackItem
import app.teltevo.RefineConditionItem
import app.teltevo.SearchItem
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import jp.telrelia.app.model.analyics.OpenScreenType
import jp.telrelia.app.model.search.condition.SearchCondition
import jp.telrelia.app.model.search.condition.SearchConditionId

class ChooseCategoryFragment : BaseSearchFragment() {
    @Inject
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher

    private var condition: RefineConditionItem? = null
    /**
     * Depth of this instance in the category tree: 1 for the root, and each pushed child gets its
     * parent's value plus one.
     */
    private var layerNumber = 1
    /**
     * The search the user is refining; it is passed unchanged to child layers and is the base that
     * selectCondition copies.
     */
    private var searchedCondition = SearchCondition()

    override fun onItemClicked(item: SearchItem) {

    }

    override fun onItemChevronClicked(item: SearchItem) {
        // Without a ResultCallback parent, a tap on an item with children does nothing.
        val listener = parentFragment as? ResultCallback
        if (item is RefineConditionItem) {
            val children = item.children
            // An item with no child list, or an empty one, is treated as a leaf and submitted at
            // this layer.
            if (children != null && !children.isEmpty()) {
                val chooseCategoryFragment = ChooseCategoryFragment()
                val bundle = Bundle()
                bundle.putSerializable("condition", item)
                bundle.putInt("layerNumber", layerNumber + 1)
                bundle.putSerializable("searchedCondition", searchedCondition)
                chooseCategoryFragment.arguments = bundle
                listener?.onSelected(chooseCategoryFragment)
            } else {
                selectCondition(item.toSearchConditionId(), layerNumber)
            }
        } else if (item is BackItem) {
            // Back submits this layer's parent item one layer up. Example: on layer 2 the parent
            // id goes into categoryGroupId. On layer 1 there is no parent, so the id is null and
            // noneNumber is 0, which leaves both categoryId and categoryGroupId empty.
            selectCondition(
                condition?.let { it.toSearchConditionId() },
                layerNumber - 1
            )
        }
    }

    override fun onSelectAllChanged(selectAll: Boolean) {

    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // The typed getSerializable overload exists from API 33; below that the untyped result is
        // cast with as?, so a value of another type becomes null.
        condition =
            if (Build.VERSION.SDK_INT >= 33) arguments?.let { args ->
                args.getSerializable("condition", RefineConditionItem::class.java)
            } else arguments?.getSerializable("condition") as? RefineConditionItem

        // A missing arguments bundle or a missing key both give layer 1.
        layerNumber = arguments?.getInt("layerNumber", 1) ?: 1

        searchedCondition = (if (Build.VERSION.SDK_INT >= 33) arguments?.let { args ->
            args.getSerializable("searchedCondition", SearchCondition::class.java)
        } else arguments?.getSerializable("searchedCondition") as? SearchCondition) ?: SearchCondition()

        // No parent item was passed: request the category list
        if (condition == null) {
            val searchViewModel = viewModel
            // Loading is switched on here and is not switched off anywhere in this class.
            searchViewModel.loading.accept(true)
            val actionCreator = searchViewModel.actionCreator
            // The subscription is added to the action creator's disposables rather than held by
            // this fragment.
            RxUtils.applySubscribeOn(actionCreator.searchRepository.searchCategories(searchedCondition).mapToApiResult(), "subscribeOn(...)")
                .map(SetCategoryResultConstructor)
                .subscribe(actionCreator.dispatcher::dispatch)
                .addTo(actionCreator.disposables)
        }

    }

    override val initialCondition: RefineConditionItem?
        get() = condition

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to this screen logs it again.
        firebaseAnalyticsDispatcher.logOpenScreen(activity, OpenScreenType.CHOOSE_CATEGORY)
    }

    /**
     * On layer 1 the id goes into categoryGroupId and categoryId is cleared. On any other layer
     * it is the reverse, so the two lists are never both filled. Other fields are copied
     * unchanged.
     */
    fun selectCondition(searchConditionId: SearchConditionId?, noneNumber: Int) {
        // If the parent is not a SearchConditionListener, nothing is submitted.
        val listener = parentFragment as? SearchConditionListener
        val condition =
            if (noneNumber == 1) searchedCondition.copy(
                categoryId = emptyList(),
                categoryGroupId = listOfNotNull(searchConditionId)
            ) else searchedCondition.copy(
                categoryId = listOfNotNull(searchConditionId),
                categoryGroupId = emptyList()
            )
        listener?.onSearchSubmitted(condition)
    }

    override val searchCondition: SearchCondition
        get() = searchedCondition
}
