package brileto

import app.flux3.ActionRelay
import app.flux3.BaseActionCreator
import jp.telrelia.app.api.timestamp.TimestampApi

/**
 * Source of the one-stop application's server timestamp: the API the orders screen reads it from
 * and the dispatcher its SetTimestamp actions go to.
 */
class OneStopOrderSource(val orders: TimestampApi, val dispatcher: ActionRelay) : BaseActionCreator() {
    fun dispose() {
        disposables.dispose()
    }
}
