/*
 * During ACTION_MOVE the parent is asked not to intercept, and any other action allows it again;
 * returning false leaves the event to the view.
 */
package app.callbacks4;

import android.view.MotionEvent;
import android.view.View;

/**
 * イベントを親Viewに渡さないリスナー
 */
public final class TouchInterceptListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        v.getParent().requestDisallowInterceptTouchEvent(event.getAction() == MotionEvent.ACTION_MOVE);
        return false;
    }
}
