/*
 * Callers add views to rotationLayout and may set a background; makeIcon then measures the
 * container at its natural size, lays it out and draws it into a new bitmap.
 */
package mapicon

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.google.maps.android.ui.RotationLayout

/**
 * Draws a map marker icon from the views placed in [rotationLayout], over an optional background.
 */
class MarkerIconBuilder(context: Context) {
    /**
     * Holds the background, with the rotation layout as its child.
     */
    private val container = FrameLayout(context)
    val rotationLayout = RotationLayout(context)
    var textView: TextView? = null

    init {
        container.addView(rotationLayout)
    }

    fun setBackground(background: Drawable?) {
        container.background = background
    }

    fun makeIcon(): Bitmap {
        // UNSPECIFIED lets the views take the size they ask for; coerceAtLeast(1) below keeps an
        // empty container from passing a zero width or height to createBitmap, which rejects it.
        val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        container.measure(spec, spec)
        val width = container.measuredWidth.coerceAtLeast(1)
        val height = container.measuredHeight.coerceAtLeast(1)
        container.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        container.draw(Canvas(bitmap))
        return bitmap
    }
}
