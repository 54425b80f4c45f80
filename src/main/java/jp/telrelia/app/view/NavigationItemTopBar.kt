/*
 * A top bar with a title and left and right buttons, inflated from
 * R.layout.top_bar_navigation_item and exposed through read-only properties. The initial texts,
 * the left icon and the right button's enabled state are read from XML attributes once, during
 * init.
 */
package jp.telrelia.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import jp.telrelia.app.R
import app.di.AttributeIds

class NavigationItemTopBar(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0, 0) {

    private val titleView: TextView
    private val leftButton: Button
    private val rightButton: Button

    val leftNavigationButton: Button
        get() = leftButton

    val rightNavigationButton: Button
        get() = rightButton

    val titleTextView: TextView
        get() = titleView

    init {
        LayoutInflater.from(context).inflate(R.layout.top_bar_navigation_item, this, true)

        titleView = findViewById<TextView>(R.id.title)!!
        leftButton = findViewById<Button>(R.id.left_navigation_button)!!
        rightButton = findViewById<Button>(R.id.right_navigation_button)!!

        persistAttributesIfNeeded(context, attrs)
    }

    private fun persistAttributesIfNeeded(context: Context, attrs: AttributeSet?) {
        // The indexes below are positions in AttributeIds.primaryAttrs and must stay in step with
        // that array's order.
        val typedArray = context.theme.obtainStyledAttributes(attrs, AttributeIds.primaryAttrs, 0, 0)

        with(typedArray) {
            try {
                titleView.text = getString(4)

                // A missing attribute gives null, which leaves the text empty or the left button
                // without an icon.
                leftButton.text = getString(1)
                leftButton.setCompoundDrawablesWithIntrinsicBounds(
                    getDrawable(0), null, null, null
                )

                rightButton.text = getString(3)
                // Defaults to true, so the right button stays enabled unless the attribute says
                // otherwise.
                rightButton.isEnabled =
                    getBoolean(2, true)
            } finally {
                // Recycling in finally releases the typed array even when a lookup throws.
                recycle()
            }
        }
    }
}
