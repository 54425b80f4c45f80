/*
 * Ends the activity's blocked state: it disposes and clears the stored subscription, makes the
 * window touchable again, then runs the dismiss callback last.
 */
package app.onestop2

import android.view.WindowManager
import jp.telrelia.app.ui.onestop.OneStopActivity

class OneStopDismissAction(
        val activity: OneStopActivity,
        val onDismiss: () -> Unit
) : (Unit) -> Unit {
    override fun invoke(value: Unit): Unit = activity.run {
        stateDisposable?.dispose()
        stateDisposable = null
        // 画面のタッチ無効化を解除する
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        onDismiss()

        Unit
    }
}
