// Moved out of AppUtils.kt: Play services measurement flag suppliers (library internals merged into
// AppUtils by the decompiler; nothing of the app calls them). Left out of the build.
package app.util

import com.google.android.gms.internal.measurement.R4_2
import com.google.android.gms.internal.measurement.S4_2
import com.google.android.gms.internal.measurement.T4_2
import com.google.android.gms.internal.measurement.W4_2
import com.google.android.gms.internal.measurement.v5_2
import com.google.android.gms.internal.measurement.w5_2
import android.view.View
import app.view.ViewLifecycle

/**
 * Any kind other than 0 or 1 falls through to the third source.
 */
class MeasurementFlagSource(val kind: Int) : Factory, ViewLifecycle {
    override fun get(): Any? {
        return when (kind) {
            0 -> (w5_2.b.get() as v5_2).e()
            1 -> (S4_2.b.get() as R4_2).d()
            else -> (T4_2.b.get() as W4_2).a().toInt()
        }
    }

    override fun detach() {}
    override fun attach(view: View) {}
}
