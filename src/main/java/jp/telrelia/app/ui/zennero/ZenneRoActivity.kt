/*
 * Shows a calendar screen whose annual and monthly fragments share one container, with the annual
 * one shown first. onCreate applies a theme from SpecialDateViewModel. Without a stored app token
 * it opens login and finishes; with one it wires the thumbnail clicks, the year/month radio
 * switch, the view-model event streams, pull-to-refresh and fling detection. Stream subscriptions
 * go into one CompositeDisposable that onDestroy releases, and touches reach the gesture detector
 * before the default handling.
 */
package jp.telrelia.app.ui.zennero

import app.ui.actions.ViewClickListener
import app.analytics2.FirebaseAnalyticsDispatcher as AnalyticsDispatcher
import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.viewModels
import androidx.core.view.GestureDetectorCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.calendar.listeners.ActionClickListener
import app.calendar.listeners.AnnualCalendarFragment
import app.calendar.listeners.CalendarFlingListener
import app.calendar.listeners.HelpAndWebClickListener
import app.calendar.listeners.MonthlyCalendarFragment
import app.calendar.listeners.ActionConsumer as ResultEventConsumer
import app.calendar.listeners.ZenneRoBaseActivity
import app.calendar.listeners.ZenneRoProvider
import app.calendar.listeners.ZenneRoViewModel
import app.calendar.listeners.YearMonthSwitchListener
import app.databinding.ZenneRoContentBinding
import app.rx.mapping.ResultHandler as YearMonthEventHandler
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import jp.telrelia.app.R
import jp.telrelia.app.ui.login.LoginActivity
import jp.telrelia.app.util.Preference
import app.ui.home.HomeEventHandler as CalendarRefreshListener
import app.callbacks5.SpecialDateViewModel
import app.viewmodel2.ViewModelFactory

class ZenneRoActivity : ZenneRoBaseActivity() {

    /**
     * Created on first access from ZenneRoProvider's result and cast to the binding type; a result
     * of any other type throws ClassCastException.
     */
    val binding: ZenneRoContentBinding by lazy { ZenneRoProvider(this).invoke() as ZenneRoContentBinding }
    val viewModel: ZenneRoViewModel by viewModels()
    /**
     * Must be assigned before onCreate runs, because the theme lookup reads it and an unset
     * lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var analyticsDispatcher: AnalyticsDispatcher
    /**
     * Assigned only in the onCreate branch where an app token exists.
     */
    lateinit var gestureDetectorCompat: GestureDetectorCompat
    private val disposables = CompositeDisposable()

    /**
     * Same as setCheckedListenerEnabled under another name.
     */
    fun setCheckListenerEnabled(enabled: Boolean) = setCheckedListenerEnabled(enabled)

    /**
     * Disabling sets the listener to null, so checked-state changes made while disabled reach no
     * YearMonthSwitchListener; enabling installs a new listener on each call.
     */
    fun setCheckedListenerEnabled(enabled: Boolean) {
        if (enabled) {
            with(binding) {
                radioGroup.setOnCheckedChangeListener(
                    YearMonthSwitchListener(this@ZenneRoActivity)
                )
            }
        } else {
            binding.radioGroup.setOnCheckedChangeListener(null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(
            ViewModelProvider(this, viewModelFactory)[SpecialDateViewModel::class.java].getThemeResource()
        )
        if (Preference.hasAppToken) {
            with(binding) {
                with(thumbnailRow) {
                    firstImage.setOnClickListener(ViewClickListener(1, this@ZenneRoActivity))
                    thirdImage.setOnClickListener(ActionClickListener(0, this@ZenneRoActivity))
                    secondImage.setOnClickListener(
                        HelpAndWebClickListener(this@ZenneRoActivity, 0)
                    )
                }
                setCheckedListenerEnabled(true)
            }
            val annualFragment: Fragment?
            val monthlyFragment: Fragment?
            if (savedInstanceState == null) {
                annualFragment = AnnualCalendarFragment()
                monthlyFragment = MonthlyCalendarFragment()
                supportFragmentManager.beginTransaction()
                    .add(R.id.container, annualFragment, "shipping_annual")
                    .add(R.id.container, monthlyFragment, "shipping_monthly")
                    .show(annualFragment)
                    .hide(monthlyFragment)
                    .commit()
            }
            // Each year/month event goes to YearMonthEventHandler; the subscription is also held
            // in disposables so that onDestroy releases it.
            viewModel.yearMonthEvents
                .compose(bindToLifecycle())
                .subscribe(YearMonthEventHandler(1, this)::invoke)
                .addTo(disposables)
            // Refresh and error events share one consumer; under merge, an error signal from
            // either stream ends the whole subscription.
            Observable.merge(
                viewModel.refreshEvents,
                viewModel.errorEvents,
            )
                .compose(bindToLifecycle())
                .subscribe(ResultEventConsumer(0, this))
                .addTo(disposables)
            with(binding) {
                refreshLayout.setDistanceToTriggerSync(
                    refreshLayout.resources.getInteger(R.integer.swipe_to_refresh_trigger_distance))
                refreshLayout.setOnRefreshListener(CalendarRefreshListener(this@ZenneRoActivity))
            }
            // タッチフリックをつかさどる
            gestureDetectorCompat = GestureDetectorCompat(this, CalendarFlingListener(this))
        } else {
            startActivity(LoginActivity.IntentBuilder.createIntent(this))
            finish()
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A gesture the detector consumes returns true and skips the default handling; a null
        // event goes straight to super.
        event?.takeIf { gestureDetectorCompat.onTouchEvent(it) }?.let { return true }
        return super.onTouchEvent(event)
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    companion object {
        const val INITIAL_POSITION = 0
    }
}
