/*
 * A filter condition: the request parameter it sets, and its label built from resources.
 */
package filter

import android.content.res.Resources

import jp.telrelia.app.model.filtering.FilteringConditionParameterName

interface FilterItem {
   val parameterName: FilteringConditionParameterName

   fun getLabel(resources: Resources): String
}
