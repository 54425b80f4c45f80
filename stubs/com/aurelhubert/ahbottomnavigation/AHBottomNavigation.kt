// Stand-in for AHBottomNavigation (com.aurelhubert:ahbottomnavigation, not served): a bottom bar
// built from plain views. Each item is a title with its icon above it and a small notification
// label at its top end; tapping an item asks the tab-selected listener and, when it allows, selects it.
package com.aurelhubert.ahbottomnavigation

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

/**
 * Items are added as equal-width cells, and every setter and selection then calls refresh, which
 * reapplies the selection state, title visibility, icon tint and notification colours to all items
 * at once; currentItem changes only through select, which ignores out-of-range positions, so with
 * no items it stays 0.
 */
class AHBottomNavigation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    enum class TitleState { SHOW_WHEN_ACTIVE, ALWAYS_SHOW, ALWAYS_HIDE }

    interface OnTabSelectedListener {
        /** Returns false to keep the current item. */
        fun onTabSelected(position: Int, wasSelected: Boolean): Boolean
    }

    private val titles = mutableListOf<TextView>()
    private val notifications = mutableListOf<TextView>()
    private var listener: OnTabSelectedListener? = null
    private var forceTint = true
    private var notificationBackgroundColor = 0xFFF63D2B.toInt()
    private var notificationTextColor = 0xFFFFFFFF.toInt()

    var currentItem = 0
        private set

    var titleState = TitleState.SHOW_WHEN_ACTIVE
        set(value) {
            field = value
            refresh()
        }

    var defaultBackgroundColor = 0xFFFFFFFF.toInt()
        set(value) {
            field = value
            setBackgroundColor(value)
        }

    init {
        orientation = HORIZONTAL
    }

    fun addItems(items: List<AHBottomNavigationItem>) {
        for (item in items) {
            val position = titles.size
            val title = TextView(context).apply {
                text = item.title
                gravity = Gravity.CENTER
                if (item.drawableRes != 0) {
                    setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context, item.drawableRes), null, null)
                }
            }
            val notification = TextView(context).apply {
                textSize = 10f
                gravity = Gravity.CENTER
                visibility = View.GONE
            }
            val cell = FrameLayout(context).apply {
                addView(title, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                addView(notification, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
                setOnClickListener { select(position, true) }
            }
            titles.add(title)
            notifications.add(notification)
            addView(cell, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        refresh()
    }

    fun setOnTabSelectedListener(listener: OnTabSelectedListener) {
        this.listener = listener
    }

    fun setCurrentItem(position: Int, useCallback: Boolean) {
        select(position, useCallback)
    }

    fun setForceTint(forceTint: Boolean) {
        this.forceTint = forceTint
        refresh()
    }

    fun setNotificationBackgroundColor(color: Int) {
        notificationBackgroundColor = color
        refresh()
    }

    fun setNotificationTextColor(color: Int) {
        notificationTextColor = color
        refresh()
    }

    /** Shows [title] on the item at [itemPosition]; an empty title hides the notification. */
    fun setNotification(title: String, itemPosition: Int) {
        val notification = notifications[itemPosition]
        notification.text = title
        notification.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun select(position: Int, useCallback: Boolean) {
        if (position !in titles.indices) return
        // The listener sees the old current item and may refuse the change
        if (useCallback && listener?.onTabSelected(position, position == currentItem) == false) return
        currentItem = position
        refresh()
    }

    private fun refresh() {
        titles.forEachIndexed { index, title ->
            val selected = index == currentItem
            title.isSelected = selected
            // In this stub, an unselected item is shown at half opacity; the library marks it with
            // its inactive colour instead.
            title.alpha = if (selected) 1f else 0.5f
            val showTitle = titleState == TitleState.ALWAYS_SHOW || (titleState == TitleState.SHOW_WHEN_ACTIVE && selected)
            title.textSize = if (showTitle) 12f else 0f
            TextViewCompat.setCompoundDrawableTintList(title, if (forceTint) title.textColors else null)
        }
        for (notification in notifications) {
            notification.setTextColor(notificationTextColor)
            notification.background = GradientDrawable().apply {
                cornerRadius = 100f
                color = ColorStateList.valueOf(notificationBackgroundColor)
            }
        }
    }
}
