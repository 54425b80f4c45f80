package T8

import com.gojuno.koptional.Optional as Event
import app.onestop.ListItem
import app.mapper.TokyoZone
import io.reactivex.functions.BiFunction
import jp.telrelia.app.model.manage.ToDoResponseInterface
import jp.telrelia.app.model.onestop.OneStopShopListResponseInterface
import org.threeten.bp.LocalDate

/**
 * The type parameters are unchecked: t1 and t2 must be Event values, and R must accept a
 * List<ListItem>.
 */
class OneStopListCombiner<T1 : Any, T2 : Any, R : Any>(
        private val viewModel: OneStopViewModel
) : BiFunction<T1, T2, R> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t1: T1, t2: T2): R {
        val s = (t1 as Event<*>).toNullable() as ToDoResponseInterface?
        val l = (t2 as Event<*>).toNullable() as OneStopShopListResponseInterface?
        val oneStopExpirationDate = s?.oneStopExpirationDate
        val selectedYear = (viewModel.appStoreState.oneStopSelectedYear().value?.toNullable())?.toIntOrNull()
        // Needs a non-empty expiration date, a shop list and a numeric selected year. The order is header,
        // optional notice, then shops.
        val list: List<ListItem> = if (!oneStopExpirationDate.isNullOrEmpty() && l != null && selectedYear != null) {
            //header作成
            listOfNotNull(
                    ListItem.Header(oneStopExpirationDate, l.totalOrderCount, l.totalBadgeCount),
                    if (l.shouldShowShopOverNotice(LocalDate.now(TokyoZone.zoneId), selectedYear)) ListItem.Placeholder else null
            ) + l.shopList.map { ListItem.ShopListItem(it) }
        } else {
            // A missing or non-numeric year also lands here.
            emptyList()
        }

        return list as R
    }

}
