package cardverify

import androidx.fragment.app.Fragment

/** The My Number card verifying step; MultiCaseHandler kind 16 moves it on to [CameraVerifyingFragment]. */
class CardVerifyingFragment : Fragment()
