package cardverify

import androidx.fragment.app.Fragment

/** The card verifying step that reads the card through the camera. */
class CameraVerifyingFragment : Fragment()
