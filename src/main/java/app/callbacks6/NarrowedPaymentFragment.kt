/*
 * Shows payment methods for narrowing a search and submits the chosen one. onCreate restores the
 * tapped item and the condition so far from the arguments. It then fetches the payment list for
 * that condition on the io scheduler and dispatches it as a SetPaymentResult. A chevron tap
 * replaces only paymentId in the condition and hands the result to the parent's
 * SearchConditionListener; plain taps and select-all changes do nothing.
 */
package app.callbacks6

import android.os.Build
import android.os.Bundle
import app.analytics2.FirebaseAnalyticsDispatcher
import app.search.action.SearchConditionAction.SetPaymentResult
import app.teltevo.RefineConditionItem
import app.teltevo.SearchItem
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import jp.telrelia.app.api.mapToApiResult
import jp.telrelia.app.model.analyics.OpenScreenType
import jp.telrelia.app.model.search.condition.SearchCondition

class NarrowedPaymentFragment : InjectedFragmentF() {
    override val searchCondition: SearchCondition
        get() = condition
    override var initialCondition: RefineConditionItem? = null

    override fun onItemClicked(item: SearchItem) {
    }

    override fun onItemChevronClicked(item: SearchItem) {
        val listener = parentFragment as? SearchConditionListener
        // A non-RefineConditionItem yields a null id and so an empty paymentId list, which submits
        // the condition with no payment filter.
        val paymentMethodId = (item as? RefineConditionItem)?.toSearchConditionId()
        val newCondition = condition.copy(
                paymentId = listOfNotNull(paymentMethodId))
        listener?.onSearchSubmitted(newCondition)
    }

    override fun onSelectAllChanged(checked: Boolean) {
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
        val searchCondition = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("searchedCondition", SearchCondition::class.java)
            } else {
                it.getSerializable("searchedCondition") as? SearchCondition?
            }
        }
        // Without a passed condition, both the request and later submissions start from a default
        // SearchCondition.
        condition = searchCondition ?: SearchCondition()
        viewModel.loading.accept(true)
        val actionCreator = viewModel.actionCreator
        // The disposable goes to the action creator's disposables, not the fragment's, so it isn't
        // tied to this fragment's lifecycle.
        actionCreator.searchRepository.searchPayments(condition).mapToApiResult()
                .subscribeOn(Schedulers.io())
                .map { SetPaymentResult(it) }
                .subscribe { actionCreator.dispatcher.dispatch(it) }
                .addTo(actionCreator.disposables)
    }

    override fun onStart() {
        super.onStart()
        val it = firebaseAnalyticsDispatcher
        it.trackScreen(requireActivity(), OpenScreenType.SELECT_NARROWED_PAYMENT_METHOD)
    }

    var condition: SearchCondition = SearchCondition()
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher
}
