/*
 * Defines the four filter categories that a filter selection screen can show. Each one pairs a
 * FilteringConditionParameterName with a label read from string resources. Because they are
 * Serializable, a category can be passed in a fragment argument Bundle, as FilterListFragment
 * reads one under the "definition" key.
 */
package app.filtering2

import android.content.res.Resources

import jp.telrelia.app.R

import jp.telrelia.app.model.filtering.FilteringConditionParameterName

import java.io.Serializable

import filter.FilterItem as FilteringCondition

/**
 * A new category needs another object here that supplies both parameterName and getLabel, and
 * every exhaustive when over this sealed class must then handle it.
 */
sealed class FilterConditionType : FilteringCondition, Serializable {

    object ReceiptStatusCondition : FilterConditionType() {
        override val parameterName = FilteringConditionParameterName.RECEIPT_STATUS
        override fun getLabel(resources: Resources): String = resources.getString(R.string.CommonFilterReceiptStateLabel)
    }

    object DonateKindCondition : FilterConditionType() {
        override val parameterName = FilteringConditionParameterName.DONATE_KIND
        override fun getLabel(resources: Resources): String = resources.getString(R.string.CommonFilterDonateKindLabel)
    }

    object DeliveryStatusCondition : FilterConditionType() {
        override val parameterName = FilteringConditionParameterName.DELIVERY_STATUS
        override fun getLabel(resources: Resources): String = resources.getString(R.string.CommonFilterDeliveryStatusLabel)
    }

    object DeliverNameCondition : FilterConditionType() {
        override val parameterName = FilteringConditionParameterName.DELIVE_NAME
        override fun getLabel(resources: Resources): String = resources.getString(R.string.CommonFilterDeliverNameLabel)
    }
}
