/*
 * Sealed row type for the recommendation list, where a cell wraps one RecommendItemInterface.
 */
package recommend

import jp.telrelia.app.model.favorite.RecommendItemInterface

sealed class RecommendViewItem {
    data class RecommendCellViewItem(val cellItem: RecommendItemInterface) : RecommendViewItem()
}
