package app.util

import com.kaopiz.kprogresshud.KProgressHUD

/**
 * Sets a freshly created progress HUD up as the app's screens use it: a plain spinner with no
 * label. Returns the same HUD.
 */
fun KProgressHUD.configureHud(): KProgressHUD = setLabel(null)
