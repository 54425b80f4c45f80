/*
 * Keeps a single combined boolean state for the one-stop term screen, derived from three internal
 * flags, and holds an event stream and a disposable container for the view model's lifetime. The
 * init block wires the flags into a mediator, so the combined value is recomputed whenever any
 * flag changes. Clearing the view model disposes its subscriptions and clears the navigator.
 */
package jp.telrelia.app.ui.onestop.term

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import dk.o_2

import com.jakewharton.rxrelay3.PublishRelay as c_2

import io.reactivex.rxjava3.disposables.CompositeDisposable as a_2

import onestop.OneStopTermNavigator

import app.events.HomeViewModelContract as AppStore

class OneStopTermViewModel(private val navigator: OneStopTermNavigator, private val appStore: AppStore) : ViewModel() {
    private val disposables = a_2()

    private val _isProcessing = MutableLiveData<Boolean>(false)
    private val processing: LiveData<Boolean> = _isProcessing

    private val _isSubmitting = MutableLiveData<Boolean>(false)
    private val submitting: LiveData<Boolean> = _isSubmitting

    private val _isEnabled = MutableLiveData<Boolean>(true)
    /**
     * True when at least one of the three flags is true.
     */
    private val _combinedState: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>()
    val state: LiveData<Boolean> = _combinedState

    /**
     * イベント通知
     */
    val events = c_2.create<o_2>()

    init {
        val dependencies = listOf(processing, submitting, _isEnabled)
        // Set before any source is attached, so observers see false until a source first delivers
        // a value.
        _combinedState.value = false // 初期値を設定
        dependencies.forEach { source ->
            _combinedState.addSource(source) {
                // Rechecks all three flags rather than only the one that changed. With the
                // defaults false, false and true, this gives true once the sources deliver.
                _combinedState.value = dependencies.any { it.value == true }
            }
        }
    }

    override fun onCleared() {
        // Subscriptions are disposed first, then the navigator is cleared.
        disposables.dispose()
        navigator.clear()
    }
}
