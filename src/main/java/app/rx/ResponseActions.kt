package app.rx

import app.functions.ShopCalendarLambda

/** The response callback for a view model; [kind] picks ShopCalendarLambda's case (4: a review history response ends loading). */
class ResponseActions(kind: Int, target: Any) : (Any) -> Unit {
    private val handler = ShopCalendarLambda(kind, target)

    override fun invoke(p: Any) {
        handler(p)
    }
}
