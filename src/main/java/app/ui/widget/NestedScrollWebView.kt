/*
 * Makes a WebView act as a vertical nested-scrolling child: it decides when a touch becomes a
 * drag, offers each scroll step to the nested parent before and after scrolling itself, and runs
 * flings on an OverScroller that computeScroll advances frame by frame. onInterceptTouchEvent and
 * onTouchEvent share the gesture state (lastY, activePointerId, isBeingDragged, velocityTracker,
 * nestedOffsetY), set on down and reset on up or cancel. Scrolling goes through clampOverScroll,
 * and overScrollBy ignores the WebView's own scroll requests during a drag. On each up the
 * listener gets the negated release velocity.
 */
package app.ui.widget

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.webkit.WebView
import android.widget.OverScroller
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat
import app.callbacks5.SignListener
import logging.Logger as Logger2
import android.content.Context

class NestedScrollWebView(activity: Context) :
    WebView(activity, null, android.R.attr.webViewStyle), NestedScrollingChild {

    /**
     * Called on every ACTION_UP in onTouchEvent with the negated Y velocity, even when it was too
     * slow to fling.
     */
    var listener: SignListener? = null
    /**
     * Y of the active pointer at the last handled step, corrected for how far nested parents moved
     * this view; the next move's delta is measured from it.
     */
    var lastY: Int = 0
    var isBeingDragged: Boolean = false

    var velocityTracker: VelocityTracker? = null
    /**
     * Total shift of this view in the window caused by nested parents during the current gesture,
     * reset on down. The tracker's copy of each event is offset by it, so that shift is not
     * counted as finger speed.
     */
    var nestedOffsetY: Int = 0
    /**
     * Scroller Y at the previous computeScroll frame; each frame scrolls by the difference.
     */
    var lastScrollY: Int = 0
    /**
     * Out-arrays reused by every nested dispatch; only index 1, the Y axis, is read.
     */
    val scrollOffset = IntArray(2)
    val scrollConsumed = IntArray(2)
    /**
     * Holds INVALID_POINTER while no gesture is being followed.
     */
    var activePointerId = INVALID_POINTER
    val scroller: OverScroller
    val touchSlop: Int
    val minimumVelocity: Int
    val maximumVelocity: Int
    val childHelper: NestedScrollingChildHelper

    init {

        // With OVER_SCROLL_NEVER, clampOverScroll forces the over-scroll margins to 0, so
        // scrolling stops exactly at the range limits.
        overScrollMode = View.OVER_SCROLL_NEVER
        scroller = OverScroller(getContext())
        // Used shared internal Android threshold values to keep things in tune
        val configuration = ViewConfiguration.get(getContext())
        touchSlop = configuration.scaledTouchSlop
        minimumVelocity = configuration.scaledMinimumFlingVelocity
        maximumVelocity = configuration.scaledMaximumFlingVelocity
        childHelper = NestedScrollingChildHelper(this)
        isNestedScrollingEnabled = true
    }

    /**
     * The scroller gets an unbounded Y range; the limits are applied per frame when computeScroll
     * passes each step through clampOverScroll. lastScrollY starts at the current position so the
     * first frame's delta is measured from here.
     */
    fun fling(velocityY: Int) {
        val height = getHeight()
        scroller.fling(getScrollX(), getScrollY(), 0, velocityY,
            0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, height / 2)
        // A non-touch nested scroll is started so the parent receives the fling's steps in
        // computeScroll.
        childHelper.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_NON_TOUCH)
        lastScrollY = getScrollY()
        ViewCompat.postInvalidateOnAnimation(this)
    }

    /**
     * When the lifted pointer was the active one, the other of the first two pointers takes over:
     * if index 0 lifts, index 1 is used, otherwise index 0. The tracker is cleared so the two
     * fingers' speeds are not mixed.
     */
    fun onSecondaryPointerUp(ev: MotionEvent) {
        val pointerIndex = ev.actionIndex
        val pointerId = ev.getPointerId(pointerIndex)
        if (pointerId == activePointerId) {
            // This was our active pointer going up. Choose a new
            // active pointer and adjust accordingly.
            val newPointerIndex = if (pointerIndex == 0) 1 else 0
            lastY = ev.getY(newPointerIndex).toInt()
            activePointerId = ev.getPointerId(newPointerIndex)
            velocityTracker?.clear()
        }
    }

    /**
     * Applies one scroll step and reports whether it hit a limit. Each axis may range from
     * -maxOverScroll to scrollRange + maxOverScroll, with the margin forced to 0 when the
     * over-scroll mode forbids it. Example with margin 0: scrollY 100 and deltaY -150 give -50,
     * which is clamped to 0, and true is returned.
     */
    fun clampOverScroll(deltaX: Int, deltaY: Int, scrollX: Int, scrollY: Int,
        scrollRangeX: Int, scrollRangeY: Int,
        maxOverScrollX: Int, maxOverScrollY: Int): Boolean {
        var maxOverScrollX = maxOverScrollX
        var maxOverScrollY = maxOverScrollY
        val overScrollMode = getOverScrollMode()
        val canScrollHorizontal = computeHorizontalScrollRange() > computeHorizontalScrollExtent()
        val canScrollVertical = computeVerticalScrollRange() > computeVerticalScrollExtent()
        val allowOverScrollY = overScrollMode == View.OVER_SCROLL_ALWAYS || overScrollMode == View.OVER_SCROLL_IF_CONTENT_SCROLLS && canScrollVertical
        val allowOverScrollX = overScrollMode == View.OVER_SCROLL_ALWAYS || overScrollMode == View.OVER_SCROLL_IF_CONTENT_SCROLLS && canScrollHorizontal
        var newScrollX = scrollX + deltaX
        if (!allowOverScrollX) {
            maxOverScrollX = 0
        }
        var newScrollY = scrollY + deltaY
        if (!allowOverScrollY) {
            maxOverScrollY = 0
        }
        // Clamp values if at the limits and record
        val left = -maxOverScrollX
        val right = maxOverScrollX + scrollRangeX
        val top = -maxOverScrollY
        val bottom = maxOverScrollY + scrollRangeY
        var clampedX = false
        if (newScrollX > right) {
            newScrollX = right
            clampedX = true
        } else if (newScrollX < left) {
            newScrollX = left
            clampedX = true
        }
        var clampedY = false
        if (newScrollY > bottom) {
            newScrollY = bottom
            clampedY = true
        } else if (newScrollY < top) {
            newScrollY = top
            clampedY = true
        }
        // A clamped Y with no non-touch parent starts a spring back into 0..getScrollRange().
        if (clampedY && !childHelper.hasNestedScrollingParent(ViewCompat.TYPE_NON_TOUCH)) {
            scroller.springBack(newScrollX, newScrollY, 0, 0, 0, getScrollRange())
        }
        // The clamped position is applied through onOverScrolled; callers read the outcome back
        // with getScrollY().
        onOverScrolled(newScrollX, newScrollY, clampedX, clampedY)
        return clampedX || clampedY
    }

    /**
     * Each frame the parent may take part of the step first, the view scrolls what it can, the
     * rest goes to the parent again, and any remainder ends the fling. Example: a 30 px step, 10
     * taken in the pre pass, 15 scrolled before the edge, 5 offered and refused, so the fling is
     * aborted.
     */
    override fun computeScroll() {
        if (scroller.isFinished()) return
        scroller.computeScrollOffset()
        val y = scroller.getCurrY()
        var dy = y - lastScrollY
        lastScrollY = y
        // Nested Scrolling Pre Pass
        scrollConsumed[1] = 0
        childHelper.dispatchNestedPreScroll(0, dy, scrollConsumed, null, ViewCompat.TYPE_NON_TOUCH)
        dy -= scrollConsumed[1]
        if (dy != 0) {
            // Internal Scroll
            val oldScrollY = getScrollY()
            clampOverScroll(0, dy, getScrollX(), oldScrollY,
                0, getScrollRange(), 0, 0)
            val scrolledDeltaY = getScrollY() - oldScrollY
            val unconsumedY = dy - scrolledDeltaY
            // Nested Scrolling Post Pass
            scrollConsumed[1] = 0
            childHelper.dispatchNestedScroll(0, scrolledDeltaY, 0,
                unconsumedY, scrollOffset, ViewCompat.TYPE_NON_TOUCH, scrollConsumed)
            dy = unconsumedY - scrollConsumed[1]
        }
        // A remainder that nobody consumed means the edge was reached: the fling stops and the
        // non-touch nested scroll ends.
        if (dy != 0) {
            // Abort Animation and Nested Fling
            scroller.abortAnimation()
            childHelper.stopNestedScroll(ViewCompat.TYPE_NON_TOUCH)
        }
        if (!scroller.isFinished()) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    /**
     * The consumed argument is not forwarded; the parent is always told false.
     */
    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return childHelper.dispatchNestedFling(velocityX, velocityY, false)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY)
    }

    /**
     * The interface's scroll methods here forward with TYPE_TOUCH; flings use TYPE_NON_TOUCH
     * through the helper directly.
     */
    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?): Boolean {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow,
            ViewCompat.TYPE_TOUCH)
    }

    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int,
        offsetInWindow: IntArray?): Boolean {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed,
            dxUnconsumed, dyUnconsumed, offsetInWindow, ViewCompat.TYPE_TOUCH)
    }

    override fun getNestedScrollAxes(): Int {
        return ViewCompat.SCROLL_AXIS_VERTICAL
    }

    /**
     * The full content height from computeVerticalScrollRange() is the upper bound in every clamp
     * and spring back in this class.
     */
    fun getScrollRange(): Int {
        return computeVerticalScrollRange()
    }

    override fun hasNestedScrollingParent(): Boolean {
        return childHelper.hasNestedScrollingParent(ViewCompat.TYPE_TOUCH)
    }

    override fun isNestedScrollingEnabled(): Boolean {
        return childHelper.isNestedScrollingEnabled
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        /*
         * This method JUST determines whether we want to intercept the motion.
         * If we return true, onTouchEvent will be called and we do the actual
         * scrolling there.
         */
        /*
         * Shortcut the most recurring case: the user is in the dragging
         * state and he is moving his finger.  We want to intercept this
         * motion.
         */
        val action = ev.action
        if (action == MotionEvent.ACTION_MOVE && isBeingDragged) {
            return true
        }
        when (action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                /*
                 * Remember location of down touch.
                 * ACTION_DOWN always refers to pointer index 0.
                 */
                lastY = ev.getY().toInt()
                activePointerId = ev.getPointerId(0)
                /*
                 * If being flinged and user touches the screen, initiate drag;
                 * otherwise don't.  mScroller.isFinished should be false when
                 * being flinged.
                 */
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain()
                } else {
                    velocityTracker?.clear()
                }
                velocityTracker?.addMovement(ev)
                scroller.computeScrollOffset()
                isBeingDragged = !scroller.isFinished()
                // A touch-type nested scroll is started on every down, whether or not a drag
                // begins.
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL)
            }
            MotionEvent.ACTION_MOVE -> {
                /*
                 * mIsBeingDragged == false, otherwise the shortcut would have caught it. Check
                 * whether the user has moved far enough from his original down touch.
                 */
                val activePointerId = activePointerId
                if (activePointerId == INVALID_POINTER) {
                    // If we don't have a valid id, the touch down wasn't on
                    // content.
                    return true
                }
                val pointerIndex = ev.findPointerIndex(activePointerId)
                // The active pointer is missing from this event; after logging, the gesture is
                // intercepted.
                if (pointerIndex == -1) {
                    Logger2.error("NestedWebView",
                        "Invalid pointerId=$activePointerId in onInterceptTouchEvent")
                    return true
                }
                val y = ev.getY(pointerIndex).toInt()
                val yDiff = Math.abs(y - lastY)
                if (yDiff > touchSlop && (nestedScrollAxes and ViewCompat.SCROLL_AXIS_VERTICAL) == 0) {
                    isBeingDragged = true
                    lastY = y
                    if (velocityTracker == null) {
                        velocityTracker = VelocityTracker.obtain()
                    }
                    velocityTracker?.addMovement(ev)
                    nestedOffsetY = 0
                    parent?.requestDisallowInterceptTouchEvent(true)

                }
            }
            MotionEvent.ACTION_CANCEL -> {
                isBeingDragged = false
                activePointerId = INVALID_POINTER
                velocityTracker?.recycle()
                velocityTracker = null
                // springBack returns true only when the position is out of range and an animation
                // was started, so only then is a redraw posted.
                if (scroller.springBack(getScrollX(), getScrollY(), 0, 0, 0,
                        getScrollRange()))
                    ViewCompat.postInvalidateOnAnimation(this)
                childHelper.stopNestedScroll(ViewCompat.TYPE_TOUCH)
            }
            MotionEvent.ACTION_POINTER_UP -> onSecondaryPointerUp(ev)
            MotionEvent.ACTION_UP -> {
                isBeingDragged = false
                activePointerId = INVALID_POINTER
                velocityTracker?.recycle()
                velocityTracker = null
                if (scroller.springBack(getScrollX(), getScrollY(), 0, 0, 0,
                        getScrollRange()))
                    ViewCompat.postInvalidateOnAnimation(this)
                childHelper.stopNestedScroll(ViewCompat.TYPE_TOUCH)
            }
            else -> {
            }
        }
        /*
         * The only time we want to intercept motion events is if we are in the
         * drag mode.
         */
        return isBeingDragged
    }

    /**
     * The original event reaches the WebView at the end, while a copy shifted by nestedOffsetY
     * feeds the velocity tracker.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Created lazily because up, cancel and requestDisallowInterceptTouchEvent release it.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        var newEvent: MotionEvent
        val action: Int
        newEvent = MotionEvent.obtain(ev)
        action = ev.actionMasked
        if (action == MotionEvent.ACTION_DOWN) {
            nestedOffsetY = 0
        }
        newEvent.offsetLocation(0f, nestedOffsetY.toFloat())
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                // A down that stops a running fling counts as dragging immediately and asks
                // ancestors not to intercept.
                isBeingDragged = !scroller.isFinished()
                if (isBeingDragged) {
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
                // A running fling is stopped together with its non-touch nested scroll before the
                // touch scroll starts.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation()
                    childHelper.stopNestedScroll(ViewCompat.TYPE_NON_TOUCH)
                }
                // Remember where the motion event started
                lastY = ev.getY().toInt()
                activePointerId = ev.getPointerId(0)
                childHelper.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH)
            }
            // The new finger becomes the active pointer and lastY restarts from it, so the next
            // delta does not jump.
            MotionEvent.ACTION_POINTER_DOWN -> {
                val index = ev.actionIndex
                lastY = ev.getY(index).toInt()
                activePointerId = ev.getPointerId(index)
            }
            MotionEvent.ACTION_MOVE -> {
                val activePointerIndex = ev.findPointerIndex(activePointerId)
                if (activePointerIndex == -1) {
                    Logger2.error(TAG,
                        "Invalid pointerId=$activePointerId in onTouchEvent")
                    // Skips our own scrolling, but the WebView still sees this move.
                    newEvent.recycle()
                    return super.onTouchEvent(ev)
                }
                val y = ev.getY(activePointerIndex).toInt()
                // Positive when the finger moves up: lastY 500 and y 470 give 30, scrolling the
                // content down by 30.
                var deltaY = lastY - y
                // Nested Scroll Pre Pass
                if (childHelper.dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset, ViewCompat.TYPE_TOUCH)) {
                    deltaY -= scrollConsumed[1]
                    nestedOffsetY += scrollOffset[1]
                }
                // Start drag?
                if (!isBeingDragged && Math.abs(deltaY) > touchSlop) {
                    val parent = parent
                    parent?.requestDisallowInterceptTouchEvent(true)
                    isBeingDragged = true
                    // Again - we are taking the value over the threshold,
                    // so we need to work properly from there
                    deltaY = if (deltaY > 0) {
                        deltaY - touchSlop
                    } else {
                        deltaY + touchSlop
                    }
                }

                if (isBeingDragged) {
                    // Scroll to follow the motion event
                    lastY = y - scrollOffset[1]
                    val oldY = getScrollY()
                    val range = getScrollRange()
                    val overscrolled = clampOverScroll(0, deltaY, 0, oldY, 0, range, 0, 0)
                    // Hitting an edge with no parent to take the rest clears the tracker, so a
                    // release there does not fling on old speed.
                    if (overscrolled && !childHelper.hasNestedScrollingParent(ViewCompat.TYPE_TOUCH)) {
                        velocityTracker?.clear()
                    }
                    val scrolledY = getScrollY() - oldY
                    // What the view could not scroll is offered to the parent: a delta of 30 with
                    // only 12 scrolled before the edge offers 18.
                    val unconsumedY = deltaY - scrolledY
                    scrollConsumed[1] = 0
                    childHelper.dispatchNestedScroll(0, scrolledY, 0,
                        unconsumedY, scrollOffset, ViewCompat.TYPE_TOUCH, scrollConsumed)
                    lastY -= scrollOffset[1]
                    nestedOffsetY += scrollOffset[1]
                }
            }
            MotionEvent.ACTION_UP -> {
                val velocityTracker = velocityTracker
                // Pixels per second, capped at maximumVelocity. It is negated below because the
                // content moves against the finger: an upward release at 2000 px/s reads -2000 and
                // flings with 2000.
                velocityTracker!!.computeCurrentVelocity(1000, maximumVelocity.toFloat())
                val initialVelocity = velocityTracker.getYVelocity(activePointerId).toInt()
                // Above the minimum the parent is offered the fling first and the view flings only
                // if it declines; at or below it the view just springs back if out of range.
                if ((Math.abs(initialVelocity) > minimumVelocity)) {
                    if (!childHelper.dispatchNestedPreFling(0f, -initialVelocity.toFloat())) {
                        // The nested pre-fling was not consumed, so fling here
                        dispatchNestedFling(0f, -initialVelocity.toFloat(), true)
                        fling(-initialVelocity)
                    }
                } else {
                    if (scroller.springBack(getScrollX(), getScrollY(), 0, 0, 0,
                            getScrollRange()))
                        ViewCompat.postInvalidateOnAnimation(this)
                }

                // Reset everything
                activePointerId = INVALID_POINTER
                isBeingDragged = false
                this.velocityTracker?.recycle()
                this.velocityTracker = null
                childHelper.stopNestedScroll(ViewCompat.TYPE_TOUCH)
                // Receives the same sign as the fling velocity, on every up.
                if (listener != null) {
                    listener!!.onSign(-initialVelocity)
                }
            }
            // Only a running drag springs back; the tracker is released and the touch nested
            // scroll ends either way.
            MotionEvent.ACTION_CANCEL -> {
                if (isBeingDragged) {
                    if (scroller.springBack(getScrollX(), getScrollY(), 0, 0, 0,
                            getScrollRange()))
                        ViewCompat.postInvalidateOnAnimation(this)
                }
                activePointerId = INVALID_POINTER
                isBeingDragged = false
                if (velocityTracker != null) {
                    velocityTracker?.recycle()
                    velocityTracker = null
                }
                childHelper.stopNestedScroll(ViewCompat.TYPE_TOUCH)
            }
            MotionEvent.ACTION_POINTER_UP -> {
                onSecondaryPointerUp(ev)
                // lastY restarts from whichever pointer is active after the lift.
                lastY = ev.getY(ev.findPointerIndex(activePointerId)).toInt()
            }
            else -> {
            }
        }
        // After up or cancel the tracker is already released, so those events are not recorded.
        if (velocityTracker != null) velocityTracker?.addMovement(newEvent)


        newEvent.recycle()
        // Every event still reaches the WebView so it can handle the gesture itself; its own
        // scroll requests arrive through overScrollBy.
        return super.onTouchEvent(ev)
    }

    override fun overScrollBy(
        deltaX: Int,
        deltaY: Int,
        scrollX: Int,
        scrollY: Int,
        scrollRangeX: Int,
        scrollRangeY: Int,
        maxOverScrollX: Int,
        maxOverScrollY: Int,
        isTouchEvent: Boolean,
    ): Boolean {
        // While dragging, the WebView's own scroll requests are dropped so the position comes only
        // from clampOverScroll; otherwise they go through the same clamp. True is returned in both
        // cases.
        if (!isBeingDragged) {
            clampOverScroll(deltaX, deltaY, scrollX, scrollY,
                scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY)
        }
        return true
    }

    /**
     * A request to stop intercepting releases the tracker; onTouchEvent then starts a new one, so
     * the speed recorded so far is lost.
     */
    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        if (disallowIntercept) {
            velocityTracker?.recycle();
            velocityTracker = null;
        }
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        childHelper.setNestedScrollingEnabled(enabled)
    }

    fun setOnScrollListener(listener: SignListener) {
        this.listener = listener
    }

    override fun startNestedScroll(axes: Int): Boolean {
        return childHelper.startNestedScroll(axes, ViewCompat.TYPE_TOUCH)
    }

    override fun stopNestedScroll() {
        childHelper.stopNestedScroll(ViewCompat.TYPE_TOUCH)
    }

}
/**
 * Pointer ids are never negative, so -1 marks that no pointer is active.
 */
private val INVALID_POINTER: Int = -1
/**
 * Tag for the log in onTouchEvent; onInterceptTouchEvent writes the same text literally.
 */
private val TAG = "NestedWebView"
