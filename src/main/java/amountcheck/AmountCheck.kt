package amountcheck

import amount.AmountState

/** Whether the amount entry is finished. */
fun isDone(state: AmountState): Boolean = state.done
