/*
 * Obtains MainViewModel from the host activity's store so that it is shared across that activity;
 * it needs an attached fragment and an assigned factory.
 */
package app.functions

import androidx.lifecycle.ViewModelProvider
import app.main.MainViewModel

class ViewModelLazyInit(private val owner: HomeFragment) : () -> MainViewModel {
    override fun invoke(): MainViewModel {
        val factory = owner.viewModelFactory
        val activity = owner.requireActivity()
        return ViewModelProvider(activity.viewModelStore, factory, activity.defaultViewModelCreationExtras)
            .get(MainViewModel::class.java)
    }
}
