/*
 * Routes three unrelated callbacks to the single target object, casting it to the type each
 * callback expects: a swipe refresh goes to a notification list screen, a ready native component
 * goes to an activity module, and a shop/salary result goes to a manage screen. If the target is
 * any other type, the cast throws ClassCastException.
 */
package app.runtime

import android.os.Bundle
import android.util.Log
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.core.ResultListener
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import deferred.ComponentProvider
import deferred.DeferredComponent
import io.reactivex.Single
import jp.telrelia.app.ui.main.manage.ManageFragment
import jp.telrelia.app.ui.notification.NotificationListActivity

/**
 * 各インタフェースのコールバックを対象オブジェクトの処理に振り分けるアダプタ
 * ※個々の目的に特化しているため汎用性はない
 */
class CallbackAdapter(val target: Any) : SwipeRefreshLayout.OnRefreshListener, DeferredComponent.Handler, ResultListener {

    override fun onRefresh() {
        val activity = target as NotificationListActivity
        activity.yearSubject.accept(0)
        val viewModel = activity.viewModel
        // The loading flag blocks a second refresh while one is running, but the year reset above
        // still runs on every pull.
        if (!viewModel.isLoading) {
            viewModel.isLoading = true
            viewModel.isRefreshing = true
            viewModel.resetPage()
            viewModel.notificationRepository.refresh()
        }
    }

    override fun onNativeComponentReady(handle: ComponentProvider) {
        val module = target as ActivityModule
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            LogInstrumentation.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
        }
        // The provider's result must be a NativeComponent or the cast throws; it is stored whether
        // or not the debug line was logged.
        module.componentReference.set(handle.get() as NativeComponent)
    }

    override fun onShopSalaryCheck(key: Bundle, requestKey: String) {
        if (key.getBoolean("NO_SHOWING_SHOP_AND_SALARY_OVER_CHECKED")) {
            val fragment = target as ManageFragment
            with(fragment) {
                val model = oneStopViewModel
                // targetId must be a decimal integer string, or parseInt throws
                // NumberFormatException before anything is marked.
                val id = Integer.parseInt(targetId)
                val delegate = model.delegate
                // Once markChecked completes, the Single emits true, and that Single is what
                // execute receives.
                val single = delegate.settingRepository.markChecked(id).andThen(Single.just(true))
                delegate.execute(single)
            }
        }
    }
}
