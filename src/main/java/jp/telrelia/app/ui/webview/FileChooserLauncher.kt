/*
 * Builds and launches a chooser so a WebView page can pick files, with a camera capture entry
 * added when possible. The new callback is stored on the view model first, so the handler for
 * request 201 can deliver to it later. The content picker is narrowed by acceptTypes and
 * allowMultiple. Returns true once the chooser starts; otherwise it clears the stored callback and
 * returns false, which FileChooserCancelAction turns into a null answer.
 */
package jp.telrelia.app.ui.webview

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Parcelable
import android.provider.MediaStore
import android.webkit.ValueCallback
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import java.io.IOException
import jp.telrelia.app.R
import logging.Logger

class FileChooserLauncher(
    private val fragment: WebViewFragment,
    private val callback: ValueCallback<Array<Uri>>,
    private val acceptTypes: Array<String>,
    private val allowMultiple: Boolean,
) : () -> Boolean {

    /**
     * Any callback left from an earlier request is cancelled before the new one replaces it, so
     * two pages never wait on one result.
     */
    override fun invoke(): Boolean {
        val vm = fragment.viewModel

        // 残っているコールバックをキャンセル
        vm.cancelUploadingFile()

        // 今回のコールバックを保持
        vm.uploadingFileCallback = callback

        // インテント生成
        val allIntents = mutableListOf<Parcelable>()

        // ファイルチューザー
        val getContentIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"
            putExtra(Intent.EXTRA_MIME_TYPES, acceptTypes)
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)
        }

        // カメラ
        if (acceptTypes.any { it.startsWith("image") } &&
            ContextCompat.checkSelfPermission(
                vm.applicationContext,
                Manifest.permission.CAMERA,
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            with(vm) {
                try {
                    val imageCaptureFile = createImageCaptureFile().apply {
                        Logger.debug("imageCaptureFile: $this")
                    }
                    val uri = imageCaptureFile.run {
                        FileProvider.getUriForFile(
                            applicationContext,
                            applicationContext.getString(R.string.authorities_fileprovider),
                            this
                        )
                    }.apply {
                        Logger.debug("imageCaptureUri: $this")
                    }

                    // Assigned only after the URI was built, so a failure in either step leaves
                    // the previous value untouched.
                    temporaryImageCaptureFile = imageCaptureFile
                    MediaStore.ACTION_IMAGE_CAPTURE
                        .let(::Intent)
                        .apply {
                            putExtra(MediaStore.EXTRA_OUTPUT, uri)
                        }.let(allIntents::add)
                } catch (ex: IOException) {
                    Logger.error(ex, "createImageCaptureFile failed")
                } catch (ex: IllegalArgumentException) {
                    Logger.error(ex, "FileProvider.getUriForFile failed")
                }
            }
        }

        // Chooser 生成
        val chooserIntent =
            Intent(Intent.ACTION_CHOOSER)
                .putExtra(Intent.EXTRA_INTENT, getContentIntent)
                .putExtra(Intent.EXTRA_INITIAL_INTENTS, allIntents.toTypedArray())

        // A null result means no activity can handle the chooser, so nothing is started.
        if (chooserIntent.resolveActivity(fragment.requireActivity().packageManager) != null) {
            fragment.startActivityForResult(
                chooserIntent,
                201,
            )
            return true
        }
        vm.uploadingFileCallback = null
        return false
    }
}
