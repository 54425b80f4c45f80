/*
 * Shows a full-screen help dialog whose text comes from an HTML string resource, with one phrase
 * made clickable through HelpLinkSpan. onCreateDialog inflates the layout, sizes the window and
 * builds the styled text. onResume logs the screen view. onStart and onDismiss keep the shared
 * visible flag in step with the dialog.
 */
package app.calendar.listeners

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.core.content.res.ResourcesCompat
import app.analytics2.FirebaseAnalyticsDispatcher
import app.databinding.ItemIconTextBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.telrelia.app.R
import jp.telrelia.app.model.analyics.OpenScreenType

@AndroidEntryPoint
class HelpDialogFragment : HiltBaseFragment() {

    private lateinit var binding: ItemIconTextBinding

    @Inject
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Inflated with no parent, so the root's layout params are not applied and the window size
        // comes from setLayout below.
        binding = androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.fragment_shipping_calendar_help_dialog, null, false)
        dialog.setContentView(binding.root)
        dialog.window?.apply {
            // A transparent window background leaves only the layout's own drawing visible, and
            // MATCH_PARENT in both directions fills the screen.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(MATCH_PARENT, MATCH_PARENT)
        }

        // Tapping the icon closes the dialog.
        binding.icon.setOnClickListener ClickListener@{
            dismiss()
        }

        val htmlString = getString(R.string.product_calendar_help)
        // Flag 0 is the legacy HTML mode. The builder makes the parsed text mutable so a span can
        // be added.
        val spannedText = SpannableStringBuilder(Html.fromHtml(htmlString, 0))
        val clickableTextString = getString(R.string.product_calendar_help_clickable)
        val linkColor = ResourcesCompat.getColor(resources, R.color.colorAccent, null)
        // The search runs on the rendered text rather than the raw HTML because removed tags would
        // shift offsets, and only the first occurrence is linked.
        val indexOfLink = spannedText.indexOf(clickableTextString)
        // With exclusive bounds, text inserted at either edge of the phrase does not become part
        // of the link.
        spannedText.setSpan(
            HelpLinkSpan(this@HelpDialogFragment, linkColor),
            indexOfLink,
            (indexOfLink + clickableTextString.length),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.text.text = spannedText
        // Without LinkMovementMethod the TextView does not pass taps on to the clickable span.
        binding.text.movementMethod = LinkMovementMethod.getInstance()
        return dialog
    }

    override fun onResume() {
        super.onResume()
        firebaseAnalyticsDispatcher.logScreen(requireContext(), OpenScreenType.DELIVERY_CALENDAR_HELP)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated on configuration changes; Hilt fragments cannot be attached to a new activity.
        retainInstance = false
    }

    override fun onStart() {
        super.onStart()
        // The flag is static, so it is shared by every instance and set again on each start.
        visible = true
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        visible = false
    }

    companion object {
        // Whether the help dialog is currently shown
        var visible = false
    }
}
