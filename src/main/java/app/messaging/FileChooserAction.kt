/*
 * Answers a WebView file-input request by opening a system chooser. It stores the callback on the
 * fragment's view model. When images are accepted and camera permission is granted, it adds a
 * camera-capture intent that writes to a new cache file. It wraps a document picker filtered by
 * the accepted MIME types, and returns true only when some activity can handle the chooser.
 */
package app.messaging

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Parcelable
import android.provider.MediaStore
import android.webkit.ValueCallback
import androidx.core.content.FileProvider
import logging.Logger as Logger2
import app.resources.ResourceResolver
import jp.telrelia.app.R
import jp.telrelia.app.ui.webview.WebViewFragment
import java.io.IOException

class FileChooserAction(
    private val fragment: WebViewFragment,
    private val filePathCallback: ValueCallback<Array<Uri>>,
    private val acceptTypes: Array<String>,
    private val allowMultiple: Boolean
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        with(fragment.viewModel) {
            // Drops any earlier callback and deletes an empty leftover capture file, so a stale
            // request cannot receive this request's result.
            clearPendingCapture()

            // The result handler reads the callback back from the view model, so it has to be
            // stored before the chooser is launched.
            this.filePathCallback = this@FileChooserAction.filePathCallback

            var handled = false
            val fileChooserParams = mutableListOf<Intent>()
            // 画像選択の場合でキャプチャ処理が許可されているときにだけキャプチャ関係のIntent設定を行う
            if (WebViewModel.acceptsImage(acceptTypes) &&
                ResourceResolver.checkPermission(
                    context, Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // デバイス上のカメラ機能へのインテントを作成する
                try {
                    // Creating the file can throw IOException. Both failure kinds below yield
                    // null, and the chooser then opens without the camera option.
                    val captureFile = createImageFile().also {
                        Logger2.info("imageCaptureFile: $it")
                    }
                    // The URI uses the FileProvider authority from resources. A file outside that
                    // provider's configured paths makes this throw IllegalArgumentException.
                    val captureUri = FileProvider.getUriForFile(
                        context, context.getString(R.string.f_auth_authority_file), captureFile
                    ).also { Logger2.info("imageCaptureUri: $it") }
                    // The file is saved only after the URI succeeds, so the view model holds a
                    // capture file only when a camera intent is actually offered.
                    this.captureFile = captureFile
                    Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                        putExtra(MediaStore.EXTRA_OUTPUT, captureUri)
                    }
                } catch (ex: IOException) {
                    Logger2.error(ex, "createImageCaptureFile failed")
                    null
                } catch (ex: IllegalArgumentException) {
                    Logger2.error(ex, "FileProvider.getUriForFile failed")
                    null
                }?.let {
                    fileChooserParams.add(it)
                }
            }

            // ファイルブラウザへのインテントを設定する
            val fileSelectIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "*/*"
                putExtra(Intent.EXTRA_MIME_TYPES, acceptTypes)
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)
            }

            // The picker is the main intent and the camera intent, if any, is an extra entry. When
            // there is no camera intent, the chooser lists only file apps.
            Intent(Intent.ACTION_CHOOSER).apply {
                // ファイルブラウザへのインテントを設定する
                putExtra(Intent.EXTRA_INTENT, fileSelectIntent)
                // カメラ機能へのインテントを設定する
                putExtra(Intent.EXTRA_INITIAL_INTENTS, fileChooserParams.toTypedArray<Parcelable>())
            }.let {
                // チューザを起動する
                if (it.resolveActivity(fragment.requireActivity().packageManager) != null) {
                    // Request code 201 identifies this result when it returns to the fragment.
                    fragment.launchForResult(REQUEST_CODE_FILE_CHOOSER, it)
                    handled = true
                }
            }
            // false means nothing was launched, so the stored callback is not answered from here.
            return handled
        }
    }

    companion object {
        private const val REQUEST_CODE_FILE_CHOOSER = 201
    }
}
