/*
 * Shows a bottom sheet explaining one onestop error. `AutoBundle.bind` in `onCreate` fills the
 * error type, an optional request key and an optional error code from the arguments.
 * `onViewCreated` maps the type to a button label and to a list of error code, title, detail, link
 * and URL-text items, which `OnestopErrorAdapter` renders in a vertical RecyclerView. Link taps
 * come back through `openUrl`, which tries an external app first and otherwise opens
 * `WebViewActivity`. `onResume` logs a screen-open event for types that have an `OpenScreenType`,
 * and cancelling the sheet posts the error type back as a fragment result under `requestKey`.
 */
package jp.telrelia.app.ui.onestop.error

import android.app.Dialog
import android.content.ContextWrapper
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import bf.FragmentOnestopErrorBottomSheetDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zalnevex.autobundle.AutoBundle
import com.zalnevex.autobundle.AutoBundleField
import gi.BaseBottomSheetDialogFragment
import jp.telrelia.app.ui.common.SimpleDialogFragment.ButtonClickListener
import gi.DialogShowListener
import app.ui.LinkClickListener
import app.onestop.error.OnestopErrorAdapter
import gi.OnestopErrorItem
import gi.OnestopErrorType
import javax.inject.Inject
import jp.telrelia.app.R
import jp.telrelia.app.model.analyics.OpenScreenType
import jp.telrelia.app.ui.webview.WebViewActivity
import tj.WebViewDestination
import wj.IntentUtils
import app.analytics2.FirebaseAnalyticsDispatcher

/**
 * Implements `LinkClickListener` so the adapter can hand link taps back to `openUrl` on this
 * fragment.
 */
class OnestopErrorBottomSheetDialogFragment : BaseBottomSheetDialogFragment(), LinkClickListener {

    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * Assigned in `onCreateView`; any access before that throws, because the property is
     * `lateinit`.
     */
    private lateinit var binding: FragmentOnestopErrorBottomSheetDialogBinding

    /**
     * Filled by `AutoBundle.bind` in `onCreate`. Both `onViewCreated` and `onResume` read it, so
     * the argument must be supplied or those calls throw.
     */
    @AutoBundleField
    lateinit var onestopErrorType: OnestopErrorType

    /**
     * When null, `sendResult` posts nothing, so a cancel goes unreported to any listener.
     */
    @AutoBundleField
    var requestKey: String? = null

    /**
     * When non-null, it is shown as the first list item, above the type-specific items.
     */
    @AutoBundleField
    var errorCode: String? = null

    /**
     * Scoped to this fragment and used only for its `Resources`, which format strings with
     * arguments and read URL strings.
     */
    private val viewModel: OnestopErrorViewModel by viewModels()

