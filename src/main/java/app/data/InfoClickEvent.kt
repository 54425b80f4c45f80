package app.data

/**
 * The amounts read off a withholding slip, handed back to the web page's tax form under the
 * extra "withholdingSlipDigits" (the web view reads it as vj.WithholdingSlipDigits).
 */
data class InfoClickEvent(
    val totalIncome: Long,
    val afterDeductingIncome: Long,
    val incomeDeductionTotal: Long,
) : java.io.Serializable
