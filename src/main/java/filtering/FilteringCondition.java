package filtering;

import android.content.res.Resources;

import jp.telrelia.app.model.filtering.FilteringConditionParameterName;

/**
 * A filter option: the request parameter it sets, and a label looked up from Resources at call
 * time.
 */
public interface FilteringCondition {
   FilteringConditionParameterName getParameterName();

   String getLabel(Resources resources);
}
