package app.onestop2

import app.dialog.BaseActivity
import app.dialog.BaseFragment
import com.trello.rxlifecycle3.LifecycleTransformer
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import io.reactivex.Observable

/**
 * Base of the one-stop application's host activity: the steps' callbacks ([LoadingState]) and the
 * streams that tell when the activity may show a step. It holds the Hilt activity component its
 * steps (Hilt fragments) and its view models come from.
 */
abstract class OneStopBaseActivity : BaseActivity(), LoadingState, GeneratedComponentManager<Any>, navigation.FragmentNavigator {

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun getDefaultViewModelProviderFactory(): androidx.lifecycle.ViewModelProvider.Factory =
        DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory())

    /** True while the activity is in the foreground (resumed), false once paused. */
    val showTutorialRelay: Observable<Boolean>
        get() = visible

    /** On each resume: true, then the resumed step's name; fragment transactions wait for one of them. */
    val events: Observable<Any>
        get() = visible.filter { it }.concatMap { Observable.just<Any>(it, javaClass.simpleName) }

    /** Ends the stream when the activity is destroyed. */
    fun <T> attachLifeCycle(): LifecycleTransformer<T> = bindToLifecycle()

    abstract fun onShopDetail(detail: BaseFragment)

    /** Back to the step before. */
    override fun popFragment() {
        supportFragmentManager.popBackStack()
    }
}
