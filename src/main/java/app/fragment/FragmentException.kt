/*
 * Base runtime exception that carries the fragment it concerns along with its message.
 */
package app.fragment

import app.dialog.BaseFragment

abstract class FragmentException(val fragment:BaseFragment, message: String?) : RuntimeException(message)
