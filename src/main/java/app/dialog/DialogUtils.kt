package app.dialog

import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.ui.common.SimpleDialogFragment

/**
 * The name the callers use for the app's shared dialog factory, [SimpleDialogFragment.Factory]; every
 * member forwards to [SimpleDialogFragment.FACTORY].
 */
object DialogUtils {

    object Tags { const val DIALOG_TAG_SCREEN_IMPROVEMENT = "dialog_screen_improvement"; const val DEFAULT = "2131296501" }

    /** The error-dialog helper under the name the one-stop screens use. */
    val errorHelper get() = ErrorDialogHelper

    /** The kinds of message dialog, each shown under its own tag. */
    enum class MessageType(val tag: String) { ERROR("message_dialog_error") }

    /** The button a [SimpleDialogFragment] was closed with, by the name of its [SimpleDialogFragment.ButtonType]. */
    enum class FragmentResult(val code: Int) { POSITIVE(DialogInterface.BUTTON_POSITIVE), NEGATIVE(DialogInterface.BUTTON_NEGATIVE), NEUTRAL(DialogInterface.BUTTON_NEUTRAL) }

    /** A [SimpleDialogFragment.ButtonClickListener] that hears the button as a [FragmentResult]. */
    interface FragmentResultListener : SimpleDialogFragment.ButtonClickListener {
        fun onFragmentResult(fragmentTag: String, result: FragmentResult?)

        override fun onButtonClick(tag: String, buttonType: SimpleDialogFragment.ButtonType) =
            onFragmentResult(tag, FragmentResult.valueOf(buttonType.name))
    }

    fun showApiError(e: ApiException, fragmentManager: FragmentManager) =
        SimpleDialogFragment.FACTORY.showApiError(e, fragmentManager)

    fun showError(e: ApiException, fragmentManager: FragmentManager) = showApiError(e, fragmentManager)

    fun showMessage(@StringRes messageRes: Int, fragmentManager: FragmentManager, tag: String) =
        SimpleDialogFragment.FACTORY.showDialog(messageRes, fragmentManager, tag)

    fun newInstance(
        @StringRes titleRes: Int? = null,
        @StringRes messageRes: Int? = null,
        message: String? = null,
        @StringRes positiveButtonTextRes: Int? = null,
        @StringRes negativeButtonTextRes: Int? = null,
    ): SimpleDialogFragment = SimpleDialogFragment.FACTORY.newInstance(
        titleRes, messageRes, message, positiveButtonTextRes, negativeButtonTextRes,
    )

    /** The same factory under the name the error paths use. */
    object ErrorDialogHelper {
        fun show(e: ApiException, fragmentManager: FragmentManager, tag: String = "2131296501") =
            SimpleDialogFragment.FACTORY.showApiError(e, fragmentManager, tag)

        fun showApiError(e: ApiException, fragmentManager: FragmentManager) = show(e, fragmentManager)

        fun showError(e: ApiException, fragmentManager: FragmentManager) = show(e, fragmentManager)

        fun showErrorDialog(e: ApiException, fragmentManager: FragmentManager) = show(e, fragmentManager)

        fun showAlertDialog(t: ApiException, fragmentManager: FragmentManager) = show(t, fragmentManager)

        fun create(
            @StringRes titleRes: Int? = null,
            @StringRes messageRes: Int? = null,
            message: String? = null,
            @StringRes positiveButtonRes: Int? = null,
        ): SimpleDialogFragment = newInstance(titleRes, messageRes, message, positiveButtonRes)

        fun showMessageDialog(@StringRes messageRes: Int, fragmentManager: FragmentManager, tag: String) =
            SimpleDialogFragment.FACTORY.showDialog(messageRes, fragmentManager, tag)

        /** A message dialog of the given [type], shown under that type's tag. */
        fun showMessageDialog(@StringRes messageRes: Int, fragmentManager: FragmentManager, type: MessageType) =
            showMessageDialog(messageRes, fragmentManager, type.tag)

        /**
         * An error dialog of fixed texts (title, message, OK button) for [e] under [tag]; while one
         * is shown under that tag no second one is added.
         */
        fun showErrorDialog(
            @Suppress("UNUSED_PARAMETER") e: ApiException,
            fragmentManager: FragmentManager,
            tag: String,
            @StringRes positiveButtonRes: Int,
            @StringRes titleRes: Int,
            @StringRes messageRes: Int,
        ) {
            if (fragmentManager.findFragmentByTag(tag) == null) {
                DialogUtils.newInstance(titleRes = titleRes, messageRes = messageRes, positiveButtonTextRes = positiveButtonRes)
                    .show(fragmentManager, tag)
            }
        }

        fun newInstance(title: String, @StringRes subTitle: Int): SimpleDialogFragment = showDialog(title, subTitle)

        fun showDialog(message: String, @StringRes buttonId: Int) = create(message = message, positiveButtonRes = buttonId)

        fun showException(e: ApiException, fragmentManager: FragmentManager) = show(e, fragmentManager)
    }
}
