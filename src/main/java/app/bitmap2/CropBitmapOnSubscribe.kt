/*
 * Emits the region from cropInfo.s() as a new bitmap, rotated and then scaled down.
 */
package app.bitmap2

import android.graphics.Bitmap
import android.graphics.Matrix
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import kotlin.math.min
import app.image.e0

class CropBitmapOnSubscribe(@JvmField val cropInfo: e0, @JvmField val bitmap: Bitmap) : SingleOnSubscribe<Bitmap> {

        override fun subscribe(e: SingleEmitter<Bitmap>) {
            cropInfo.s().run {
                // Shrinks the region so its width maps to at most 2000 px and never enlarges it:
                // width 4000 gives scale 0.5, width 1500 gives 1.
                val scale = min(2000f / width(), 1f)
                val matrix = Matrix()
                matrix.postRotate(cropInfo.c.b().toFloat())
                matrix.postScale(scale, scale)
                val bitmap1 = Bitmap.createBitmap(
                        bitmap,
                        left, top, width(), height(),
                        matrix,
                        true
                )
                e.onSuccess(bitmap1)
            }
        }

    }
