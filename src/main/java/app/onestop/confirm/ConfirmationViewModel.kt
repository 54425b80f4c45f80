package app.onestop.confirm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The confirm step's agreement checkbox; the next button follows it. */
class ConfirmationViewModel : ViewModel() {
    val checkBoxIsChecked: MutableLiveData<Boolean> = MutableLiveData(false)
}
