/*
 * Screen for choosing the delivery-type search condition. After binding its arguments, it flags
 * loading and fetches delivery-type options for the current searchedCondition. It reports a pick
 * as deliveryType on a copied condition through SearchConditionCallback and logs an open-screen
 * analytics event.
 */
package jp.telrelia.app.ui.search.condition

import app.analytics2.FirebaseAnalyticsDispatcher
import android.os.Bundle
import com.zalnevex.autobundle.AutoBundle
import com.zalnevex.autobundle.AutoBundleField
import javax.inject.Inject
import jp.telrelia.app.model.analyics.OpenScreenType
import jp.telrelia.app.model.search.condition.SearchCondition
import searchcondition.SearchConditionCallback
import searchcondition.toSearchConditionId
import jp.telrelia.app.model.search.SearchConditionItem
import app.teltevo.SearchItem

class SearchShipFragment : SearchShipBaseFragment() {

    @Inject
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher

    override fun onItemUnselected(item: SearchItem) {
    }

    override fun onItemSelected(item: SearchItem) {
        val callback = K as? SearchConditionCallback
        val condition = item as? SearchConditionItem
        // The copy keeps all other fields. An item that is not a SearchConditionItem sets
        // deliveryType to null, and a missing callback means nothing is reported.
        callback?.onConditionSelected(searchedCondition.copy(
                deliveryType = condition?.toSearchConditionId()))
    }

    @AutoBundleField(required = false)
    override var condition: SearchConditionItem? = null

    @AutoBundleField(required = false)
    override var searchedCondition: SearchCondition = SearchCondition()

    @AutoBundleField(required = false)
    var layerNumber: Int = 1

    override fun i1(bundle: Bundle?) {
        super.i1(bundle)
        AutoBundle.bind(this)
        val model = vm
        model.loadingRelay.accept(true)
        model.searchActions.fetchDeliveryTypeConditions(searchedCondition)
    }

    override fun s1() {
        super.s1()
        // firebaseAnalyticsDispatcher is lateinit, so injection must have happened before s1 runs;
        // otherwise this access throws.
        firebaseAnalyticsDispatcher.dispatchOpenScreen(N0(), OpenScreenType.SELECT_NARROWED_DELIVERY_TYPE)
    }
}
