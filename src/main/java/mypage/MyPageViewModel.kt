package mypage

import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay2.BehaviorRelay

/**
 * View model of the my-page screen: [loading] is true while its content loads
 * (app/callbacks/MultiCaseFunction kind 3 clears it).
 */
class MyPageViewModel : ViewModel() {
    val loading: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
}
