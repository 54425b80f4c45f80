/*
 * Obtains HomeViewModel from the activity's ViewModelStore using the fragment's factory;
 * requireActivity throws IllegalStateException when the fragment is not attached.
 */
package app.todo

import androidx.lifecycle.ViewModelProvider
import app.callbacks5.HomeViewModel
import jp.telrelia.app.ui.main.manage.ManageFragment

class ManageViewModelProvider(val manageFragment: ManageFragment) : () -> HomeViewModel {

    // Shared with the hosting activity
    override fun invoke(): HomeViewModel = manageFragment.run {
        ViewModelProvider(requireActivity(), viewModelFactory).get(HomeViewModel::class.java)
    }
}
