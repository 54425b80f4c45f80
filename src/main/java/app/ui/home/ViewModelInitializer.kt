package app.ui.home

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.ContentSearchBinding
import app.home.ui.HomeProductListViewModel
import jp.telrelia.app.R
import jp.telrelia.app.ui.atokara.AtokaraActivity

/**
 * caseIndex 0 returns HomeProductListViewModel for HomeFragment. Any other value sets
 * AtokaraActivity's content view and returns the binding, so calling it twice inflates the layout
 * twice.
 */
class ViewModelInitializer(
    private val caseIndex: Int,
    private val owner: Any,
) : Function0<Any> {
    override fun invoke(): Any =
        if (caseIndex == 0) {
            val self = owner as HomeFragment
            val factory = self.viewModelFactory
            val viewModelProvider =
                ViewModelProvider(self.getViewModelStore(), factory)
            viewModelProvider.get(HomeProductListViewModel::class.java)
        } else {
            val activity = owner as AtokaraActivity
            DataBindingUtil.setContentView<ContentSearchBinding>(activity, R.layout.content_search)
        }
}
