/*
 * Draws the span's drawable centred vertically between the line's top and bottom.
 */
package app.mapper

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class CenteredImageSpan(drawable: Drawable) : ImageSpan(drawable) {
    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val drawable = drawable
        val bounds: Rect = drawable.bounds

        val lineHeight = bottom - top
        val drawableMiddle: Int = bounds.bottom
        // Treats bounds.bottom as the drawable height; top 0, bottom 40 and bounds.bottom 20 give
        // transY 10.
        val transY: Int = top + (lineHeight - drawableMiddle) / 2

        canvas.apply {
            // save and restore keep this translation off later drawing.
            save()
            translate(x, transY.toFloat())
            drawable.draw(this)
            restore()
        }
    }
}
