/*
 * Passes a registrar's component list through unchanged and offers static helpers that share no
 * state and need no call order. One helper checks an owner for null before building a
 * ViewModelProvider. Another appends a number to a string, and a third takes a read-only snapshot
 * of a HashMap.
 */
package app.components

import androidx.lifecycle.ViewModelStore as Z_2
import app.util.ViewModelProvider
import app.viewmodel.CreationExtras
import app.viewmodel2.ViewModelFactory
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import kotlin.jvm.internal.Intrinsics
import registrar.ComponentRegistrarProcessor
import java.util.Collections
import java.util.HashMap

class ComponentListProvider : ComponentRegistrarProcessor {
    /**
     * Returns whatever the registrar's components property gives, with no filtering.
     */
    override fun processRegistrar(componentRegistrar: ComponentRegistrar): List<Component<*>> = componentRegistrar.components

    companion object {
        /** Fails when [owner] is null, naming it [keyClass], then builds a provider over [store]. */
        @JvmStatic
        fun createComponent(owner: Z_2?, keyClass: String, store: Z_2, factory: ViewModelFactory,defExtras:CreationExtras): ViewModelProvider
        {
            Intrinsics.checkNotNullParameter(owner, keyClass)
            return ViewModelProvider(store, factory, defExtras)
        }

        @JvmStatic
        fun concatLong(che:Long,str:String) : String {
            // The string comes first, then the number: concatLong(42, "id") gives "id42".
            return StringBuilder(str).append(che).toString()
        }

        @JvmStatic
        fun unmodifiableCopy(map: HashMap<*, *>) :  Map<*, *> {
            // Copying first means later changes to the caller's map do not show through, and the
            // wrapper rejects writes.
            return Collections.unmodifiableMap(HashMap(map))
        }
    }
}
