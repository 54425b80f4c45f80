/*
 * Holds a year label together with the two completion flags for that year.
 */
package app.todo

data class ApplyTopBaseViewItem(
    var viewYear: String,
    var isFinalTaxReturnComplete: Boolean, //確定申告が完了しているか
    var isDonationCertificateReceivedComplete: Boolean //寄付金控除用受領証明書を受領済か
)
