/*
 * Emits one crop of the bitmap: a horizontally centered band whose width, height and top edge are
 * fractions of the source size, read from dimension resources through the presenter's context.
 */
package app.bitmap2

import android.graphics.Bitmap
import android.util.TypedValue
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import jp.telrelia.app.R

class CenterCropOnSubscribe(@JvmField val bitmap: Bitmap,
                            @JvmField val presenter: WithholdingSlipPresenter) : SingleOnSubscribe<Bitmap> {

        override fun subscribe(e: SingleEmitter<Bitmap>) {
            /*
            en: Center crop
            中央部分を切り抜いたおきます
             */
            presenter.context.apply {
                var top = TypedValue()
                resources.getValue(R.dimen.start_crop_offset_ratio_y, top, true)
                val startY = top.float
                val widthPercent = TypedValue().apply {
                    resources.getValue(R.dimen.start_crop_offset_ratio_x, this, true)
                }.float
                val heightPercent = TypedValue().apply {
                    resources.getValue(R.dimen.crop_height_percent, this, true)
                }.float
                // Equal margins on both sides center the band: widthPercent 0.8 gives startX 0.1,
                // so a 1000 px wide bitmap is cut from x=100 for 800 px.
                val startX: Float = (1 - widthPercent) / 2
                val w = bitmap.width
                val h = bitmap.height
                val startXInt = (startX * w).toInt()
                val startYInt = (startY * h).toInt()
                val crWi: Int = (w * widthPercent).toInt()
                val cropHeight: Int = (h * heightPercent).toInt()
                // The fractions must keep the band inside the bitmap, so startY plus heightPercent
                // must be at most 1; otherwise createBitmap throws and Single.create reports it as
                // onError.
                e.onSuccess(Bitmap.createBitmap(
                        bitmap,
                        startXInt, startYInt, crWi, cropHeight
                ))
            }
        }

    }