    @Inject
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A theme of 0 lets the dialog resolve its theme from the activity's theme. The show
        // listener is attached before the dialog is returned, so it runs when the sheet first
        // appears.
        return BottomSheetDialog(requireActivity(), 0).apply {
            setOnShowListener(DialogShowListener())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after `super.onCreate` and before `onCreateView`, `onViewCreated` and `onResume`,
        // which all depend on the bound fields.
        AutoBundle.bind(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOnestopErrorBottomSheetDialogBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Called only when the dialog is cancelled, for example by back press or an outside tap, not
     * when it is dismissed in code. In that case the error type still goes back to the caller.
     */
    override fun onCancel(dialog: DialogInterface) {
        sendResult()
    }

    fun sendResult() {
        // Does nothing without a key. Listeners registered for that key receive a bundle whose
        // "error_type" entry holds the `OnestopErrorType`, so the type must be a value `bundleOf`
        // can store.
        requestKey?.let { key ->
            val result = bundleOf(
                "error_type" to onestopErrorType,
            )
            setFragmentResult(key, result)
        }

    }

    override fun onResume() {
        super.onResume()
        val errorType = onestopErrorType
        // Runs on every resume, so the event is logged again when the sheet returns from
        // `WebViewActivity` or an external app. The electronic types and `DuplicatedRequest` fall
        // into else and log nothing.
        val screenType: OpenScreenType? = when (errorType) {
            is OnestopErrorType.CardReadingFail -> OpenScreenType.ERROR_CARD_READING_FAIL
            is OnestopErrorType.PersonalNumberFail -> OpenScreenType.ERROR_PERSONAL_NUMBER_FAIL
            is OnestopErrorType.NumberLockedIn -> OpenScreenType.ERROR_NUMBER_LOCKED_IN
            is OnestopErrorType.PersonalNumberLock -> OpenScreenType.ERROR_PERSONAL_NUMBER_LOCK
            is OnestopErrorType.UnexpectedError -> OpenScreenType.ERROR_UNEXPECTED
            is OnestopErrorType.MyNumberLapse -> OpenScreenType.ERROR_MY_NUMBER_LAPSE
            is OnestopErrorType.MyNumberExpirationDate -> OpenScreenType.ERROR_MY_NUMBER_EXPIRATION_DATE
            is OnestopErrorType.CardScanFail -> OpenScreenType.ERROR_CARD_SCAN_FAIL
            is OnestopErrorType.NfcNotEquipped -> OpenScreenType.ERROR_NFC_NOT_EQUIPPED
            is OnestopErrorType.NfcOff -> OpenScreenType.ERROR_NFC_OFF
            is OnestopErrorType.ServerDisconnected -> OpenScreenType.ERROR_SERVER_DISCONNECTED
            is OnestopErrorType.ServerMaintenance -> OpenScreenType.ERROR_SERVER_MAINTENANCE
            is OnestopErrorType.MyNumberInformationInconsistent -> OpenScreenType.ERROR_MY_NUMBER_INFORMATION_INCONSISTENT
            is OnestopErrorType.NetworkError -> OpenScreenType.ERROR_NETWORK
            is OnestopErrorType.SessionTimeout -> OpenScreenType.ERROR_SESSION_TIMEOUT
            is OnestopErrorType.OnlineRequestEnd -> OpenScreenType.ERROR_ONLINE_REQUEST_END
            else -> null
        }
        screenType?.let {
            firebaseAnalyticsDispatcher.logOpenScreen(requireActivity(), it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val errorType = onestopErrorType
        // Branches use `is` for types that carry data and `==` for singleton types. Any type not
        // matched, such as `ElectronicNumberLockedIn` or `OnlineRequestEnd`, gets the
        // suspend-application label.
        val titleRes = when {
            errorType is OnestopErrorType.PersonalNumberFail ||
                    errorType is OnestopErrorType.ElectronicPersonalNumberFail ||
                    errorType is OnestopErrorType.ElectronicTicketPersonalNumberFail ||
                    errorType == OnestopErrorType.NfcOff ||
                    errorType == OnestopErrorType.ServerDisconnected
            -> R.string.onestop_error_button_back_personal_number
            errorType == OnestopErrorType.CardReadingFail ||
                    errorType == OnestopErrorType.CardScanFail
            -> R.string.onestop_error_button_back_card_reading

            errorType == OnestopErrorType.NetworkError
            -> R.string.onestop_error_button_ok

            errorType == OnestopErrorType.SessionTimeout
            -> R.string.onestop_error_button_back_management

            else -> R.string.onestop_error_button_suspend_application
        }
        binding.button.text = getString(titleRes)
        binding.button.setOnClickListener(
            ButtonClickListener(0, this)
        )
        // Read once, and shared by every branch below that formats text or loads a URL.
        val res = viewModel.resources
        // The item order is fixed: the optional error code first, then the title and any detail,
        // link or text items for the type.
        val items = buildList {

            errorCode?.let {
                add(OnestopErrorItem.ErrorCodeItem(it))
            }

            // This `when` has no else, so it compiles only while these branches cover every
            // `OnestopErrorType`. A new type needs a branch here, while `onResume` and the button
            // label silently fall to their else.
            val tailList = when (errorType) {
                OnestopErrorType.CardReadingFail -> {
                    listOf(OnestopErrorItem.TitleItem(R.string.onestop_error_card_reading_fail_title))
                }
                is OnestopErrorType.PersonalNumberFail -> {
                    listOf(
                        OnestopErrorItem.TitleItem(R.string.onestop_error_ticket_personal_number_fail_title),
                        run {
                            // The count is formatted into the string here, so `TextItem` receives
                            // finished text rather than a resource id. For example, a
                            // `remainingCount` of 2 fills the string's placeholder with 2.
                            val detail = res.getString(
                                R.string.onestop_error_ticket_personal_number_fail,
                                errorType.remainingCount
                            )
                            OnestopErrorItem.TextItem(detail)
                        }
                    )
                }
                is OnestopErrorType.ElectronicPersonalNumberFail -> {
                    listOf(
                        OnestopErrorItem.TitleItem(R.string.onestop_error_ticket_personal_number_fail_title),
                        run {
                            val detail = res.getString(
                                R.string.onestop_error_electronic_personal_number_fail,
                                errorType.remainingCount
                            )
                            OnestopErrorItem.TextItem(detail)
                        }
                    )
                }
                is OnestopErrorType.ElectronicTicketPersonalNumberFail -> {
                    listOf(
                        OnestopErrorItem.TitleItem(R.string.onestop_error_ticket_electronic_personal_number_fail_title),
                        run {
                            // Two format arguments are passed in this order, `first` then
                            // `second`, and must match the placeholders of this string resource.
                            val detail = res.getString(
                                R.string.onestop_error_ticket_electronic_personal_number_fail,
                                errorType.first,
                                errorType.second,
                            )
                            OnestopErrorItem.TextItem(detail)
                        }
                    )
                }

                OnestopErrorType.NumberLockedIn -> {
                    listOf(
                        OnestopErrorItem.TitleItem(R.string.onestop_error_ticket_personal_number_locked_in_title),
                        OnestopErrorItem.DetailItem(R.string.onestop_error_ticket_personal_number_locked_in_detail),
                    )
                }

                OnestopErrorType.ElectronicNumberLockedIn -> {
                    // The URL is read as plain text from resources; the `LinkItem` pairs it with a
                    // link label, and a tap on it reaches `openUrl`.
                    val url = res.getString(
                        R.string.onestop_error_electronic_personal_number_locked_in_url
                    )
                    listOf(
                        OnestopErrorItem.TitleItem(R.string.onestop_error_electronic_personal_number_locked_in_title),
                        OnestopErrorItem.DetailItem(R.string.onestop_error_electronic_personal_number_locked_in_detail),
                        OnestopErrorItem.LinkItem(
                            R.string.onestop_error_electronic_personal_number_locked_in_link,
                            url
                        ),
                        OnestopErrorItem.DetailItem(R.string.onestop_error_electronic_personal_number_locked_in_detail2),
                    )
                }

                OnestopErrorType.PersonalNumberLock -> {
                    listOf(
                        OnestopErrorItem.TitleItem(R.string.onestop_error_personal_number_locked_title),
                        OnestopErrorItem.DetailItem(R.string.onestop_error_ticket_personal_number_locked_in_detail),
                    )
                }

                // Uses its own title but the same detail, link and second detail as
                // `ElectronicNumberLockedIn`.
                OnestopErrorType.ElectronicPersonalNumberLock -> {
                    val url = res.getString(
                        R.string.onestop_error_electronic_personal_number_locked_in_url
                    )
                    listOf(
                        OnestopErrorItem.TitleItem(R.string.onestop_error_electronic_personal_number_locked_title),
                        OnestopErrorItem.DetailItem(R.string.onestop_error_electronic_personal_number_locked_in_detail),
                        OnestopErrorItem.LinkItem(
                            R.string.onestop_error_electronic_personal_number_locked_in_link,
                            url
                        ),
                        OnestopErrorItem.DetailItem(R.string.onestop_error_electronic_personal_number_locked_in_detail2),
                    )
                }

                OnestopErrorType.UnexpectedError -> {
                    listOf(OnestopErrorItem.TitleItem(R.string.onestop_error_unexpected_title))
                }
                OnestopErrorType.MyNumberLapse -> {
                    val url = res.getString(R.string.onestop_error_mynumber_lapse_url)
                    listOf(
                        OnestopErrorItem.TitleItem(R.string.onestop_error_mynumber_lapse_title),
                        OnestopErrorItem.DetailItem(R.string.onestop_error_mynumber_lapse_detail),
                        OnestopErrorItem.LinkItem(
                            R.string.onestop_error_mynumber_lapse_link,
                            url
                        ),
                    )
                }
                OnestopErrorType.MyNumberExpirationDate -> {
                    // Shares the lapse detail text with `MyNumberLapse` and differs only in its
                    // title, link label and URL.
                    val url = res.getString(R.string.onestop_error_mynumber_expiration_date_url)
                    listOf(
                        OnestopErrorItem.TitleItem(R.string.onestop_error_mynumber_expiration_date_title),
                        OnestopErrorItem.DetailItem(R.string.onestop_error_mynumber_lapse_detail),
                        OnestopErrorItem.LinkItem(
                            R.string.onestop_error_mynumber_expiration_date_link,
                            url
                        ),
                    )
                }
                OnestopErrorType.OnlineRequestEnd -> {
                    listOf(
                        OnestopErrorItem.TitleItem(R.string.onestop_error_online_request_end_title),
                        OnestopErrorItem.DetailItem(R.string.onestop_error_online_request_end_detail),
                    )
                }
                OnestopErrorType.CardScanFail -> {
                    listOf(
                        OnestopErrorItem.TitleItem(R.string.onestop_error_card_scan_fail_title),
                        OnestopErrorItem.DetailItem(R.string.onestop_error_card_scan_fail_detail)
                    )
                }
                OnestopErrorType.NfcNotEquipped -> {
                    val url = res.getString(R.string.onestop_error_nfc_not_equipped_url)
                    listOf(
                        OnestopErrorItem.TitleItem(R.string.onestop_error_nfc_not_equipped_title),
                        OnestopErrorItem.DetailItem(R.string.onestop_error_nfc_not_equipped_detail),
                        OnestopErrorItem.LinkItem(R.string.onestop_error_nfc_not_equipped_link, url),
                    )
                }
                OnestopErrorType.NfcOff -> {
                    listOf(
                        OnestopErrorItem.TitleItem(R.string.onestop_error_nfc_off_title),
                        OnestopErrorItem.DetailItem(R.string.onestop_error_nfc_off_detail),
                    )
                }
                OnestopErrorType.ServerDisconnected -> {
                    listOf(
                        OnestopErrorItem.TitleItem(R.string.onestop_error_server_disconnected_title),
                        OnestopErrorItem.DetailItem(R.string.onestop_error_server_disconnected_detail),
                    )
                }
                OnestopErrorType.ServerMaintenance -> {
                    listOf(
                        OnestopErrorItem.TitleItem(R.string.onestop_error_server_maintenance_title),
                        OnestopErrorItem.DetailItem(R.string.onestop_error_server_maintenance_detail),
                    )
                }
                OnestopErrorType.MyNumberInformationInconsistent -> {
                    // The contact URL is built by appending the contact path to the web base URL,
                    // and the full string is shown as a URL text item.
                    val url = res.getString(R.string.telrelia_web_base_url) + res.getString(R.string.contact_url)
                    listOf(
                        OnestopErrorItem.TitleItem(R.string.onestop_error_inconsistent_title),
                        OnestopErrorItem.UrlTextItem(url),
                    )
                }
                OnestopErrorType.NetworkError -> {
                    listOf(
                        OnestopErrorItem.TitleItem(R.string.onestop_error_network_title),
                        OnestopErrorItem.DetailItem(R.string.onestop_error_network_detail),
                    )
                }
                OnestopErrorType.SessionTimeout -> {
                    listOf(
                        OnestopErrorItem.TitleItem(R.string.onestop_error_session_title),
                        OnestopErrorItem.DetailItem(R.string.onestop_error_session_detail),
                    )
                }
                // Has list content here but no analytics mapping in `onResume`, and gets the
                // default suspend-application button label.
                OnestopErrorType.DuplicatedRequest -> {
                    listOf(
                        OnestopErrorItem.TitleItem(R.string.onestop_error_save_one_stop_request_but_is_duplicated_title),
                        OnestopErrorItem.DetailItem(R.string.onestop_error_save_one_stop_request_but_is_duplicated_detail),
                    )
                }
            }
            addAll(tailList)

        }

        // Passes this fragment as the link listener, so item taps end up in `openUrl`.
        val adapter = OnestopErrorAdapter(items, this)
        binding.recyclerView.adapter = adapter

        // A vertical `LinearLayoutManager` stacks the items in the order built above.
        val manager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = manager
    }

    /**
     * Returns silently when the fragment has no context. The context is cast to `ContextWrapper`,
     * which an activity context satisfies.
     */
    override fun openUrl(url: String) {
        // If `tryOpenExternal` reports that it handled the URL, nothing more happens; otherwise
        // the URL opens in the in-app WebView.
        if (IntentUtils.tryOpenExternal((context ?: return) as ContextWrapper, url)) {
            return
        }
        startActivity(WebViewActivity.IntentBuilder.build(
            requireActivity(),
            WebViewDestination.UrlDestination(url = url, title = "")
        ))
    }


}
