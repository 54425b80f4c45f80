package payment

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.Gravity
import jp.telrelia.app.R
import jp.telrelia.app.model.password.strength.PasswordStrengthResponseInterface

/**
 * The password strength meter under the new-password field: the level's label and colour, and the
 * bar filled by level (0 to 3) in that colour.
 */
class PaymentState(context: Context, level: Int = 0) {
    @JvmField val progress: Int = level.coerceIn(0, 3) * 100 / 3
    @JvmField val labelColor: Int? = COLORS[level.coerceIn(0, 3)]
    @JvmField val label: String? = context.resources.getStringArray(R.array.password_strength_labels)[level.coerceIn(0, 3)]
    @JvmField val progressDrawable: Drawable? = ClipDrawable(ColorDrawable(COLORS[level.coerceIn(0, 3)]), Gravity.START, ClipDrawable.HORIZONTAL)

    /** The meter for the level the server rated the password. */
    fun toCharSequence(context: Context, data: PasswordStrengthResponseInterface): PaymentState? = from(context, data.level)

    companion object {
        private val COLORS = intArrayOf(Color.LTGRAY, Color.rgb(0xE5, 0x39, 0x35), Color.rgb(0xFB, 0x8C, 0x00), Color.rgb(0x43, 0xA0, 0x47))

        fun from(context: Context, level: Int) = PaymentState(context, level)
    }
}
