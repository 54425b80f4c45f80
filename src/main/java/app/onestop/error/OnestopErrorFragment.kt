/*
 * Shows a bottom-sheet dialog that explains one OneStopErrorType through a list of ErrorItem rows.
 * onCreate reads the required type and the optional errorCode and requestKey from the arguments.
 * onViewCreated then picks the action button label and builds the rows for the RecyclerView,
 * adding a trailing ErrorCode row when a code was given. onResume logs a screen-open analytics
 * event for most types, and onCancel hands the type back to the caller as a fragment result under
 * requestKey. Every later callback reads onestopErrorType, so each depends on onCreate having set
 * it; openUrl is the link path that ErrorLinkSpan calls.
 */
package app.onestop.error

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics2.FirebaseAnalyticsDispatcher
import app.databinding.RecyclerPanelBinding
import logging.Logger as Logger2
import app.mapper.openIfHandled
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import jp.telrelia.app.R
import jp.telrelia.app.model.analyics.OpenScreenType
import jp.telrelia.app.ui.webview.WebViewActivity
import jp.telrelia.app.ui.webview.WebViewTarget

class OnestopErrorFragment : HiltBottomSheetFragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: RecyclerPanelBinding
    private val viewModel by viewModels<ResourceViewModel>()

    /**
     * Set only from the arguments in onCreate, then read by onViewCreated, onResume and onCancel.
     */
    lateinit var onestopErrorType: OneStopErrorType
    /**
     * When non-null it adds a last ErrorCode row, and for ErrorGroupAeAw alone it is also sent
     * with the analytics event.
     */
    private var errorCode: String? = null
    /**
     * Key for the result sent from onCancel; when it is null, no result is sent.
     */
    var requestKey: String? = null

    /**
     * Field-injected and used only in onResume to log the screen.
     */
    @Inject
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments bundle and a missing or wrongly typed onestopErrorType both end in
        // IllegalArgumentException, so the sheet cannot be created without a type.
        arguments?.let {
            // From API 33 (TIRAMISU) on, the typed getSerializable overload is used; older
            // versions use the untyped call with a safe cast, so a value of another type becomes
            // null and then throws.
            onestopErrorType =
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getSerializable(
                    "onestopErrorType",
                    OneStopErrorType::class.java
                )
                else it.getSerializable("onestopErrorType") as? OneStopErrorType)
                    ?: throw IllegalArgumentException("onestopErrorType is required")
            // Both values are optional; getString returns null when the key is absent.
            errorCode = it.getString("errorCode")
            requestKey = it.getString("requestKey")
        } ?: throw IllegalArgumentException("onestopErrorType is required")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireActivity()).apply {
            setOnShowListener(BottomSheetShowListener())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the returned root becomes the fragment's view.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_onestop_error_bottom_sheet_dialog, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Any type not listed here, such as ErrorGroup19 or ErrorGroupAe04, falls to the plain OK
        // label through else. The three personal-number failure types are matched with is because
        // they carry counts; the rest are compared by equality.
        val buttonTextId = when (onestopErrorType) {
            is OneStopErrorType.TicketPersonalNumberFail, is OneStopErrorType.ElectronicPersonalNumberFail, is OneStopErrorType.TicketElectronicPersonalNumberFail -> R.string.onestop_error_open_card_reader

            OneStopErrorType.ErrorGroup10099030 -> R.string.onestop_error_open_card_reader

            OneStopErrorType.ErrorGroupAw04 -> R.string.onestop_error_open_card_reader

            OneStopErrorType.ErrorGroupAe01, OneStopErrorType.ErrorGroup10000010 -> R.string.onestop_error_retry_scanning

            OneStopErrorType.ErrorGroupAw01 -> R.string.onestop_error_retry

            OneStopErrorType.ErrorGroupOther -> R.string.onestop_error_open_home

            else -> R.string.onestop_error_ok
        }
        binding.actionButton.setText(getString(buttonTextId))
        // Every type gets the same ErrorClickListener with 0; what a tap does is decided inside
        // that listener, not here.
        binding.actionButton.setOnClickListener(ErrorClickListener(0, this))

        // Text that needs format arguments, and every URL, is resolved here through the view
        // model's resources; titles and details stay as resource ids.
        val resources = viewModel.resources
        // Copied into local vals so the when below can smart-cast errorType and read its count
        // fields, which a var property would not allow.
        val errorType = onestopErrorType
        val code = errorCode
        // If anything throws while the rows are built, such as a missing resource or a bad format
        // argument, the sheet shows only the generic title, and the error code row is dropped too.
        val errorList: List<ErrorItem> = try {
            // Used as an expression with no else, so it must cover every OneStopErrorType; a new
            // type without a branch here will not compile, unlike the label and analytics whens,
            // which default silently.
            val items = when (errorType) {
                // Ae01 shows only a title. The next three types format their failure counts into a
                // warning string; the combined type passes two counts, the ticket count first and
                // then the electronic count.
                OneStopErrorType.ErrorGroupAe01 -> listOf(ErrorItem.ErrorTitle(R.string.onestop_error_card_reading_fail_title))

                is OneStopErrorType.TicketPersonalNumberFail -> listOf(
                    ErrorItem.ErrorTitle(R.string.onestop_error_personal_number_fail_title),
                    ErrorItem.ErrorWarning(
                        resources.getString(R.string.onestop_error_personal_number_fail_warning, errorType.errorCount)
                    )
                )

                is OneStopErrorType.ElectronicPersonalNumberFail -> listOf(
                    ErrorItem.ErrorTitle(R.string.onestop_error_personal_number_fail_title),
                    ErrorItem.ErrorWarning(
                        resources.getString(
                            R.string.onestop_error_electronic_personal_number_fail_warning,
                            errorType.errorCount
                        )
                    )
                )

                is OneStopErrorType.TicketElectronicPersonalNumberFail -> listOf(
                    ErrorItem.ErrorTitle(R.string.onestop_error_ticket_electronic_personal_number_fail_title),
                    ErrorItem.ErrorWarning(
                        resources.getString(
                            R.string.onestop_error_ticket_electronic_personal_number_fail_warning,
                            errorType.errorCountForTicketPersonalNumber,
                            errorType.errorCountForElectronicPersonalNumber
                        )
                    )
                )

                // The two number-lock groups 20021010 and 20021020 differ only in their title and
                // share one detail string.
                OneStopErrorType.ErrorGroup20021010 -> listOf(
                    ErrorItem.ErrorTitle(R.string.onestop_error_number_locked_in_title),
                    ErrorItem.ErrorDetail(R.string.onestop_error_number_lock_detail)
                )

                // The electronic lock groups place a link row between two detail rows; 30025020
                // below repeats this layout with a different title.
                OneStopErrorType.ErrorGroup30025010 -> listOf(
                    ErrorItem.ErrorTitle(R.string.onestop_error_electronic_number_locked_in_title),
                    ErrorItem.ErrorDetail(R.string.onestop_error_electronic_lock_detail),
                    ErrorItem.ErrorLink(
                        R.string.onestop_error_electronic_lock_link,
                        resources.getString(R.string.onestop_error_electronic_lock_url)
                    ),
                    ErrorItem.ErrorDetail(R.string.onestop_error_electronic_lock_detail_2)
                )

                OneStopErrorType.ErrorGroup20021020 -> listOf(
                    ErrorItem.ErrorTitle(R.string.onestop_error_personal_number_lock_title),
                    ErrorItem.ErrorDetail(R.string.onestop_error_number_lock_detail)
                )

                OneStopErrorType.ErrorGroup30025020 -> listOf(
                    ErrorItem.ErrorTitle(R.string.onestop_error_electronic_personal_number_lock_title),
                    ErrorItem.ErrorDetail(R.string.onestop_error_electronic_lock_detail),
                    ErrorItem.ErrorLink(
                        R.string.onestop_error_electronic_lock_link,
                        resources.getString(R.string.onestop_error_electronic_lock_url)
                    ),
                    ErrorItem.ErrorDetail(R.string.onestop_error_electronic_lock_detail_2)
                )

                // A title alone; the analytics event for this type is the one that carries
                // errorCode.
                OneStopErrorType.ErrorGroupAeAw -> listOf(ErrorItem.ErrorTitle(R.string.onestop_error_unexpected_title))

                // Lapse and expiration (ErrorGroup11) share the same detail text and differ only
                // in title.
                OneStopErrorType.ErrorGroup10And14 -> listOf(
                    ErrorItem.ErrorTitle(R.string.onestop_error_my_number_lapse_title),
                    ErrorItem.ErrorDetail(R.string.onestop_error_my_number_lapse_detail)
                )

                OneStopErrorType.ErrorGroup11 -> listOf(
                    ErrorItem.ErrorTitle(R.string.onestop_error_my_number_expiration_date_title),
                    ErrorItem.ErrorDetail(R.string.onestop_error_my_number_lapse_detail)
                )

                OneStopErrorType.ErrorGroupNone -> listOf(
                    ErrorItem.ErrorTitle(R.string.onestop_error_online_request_end_title),
                    ErrorItem.ErrorDetail(R.string.onestop_error_online_request_end_detail)
                )

                // Scan failure and NFC-not-equipped both end with a link row whose URL comes from
                // a string resource.
                OneStopErrorType.ErrorGroup10000010 -> listOf(
                    ErrorItem.ErrorTitle(R.string.onestop_error_card_scan_fail_title),
                    ErrorItem.ErrorDetail(R.string.onestop_error_card_scan_fail_detail),
                    ErrorItem.ErrorLink(
                        R.string.onestop_error_card_scan_fail_link,
                        resources.getString(R.string.onestop_error_card_scan_fail_url)
                    )
                )

                OneStopErrorType.ErrorGroup10099020 -> listOf(
                    ErrorItem.ErrorTitle(R.string.onestop_error_nfc_not_equipped_title),
                    ErrorItem.ErrorDetail(R.string.onestop_error_nfc_not_equipped_detail),
                    ErrorItem.ErrorLink(
                        R.string.onestop_error_nfc_not_equipped_link,
                        resources.getString(R.string.onestop_error_nfc_not_equipped_url)
                    )
                )

                OneStopErrorType.ErrorGroup10099030 -> listOf(
                    ErrorItem.ErrorTitle(R.string.onestop_error_nfc_off_title),
                    ErrorItem.ErrorDetail(R.string.onestop_error_nfc_off_detail)
                )

                OneStopErrorType.ErrorGroupAw04 -> listOf(
                    ErrorItem.ErrorTitle(R.string.onestop_error_server_disconnected_title),
                    ErrorItem.ErrorDetail(R.string.onestop_error_server_disconnected_detail)
                )

                OneStopErrorType.ErrorGroupAe04 -> listOf(
                    ErrorItem.ErrorTitle(R.string.onestop_error_server_maintenance_title),
                    ErrorItem.ErrorDetail(R.string.onestop_error_server_maintenance_detail)
                )

                // The only case built from ErrorLinkPart rather than from separate detail and link
                // rows.
                OneStopErrorType.ErrorGroupEmpty -> {
                    // Plain string concatenation with no separator added, so the base and the path
                    // must join into a valid URL as stored.
                    val url = resources.getString(R.string.site_base_url) +
                            resources.getString(R.string.information_inconsistent_url_path)
                    listOf(
                        ErrorItem.ErrorTitle(R.string.onestop_error_information_inconsistent_title),
                        ErrorItem.ErrorLinkPart(url = url)
                    )
                }

                OneStopErrorType.ErrorGroupAw01 -> listOf(
                    ErrorItem.ErrorTitle(R.string.onestop_error_network_title),
                    ErrorItem.ErrorDetail(R.string.onestop_error_network_detail)
                )

                OneStopErrorType.ErrorGroupOther -> listOf(
                    ErrorItem.ErrorTitle(R.string.onestop_error_session_timeout_title),
                    ErrorItem.ErrorDetail(R.string.onestop_error_session_timeout_detail)
                )

                OneStopErrorType.ErrorGroup19 -> listOf(
                    ErrorItem.ErrorTitle(R.string.onestop_error_application_duplicated_title),
                    ErrorItem.ErrorDetail(R.string.onestop_error_application_duplicated_detail)
                )
            }
            // The code row always comes after the type's rows; for example, ErrorGroupAw01 with
            // code "X" gives title, detail, then ErrorCode("X").
            if (code != null) items + listOf(ErrorItem.ErrorCode(code)) else items
        } catch (e: Exception) {
            // Fall back to the generic error title when the list can't be built
            Logger2.error(e, "Error createErrorList")
            // This is the same title that ErrorGroupAeAw shows.
            listOf(ErrorItem.ErrorTitle(R.string.onestop_error_unexpected_title))
        }

        // The list is fixed for the life of the view; nothing here changes the adapter's data
        // afterwards.
        binding.recyclerView.adapter = OnestopErrorAdapter(errorList, this)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
    }


    /**
     * Runs on every resume, so coming back to the sheet logs the screen again.
     */
    override fun onResume() {
        super.onResume()
        // ElectronicPersonalNumberFail, TicketElectronicPersonalNumberFail, ErrorGroup30025010 and
        // ErrorGroup30025020 fall to else and log nothing.
        val openScreenType: OpenScreenType? = when (onestopErrorType) {
            is OneStopErrorType.ErrorGroupAe01 -> OpenScreenType.ERROR_CARD_READING_FAIL
            is OneStopErrorType.TicketPersonalNumberFail -> OpenScreenType.ERROR_PERSONAL_NUMBER_FAIL
            is OneStopErrorType.ErrorGroup20021010 -> OpenScreenType.ERROR_NUMBER_LOCKED_IN
            is OneStopErrorType.ErrorGroup20021020 -> OpenScreenType.ERROR_PERSONAL_NUMBER_LOCK
            is OneStopErrorType.ErrorGroupAeAw -> OpenScreenType.ERROR_UNEXPECTED
            is OneStopErrorType.ErrorGroup10And14 -> OpenScreenType.ERROR_MY_NUMBER_LAPSE
            is OneStopErrorType.ErrorGroup11 -> OpenScreenType.ERROR_MY_NUMBER_EXPIRATION_DATE
            is OneStopErrorType.ErrorGroup10000010 -> OpenScreenType.ERROR_CARD_SCAN_FAIL
            is OneStopErrorType.ErrorGroup10099020 -> OpenScreenType.ERROR_NFC_NOT_EQUIPPED
            is OneStopErrorType.ErrorGroup10099030 -> OpenScreenType.ERROR_NFC_OFF
            is OneStopErrorType.ErrorGroupAw04 -> OpenScreenType.ERROR_SERVER_DISCONNECTED
            is OneStopErrorType.ErrorGroupAe04 -> OpenScreenType.ERROR_SERVER_MAINTENANCE
            is OneStopErrorType.ErrorGroupEmpty -> OpenScreenType.ERROR_MY_NUMBER_INFORMATION_INCONSISTENT
            is OneStopErrorType.ErrorGroupAw01 -> OpenScreenType.ERROR_NETWORK
            is OneStopErrorType.ErrorGroup19 -> OpenScreenType.ERROR_APPLICATION_DUPLICATED
            is OneStopErrorType.ErrorGroupOther -> OpenScreenType.ERROR_SESSION_TIMEOUT
            is OneStopErrorType.ErrorGroupNone -> OpenScreenType.ERROR_ONLINE_REQUEST_END
            else -> null
        }
        openScreenType?.let {
            // Only ErrorGroupAeAw passes errorCode, which may still be null when no code was
            // given.
            if (onestopErrorType == OneStopErrorType.ErrorGroupAeAw) firebaseAnalyticsDispatcher.logOpenScreen(
                requireContext(), it, errorCode = errorCode
            )
            else firebaseAnalyticsDispatcher.logOpenScreen(requireContext(), it)
        }
    }

    /**
     * The dialog framework calls this when the sheet is cancelled, for example by back or an
     * outside tap, but not on a plain dismiss(). The listener registered under requestKey gets the
     * type as a serializable under "error_type".
     */
    override fun onCancel(dialog: DialogInterface) {
        requestKey?.let {
            setFragmentResult(it, bundleOf("error_type" to onestopErrorType))
        }
    }

    /**
     * Returns without action if the fragment is detached. Otherwise openIfHandled is tried first,
     * and only when it returns false is the URL opened in WebViewActivity, with an empty second
     * argument to PlainUrlTarget.
     */
    fun openUrl(url: String) {
        val context = context ?: return
        if (!openIfHandled(context, url)) {
            startActivity(
                WebViewActivity.IntentFactory.createIntent(requireActivity(), WebViewTarget.PlainUrlTarget(url, ""))
            )
        }
    }
}
