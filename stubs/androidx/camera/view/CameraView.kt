// Stand-in for CameraX's CameraView (androidx.camera:camera-view, not served): the camera is a
// device, so this view "sees" the lines of text it is handed (sceneLines, set by a test or the
// start runner before the screen opens) and takes pictures of them: a white picture with each
// line written across the middle, one character a pixel (alpha 0xFE, the character in the low 16
// bits), which the text-recognition stand-in (M5.c_2) reads back.
// takePicture(executor, callback) joins once androidx.camera:camera-core (its ImageCapture and
// ImageProxy types) is on the class path.
package androidx.camera.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class CameraView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    enum class ScaleType { CENTER_CROP, CENTER_INSIDE }

    private var scale: ScaleType = ScaleType.CENTER_CROP

    private var lifecycleOwner: LifecycleOwner? = null

    private val isBound: Boolean
        get() = lifecycleOwner?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.INITIALIZED) == true

    fun setScaleType(type: ScaleType) {
        scale = type
    }

    fun bindToLifecycle(owner: LifecycleOwner) {
        lifecycleOwner = owner
    }

    /** The picture the camera sees now; the camera must be bound to a live lifecycle. */
    fun capture(): Bitmap {
        check(isBound) { "Camera is not bound to a lifecycle" }
        val lines = sceneLines
        val width = maxOf(PICTURE_WIDTH, (lines.maxOfOrNull { it.length } ?: 0) * 2)
        val bitmap = Bitmap.createBitmap(width, PICTURE_HEIGHT, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(-0x1)
        val top = (PICTURE_HEIGHT - lines.size) / 2
        lines.forEachIndexed { row, line ->
            val left = (width - line.length) / 2
            line.forEachIndexed { i, c -> bitmap.setPixel(left + i, top + row, (0xFE shl 24) or c.code) }
        }
        return bitmap
    }

    companion object {
        const val PICTURE_WIDTH = 400
        const val PICTURE_HEIGHT = 300

        /** The text in front of the camera, one entry a line. */
        @JvmStatic
        var sceneLines: List<String> = emptyList()
    }
}
