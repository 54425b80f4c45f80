/*
 * Adds a terms URL to the update-date contract and decides whether the terms need acceptance
 * again.
 */
package jp.telrelia.app.model.onestop

interface OneStopTermResponseInterface : OneStopTermUpdateDateInterface {
    override val updateDate: String
    val url: String

    /**
     * 同意が必要かどうか
     */
    fun isAcceptanceRequired(lastAcceptedTermUpdateDate: OneStopTermUpdateDateInterface?): Boolean {
            // True when either date is null or unparseable, otherwise only when this date is
            // strictly later.
            return localDate?.isAfter(lastAcceptedTermUpdateDate?.localDate ?: return true) ?: return true
    }
}
