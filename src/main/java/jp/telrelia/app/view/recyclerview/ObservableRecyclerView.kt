package jp.telrelia.app.view.recyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import app.callbacks5.SignListener

/**
 * A RecyclerView that reports the direction of each fling to listener: the vertical release
 * velocity, positive when the list scrolls on toward its end and negative when it scrolls back
 * (screens show or hide their search bar or tabs by its sign). Scrolling itself is left to the
 * RecyclerView.
 */
class ObservableRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    var listener: SignListener? = null

    override fun fling(velocityX: Int, velocityY: Int): Boolean {
        listener?.onSign(velocityY)
        return super.fling(velocityX, velocityY)
    }

    fun setOnScrollListener(listener: SignListener) {
        this.listener = listener
    }
}
