package app.rx.mapping

import android.os.Bundle
import androidx.fragment.app.Fragment

/** The fragment's arguments, or an empty bundle when it has none. */
class FragmentLazyInitializer(val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments ?: Bundle()
}
