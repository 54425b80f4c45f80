/*
 * Shows a general-purpose alert dialog whose title, message and up to three buttons come from
 * fragment arguments, and reports button taps back to a host. The nested Factory fills an
 * arguments bundle through the SimpleDialogFragmentAutoBundle builder and shows the fragment.
 * onCreate binds those arguments into the annotated fields, and onCreateDialog, which runs after
 * onCreate, builds the AlertDialog from them. A tap reaches onClick, which maps the button to
 * ButtonType and forwards it with the fragment tag to a ButtonClickListener host. When an
 * ApiException is among the arguments, onStart sends a screen event for it.
 */
package jp.telrelia.app.ui.common

import app.analytics2.FirebaseAnalyticsDispatcher
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import app.dialog.BaseDialogFragment
import com.newrelic.agent.android.NewRelic
import com.zalnevex.autobundle.AutoBundleField
import app.databinding.ViewSimpleDialogCustomTitleBinding
import javax.inject.Inject
import jp.telrelia.app.R
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.api.error.ApiProcessedError
import jp.telrelia.app.api.error.ApiStatusCodeError
import jp.telrelia.app.api.error.openScreenType
import logging.Logger
import app.mapper.openUrl

/**
 * 汎用ダイアログ
 */
class SimpleDialogFragment : BaseDialogFragment(), DialogInterface.OnClickListener {

    /**
     * ボタン選択時にButtonClickListenerにコールバックする
     */
    interface ButtonClickListener {
        /**
         * Receives the fragment tag, so one host can tell several dialogs apart.
         */
        fun onButtonClick(tag: String, buttonType: ButtonType)
    }

    /**
     * ボタンのタイプ
     */
    enum class ButtonType(val buttonValue: Int) {
        /**
         * buttonValue holds the DialogInterface constant that onClick receives as which; onClick
         * uses it to find the type.
         */
        POSITIVE(DialogInterface.BUTTON_POSITIVE),
        NEGATIVE(DialogInterface.BUTTON_NEGATIVE),
        NEUTRAL(DialogInterface.BUTTON_NEUTRAL)
    }

    /**
     * Each text comes in a resource and a String form; onCreateDialog uses the resource whenever
     * it is non-null and ignores the String then.
     */
    @AutoBundleField(required = false)
    var titleRes: Int? = null

    @AutoBundleField(required = false)
    var title: String? = null

    /**
     * Setting either custom title field adds an inflated title view to the dialog.
     */
    @AutoBundleField(required = false)
    var customTitleTextRes: Int? = null

    @AutoBundleField(required = false)
    var customTitleText: String? = null

    @AutoBundleField(required = false)
    var messageRes: Int? = null

    @AutoBundleField(required = false)
    var message: String? = null

    @AutoBundleField(required = false)
    var positiveButtonTextRes: Int? = null

    @AutoBundleField(required = false)
    var positiveButtonText: String? = null

    @AutoBundleField(required = false)
    var negativeButtonTextRes: Int? = null

    @AutoBundleField(required = false)
    var negativeButtonText: String? = null

    @AutoBundleField(required = false)
    var neutralButtonTextRes: Int? = null

    @AutoBundleField(required = false)
    var neutralButtonText: String? = null

    /**
     * Applied to the fragment in onCreate and to the built dialog; taps outside the dialog never
     * cancel it in any case.
     */
    @AutoBundleField(required = false)
    var dialogCancelable: Boolean = false

    /**
     * Set only by showApiErrorDialog among the shown callers; onStart reads it to send the screen
     * event.
     */
    @AutoBundleField(required = false)
    var apiException: ApiException? = null

