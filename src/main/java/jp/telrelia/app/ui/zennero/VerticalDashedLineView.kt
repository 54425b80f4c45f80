/*
 * Draws a light-gray vertical dashed line down the horizontal center of the view, with a 1dp
 * stroke, 2dp dashes and 6dp gaps scaled by display density. The dash pattern is shifted by a
 * phase taken from the view's screen y position, and each dash is drawn on its own so that partial
 * dashes at the top and bottom edges can be trimmed.
 */
package jp.telrelia.app.ui.zennero

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class VerticalDashedLineView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    private val linePaint: Paint

    private val dashLength: Float = 2f * context.resources.displayMetrics.density
    private val gapLength: Float = 6f * context.resources.displayMetrics.density
    private val phaseOffset: Float

    init {
        linePaint = Paint().apply {
            color = 0xFFD9D9D9.toInt()
            style = Paint.Style.STROKE
            strokeWidth = 1f * context.resources.displayMetrics.density
            // Aligns the dash pattern with the view's vertical position on screen
            val screenLocation = IntArray(2)
            getLocationOnScreen(screenLocation)
            // The phase is the screen y modulo one dash-plus-gap period; at density 2 the period
            // is 16px, so a y of 40 gives a phase of 8.
            phaseOffset = screenLocation[1] % (dashLength + gapLength)
            isAntiAlias = true
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerX: Float = width / 2f
        var startY = -phaseOffset

        while (startY < height) {
            val endY = startY + dashLength
            if (endY > 0) {
                // Clip each dash to the view's bounds
                val startYVisible = startY.coerceAtLeast(0f)
                val endYVisible = endY.coerceAtMost(height.toFloat())
                canvas.drawLine(centerX, startYVisible, centerX, endYVisible, linePaint)
            }
            startY += dashLength + gapLength
        }
    }
}
