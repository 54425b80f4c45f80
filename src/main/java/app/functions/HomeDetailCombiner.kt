/*
 * Merges three latest stream values into ContributionStatusData: the first must be a Loaded state
 * holding a HomeDetailInterface and the other two Booleans, or the casts throw ClassCastException.
 */
package app.functions

import app.config.HomeState.Loaded
import io.reactivex.functions.Function3
import jp.telrelia.app.model.home.HomeDetailInterface

class HomeDetailCombiner<T1 : Any, T2 : Any, T3 : Any, R : Any> : Function3<T1, T2, T3, R> {
    override fun apply(t1: T1, t2: T2, t3: T3): R {
        val kr = ((t1 as Loaded).result as HomeDetailInterface)
        val ka = t2 as Boolean
        val km = t3 as Boolean
        return ContributionStatusData(kr, ka, km) as R
    }
}
