/*
 * Lists delivery types for the current search and submits the chosen one as a new SearchCondition.
 * onCreate reads the parent item and the SearchCondition from the arguments. Unlike the category
 * screen, it then requests the shipping list every time it runs and dispatches the result as a
 * SetShipResultConstructor action. A chevron tap copies the stored SearchCondition with a new
 * shippingTypeId and hands it to the parent SearchConditionListener. Plain taps and select-all
 * changes do nothing.
 */
package app.callbacks6

import android.os.Build
import android.os.Bundle
import app.analytics2.FirebaseAnalyticsDispatcher
import app.rx.RxUtils
import jp.telrelia.app.api.mapToApiResult
import app.search.action.SetShipResultConstructor
import app.teltevo.RefineConditionItem
import app.teltevo.SearchItem
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import jp.telrelia.app.model.analyics.OpenScreenType
import jp.telrelia.app.model.search.condition.SearchCondition

class NarrowedDeliveryTypeFragment : InjectedFragmentB() {
    @Inject
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher

    /**
     * Public and mutable; onCreate overwrites it from the "condition" argument, and
     * initialCondition returns it.
     */
    var condition: RefineConditionItem? = null

    /**
     * Every submitted condition is a copy of this value, so fields other than shippingTypeId carry
     * over from the arguments.
     */
    private var searchedCondition = SearchCondition()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The typed lookup is used from API 33 on; on older versions a value of another type
        // becomes null through the as? cast.
        condition =
            if (Build.VERSION.SDK_INT >= 33) arguments?.let { args ->
                args.getSerializable("condition", RefineConditionItem::class.java)
            } else arguments?.getSerializable("condition") as? RefineConditionItem
        var layerNumber =  if (Build.VERSION.SDK_INT >= 33) arguments?.let { args ->
            BundleArgs.getLayerNumber(
                args
            )
        } else arguments?.getSerializable("layerNumber") as? Int

        searchedCondition = (if (Build.VERSION.SDK_INT >= 33) arguments?.let { args ->
            args.getSerializable("searchedCondition", SearchCondition::class.java)
        } else arguments?.getSerializable("searchedCondition") as? SearchCondition) ?: SearchCondition()

        // Request the delivery type list for the current condition
        val searchViewModel = viewModel
        // Loading is turned on before the request and is not turned off in this class.
        searchViewModel.loading.accept(true)
        val actionCreator = searchViewModel.actionCreator
        // No check on condition here, so the shipping request runs on every onCreate, including
        // when the fragment is recreated.
        RxUtils.applySubscribeOn(actionCreator.searchRepository.searchShippings(searchedCondition).mapToApiResult(), "subscribeOn(...)")
            .map(SetShipResultConstructor)
            .subscribe(actionCreator.dispatcher::dispatch)
            .addTo(actionCreator.disposables)
    }

    override fun onItemChevronClicked(item: SearchItem) {
        // Without a SearchConditionListener parent, the built condition is dropped.
        val listener = parentFragment as? SearchConditionListener
        // The shipping type is replaced by at most one id. A click on an item that is not a
        // RefineConditionItem sets an empty list, which clears the delivery filter. All other
        // fields are kept.
        val condition = searchedCondition.copy(
            shippingTypeId = listOfNotNull(
                if (item is RefineConditionItem) item.toSearchConditionId() else null
            )
        )
        listener?.onSearchSubmitted(condition)
    }

    override val initialCondition: RefineConditionItem?
        get() = condition

    override val searchCondition: SearchCondition
        get() = searchedCondition

    override fun onItemClicked(item: SearchItem) {

    }

    override fun onSelectAllChanged(selectAll: Boolean) {}

    override fun onStart() {
        super.onStart()
        // Runs on every start, so each return to this screen is logged again.
        firebaseAnalyticsDispatcher.logOpenScreen(activity, OpenScreenType.SELECT_NARROWED_DELIVERY_TYPE)
    }

}
