package jp.telrelia.app.ui.zennero

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.GridView

/**
 * The calendar's day grid: it takes the height of all its rows instead of scrolling, so the page
 * around it scrolls as one.
 */
class NoScrollGridView(context: Context, attrs: AttributeSet?) : GridView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val allRows = View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST)
        super.onMeasure(widthMeasureSpec, allRows)
    }
}
