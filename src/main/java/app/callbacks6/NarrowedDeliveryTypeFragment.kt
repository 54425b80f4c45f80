package app.callbacks6

import android.os.Build
import android.os.Bundle
import app.analytics2.FirebaseAnalyticsDispatcher
import app.mapper.RxUtils
import app.rx.mapping.ResultMapper
import app.search.creator.DeliveryTypeResponseMapper
import app.search.action.SetShipResultConstructor
import app.search.ui.CallbackConsumer
import app.teltevo.RefineConditionItem
import app.teltevo.SearchItem
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import jp.telrelia.app.model.analyics.OpenScreenType
import jp.telrelia.app.model.search.condition.SearchCondition

/**
 * A flat list of delivery types. Every click reports a condition to the parent straight away.
 */
class NarrowedDeliveryTypeFragment : InjectedFragmentB() {
    @Inject
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher

    var condition: RefineConditionItem? = null

    private var searchedCondition = SearchCondition()

    override fun readArguments(bundle: Bundle?) {
        super.readArguments(bundle)
        condition =
            if (Build.VERSION.SDK_INT >= 33) arguments?.let { args ->
                BundleSerializableCompat.read(
                    args
                )
            } else arguments?.getSerializable("condition") as? RefineConditionItem
        var layerNumber =  if (Build.VERSION.SDK_INT >= 33) arguments?.let { args ->
            BundleArgs.Companion.getLayerNumber(
                args
            )
        } else arguments?.getSerializable("layerNumber") as? Int

        // A missing or mistyped value falls back to an empty condition.
        searchedCondition = (if (Build.VERSION.SDK_INT >= 33) arguments?.let { args ->
            SearchedConditionArgs.read(
                args
            )
        } else arguments?.getSerializable("searchedCondition") as? SearchCondition) ?: SearchCondition()

        // Request the delivery type list for the current condition
        val searchViewModel = viewModel
        // Unlike the category screen, the list is requested on every readArguments call, even when
        // a condition was passed in.
        searchViewModel.loading.accept(true)
        val actionCreator = searchViewModel.actionCreator
        // The subscription is added to the action creator's disposables, not to anything owned by
        // this fragment.
        RxUtils.subscribeOnBackground(actionCreator.searchApi.getDeliveryTypes(searchedCondition), "subscribeOn(...)")
            .map(ResultMapper(3, DeliveryTypeResponseMapper))
            .subscribe(CallbackConsumer(4, SetShipResultConstructor(2, actionCreator.dispatcher)))
            .addTo(actionCreator.disposables)
    }

    override fun onItemClick(item: SearchItem) {
        val listener = parentFragment as? SearchConditionListener
        // The shipping type is replaced by at most one id. A click on an item that is not a
        // RefineConditionItem sets an empty list, which clears the delivery filter. All other
        // fields are kept.
        val condition = searchedCondition.copy(
            shippingTypeId = listOfNotNull(
                if (item is RefineConditionItem) CategoryIdMapper.toSearchConditionId(
                    item
                ) else null
            )
        )
        // Nothing happens if the parent does not implement SearchConditionListener.
        listener?.onSearchSubmitted(condition)
    }

    override val initialCondition: RefineConditionItem?
        get() = condition

    override val searchCondition: SearchCondition
        get() = searchedCondition

    override fun onItemSelected(item: SearchItem) {

    }

    override fun onSelectAllChanged(selectAll: Boolean) {}

    override fun trackScreenView() {
        super.trackScreenView()
        firebaseAnalyticsDispatcher.logOpenScreen(screenName, OpenScreenType.SELECT_NARROWED_DELIVERY_TYPE)
    }

}
