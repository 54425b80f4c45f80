/*
 * Adapts one object to three callback interfaces, and each callback casts target to the type it
 * needs. As an Rx Predicate it runs an ItemMapper. As an activity-result callback it refreshes a
 * session timeout. As a fragment-result listener it reloads a calendar fragment.
 */
package app.ui.actions

import androidx.fragment.app.FragmentResultListener
import android.os.Bundle
import app.calendar.listeners.AnnualCalendarFragment
import app.checklist.OnestopPrepareFragment
import app.onestop2.OneStopViewModel
import app.rx.mapping.ItemMapper
import io.reactivex.functions.Predicate
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.activityViewModels

class PredicateAdapter(val type:Int, val target:Any) : Predicate<Any>, FragmentResultListener, ActivityResultCallback<ActivityResult> {
    override fun test(t: Any):Boolean {
        return when(type){
            // A non-Boolean result from the mapper throws ClassCastException; StoreViewModel
            // filters its state changes through this.
            0->(target as ItemMapper).invoke(t) as Boolean
            else ->(target as ItemMapper).invoke(t) as Boolean}
    }

    override fun onActivityResult(t: ActivityResult) {
        with(t) {
            // activityViewModels returns the activity-scoped OneStopViewModel, and any result,
            // whatever its code, triggers the refresh.
            val vm = (target as OnestopPrepareFragment).activityViewModels<OneStopViewModel>().value
            vm.refreshSessionTimeout()
        }
    }

    /**
     * The request key and bundle are not read; any result reloads the data.
     */
    override fun onFragmentResult(s: String, bundle: Bundle) {
        (target as AnnualCalendarFragment).reloadData()
    }

}
