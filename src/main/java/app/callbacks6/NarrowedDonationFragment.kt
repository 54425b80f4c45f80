/*
 * Shows donation price ranges for narrowing a search and submits the chosen one. onCreate restores
 * the tapped item and the condition so far from the arguments. It then requests the price list on
 * the io scheduler and dispatches it as a SetPriceResult through the view model's action creator.
 * A chevron tap copies the condition with priceRangeId set to that item's id and passes it to the
 * parent's SearchConditionListener.
 */
package app.callbacks6

import android.os.Build
import android.os.Bundle
import app.analytics2.FirebaseAnalyticsDispatcher
import app.search.action.SearchConditionAction.SetPriceResult
import app.teltevo.RefineConditionItem
import app.teltevo.SearchItem
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import jp.telrelia.app.api.mapToApiResult
import jp.telrelia.app.model.analyics.OpenScreenType
import jp.telrelia.app.model.search.condition.SearchCondition

class NarrowedDonationFragment : InjectedFragmentG() {
    override val searchCondition: SearchCondition
        get() = condition
    override var initialCondition: RefineConditionItem? = null

    override fun onItemClicked(item: SearchItem) {

    }

    override fun onItemChevronClicked(item: SearchItem) {
        val listener = parentFragment as? SearchConditionListener
        // Items that aren't a RefineConditionItem give a null id, which listOfNotNull turns into
        // an empty priceRangeId, clearing the price filter; all other fields of the condition are
        // kept.
        val donationId = (item as? RefineConditionItem)?.toSearchConditionId()
        val newCondition = condition.copy(
                priceRangeId = listOfNotNull(donationId))
        listener?.onSearchSubmitted(newCondition)
    }

    override fun onSelectAllChanged(check: Boolean) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialCondition = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("condition", RefineConditionItem::class.java)
            } else {
                it.getSerializable("condition") as? RefineConditionItem
            }
        }
        arguments?.getInt("layerNumber")
        val searchCondition = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("searchedCondition", SearchCondition::class.java)
            } else {
                it.getSerializable("searchedCondition") as? SearchCondition
            }
        }
        condition = searchCondition ?: SearchCondition()
        // Loading is set before the request. The subscription is added to the action creator's
        // disposables, so its lifetime follows the action creator rather than this fragment.
        viewModel.loading.accept(true)
        val actionCreator = viewModel.actionCreator
        actionCreator.searchRepository.searchPrices(condition).mapToApiResult()
                .subscribeOn(Schedulers.io())
                .map { SetPriceResult(it) }
                .subscribe { actionCreator.dispatcher.dispatch(it) }
                .addTo(actionCreator.disposables)
    }

    override fun onStart() {
        super.onStart()
        val it = firebaseAnalyticsDispatcher
        it.trackScreen(requireActivity(), OpenScreenType.SELECT_NARROWED_DONATION)
    }

    var condition: SearchCondition = SearchCondition()
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher
}
