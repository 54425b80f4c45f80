package shop

import app.flux3.ActionRelay
import app.flux3.BaseActionCreator
import app.shopdetail2.ShopDetailSource

/**
 * Action creator of the shop sheet: the municipality detail requests run through shopApi and
 * their results are dispatched on dispatcher; cancelAll() drops the requests still under way.
 */
class ShopRepository(val dispatcher: ActionRelay, val shopApi: ShopDetailSource) : BaseActionCreator() {
    fun cancelAll() = clear()
}
