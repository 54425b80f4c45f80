/*
 * Builds a value on first use. Type 0 gives a StoreViewModel kept in the SearchFragment's own
 * store and made by its injected factory. Any other type gives a configured KProgressHUD for a
 * MailRegistrationCompleteActivity.
 */
package app.ui.actions

import androidx.lifecycle.ViewModelProvider
import app.util.configureHud
import com.kaopiz.kprogresshud.KProgressHUD
import jp.telrelia.app.ui.registration.MailRegistrationCompleteActivity

class LazyViewModelFactory(val type:Int, val owner:Any) : () -> Any {
    override fun invoke():Any {
        return when(type) {
            0->{
            val vm = (owner as SearchFragment).run {
                // viewModelFactory is lateinit, so resolving this before injection throws.
                ViewModelProvider(
                    this,
                    viewModelFactory
                )[StoreViewModel::class.java]
            }
            vm
        }
            else ->(owner as MailRegistrationCompleteActivity).run {
            val progresshud = KProgressHUD.create(this)
            progresshud.configureHud()
            progresshud
        }
        }

    }
}
