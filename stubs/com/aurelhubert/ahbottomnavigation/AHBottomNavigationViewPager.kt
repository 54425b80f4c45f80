// Stand-in for AHBottomNavigation (com.aurelhubert:ahbottomnavigation, not served): the ViewPager
// under the bottom bar. Swiping is disabled, so pages change only through setCurrentItem.
package com.aurelhubert.ahbottomnavigation

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class AHBottomNavigationViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = false
}
