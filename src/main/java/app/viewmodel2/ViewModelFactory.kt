/*
 * Builds view models from injected providers keyed by class, using an exact key match first and
 * otherwise the first key in map order that is a subtype of the requested class.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.common.collect.ImmutableMap
import javax.inject.Provider

class ViewModelFactory(private val creators: ImmutableMap<Class<*>, Provider<*>>) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var creator: Provider<*>? = this.creators[modelClass]

        if (creator == null) {
            for (key in this.creators.keys) {
                if (modelClass.isAssignableFrom(key)) {
                    creator = this.creators[key]
                    break
                }
            }
        }

        // No matching key throws IllegalArgumentException naming the class.
        if (creator == null) {
            throw IllegalArgumentException("unknown model class $modelClass")
        }

        try {
            @Suppress("UNCHECKED_CAST")
            return creator.get() as T
        } catch (e: Exception) {
            // Any exception from the provider is wrapped in RuntimeException.
            throw RuntimeException(e)
        }

    }
}
