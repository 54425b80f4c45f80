package app.ui.actions

import androidx.fragment.app.FragmentResultListener as X_2
import android.os.Bundle
import app.calendar.listeners.AnnualCalendarFragment
import app.checklist.OnestopPrepareFragment
import app.onestop2.OneStopViewModel
import app.rx.mapping.ItemMapper
import io.reactivex.functions.Predicate
import androidx.camera.core.impl.DeferrableSurface as A_2

/**
 * Each interface method casts target to the class its caller expects, so target must match the
 * method that is actually used.
 */
class PredicateAdapter(val type:Int, val target:Any) : Predicate<Any>, X_2, e.b_2, androidx.concurrent.futures.CallbackToFutureAdapter.c_2 {
    override fun test(t: Any):Boolean {
        return when(type){
            // Both types behave the same. The mapper must return a Boolean, or the cast throws.
            0->(target as ItemMapper).invoke(t) as Boolean
            else ->(target as ItemMapper).invoke(t) as Boolean}
    }

    override fun a(t: Any) {
        with(t as e.a_2) {
            val vm = (target as OnestopPrepareFragment).sharedViewModelLazy.value as OneStopViewModel
            vm.refreshSessionTimeout()
        }
    }

    override fun e(completer: androidx.concurrent.futures.CallbackToFutureAdapter.a_2): Any {
        val surface = target as A_2
        // surface.d is written only while the lock surface.a is held.
        synchronized(surface.a) {
            surface.d = completer
        }
        return "DeferrableSurface-termination($surface)"
    }

    override fun f(bundle: Bundle?, s:String) {
        (target as AnnualCalendarFragment).reloadData()
    }

}
