/*
 * Binds a single badge label from a BadgeState. setDetail stores the item, raises bit 0x1 and
 * requests a rebind. executeBindings() then picks a background drawable and a text color by rank
 * and writes the rank as text, or hides the label when there is no detail. No observable fields
 * are tracked.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import ui.binding.BindingAdapters
import app.productlist.BadgeState
import jp.telrelia.app.R

/**
 * The superclass receives 0, and only slot 0 of the mapped array is used, as the label.
 */
class ItemBadgeBinding private constructor(
        bindingComponent: androidx.databinding.DataBindingComponent,
        root: View,
        bindings: Array<out Any?>
) : ItemDetailBinding(bindingComponent, root, 0) {

    /**
     * mapBindings fills a one-slot array with no include or id table, so only the tagged root is
     * found.
     */
    constructor(bindingComponent: androidx.databinding.DataBindingComponent, root: View) :
            this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null))

    @JvmField
    var mDirtyFlags: Long = -0x1L

    @JvmField
    val label: TextView = bindings[0] as TextView

    init {
        this.label.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun setDetail(detail: BadgeState?) {
        this.item = detail
        synchronized(this) {
            // Bit 0x1 marks a new detail; executeBindings() clears it together with the 0x2 bit.
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(60)
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // True whenever any bit is set; the starting -1 also counts until init's
            // invalidateAll() replaces it with 0x2.
            return mDirtyFlags.takeUnless { it == 0L } != null
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * Nothing observable is registered, so every change arrives through setDetail or
     * invalidateAll().
     */
    override fun onFieldChange(localFieldId: Int, sender: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var value: String? = null
        var detailColorFlg = false
        val detail = item
        var detailColor = 0
        var detailIcon: Drawable? = null
        // Mask 0x3 covers the detail bit and the initial bit from invalidateAll().
        val detailText = (0x3L and dirtyFlags) != 0L

        if (detailText) {
            // The label is hidden while there is no badge
            detailColorFlg = detail == null

            // Ranks 1 to 3 each have their own drawable and color; any other rank, including 0 or
            // a negative value, uses the other resources. For example, rank 7 gives bg_rank_other
            // and rank_other_text.
            if (detail != null) {
                detailIcon = androidx.core.content.ContextCompat.getDrawable(
                    root.context,
                    when (detail.rank) {
                        1 -> R.drawable.bg_rank_1
                        2 -> R.drawable.bg_rank_2
                        3 -> R.drawable.bg_rank_3
                        else -> R.drawable.bg_rank_other
                    }
                )
                detailColor = androidx.core.content.ContextCompat.getColor(
                    root.context,
                    when (detail.rank) {
                        1 -> R.color.rank_1_text
                        2 -> R.color.rank_2_text
                        3 -> R.color.rank_3_text
                        else -> R.color.rank_other_text
                    }
                )
                // %,d groups digits by the default locale, so rank 1234 gives "1,234" in an
                // English locale.
                value = String.format("%,d", detail.rank)
            }
        }

        // With a null detail the label is hidden, and its background, text and color are set to
        // null, null and 0.
        if (detailText) {
            BindingAdapters.setGone(label, detailColorFlg)

            label.background = detailIcon
            androidx.databinding.adapters.TextViewBindingAdapter.setText(label, value)
            label.setTextColor(detailColor)
        }
    }
}
