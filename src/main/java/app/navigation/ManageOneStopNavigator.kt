package app.navigation

import app.dialog.BaseFragment

/**
 * The screen around the one-stop management list that shows its full-screen dialogs (the shop's
 * application screen).
 */
interface ManageOneStopNavigator {
    fun showDialog(dialog: BaseFragment)
}
