/*
 * A horizontal row of five ImageViews showing a star rating. Setting level picks a full, half or
 * empty drawable for each star. Setting spacing puts a transparent divider of that size between
 * the stars. Both are first set from XML attributes in init, after the drawables are read.
 * Drawables assigned later show only after level is set again.
 */
package jp.telrelia.app.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import app.di.AttributeIds

class RecommendStarView(context: Context, attrs: AttributeSet?) : LinearLayoutCompat(context, attrs, 0) {
    /**
     * Property initializers run before the init block, so all five views exist when init adds
     * them.
     */
    private val starView1 = createStarView()
    private val starView2 = createStarView()
    private val starView3 = createStarView()
    private val starView4 = createStarView()
    private val starView5 = createStarView()
    var starEmpty: Drawable? = null
    var starHalf: Drawable? = null
    var starFull: Drawable? = null

    var level = 0.0

        set(value) {
            field = value

            val inflatedLevel = value

            // Star n is full when level >= n, half when level >= n - 0.5, and empty otherwise. For
            // example, 3.7 gives three full stars, a half fourth (3.7 >= 3.5) and an empty fifth,
            // while 3.4 leaves the fourth empty. Levels above 5 show all five full, and negative
            // levels show all empty.
            val levelToStars = arrayOf(
                1.0 to starView1, 2.0 to starView2, 3.0 to starView3, 4.0 to starView4, 5.0 to starView5
            )

            levelToStars.forEach { (value, view) ->
                val star = when {
                    inflatedLevel >= value -> starFull
                    // A null drawable clears that star's image.
                    inflatedLevel >= value - 0.5 -> starHalf
                    else -> starEmpty
                }

                view.setImageDrawable(star)
            }
        }

    /**
     * The size is in pixels. Zero or a negative value removes the dividers entirely.
     */
    var spacing = 0
        set(value) {
            field = value

            if (value > 0) {
                // The transparent rectangle adds only its intrinsic size, so it acts as a square
                // gap of value pixels. SHOW_DIVIDER_MIDDLE places it between stars only, never
                // before the first or after the last.
                val emptyDivider = ShapeDrawable(RectShape()).apply() {
                    paint.color = ContextCompat.getColor(context, android.R.color.transparent)

                    val inflatedValue = value
                    intrinsicWidth = inflatedValue
                    intrinsicHeight = inflatedValue
                }

                dividerDrawable = emptyDivider
                showDividers = SHOW_DIVIDER_MIDDLE
            } else {
                dividerDrawable = null
                showDividers = SHOW_DIVIDER_NONE
            }
        }

    private fun createStarView() =
        ImageView(context).apply {
            layoutParams = LinearLayoutCompat.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

    init {
        orientation = HORIZONTAL

        arrayOf(
            starView1,
            starView2,
            starView3,
            starView4,
            starView5
        ).forEach { addView(it) }

        persistAttributesIfNeeded(context, attrs)
    }

    private fun persistAttributesIfNeeded(context: Context, attrs: AttributeSet?) {
        // The attribute indexes below are positions in AttributeIds.secondaryAttrs.
        val typedArray = context.theme.obtainStyledAttributes(attrs, AttributeIds.secondaryAttrs, 0, 0)
        with(typedArray) {
            try {
                // The drawables are read before level, so the level setter below already has them
                // to draw with.
                starEmpty = getDrawable(2)
                starHalf = getDrawable(4)
                starFull = getDrawable(3)

                level = getFloat(0, 0f).toDouble()
                spacing = getDimensionPixelSize(1, 0)
            } finally {
                recycle()
            }
        }
    }
}
