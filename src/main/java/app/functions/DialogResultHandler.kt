package app.functions

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.Fragment

/**
 * Answers of confirmation sheets by kind: 2 is "leave the form without saving", which closes the
 * posting screen on the sheet's first choice.
 */
class DialogResultHandler(private val kind: Int, private val target: Any) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (result.getBoolean("is_cancel")) return
        // the sheet's second choice keeps the form
        if (result.getInt("index_of_choice") != 0) return
        when (kind) {
            2 -> (target as Fragment).activity?.finishAfterTransition()
        }
    }
}