    @Inject
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // Injection runs on attach, so firebaseAnalyticsDispatcher is set before onStart reads it.
        jp.telrelia.app.StartInjection.inject(this)
    }

    /**
     * Relies on onCreate having bound the arguments. A button is added only when its resource or
     * text is set, so with none set the dialog has no buttons; this fragment is the click listener
     * for every button it adds.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogBuilder = AlertDialog.Builder(requireActivity(), R.style.AppTheme_Dialog)

        // set title
        titleRes?.also { dialogBuilder.setTitle(it) } ?: dialogBuilder.setTitle(title)

        // Copied to locals because the fields are mutable properties and cannot be smart-cast
        // after the null check.
        val customTitleRes = customTitleTextRes
        val titleText = customTitleText
        // set custom title if keep either one of them
        if (customTitleRes != null || titleText != null) {
            val titleLinearLayoutBinding = ViewSimpleDialogCustomTitleBinding.inflate(layoutInflater)
            val titleTextView = titleLinearLayoutBinding.titleTextView
            // When the resource is null the String is used, and it is non-null here because the
            // condition above required one of the two.
            customTitleRes?.also { titleTextView.setText(it) } ?: titleTextView.setText(titleText)
            dialogBuilder.setCustomTitle(titleLinearLayoutBinding.root)
        }

        // set message
        messageRes?.also { dialogBuilder.setMessage(it) } ?: dialogBuilder.setMessage(message)

        // set listener for positive button
        positiveButtonTextRes?.let { resId ->
            dialogBuilder.setPositiveButton(resId, this)
        } ?: positiveButtonText?.let { text ->
            dialogBuilder.setPositiveButton(text, this)
        }

        // set listener for negative button
        negativeButtonTextRes?.let { resId ->
            dialogBuilder.setNegativeButton(resId, this)
        } ?: negativeButtonText?.let { text ->
            dialogBuilder.setNegativeButton(text, this)
        }

        // set listener for neutral button
        neutralButtonTextRes?.let { resId ->
            dialogBuilder.setNeutralButton(resId, this)
        } ?: neutralButtonText?.let { text ->
            dialogBuilder.setNeutralButton(text, this)
        }

        // create dialog
        return dialogBuilder.create().apply {
            // Cancelable follows the argument, default false, while outside touches are always
            // disabled.
            setCancelable(dialogCancelable)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NewRelic.setInteractionName(javaClass.simpleName)

        // Must run before isCancelable reads dialogCancelable and before onCreateDialog reads the
        // other fields.
        SimpleDialogFragmentAutoBundle.bind(this)

        isCancelable = dialogCancelable
    }

    /**
     * DialogInterface.OnClickListener
     */
    override fun onClick(di: DialogInterface, which: Int) {
        // A tap on a dialog with no tag is dropped. The host is parentFragment if any, else
        // targetFragment, else the activity; a parent fragment that is not a ButtonClickListener
        // hides the target fragment, leaving only the activity fallback.
        val tag = tag ?: return
        // Unknown which values are ignored; for example BUTTON_NEGATIVE maps to NEGATIVE.
        val buttonType = ButtonType.values().firstOrNull { it.buttonValue == which } ?: return

        // バージョンアップのボタンを選択した場合は該当のストアURLへ遷移する
        if (tag == "2131296500" || tag == "2131296503" && buttonType == ButtonType.POSITIVE) {
            // The store page is skipped when no context is attached.
            context?.let { context ->
                val url = context.getString(R.string.url_google_store)
                openUrl(context, url)
            }
        }

        ((parentFragment ?: targetFragment) as? ButtonClickListener ?: (requireActivity() as? ButtonClickListener))?.onButtonClick(
            tag,
            buttonType,
        )
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so a dialog started again after the app returns to the foreground
        // sends the screen event again.
        apiException?.let { apiException ->
            firebaseAnalyticsDispatcher.sendScreen(requireActivity(), apiException.openScreenType())
        }
    }

    /**
     * Each method builds a fresh fragment with its own arguments bundle.
     */
    class Factory {

        @JvmOverloads
        fun newInstance(
            @StringRes
            titleRes: Int? = null,
            @StringRes
            messageRes: Int? = null,
            message: String? = null,
            @StringRes
            positiveButtonTextRes: Int? = null,
            @StringRes
            negativeButtonTextRes: Int? = null,
        ): SimpleDialogFragment = SimpleDialogFragmentAutoBundle.builder().apply {
            // Only non-null arguments are stored, so absent ones leave the fields at their null
            // defaults.
            titleRes?.let { bundle.putInt("titleRes", it) }
            messageRes?.let { bundle.putInt("messageRes", it) }
            message?.let { bundle.putString("message", it) }

            setPositiveButtonTextRes(positiveButtonTextRes)
            negativeButtonTextRes?.let { bundle.putInt("negativeButtonTextRes", it) }

            // Dialogs from newInstance are never cancelable; the method has no parameter to change
            // this.
            bundle.putBoolean("dialogCancelable", false)
        }.build().let {
            SimpleDialogFragment().apply {
                arguments = it
            }
        }

        fun showApiErrorDialog(
            e: ApiException,
            fragmentManager: FragmentManager,
            tag: String,
            @StringRes positiveButtonTextRes: Int,
            @StringRes negativeButtonTextRes: Int?,
            @StringRes titleRes: Int?,
        ) {
            Logger.debug("ApiException: $e")

            // 重複の確認用画面が表示されているはずなのでなにもしない
            if (fragmentManager.findFragmentByTag(tag) != null) {
                // The caller's tag is checked first, so a second error with the same tag is
                // dropped even when it is a different exception.
                return
            }

            // 表示はすでに行なってあるので何もしない
            if (e is ApiProcessedError) {
                return
            }

            // バージョンアップ画面時はAlertDilogを利用した汎用的なエラーダイアログを表示しない
            if (e is ApiStatusCodeError.AppVersion) {
                // AppVersion is checked before the generic branch and ignores the caller's tag,
                // buttons and title. It uses the fixed tag "2131296500" with a single OK button,
                // and only one such dialog is shown at a time.
                if (fragmentManager.findFragmentByTag("2131296500") == null) {
                    SimpleDialogFragmentAutoBundle.builder().apply {
                        e.message?.also { bundle.putString("message", it) }
                        bundle.putSerializable("apiException", e)
                        setPositiveButtonTextRes(R.string.dialog_ok)
                    }.build().also { bundle ->
                        SimpleDialogFragment().apply {
                            arguments = bundle
                        }.show(fragmentManager, "2131296500")
                    }
                }
                // Returns whether or not a dialog was shown, so this error type never reaches the
                // generic dialog below.
                return
            }

            SimpleDialogFragmentAutoBundle.builder().apply {
                // Status code errors show their own message, or no message if it is null; every
                // other exception shows the timeout text.
                if (e is ApiStatusCodeError) {
                    e.message?.also { bundle.putString("message", it) }
                } else {
                    bundle.putInt("messageRes", R.string.dialog_timeout_error)
                }

                // Stored so that onStart can send a screen event for this error.
                bundle.putSerializable("apiException", e)
                setPositiveButtonTextRes(positiveButtonTextRes)

                // Each optional part is added only when given; with a null negative resource the
                // dialog has just the positive button.
                negativeButtonTextRes
                    ?.also {
                        bundle.putInt("negativeButtonTextRes", it)
                    }

                titleRes
                    ?.also {
                        bundle.putInt("titleRes", it)
                    }
            }.build().also {
                // Shown under the caller's tag, which the duplicate check above looks for on the
                // next call.
                SimpleDialogFragment().apply {
                    arguments = it
                }.show(fragmentManager, tag)
            }
        }

        /**
         * 呼び出し先のTag被り時の種類指定無しAPIエラーダイアログの汎用的な表示（OK1ボタンのみ）。
         */
        @JvmOverloads
        fun showApiError(
            e: ApiException,
            fragmentManager: FragmentManager,
            tag: String = "2131296501",
            @StringRes positiveButtonTextRes: Int = R.string.dialog_ok,
        ) =
            showApiErrorDialog(e, fragmentManager, tag, positiveButtonTextRes, null, null)

        /**
         * OK1ボタンのみのダイアログを表示する。
         */
        fun showDialog(dialogMessageTextRes: Int, fragmentManager: FragmentManager, tag: String) =
            newInstance(
                messageRes = dialogMessageTextRes,
                positiveButtonTextRes = R.string.dialog_ok,
            ).show(fragmentManager, tag)
    }

    /**
     * One Factory holds no state, so it is shared by all callers.
     */
    companion object {
        /**
         * [Factory]インスタンス
         */
        val FACTORY = Factory()
    }
}
