/*
 * Runs the operation's effect on its fragment's view only if the operation is still in pendingOps.
 * It removes the operation first, so running it again does nothing.
 */
package app.core

import android.view.View

import androidx.fragment.app.SpecialEffectsController as h0_2
import androidx.fragment.app.DefaultSpecialEffectsController as h_2

import java.util.ArrayList

class PendingEndRunnable(
    val pendingOps: ArrayList<Any>,
    val operation: h0_2.b_2,
    val owner: h_2
) : Runnable {
    override fun run() {
        if (pendingOps.contains(operation)) {
            pendingOps.remove(operation)
            val fragment = operation.c
            val view: View = fragment.F
            val operationEffect = operation.a
            operationEffect.a(view)
        }
    }
}
