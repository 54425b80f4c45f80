package passwordchange

import app.dialog.BaseFragment
import jp.telrelia.app.ui.common.SimpleDialogFragment

/**
 * Base of PasswordConfirmFragment (password change confirmation): the app's lifecycle-aware
 * fragment, under the name the screen extends.
 */
abstract class BaseConfirmFragment : BaseFragment() {
    /**
     * A button of a child SimpleDialogFragment was pressed (SimpleDialogFragment.ButtonClickListener);
     * handed to onDialogResult with the dialog's tag.
     */
    fun onButtonClick(tag: String, buttonType: SimpleDialogFragment.ButtonType) {
        onDialogResult(tag, buttonType)
    }

    /** What the screen does when its dialog [fragmentTag] answers with [buttonType]; nothing by default. */
    open fun onDialogResult(fragmentTag: String?, buttonType: SimpleDialogFragment.ButtonType?) {}
}
