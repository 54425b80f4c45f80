// Stand-in for image-badge-view (ru.nikartm.support, not served): an ImageView that draws a badge
// count in a circle at its top end when the count is above zero.
package ru.nikartm.support

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class ImageBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private val badgePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
    }

    var badgeValue = 0
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (badgeValue <= 0) return
        val radius = minOf(width, height) / 4f
        val cx = width - radius
        textPaint.textSize = radius
        canvas.drawCircle(cx, radius, radius, badgePaint)
        canvas.drawText(badgeValue.toString(), cx, radius - (textPaint.ascent() + textPaint.descent()) / 2, textPaint)
    }
}
