package app.functions

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.Fragment

/**
 * Answers of confirmation sheets by kind: 2 is "leave the form without saving", which closes the
 * posting screen unless the sheet was cancelled.
 */
class DialogResultHandler(private val kind: Int, private val target: Any) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (result.getBoolean("is_cancel")) return
        when (kind) {
            2 -> (target as Fragment).activity?.finishAfterTransition()
        }
    }
}
