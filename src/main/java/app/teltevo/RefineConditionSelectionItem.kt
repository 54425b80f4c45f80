/*
 * A serializable list item that pairs a refine type with whether it is selected.
 */
package app.teltevo

import java.io.Serializable
import jp.telrelia.app.model.search.SearchConditionRefineType

data class RefineConditionSelectionItem(val type: SearchConditionRefineType, val selected: Boolean): SearchItem, Serializable
