package app.core

import android.os.Bundle

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import androidx.fragment.app.FragmentResultListener as X_2

import io.reactivex.functions.Predicate

import java.time.LocalDate

import jp.telrelia.app.ui.webview.WebViewActivity

/**
 * Each override casts target to the type its callback expects, so a mismatched target fails with
 * ClassCastException only when that callback fires; kind is read only by f.
 */
class ListenerAdapter(
    val kind: Int,
    val target: Any
) : X_2, Predicate<Any>, SwipeRefreshLayout.f_2, I3.f_2, androidx.concurrent.futures.CallbackToFutureAdapter.c_2 {
    override fun f(bundle: Bundle?, requestKey: String) {
        when (kind) {
            0 -> {
                (target as listener.FragmentResultHandler).invoke(requestKey, bundle)
            }
            else -> {
                val dialog = target as dialogs.LinkDialogFragment
                val context = dialog.Y()
                // Y() can return null, and then no activity is started.
                if (context != null) {
                    dialog.Q0(WebViewActivity.Companion.createIntent(context, jp.telrelia.app.ui.webview.WebViewDestination.ProfileTarget(context as host.HostContext.Owner)), null)
                }
            }
        }
    }

    override fun test(it: Any): Boolean {
        return (target as filter.ItemFilter).invoke(it) as Boolean
    }

    override fun c() {
        val context = target as yearly.YearlyFragment
        val viewModel = context.sharedViewModel.value as shared.SharedViewModel
        val selected = viewModel.year.selected.get()?.toInt()
        val actual = LocalDate.now().year
        // Reset the shared year when nothing or another year is selected
        if (selected == null || selected != actual) {
            val current = context.sharedViewModel.value as shared.SharedViewModel
            current.resetYearToToday()
        }
        val listViewModel = context.getViewModel()
        yearly.YearlyViewModel.updateFlags(listViewModel, false, true, false, 5)
        listViewModel.fetchPage(null)
    }

    override fun onSuccess(result: Any?) {
        (target as listener.SuccessHandler).invoke(result)
    }

    override fun e(callback: androidx.concurrent.futures.CallbackToFutureAdapter.a_2): Any {
        val controller = target as w.s_2
        // The registration on w.s_2.m runs while holding the w.s_2.j lock; the returned string is
        // only a label.
        return synchronized(w.s_2.j) {
            w.s_2.m.a(w.o_2(callback, controller), app.support.A_2.b())
            "CameraX shutdown"
        }
    }
}
