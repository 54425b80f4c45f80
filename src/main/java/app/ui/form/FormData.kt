package app.ui.form

import android.content.Context
import payment.PaymentState

/**
 * The password strength meter of the password-change form: the account part's [PaymentState] under the
 * names the form's binding reads (label text and colour, bar drawable and fill).
 */
open class FormData(state: PaymentState) {
    @JvmField val text: String? = state.label
    @JvmField val color: Int? = state.labelColor
    @JvmField val progressDrawable = state.progressDrawable
    @JvmField val progress: Int = state.progress

    /** The meter for a strength level (0, before any check, by default). */
    class Entry(context: Context, level: Int = 0) : FormData(PaymentState(context, level))
}
