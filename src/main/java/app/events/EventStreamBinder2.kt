/*
 * Wires subscription actions from an ActionRelay into the store. The relay's processor is filtered
 * to SubscriptionActions.Subscribed, cast, moved onto the store scheduler, mapped, and handed to
 * unitResult through a SwitchConsumer. The filter and caster nested here form the first two
 * stages.
 */
package app.events

import app.donationhistory.ResultMappingFunction
import app.certificate2.ResultMapper
import app.callbacks6.SwitchConsumer
import app.flux2.Action
import app.flux3.ActionRelay
import app.subscription.SubscriptionActions
import io.reactivex.rxkotlin.addTo

internal object EventStreamBinder2 {
    // Routes subscription actions from the relay, on the store's scheduler, into unitResult.
    @JvmStatic
    fun AppStore.bindEventStream(relay: ActionRelay) {
        val filter = SubscriptionEventFilter
        val predicate = ActionRelay.PredicateAdapter(filter)
        // Filtering before the cast below means the cast never sees another action type.
        val filtered = relay.processor.filter(predicate)
        val caster = SubscriptionEventCaster
        val mapper = ActionRelay.MappingFunction(caster)
        val mapped = filtered.map(mapper)
        // From here on, the mapping and the consumer run on the store's scheduler rather than on
        // the emitting thread.
        val observed = mapped.observeOn(this.scheduler)
        val resultMapper = ResultMapper(4)
        val mapping = ResultMappingFunction(7, resultMapper)
        val mf = observed.map(mapping)
        val accept = unitResult()::accept
        val consumer = SwitchConsumer(8, accept)
        // Adding the subscription to disposables ties its lifetime to the store's composite, so it
        // ends when that composite is disposed or cleared.
        mf.subscribe(consumer).addTo(this.disposables)
    }

    /**
     * A hard cast, safe only behind SubscriptionEventFilter.
     */
    object SubscriptionEventCaster : Function1<Action, Any?> {
        override fun invoke(value: Action): Any? {
            val result = value as SubscriptionActions.Subscribed
            return result
        }
    }

    object SubscriptionEventFilter : Function1<Action, Boolean> {
        override fun invoke(value: Action): Boolean {
            val result = value as? SubscriptionActions.Subscribed != null
            return result
        }
    }
}
