/*
 * Mutable data holder for OneStopModeInterface, with year kept as a String rather than an Int.
 */
package jp.telrelia.app.model.manage

data class OneStopModeInfo(
    override var year: String,
    override var isOneStopModeSelected: Boolean,
    override var isDonationCertificateApplyModeSelected: Boolean,
) : OneStopModeInterface
