package app.onestop2

import jp.telrelia.app.model.onestop.OneStopOrderListItemInterface
import org.threeten.bp.format.DateTimeFormatter

/**
 * One order row of the one-stop order lists: the order and the formatter its deposit date is
 * shown with.
 */
class ItemViewModel(val order: OneStopOrderListItemInterface) {
    val locale: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
}
