/*
 * Defines the kinds of rows an error sheet can show, as a closed set of data classes.
 * OnestopErrorFragment builds an ordered list of them. Titles and details hold string resource
 * ids; warning and errorCode hold text that is already resolved.
 */
package app.onestop.error

import jp.telrelia.app.R

sealed class ErrorItem {
    /**
     * Every field but url has a default resource, so the ErrorGroupEmpty case passes only url.
     */
    data class ErrorLinkPart(
        val textResId: Int = R.string.nfc_alert_notification_description_3,
        val linkResId: Int = R.string.nfc_alert_notification_description_4,
        val url: String,
        val detail: Int = R.string.nfc_alert_notification_description_2
    ) : ErrorItem()

    data class ErrorLink(val linkResId: Int, val url: String) : ErrorItem()

    data class ErrorTitle(val title: Int) : ErrorItem()

    data class ErrorWarning(val warning: String) : ErrorItem()

    data class ErrorDetail(val detail: Int) : ErrorItem()

    data class ErrorCode(val errorCode: String) : ErrorItem()
}
