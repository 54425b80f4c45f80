package app.bitmap2

import com.google.android.gms.tasks.OnFailureListener
import io.reactivex.SingleEmitter

/** Hands a failed text recognition to the waiting single. */
class BoundActionHandler(private val emitter: SingleEmitter<*>) : OnFailureListener {
    override fun onFailure(e: Exception) {
        emitter.tryOnError(e)
    }
}
