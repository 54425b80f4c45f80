package app.onestop.ui

import actions.OneStopStore
import androidx.lifecycle.ViewModel as S_2
import androidx.lifecycle.LiveData as t_2
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData as v_2
import app.events.HomeViewModelContract
import app.mapper.LambdaObserver
import io.reactivex.disposables.CompositeDisposable
import com.jakewharton.rxrelay2.PublishRelay

public class OneStopTermViewModel(
    val repository: OneStopStore,
    val appStore: HomeViewModelContract,
) : S_2() {
    val disposables: CompositeDisposable = CompositeDisposable()

    private val loadingState: v_2<Boolean> = v_2<Boolean>(false)

    @JvmField
    public val loadingStateLive: v_2<Boolean> = loadingState

    /** Fed with the terms web view's page loading (FragmentActionHandler kind 7): the loaded page enables the agree row (the binding's errorStateLive). */
    val agreed: v_2<Boolean>
        get() = errorState

    private val errorState: v_2<Boolean> = v_2<Boolean>(false)

    @JvmField
    public val errorStateLive: v_2<Boolean> = errorState

    /**
     * completedState starts true, unlike the other two sources.
     */
    val completedState: v_2<Boolean> = v_2<Boolean>(true)

    @JvmField public val mediator: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>()

    val events: PublishRelay<Unit> = PublishRelay.create()

    /** The terms check box: a tap flips checkedChanges, and isChecked reads the same state (the binding shows it checked from loadingStateLive). */
    val checkedChanges: v_2<Boolean> = loadingState
    val isChecked: t_2<Boolean> = checkedChanges

    /**
     * mediator starts false. Each of the three sources gets an updater that holds the whole list,
     * so any change can recompute the value from all of them.
     */
    init {
        mediator.value = false
        val fragments = listOf<t_2<Boolean>>(loadingState, errorState, completedState)
        for (source in fragments) {
            mediator.addSource(
                source,
                LambdaObserver(
                    SourceUpdater(
                        mediator,
                        fragments,
                    ),
                ),
            )
        }
    }

    /**
     * Disposes this model's subscriptions and clears the repository when the model is cleared.
     */
    override fun onCleared() {
        disposables.dispose()
        repository.clear()
    }
}
