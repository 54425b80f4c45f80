package app.api.flow

import com.gojuno.koptional.Optional as Event
import app.config.HomeState
import app.callbacks4.ScreenItem as ReviewListItem
import jp.telrelia.app.model.badge.BadgeResponseInterface
import jp.telrelia.app.model.onestop.ninsho.OneStopNinshoOpenAgentParamInterface
import jp.telrelia.app.model.review.ReviewListPaging
import jp.telrelia.app.model.review.ReviewRuleResponseInterface

class ApiMapper(private val type: Int) : kotlin.jvm.functions.Function1<Any?, Any?> {
    /**
     * type picks the conversion, and any value outside 0 to 8 maps a review rule response. Input
     * of the wrong type throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = when (type) {
        0 -> ApiResultState.BadgeUpdate(p1 as BadgeResponseInterface)
        1 -> (p1 as Sequence<*>).iterator() as Any
        2 -> (p1 as Boolean) as Any
        3 -> (p1 as Boolean) as Any
        // Empty event content gives false.
        4 -> (p1 as Event<ReviewListPaging?>).component1()?.hasErrorOnPaging ?: false as Any
        // False only when both the second and third values are true.
        5 -> with(p1 as Triple<*, Boolean, Boolean>) { !(second && third) } as Any
        6 -> (p1 as OneStopNinshoOpenAgentParamInterface).ric
        7 -> (p1 as HomeState.Loaded).result
        8 -> (p1 as CharSequence).toString() as Any
        else -> ReviewListItem.ReviewRuleItem((p1 as ReviewRuleResponseInterface).descriptions) as Any
    }

}
