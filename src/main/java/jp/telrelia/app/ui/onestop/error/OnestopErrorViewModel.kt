/*
 * Exposes the injected `Resources` that the error sheet uses to format its text and load its URLs.
 */
package jp.telrelia.app.ui.onestop.error

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import javax.inject.Inject

class OnestopErrorViewModel @Inject constructor(
    val resources: Resources,
    ): ViewModel()
