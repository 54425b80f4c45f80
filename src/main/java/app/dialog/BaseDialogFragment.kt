package app.dialog

import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import com.newrelic.agent.android.NewRelic

/**
 * Base of the app's dialogs (SimpleDialogFragment, DropDownDialogFragment, ...): names the New Relic
 * interaction after the dialog, as BaseFragment does, and reads the key its result goes out under.
 */
abstract class BaseDialogFragment : AppCompatDialogFragment() {

    /** The key the caller put in the arguments for the result; null when it asked for none. */
    val requestKey: String?
        get() = arguments?.getString("requestKey")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NewRelic.setInteractionName(javaClass.simpleName)
    }
}
