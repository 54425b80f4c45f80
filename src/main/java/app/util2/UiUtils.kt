/*
 * Holds a singleton whose c builds a result from four fields of its input and then passes a fifth
 * field to another call. Its b loads a native library by name. Top-level helpers create an
 * executor-backed dispatcher and tag a view with its lifecycle owner.
 */
package app.util2

import android.view.View
import androidx.lifecycle.LifecycleOwner
import jp.telrelia.app.R
import app.util4.F8_2
import app.util4.f9_2
import kotlinx.coroutines.DispatcherExecutor as M
import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl as Y_2
import Ab.A_2
import java.util.concurrent.Executor

object UiUtils : F8_2, v2.b_2 {
    override fun c(o: Any?): Any? {
        val source = o as f9_2
        val result = L5.a_2.b_2(source.a, source.b, source.c, source.d)
        D3.Y_2.j(source.e, A_2())
        return result
    }

    override fun b(s: String?): Boolean {
        // System.loadLibrary throws if the library cannot be loaded, so true is returned only
        // after a successful load.
        System.loadLibrary(s)
        return true
    }

    const val ZERO_A = 0

    const val ZERO_B = 0

    const val ZERO_C = 0
}

fun createExecutorDispatcher(executor: Executor): Y_2 {
    val isSpecialExecutor = executor is M
    return Y_2(executor)
}

fun Fa.f_2.countItems(): Int = a().size

/** Assigns [owner] as the view tree lifecycle owner of this view. */
fun View.setViewLifecycleOwner(owner: LifecycleOwner?) {
    setTag(R.id.view_tree_lifecycle_owner, owner)
}
