package app.dialog

import com.r0adkll.slidr.Slidr
import com.r0adkll.slidr.model.SlidrConfig as SwipeConfig
import com.r0adkll.slidr.model.SlidrInterface as SwipeControl
import com.r0adkll.slidr.model.SlidrPosition as SwipePosition
import com.r0adkll.slidr.model.SlidrListenerAdapter as SlideListener

abstract class SwipeBackActivity : BaseActivity() {
    private lateinit var slidr: SwipeControl

    fun setupSwipeBack() {
        val config: SwipeConfig = SwipeConfig.Builder().apply {
            position(SwipePosition.LEFT)
            listener(object : SlideListener() {
                override fun onSlideClosed(): Boolean {
                    onBackPressed()
                    return true
                }
            })
        }.build()
        // Moves the window's content view into a swipe panel (Slidr.attach: the first child of
        // the decor view, the content root, leaves it and goes into a panel put where it was).
        // setSwipeEnabled needs this; calling it before setupSwipeBack throws because slidr is
        // lateinit.
        slidr = Slidr.attach(this, config)
    }

    fun setSwipeEnabled(enable: Boolean) {
        if (enable) {
            slidr.unlock()
        } else {
            slidr.lock()
        }
    }
}
