package app.databinding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import binding.BindingAdapters
import app.productlist.BadgeState

class ItemBadgeBinding private constructor(
        bindingComponent: r0.c_2,
        root: View,
        bindings: Array<out Any?>
) : ThumbnailView(bindingComponent, root, 0) {

    constructor(bindingComponent: r0.c_2, root: View) :
            this(bindingComponent, root, r0.g_2.w(bindingComponent, root, 1, null, null))

    @JvmField
    var mDirtyFlags: Long = -0x1L

    @JvmField
    val label: TextView = bindings[0] as TextView

    init {
        this.label.tag = null
        E(root)
        u()
    }

    override fun setDetail(detail: BadgeState?) {
        this.item = detail
        synchronized(this) {
            // Bit 0x1 marks a new detail; p() clears it together with the 0x2 bit.
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        h(60)
        z()
    }

    override fun t(): Boolean {
        synchronized(this) {
            // True while any bit is pending, whichever setter raised it.
            return mDirtyFlags.takeUnless { it == 0L } != null
        }
    }

    override fun u() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        z()
    }

    override fun x(
            localFieldId: Int,
            fieldId: Int,
            sender: Any?
    ): Boolean {
        return false
    }

    override fun p() {
        var dirtyFlags: Long = 0
        // Flags are read and cleared under the same lock the setters use, so a bit raised during a
        // pass stays for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var value: String? = null
        var detailColorFlg = false
        val detail = item
        var detailColor = 0
        var detailIcon: Drawable? = null
        // Mask 0x3 covers the detail bit and the initial bit from u().
        val detailText = (0x3L and dirtyFlags) != 0L

        if (detailText) {
            // The label is hidden while there is no badge
            detailColorFlg = detail == null

            // With no detail, the icon stays null, the color stays 0 and the text stays null.
            // Ranks other than 1 to 3, including 0 and negatives, use the else resources.
            if (detail != null) {
                detailIcon = Z.a_2.c_2.b(
                    h.context,
                    when (detail.rank) {
                        1 -> 2131230911
                        2 -> 2131230912
                        3 -> 2131230913
                        else -> 2131230910
                    }
                )
                detailColor = Z.a_2.d_2.a(
                    h.context,
                    when (detail.rank) {
                        1 -> 2131099935
                        2 -> 2131099936
                        3 -> 2131099937
                        else -> 2131099934
                    }
                )
                // "%,d" groups digits by the default locale, e.g. rank 1234 gives "1,234" in
                // English.
                value = String.format("%,d", detail.rank)
            }
        }

        if (detailText) {
            BindingAdapters.setGone(label, detailColorFlg)

            label.background = detailIcon
            s0.e_2.a(label, value)
            label.setTextColor(detailColor)
        }
    }
}
