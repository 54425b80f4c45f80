/*
 * Runs one of two actions picked by kind when invoked. Kind 0 removes the given web view fragment
 * from the owner HomeFragment's child fragments, ignores the value and returns Unit. Any other
 * kind builds a withholding slip amount action from the value.
 */
package app.ui.home

import app.bitmap2.WithholdingSlipPresenter
import jp.telrelia.app.model.withholdingslip.WithholdingSlipAmountType
import jp.telrelia.app.ui.webview.WebViewFragment

class ActionFunction(
    private val owner: Any,
    private val kind: Int,
    private val argument: Any,
) : Function1<Any?, Any> {
    override fun invoke(value: Any?): Any =
        when (kind) {
            0 -> {
                val self = owner as HomeFragment
                val transaction = self.getChildFragmentManager().beginTransaction()
                transaction.remove(argument as WebViewFragment)
                transaction.commit()
                Unit
            }
            else -> {
                // Here the value must be a Long, or the cast throws.
                WithholdingSlipPresenter.createAmountAction(
                    argument as WithholdingSlipAmountType,
                    ((value as Long)),
                )
            }
        }
}
