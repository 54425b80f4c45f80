/*
 * Binds one row of a choice list. The choice's label goes into titleText, whether text is null
 * picks which of titleView and subtitleView is shown, and the selected flag swaps iconView with
 * actionButton. Setters record a bit in dirtyFlags and request a rebind, and executeBindings reads
 * the bits once and updates only the views they cover. Clicks on the row and on actionButton pass
 * through two ClickListener ids to _internalCallbackOnClick. That method hands the current choice
 * to colorSource as a primary or secondary action.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.callback.ClickListener
import app.dialog.BaseFragment
import app.filter.TextStyle
import app.filter.TextValue
import filtering.FilteringCondition
import ui.binding.BindingAdapters

class ListItemActionBinding private constructor(
        bindingComponent: DataBindingComponent,
        root: View,
        bindings: Array<Any?>
) : SelectableTextBinding(bindingComponent, root, bindings[1] as TextView), ClickListener.Handler {
    /**
     * Bits: 1 choice, 2 selected, 4 text, 8 colorSource, 16 full refresh. The initial -1 is
     * replaced by 16 when init calls invalidateAll.
     */
    var dirtyFlags: Long = -1
    val rootLayout: ConstraintLayout
    val titleView: TextView
    val subtitleView: TextView
    val iconView: ImageView
    val actionButton: ImageButton
    val mCallback7: ClickListener
    val mCallback8: ClickListener

    /**
     * Maps eight slots, with sViewsWithIds placing the two FrameLayouts found by id in slots 6 and
     * 7.
     */
    constructor(bindingComponent: DataBindingComponent, root: View) : this(
            bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds)
    ) {
    }

    init {
        bindings[7] as FrameLayout
        bindings[6] as FrameLayout
        this.titleText.tag = null
        rootLayout = bindings[0] as ConstraintLayout
        rootLayout.tag = null
        titleView = bindings[2] as TextView
        titleView.tag = null
        subtitleView = bindings[3] as TextView
        subtitleView.tag = null
        iconView = bindings[4] as ImageView
        iconView.tag = null
        actionButton = bindings[5] as ImageButton
        actionButton.tag = null
        setRootTag(root)
        // listeners
        mCallback7 = ClickListener(this, 1)
        // Id 1 selects the primary action and id 2 the secondary action in
        // _internalCallbackOnClick.
        mCallback8 = ClickListener(this, 2)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 16
        }
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setChoice(choice: TextValue<*>?) {
        this.choice = choice
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1
        }
        notifyPropertyChanged(60)
        super.requestRebind()
    }

    override fun setSelected(selected: Boolean) {
        this.selected = selected
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2
        }
        notifyPropertyChanged(7)
        super.requestRebind()
    }

    override fun setText(text: String?) {
        this.text = text
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4
        }
        notifyPropertyChanged(91)
        super.requestRebind()
    }

    override fun setColorSource(colorSource: TextStyle?) {
        // The TextStyle passed in must also be a BaseFragment, or this cast throws. Bit 8 is in no
        // mask of executeBindings, so a new colorSource redraws nothing; clicks read it when they
        // happen.
        this.colorSource = colorSource as BaseFragment?
        synchronized(this) {
            dirtyFlags = dirtyFlags or 8
        }
        notifyPropertyChanged(75)
        super.requestRebind()
    }

    /**
     * Nothing is called while colorSource is null, but a null choice is still passed on.
     */
    override fun _internalCallbackOnClick(sourceId: Int) {
        when (sourceId) {
            1 -> {
                val arg0 = colorSource
                val arg1 = choice
                if (arg0 != null) {
                    (arg0 as TextStyle).onPrimaryAction(arg1)
                }
            }

            2 -> {
                val arg0 = colorSource
                val arg1 = choice
                if (arg0 != null) {
                    (arg0 as TextStyle).onSecondaryAction(arg1)
                }
            }
        }
    }

    override fun executeBindings() {
        val rightVisible: Boolean
        val leftVisible: Boolean
        val notSelected: Boolean
        val label: String?
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val choice = this.choice
        val selected = this.selected
        val text = this.text
        // 0x12 is the selected bit 2 plus the full refresh bit 0x10; the same pairing gives 0x11
        // for choice and 0x14 for text.
        if (dirtyFlags and 0x12 != 0L) {
            notSelected = !selected
        } else {
            notSelected = false
        }
        // A null choice leaves the label null, which clears titleText. A non-null choice must hold
        // a non-null FilteringCondition value, or the !! throws.
        if (dirtyFlags and 0x11 != 0L && choice != null) {
            val context = this.root.context
            val resources = context.resources
            label = (choice.value as FilteringCondition?)!!.getLabel(resources)
        } else {
            label = null
        }
        // titleView and subtitleView get opposite values. Text "abc" passes true for titleView and
        // false for subtitleView, and null text does the reverse.
        if (dirtyFlags and 0x14 != 0L) {
            leftVisible = text != null
            rightVisible = text == null
        } else {
            leftVisible = false
            rightVisible = false
        }
        if (dirtyFlags and 0x11 != 0L) {
            TextViewBindingAdapter.setText(this.titleText, label)
        }
        // The two click listeners are set only on a full refresh.
        if (dirtyFlags and 0x10 != 0L) {
            this.rootLayout.setOnClickListener(this.mCallback7)
            this.actionButton.setOnClickListener(this.mCallback8)
        }
        if (dirtyFlags and 0x14 != 0L) {
            BindingAdapters.setVisible(this.titleView, leftVisible)
            BindingAdapters.setVisible(this.subtitleView, rightVisible)
            TextViewBindingAdapter.setText(this.subtitleView, text)
        }
        // iconView follows selected and actionButton follows its negation.
        if (dirtyFlags and 0x12 != 0L) {
            BindingAdapters.setVisible(this.iconView, selected)
            BindingAdapters.setVisible(this.actionButton, notSelected)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            put(2131296465, 6)
            put(2131296299, 7)
        }
    }
}
