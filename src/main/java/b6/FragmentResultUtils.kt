package b6

import androidx.fragment.app.Fragment
import kotlin.reflect.KClass

object FragmentResultUtils {

    /** The nearest parent fragment, else the activity, that is a [type]; null when none is. */
    fun <T : Any> findParent(fragment: Fragment, type: KClass<T>): T? {
        var parent = fragment.parentFragment
        while (parent != null) {
            if (type.isInstance(parent)) return type.java.cast(parent)
            parent = parent.parentFragment
        }
        val activity = fragment.activity
        return if (type.isInstance(activity)) type.java.cast(activity) else null
    }

    /** Shows [title] as the title of the fragment's activity. */
    fun setTitle(fragment: Fragment, title: String) {
        fragment.activity?.title = title
    }
}
