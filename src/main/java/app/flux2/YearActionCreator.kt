/*
 * Turns a year string into a SetYear action and hands it to the ActionRelay; Single.just emits as
 * soon as it is subscribed, so the dispatch happens inside setYear.
 */
package app.flux2

import app.flux3.ActionRelay
import app.flux3.BaseActionCreator
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo

class YearActionCreator(private val dispatcher: ActionRelay): BaseActionCreator(), YearSetter {
    override fun setYear(year: String) {
        val action = Action.SetYear(year)
        Single.just(action).subscribe { dispatcher.dispatch(it) }.addTo(disposables)
    }
}
