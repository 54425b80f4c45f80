package vj

import java.io.Serializable

/** The amounts read off a withholding slip, handed back to the web page's tax form. */
data class WithholdingSlipDigits(
    val totalIncome: Long,
    val afterDeductingIncome: Long,
    val incomeDeductionTotal: Long,
) : Serializable
