/*
 * Wires the action relay's processor into AppStore. Each ZenneRoAction subtype gets its own stream
 * that is filtered and cast to that subtype, moved onto the store's scheduler and handed to a
 * handler built from the store and an integer code. Every subscription is added to the store's
 * disposables, so disposing that container ends them all. The last two subscriptions re-emit store
 * state instead of actions, turning the monthly calendar map and the unlisted item into values on
 * the relays that the annual page and the dialog read.
 */
package app.events

import app.callbacks5.ViewActionHandler
import app.dispatch.UiActionHandler
import app.flux3.ActionRelay
import app.functions.ShopCalendarLambda
import app.home.calendar.ZenneRoAction
import app.belrora.ClickActionCallback
import io.reactivex.rxkotlin.addTo
import app.calendar.listeners.AnnualCalendarUpdate

/*  入力UIイベントを種類ごとのストリームとしてAppStoreのハンドラに設定 */
fun AppStore.bindZenneRoActions(input:ActionRelay){
    // The same processor feeds all thirteen filtered streams, and each filter passes only
    // instances of its own subtype.
    val eventStream = input.processor
    // observeOn hands each action to this scheduler, so handlers run there and not on the thread
    // that emitted the action.
    val scheduler = this.scheduler
    val disposable = this.disposables
    // For handlers shaped like those above, the integer picks the when branch the handler runs, so
    // the same class can be bound more than once with different codes.
    eventStream.filter { it is ZenneRoAction.MonthlyCalendarLoaded }.map { it as ZenneRoAction.MonthlyCalendarLoaded }.observeOn(scheduler).toObservable().subscribe( ShopEventHandler(this, 3) ).addTo(disposable)
    eventStream.filter { it is ZenneRoAction.MonthlyCalendarsLoaded }.map { it as ZenneRoAction.MonthlyCalendarsLoaded }.observeOn(scheduler).toObservable().subscribe( MonthlyCalendarMergeHandler(this, 1)::invoke ).addTo(disposable)
    eventStream.filter { it is ZenneRoAction.UnlistedPageLoaded }.map { it as ZenneRoAction.UnlistedPageLoaded }.observeOn(scheduler).toObservable().subscribe( UnlistedCalendarResultHandler(this, 1)::invoke ).addTo(disposable)
    eventStream.filter { it is ZenneRoAction.UnlistedPageFetched }.map { it as ZenneRoAction.UnlistedPageFetched }.observeOn(scheduler).toObservable().subscribe( UnlistedCalendarMergeHandler(this, 2)::invoke ).addTo(disposable)
    eventStream.filter { it is ZenneRoAction.ZenneRoCleared }.map { it as ZenneRoAction.ZenneRoCleared }.observeOn(scheduler).toObservable().subscribe( ResultHandler(this, 1)::invoke ).addTo(disposable)
    eventStream.filter { it is ZenneRoAction.UnlistedLoadFinished }.map { it as ZenneRoAction.UnlistedLoadFinished}.observeOn(scheduler).toObservable().subscribe( BadgeHandler(this, 2)::invoke ).addTo(disposable)
    // ClickActionCallback, ViewActionHandler, UiActionHandler and ShopCalendarLambda take the code
    // first and the store second, the reverse order of the other handlers.
    eventStream.filter { it is ZenneRoAction.CalendarError }.map { it as ZenneRoAction.CalendarError }.observeOn(scheduler).toObservable().subscribe( ClickActionCallback(8, this)::invoke ).addTo(disposable)
    eventStream.filter { it is ZenneRoAction.UnlistedLoadFailed }.map { it as ZenneRoAction.UnlistedLoadFailed }.observeOn(scheduler).toObservable().subscribe( ViewActionHandler(5, this)::invoke ).addTo(disposable)
    eventStream.filter { it is ZenneRoAction.MonthlyDeductionsLoaded }.map { it as ZenneRoAction.MonthlyDeductionsLoaded }.observeOn(scheduler).toObservable().subscribe( ErrorRelay(this, 1)::invoke ).addTo(disposable)
    eventStream.filter { it is ZenneRoAction.MonthSelected }.map { it as  ZenneRoAction.MonthSelected }.observeOn(scheduler).toObservable().subscribe( FilterConditionUpdater(this, 2)::invoke ).addTo(disposable)
    eventStream.filter { it is ZenneRoAction.UnlistedLoadCompleted }.map { it as  ZenneRoAction.UnlistedLoadCompleted }.observeOn(scheduler).toObservable().subscribe( UiActionHandler(9, this)::invoke ).addTo(disposable)
    eventStream.filter { it is ZenneRoAction.UnlistedLoadStarted }.map { it as  ZenneRoAction.UnlistedLoadStarted }.observeOn(scheduler).toObservable().subscribe( ShopCalendarLambda(6, this)::invoke ).addTo(disposable)
    eventStream.filter { it is ZenneRoAction.ClearCalendar }.map { it as  ZenneRoAction.ClearCalendar }.observeOn(scheduler).toObservable().subscribe( CalendarActionHandler(this, 0)::invoke ).addTo(disposable)
    // The annual page reads the loaded months as one update each (calendarsUpdates), done loading.
    monthlyCalendarMap().subscribe { calendarsUpdates().accept(AnnualCalendarUpdate(it, null, null, false, false)) }.addTo(disposable)
    // The undated orders' dialog reads each loaded list (unlistedCalendarItem) as an event on unlistedCalendarLoaded.
    unlistedCalendarItem.subscribe { unlistedCalendarLoaded().accept(app.util.Event(it)) }.addTo(disposable)
}
