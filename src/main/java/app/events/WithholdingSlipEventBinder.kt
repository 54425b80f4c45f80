package app.events

import app.bitmap2.ResultState
import app.flux3.ActionRelay
import com.gojuno.koptional.Optional
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

// The withholding slip's amounts reach the store as WithholdingSlipViewModel reads them: the
// amount paid in getResponseEvents(), the amount after deduction in getAccount(), the total
// deduction in getData() (through ActionHandler, which sets it as userIdC); each holds the amount
// read (None while it is being read). A failed reading goes to the first of them still without an
// amount, in the order they are read.
@Suppress("UNCHECKED_CAST")
fun AppStore.bindWithholdingSlipEvents(relay: ActionRelay) {
    val amounts = listOf(getResponseEvents(), getAccount(), getData()) as List<BehaviorRelay<Optional<Any>>>
    relay.processor
        .filter { it is ResultState }
        .map { it as ResultState }
        .observeOn(scheduler)
        .subscribeBy(onNext = { action ->
            when (action) {
                is ResultState.AmountPaid -> amounts[0].accept(Optional.toOptional(action.digit))
                is ResultState.AmountAfterDeduction -> amounts[1].accept(Optional.toOptional(action.digit))
                is ResultState.TotalAmountOfDeduction -> ActionHandler(this, 2)(action)
                is ResultState.Error -> amounts.firstOrNull { it.value?.toNullable() !is Long }?.accept(Optional.toOptional(action.error))
            }
        })
        .addTo(disposables)
}
