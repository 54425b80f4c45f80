package app.dialog

import android.view.ViewGroup
import app.swipe.SwipeConfig
import app.swipe.SwipeControl
import app.swipe.SwipePosition
import app.swipe.callback.SlideListener
import app.swipe.listener.SwipePanelSlideListener
import app.swipe.widget.SwipePanel
import jp.telrelia.app.R

abstract class SwipeBackActivity : BaseActivity() {
    private lateinit var slidr: SwipeControl

    fun setupSwipeBack() {
        val config: SwipeConfig = SwipeConfig().apply {
            position = SwipePosition.LEFT
            listener = object : SlideListener {
                override fun onSlideClosed() {
                    onBackPressed()
                }
            }
            enabled = true
        }
        // Moves the window's content view into a swipe panel.
        val decorView = window.decorView as ViewGroup
        // The first child is the content root; it must leave the decor view first because a view
        // can have only one parent.
        val rootView = decorView.getChildAt(0)
        decorView.removeViewAt(0)
        val panel = SwipePanel(this, rootView, config)
        panel.id = R.id.panel_id
        rootView.id = R.id.rootview_id
        panel.addView(rootView)
        // Index 0 puts the panel where the content root was.
        decorView.addView(panel, 0)
        panel.setOnPanelSlideListener(SwipePanelSlideListener(this, config))
        // setSwipeEnabled needs this; calling it before setupSwipeBack throws because slidr is
        // lateinit.
        slidr = panel.defaultInterface
    }

    fun setSwipeEnabled(enable: Boolean) {
        if (enable) {
            slidr.unlock()
        } else {
            slidr.lock()
        }
    }
}
