package app.functions

import jp.telrelia.app.R

/**
 * The yen text of an amount on the home summary's balance card (BalanceProgressBindingImpl,
 * HomeBalanceAmountBinding): the amount with grouped digits, in the item's context.
 */
class AmountText private constructor() {

    companion object Formatter {
        fun format(item: ProgressItem, amount: Long): String =
            item.context.getString(R.string.home_amount_text, amount)
    }
}
