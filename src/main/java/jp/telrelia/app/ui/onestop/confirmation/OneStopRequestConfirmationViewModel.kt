/*
 * Holds one LiveData in-progress flag for the request confirmation screen, starting at false so
 * observers get a value at once.
 */
package jp.telrelia.app.ui.onestop.confirmation

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import navigation.OneStopNavigator

class OneStopRequestConfirmationViewModel(
        navigator: OneStopNavigator,
        resources: Resources) : ViewModel() {
    val inProgress = MutableLiveData<Boolean>(false)

}
