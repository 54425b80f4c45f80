package app.todo

import androidx.lifecycle.ViewModelProvider
import jp.telrelia.app.ui.main.manage.ManageFragment

class ManageViewModelLazyProvider(val manageFragment: ManageFragment) : () -> TodoViewModel {
    override fun invoke(): TodoViewModel = manageFragment.run {
        // Scoped to this fragment, unlike HomeViewModel, so it is cleared along with the fragment.
        ViewModelProvider(this, viewModelFactory).get(TodoViewModel::class.java)
    }
}
