/*
 * Runs the operation's effect on the fragment's view only while manager.b still holds the
 * operation, and it leaves the operation in place.
 */
package app.core

import android.view.View

import androidx.fragment.app.SpecialEffectsController as h0_2

class PendingStartRunnable(
    val manager: h0_2,
    val operation: h0_2.a_2
) : Runnable {
    override fun run() {
        if (manager.b.contains(operation)) {
            val operationEffect = operation.a
            val fragment = operation.c
            val view: View = fragment.F
            operationEffect.a(view)
        }
    }
}
