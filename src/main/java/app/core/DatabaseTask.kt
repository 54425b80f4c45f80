/*
 * Acts as three different callbacks, with each one reading owner and payload as different types.
 * For a given instance, only the callback that matches its constructor arguments works; the others
 * fail with ClassCastException. b() ends an animator, apply reports whether any event exists for a
 * transport context, and execute passes a collection on to a store.
 */
package app.core

import android.animation.Animator
import android.database.sqlite.SQLiteDatabase
import android.util.Log

import androidx.fragment.app.SpecialEffectsController as h0_2

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation

class DatabaseTask(
    val owner: Any,
    val payload: Any
) : g0.e_2.a_2, O2.b_2.a_2, com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.a_2 {
    override fun b() {
        val operation = payload as h0_2.b_2
        val animator = owner as Animator
        animator.end()
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.v(
                "FragmentManager",
                """Animator from operation $operation has been canceled."""
            )
        }
    }

    override fun apply(database: Any): Any {
        val rl = payload as com.google.android.datatransport.runtime.AutoValue_TransportContext
        val n2 = owner as com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
        val db = database as SQLiteDatabase
        val rowId: Long? = com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.H(db, rl)
        // A context with no row id has no events, so the result is false without running a query.
        return if (rowId == null) false
        else {
            val eventsDb: SQLiteDatabase = n2.o()
            // H runs against the database passed in, while this check uses the store's own handle
            // from o(). The use block closes the cursor after moveToNext reports whether a row
            // exists.
            SQLiteInstrumentation.rawQuery(
                eventsDb,
                "SELECT 1 FROM events WHERE context_id = ? LIMIT 1",
                arrayOf(rowId.toString())
            ).use { it.moveToNext() }
        }
    }

    override fun execute(): Any? {
        val db = owner as M2.n_2
        db.c.j(payload as Iterable<*>)
        return null
    }
}
