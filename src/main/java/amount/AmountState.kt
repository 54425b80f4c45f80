package amount

/** Where the withholding-slip amount entry stands; [done] once the amount is settled. */
data class AmountState(val done: Boolean)
