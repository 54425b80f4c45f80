/*
 * Builds the ViewModelCleanup that carries the retained component. It stores the creation extras
 * in a CreationState, casts the lookup result to ComponentBuilderEntryPoint, and wraps its
 * builder's value as a RetainedComponent. The requested class is ignored, so every request yields
 * a ViewModelCleanup.
 */
package app.viewmodel.hilt

import B0.E_2
import D3.e0
import android.content.Context
import androidx.lifecycle.ViewModel as S_2
import androidx.lifecycle.ViewModelProvider.Factory as W_2
import di.AppComponent
import app.di.RetainedComponent
import androidx.activity.ComponentActivity as i_2
import java.util.Objects

class HiltViewModelFactory(private val context: i_2) : W_2 {
    public override fun c(modelClass: Class<*>, extras: G0.b_2): S_2 {
        val holder = CreationState().apply {
            this@apply.extras = extras
        }
        val appContext: Context = context
        val taggedValue =
            (E_2.b(
                LazyComponentHolder.ComponentBuilderEntryPoint::class.java,
                e0.d(appContext.applicationContext),
            ) as LazyComponentHolder.ComponentBuilderEntryPoint).builder
        // A null builder throws here, and a value that is not an AppComponent fails the cast on
        // the next line.
        Objects.requireNonNull(taggedValue)
        val component = RetainedComponent(taggedValue.value as AppComponent)
        return LazyComponentHolder.ViewModelCleanup(component, holder)
    }
}
