/*
 * Binds a search-condition screen made of a toolbar binding, four category-button bindings, a
 * reset text and an info text. setOrder and setEmpty store a value, raise a dirty bit and request
 * a rebind. executeBindings() then takes and clears the bits under the lock, passes the fragment
 * to all four category bindings, switches the two texts' visibility from the empty flag, and runs
 * every included binding. A tap on the reset text goes through clickCallback to handleCallback(),
 * which opens a confirmation dialog on the current order fragment. invalidateAll() in init comes
 * after every field is assigned, so the first pass binds all views.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ui.binding.BindingAdapters
import callback.OnClickCallback as ClickCallback
import app.callbacks6.ActionClickListener as ConfirmClickListener
import app.callbacks6.DismissClickListener
import app.callbacks6.SearchFragment
import app.callbacks6.ConditionLoaderTask as SearchFragmentAction
import app.callbacks6.ButtonType as SearchKeywordCategory
import jp.telrelia.app.R

/**
 * The private constructor takes the 14-slot array built by mapBindings and hands slots 1, 5 to 9
 * and 11 to 13 to the superclass; init reads slots 0, 2, 3, 4 and 10.
 */
class FragmentSearchConditionBinding private constructor(
        bindingComponent: androidx.databinding.DataBindingComponent,
        root: View,
        bindings: Array<out Any?>
) : OrderListBinding(
        bindingComponent, root,
        bindings[5] as SearchBarBinding,
        bindings[9] as StateEventBinding,
        bindings[6] as StateEventBinding,
        bindings[1] as LinearLayout,
        bindings[11] as Button,
        bindings[8] as StateEventBinding,
        bindings[7] as StateEventBinding,
        bindings[12] as RecyclerView,
        bindings[13] as RecyclerView
), ClickCallback.Listener {

    /**
     * mapBindings walks root into a 14-slot array, using sIncludes for the included layouts and
     * sViewsWithIds for views found by id, then passes the array to the private constructor.
     */
    constructor(bindingComponent: androidx.databinding.DataBindingComponent, root: View) :
            this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds))

    /**
     * Bits 0x1 to 0x10 are the included bindings, 0x20 is the order, 0x40 is the empty state and
     * 0x80 is the initial bit set by invalidateAll().
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Slot 3 of the mapped array; executeBindings() attaches clickCallback to it on the first full
     * pass.
     */
    @JvmField
    val resetText: TextView

    /**
     * Slot 4; setGone receives isEmpty for it, while resetText receives the opposite, so the two
     * texts switch visibility together.
     */
    @JvmField
    val infoText: TextView

    @JvmField
    val clickCallback: ClickCallback

    /**
     * Runs after the superclass constructor, so searchBar and the four stateEvent fields already
     * hold the included bindings when they are registered here.
     */
    init {
        // The cast only checks slot 10's type; no field keeps this view.
        bindings[10] as FrameLayout
        setContainedBinding(searchBar)
        setContainedBinding(stateEventFirst)
        setContainedBinding(stateEventSecond)
        emptyLayout.tag = null
        (bindings[0] as FrameLayout).tag = null
        (bindings[2] as ConstraintLayout).tag = null
        resetText = bindings[3] as TextView
        resetText.tag = null
        infoText = bindings[4] as TextView
        infoText.tag = null
        setContainedBinding(stateEventThird)
        setContainedBinding(stateEventFourth)
        setRootTag(root)
        // There is only one callback, and handleCallback ignores sourceId.
        clickCallback = ClickCallback(this, 1)
        // Must stay last: it sets 0x80 and invalidates each included binding, all of which are
        // assigned above.
        invalidateAll()
    }

    /**
     * The flag is stored before the bit is raised, so the pass started by requestRebind() reads
     * the new value.
     */
    override fun setEmpty(x: Boolean) {
        isEmpty = x
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(24)
        requestRebind()
    }

    /**
     * Same pattern as setEmpty, with bit 0x20; a null fragment is stored and later passed to the
     * category bindings unchanged.
     */
    override fun setOrder(x: SearchFragment?) {
        order = x
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(75)
        requestRebind()
    }

    /**
     * Does nothing while order is null; otherwise the dialog's positive button runs a
     * SearchFragmentAction built on the fragment, and the negative button uses a
     * DismissClickListener.
     */
    override fun handleCallback(sourceId: Int) {
        val fragment = order
        if (fragment != null) {
            val message = fragment.getString(2131821454)
            val action = SearchFragmentAction(fragment, 0)
            // requireContext() throws if the fragment is not attached to a context when the reset
            // text is tapped.
            AlertDialog.Builder(fragment.requireContext())
                .setMessage(message)
                .setPositiveButton(2131820728, ConfirmClickListener(action))
                .setNegativeButton(2131821101, DismissClickListener())
                .create()
                .show()
        }
    }

    /**
     * Flags are copied and cleared in one locked step, so setters called during binding raise
     * fresh bits for the next pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val fragment = order
        val empty = isEmpty
        // Mask 0xa0 joins the order bit and the initial bit. After invalidateAll() the flags are
        // 0x80, so the fragment is pushed even if setOrder was never called; in that case it is
        // null.
        val orderDirty = dirtyFlags and 0xa0L
        val emptyDirty = dirtyFlags and 0xc0L
        // Example: flags 0x40 with isEmpty true give notEmpty false. When neither bit in 0xc0 is
        // set, notEmpty stays false and is not read.
        val notEmpty = if (emptyDirty != 0L) !empty else false
        // Categories and the reset listener never change, so they are bound only on the pass after
        // invalidateAll().
        if ((dirtyFlags and 0x80L) != 0L) {
            stateEventFirst.setUiState(SearchKeywordCategory.AREA)
            stateEventSecond.setUiState(SearchKeywordCategory.CATEGORY)
            resetText.setOnClickListener(clickCallback)
            stateEventThird.setUiState(SearchKeywordCategory.PAYMENT)
            stateEventFourth.setUiState(SearchKeywordCategory.PRICE)
        }
        if (orderDirty != 0L) {
            stateEventFirst.setUiEvent(fragment)
            stateEventSecond.setUiEvent(fragment)
            stateEventThird.setUiEvent(fragment)
            stateEventFourth.setUiEvent(fragment)
        }
        if (emptyDirty != 0L) {
            BindingAdapters.setGone(resetText, notEmpty)
            BindingAdapters.setGone(infoText, empty)
        }
        // The included bindings run after this binding's own values, in the same order that
        // hasPendingBindings() and invalidateAll() use.
        executeBindingsOn(searchBar)
        executeBindingsOn(stateEventSecond)
        executeBindingsOn(stateEventFourth)
        executeBindingsOn(stateEventThird)
        executeBindingsOn(stateEventFirst)
    }

    /**
     * Checks its own flags first, under the lock, then each of the five included bindings, and
     * stops at the first one with pending work.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (searchBar.hasPendingBindings()) {
            return true
        }
        if (stateEventSecond.hasPendingBindings()) {
            return true
        }
        if (stateEventFourth.hasPendingBindings()) {
            return true
        }
        if (stateEventThird.hasPendingBindings()) {
            return true
        }
        if (stateEventFirst.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Resets the included bindings too, so one invalidateAll() starts a full pass for the whole tree.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 128L
        }
        searchBar.invalidateAll()
        stateEventSecond.invalidateAll()
        stateEventFourth.invalidateAll()
        stateEventThird.invalidateAll()
        stateEventFirst.invalidateAll()
        requestRebind()
    }

    // Each included binding reports its changes under its own local field id
    override fun onFieldChange(localFieldId: Int, sender: Any?, fieldId: Int): Boolean {
        // Ids 0 to 4 raise bits 0x1 to 0x10. Only field 0 counts, and unknown ids return false. No
        // mask in executeBindings() reads these bits, so they only make hasPendingBindings() return true.
        var changed = false
        // Local ids 0 and 2 to 4 report StateEventBinding senders and id 1 the SearchBarBinding;
        // the casts only check the sender's type.
        when (localFieldId) {
            0 -> {
                sender as StateEventBinding?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 1L
                        changed = true
                    }
                }
            }
            1 -> {
                sender as SearchBarBinding?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 2L
                        changed = true
                    }
                }
            }
            2 -> {
                sender as StateEventBinding?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 4L
                        changed = true
                    }
                }
            }
            3 -> {
                sender as StateEventBinding?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 8L
                        changed = true
                    }
                }
            }
            4 -> {
                sender as StateEventBinding?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x10L
                        changed = true
                    }
                }
            }
            else -> return false
        }
        return changed
    }

    /**
     * Static tables shared by every instance and read by mapBindings in the secondary constructor.
     */
    companion object {
        @JvmField
        val sIncludes = androidx.databinding.ViewDataBinding.IncludedLayouts(14)

        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            // View index 1, the LinearLayout, holds the toolbar include, which is mapped into slot
            // 5.
            sIncludes.setIncludes(1, arrayOf("view_search_condition_toolbar"), intArrayOf(5), intArrayOf(R.layout.view_search_condition_toolbar))
            // View index 2, the ConstraintLayout, holds four includes of one layout in slots 6 to
            // 9, which the constructor hands to the superclass as the four StateEventBinding
            // values.
            sIncludes.setIncludes(
                2,
                arrayOf(
                    "view_search_keyword_category_button", "view_search_keyword_category_button",
                    "view_search_keyword_category_button", "view_search_keyword_category_button"
                ),
                intArrayOf(6, 7, 8, 9),
                intArrayOf(2131493200, 2131493200, 2131493200, 2131493200),
            )
            // Views located by id fill slots 10 to 13: the FrameLayout, the Button and the two
            // RecyclerViews.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(2131296663, 10)
            sViewsWithIds.put(2131296796, 11)
            sViewsWithIds.put(2131297113, 12)
            sViewsWithIds.put(2131297126, 13)
        }
    }
}
