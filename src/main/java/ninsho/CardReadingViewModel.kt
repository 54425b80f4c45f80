package ninsho

import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay2.BehaviorRelay

/** View model of the My Number card reading step: [loading] is true while the card is read. */
class CardReadingViewModel : ViewModel() {
    val loading: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
}
