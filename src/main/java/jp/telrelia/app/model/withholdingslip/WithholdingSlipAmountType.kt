/*
 * Lists the withholding-slip amount kinds, and scanningTypes returns every value except the DONE
 * marker.
 */
package jp.telrelia.app.model.withholdingslip

enum class WithholdingSlipAmountType {
    AMOUNT_PAID,
    AMOUNT_AFTER_DEDUCTION,
    TOTAL_AMOUNT_OF_DEDUCTION,
    DONE;

    companion object {

        val scanningTypes: List<WithholdingSlipAmountType>
            get() = values().filterNot { it == DONE }
    }

}
