/*
 * A Toolbar that shows its title either in one text view or split across two, all inflated from
 * R.layout.my_toolbar in init. setTitle chooses the layout: a title with a newline shows its first
 * line and the rest in separate views, and any other title goes whole into the plain view. The raw
 * title is cached so getTitle returns exactly what was set. The color and typeface setters apply
 * to all three views, so switching between modes keeps the styling.
 */
package jp.telrelia.app.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.AppBarLayout
import jp.telrelia.app.R

/**
 * an android toolbar which support text wrap
 *
 */
class CustomToolbar(context: Context, attrs: AttributeSet?) :
    Toolbar(context, attrs, android.R.attr.toolbarStyle) {

    /**
     * Needed because the base Toolbar title is never set here. getTitle returns this value,
     * including any newlines.
     */
    private var titleText: CharSequence? = null

    private val plainTitleView: TextView
    private val firstLineView: TextView
    private val secondLineView: TextView

    override fun getTitle(): CharSequence? {
        return titleText
    }

    /**
     * Takes effect only when the toolbar sits in an AppBarLayout. Any other layout params are left
     * unchanged.
     */
    fun setScrollFlags(scrollFlags: Int) {
        val params = layoutParams

        val castedParams = params as? AppBarLayout.LayoutParams
        castedParams?.scrollFlags = scrollFlags
    }

    /**
     * Only the plain view's size changes, so two-line titles keep the sizes from the layout.
     */
    fun setTextSize(textSize: Float) {
        plainTitleView.setTextSize(textSize)
    }

    override fun setTitle(title: CharSequence?) {
        // limit = 2 splits at the first "\n" only, so "A\nB\nC" gives ["A", "B\nC"].
        val lines = title?.split("\n", limit = 2)

        val inflatedSecondLineView = secondLineView
        val inflatedFirstLineView = firstLineView
        val inflatedPlainTitleView = plainTitleView

        if (lines != null && lines.size == 2) {
            inflatedPlainTitleView.visibility = View.GONE

            inflatedFirstLineView.text = lines[0]
            inflatedFirstLineView.visibility = View.VISIBLE

            val inflatedTitle = lines[1]
            // Remaining line breaks in the second part are removed rather than replaced, so "B\nC"
            // shows as "BC". A "\r" just before the first "\n" stays at the end of the first line.
            val newLineRegex = """\r\n|\n|\r""".toPattern()
            val singleLinedTitle = newLineRegex.matcher(inflatedTitle).replaceAll("")

            inflatedSecondLineView.text = singleLinedTitle
            inflatedSecondLineView.visibility = View.VISIBLE
        } else {
            // Null and single-line titles land here. A null title clears the plain view's text.
            inflatedPlainTitleView.text = title
            inflatedPlainTitleView.visibility = View.VISIBLE

            inflatedFirstLineView.visibility = View.GONE
            inflatedSecondLineView.visibility = View.GONE
        }

        titleText = title
    }

    fun setTitleColor(resource: Int) {
        val color = ContextCompat.getColor(context, resource)
        setTitleColorInt(color)
    }

    fun setTitleColorInt(color: Int) {
        plainTitleView.setTextColor(color)
        firstLineView.setTextColor(color)
        secondLineView.setTextColor(color)
    }

    fun setTypeface(typeface: Typeface) {
        plainTitleView.setTypeface(typeface)
        firstLineView.setTypeface(typeface)
        secondLineView.setTypeface(typeface)
    }

    init {
        // attachToRoot true adds the inflated views as children of this toolbar. The lookups below
        // throw if the layout lacks any of the three ids.
        LayoutInflater.from(context).inflate(R.layout.my_toolbar, this, true)

        plainTitleView = findViewById<TextView>(R.id.plain_title)!!
        firstLineView = findViewById<TextView>(R.id.first_line)!!
        secondLineView = findViewById<TextView>(R.id.second_line)!!
    }
}
