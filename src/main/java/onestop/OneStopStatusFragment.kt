package onestop

import androidx.fragment.app.Fragment

/**
 * The one-stop application status screen; app/callbacks/MultiCaseFunction kind 5 shows the
 * "reload to start" message over it.
 */
class OneStopStatusFragment : Fragment()
