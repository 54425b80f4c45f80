/*
 * Routes activity results to WebViewFragment by request code: 1 for the OCR activity and 201 for
 * the file chooser started by FileChooserLauncher. Returns true when a handler ran.
 */
package jp.telrelia.app.ui.webview

import android.app.Activity
import android.content.Intent
import onactivityresult.internal.IOnActivityResult

class `WebViewFragment$$OnActivityResult`<T : WebViewFragment> : IOnActivityResult<T> {
    override fun onResult(target: T, requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        when (requestCode) {
            1 -> {
                //OCRアクティビティからの結果
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        target.ocrSubmitResult(data)
                        return true
                    }
                    // A custom result code 1, the value of RESULT_FIRST_USER, reports a camera
                    // error from the OCR activity.
                    1 -> {
                        target.ocrCameraErrorResult()
                        return true
                    }
                }
            }
            201 -> {
                // result of the file picker
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        target.onUploadingFilePickerResultOk(resultCode, data)
                        return true
                    }
                    Activity.RESULT_CANCELED -> {
                        target.onUploadingFilePickerResultCanceled()
                        return true
                    }
                }
            }
        }
        // Unknown request codes and unmatched result codes end here, for example request 1 with
        // RESULT_CANCELED, and report the result as unhandled.
        return false
    }
}
