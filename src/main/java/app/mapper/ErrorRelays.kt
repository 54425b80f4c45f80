package app.mapper

import app.util.Event
import com.jakewharton.rxrelay2.Relay
import jp.telrelia.app.api.error.ApiException

/** Hands [error] to [relay] as an event not handled yet. */
fun acceptError(relay: Relay<Event<ApiException>>, error: ApiException) = relay.accept(Event(error))
