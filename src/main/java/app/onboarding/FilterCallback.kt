package app.onboarding

import app.api.flow.ApiMapper
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.TopicsSubscriber as U_2
import io.reactivex.functions.Predicate

class FilterCallback(private val methodCallMode: Int, val obj: Any) : Predicate<Any>, I3.f_2<Any?> {
    override fun test(t: Any): Boolean {
        // Both modes cast obj to ApiMapper and use its result as the verdict. A non-Boolean result
        // throws ClassCastException.
        return when (methodCallMode) {
            0 -> {
                val falseMapper = obj as ApiMapper
                falseMapper.invoke(t) as Boolean
            }

            else -> {
                val trueMapper = obj as ApiMapper
                (trueMapper.invoke(t) as Boolean)
            }
        }
    }

    override fun onSuccess(t: Any?) {
        val tokenDataStoreManager = obj as FirebaseMessaging
        val fcmManager = t as U_2

        if (tokenDataStoreManager.f.a()) {
            if (fcmManager.h.a() != null) {
                // Reads g under the fcmManager lock. f(0L) runs only when g is false.
                val syncing = synchronized(fcmManager) { fcmManager.g }
                if (!syncing) {
                    fcmManager.f(0L)
                }
            }
        }
    }
}
