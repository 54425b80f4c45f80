/*
 * Save-request error whose code comes from the subcode or code it is given.
 */
package jp.telrelia.app.api.onestop

import jp.telrelia.app.api.error.ApiStatusCodeError

class SaveOneStopRequestErrors(
        override val message: String,
        code: Int?,
        subcode: Int?
) : ApiStatusCodeError.SaveOneStopRequestError(message, code, subcode)
{
    /**
     * Subcode wins, then code, then 500; for example, code 400 with no subcode gives 400.
     */
    val errorCode = subcode ?: code ?: 500

    companion object {
        fun build(message: String, code: Int?, subcode: Int?)
                = SaveOneStopRequestErrors(message, code, subcode)
    }
}
