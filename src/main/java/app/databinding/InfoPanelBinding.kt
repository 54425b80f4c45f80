/*
 * Binds a camera screen's info panel to a WithholdingSlipViewModel passed to setStatus, and also
 * drives an included toolbar binding. Each of eight watched LiveData properties owns one dirty
 * bit, the toolbar owns 0x8, setStatus adds 0x200 and invalidateAll sets 0x400. executeBindings
 * clears the bits and re-registers and reads each LiveData whose mask matches. It then writes
 * texts, visibilities and click listeners, and finally flushes the toolbar. A LiveData change
 * comes back through onFieldChange, which sets only its own bit, so the next pass rewrites only
 * the view that depends on it.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.camera.view.CameraView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import com.gojuno.koptional.None
import app.data.InfoClickEvent
import app.data.WithholdingSlipViewModel
import jp.telrelia.app.R

class InfoPanelBinding : CameraScreenBinding {
    val deductionControl1: TextView
    val deductionControl2: ProgressBar
    val titleView: TextView
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x400.
     * Bits: 0x1 totalVisibility, 0x2 progressVisibility, 0x4 contentVisibility, 0x8 toolbar, 0x10
     * title, 0x20 deductionTitle, 0x40 totalTitle, 0x80 amountValue, 0x100 amountTitle, 0x200
     * status, 0x400 everything.
     */
    var dirtyFlags: Long = -1
    /**
     * Cached click listeners, created on the first bind with a non-null view model. Afterwards
     * only their value is swapped.
     */
    var mCallback4: ItemClickListener? = null
    var mCallback5: ConfirmClickListener? = null

    /**
     * Builds the 23-slot binding array from the view tree: tagged views, the included app bar at
     * slot 9 and the id-mapped views at slots 10 to 22.
     */
    constructor(bindingComponent: DataBindingComponent, view: View) : this(
        bindingComponent,
        view,
        mapBindings(
            bindingComponent,
            view,
            23,
            includes,
            sViewsWithIds
        )
    )

    /**
     * Casts each slot to the type the superclass expects, so a layout whose slots hold other view
     * types fails here with a ClassCastException.
     */
    private constructor(bindingComponent: DataBindingComponent, view: View, bindings: Array<Any>) : super(
        bindingComponent,
        view,
        bindings[4] as TextView,
        bindings[3] as TextView,
        bindings[9] as ToolbarBinding3,
        bindings[10] as CameraView,
        bindings[2] as TextView,
        bindings[6] as TextView,
        bindings[5] as TextView
    ) {
        // Clearing these tags removes the binding tags the layout placed on the views; setRootTag
        // then links the root view to this binding.
        statusControl0.tag = null
        statusControl1.tag = null
        // Registers the toolbar as a child binding of this one.
        setContainedBinding(toolBar)
        headerText.tag = null
        (bindings[0] as LinearLayout).tag = null
        titleView = bindings[1] as TextView
        titleView.tag = null
        deductionControl1 = bindings[7] as TextView
        deductionControl1.tag = null
        deductionControl2 = bindings[8] as ProgressBar
        deductionControl2.tag = null
        confirmButton.tag = null
        bonusControl1.tag = null
        setRootTag(view)
        // Schedules the first full bind.
        invalidateAll()
    }

    /**
     * Passes the owner on to the included toolbar, so the toolbar observes with the same owner as
     * this binding.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        toolBar.setLifecycleOwner(lifecycleOwner)
    }

    override fun setStatus(status: WithholdingSlipViewModel?) {
        mStatus = status
        // 0x200 is part of every property mask (0x601, 0x610 and the rest), so a new view model
        // rewrites every view.
        synchronized(this) { dirtyFlags = dirtyFlags or 0x200L }
        notifyPropertyChanged(105)
        super.requestRebind()
    }

    override fun executeBindings() {
        var totalVisibility = 0
        var amountTitleVisibility = 0
        var amountValueVisibility = 0
        var itemClickListener: ItemClickListener? = null
        var confirmClickListener: ConfirmClickListener? = null
        var titleText: String? = null
        var deductionTitleText: String? = null
        var totalTitleText: String? = null
        var lastAmountPaidText: String? = null
        var lastAmountAfterDeductionText: String? = null
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel: WithholdingSlipViewModel? = mStatus

        // 0x7f7 covers every bit except the toolbar's 0x8. A pass triggered only by the toolbar
        // skips the view model and only runs executeBindingsOn.
        if ((dirtyFlags and 0x7f7L) != 0L) {
            if ((dirtyFlags and 0x601L) != 0L) {
                val totalVisibilityLiveData = viewModel?.totalVisibility
                // Re-registering moves the observer in slot 0 from the old LiveData to the new
                // one. A null view model passes null and leaves the slot unobserved.
                updateLiveDataRegistration(0, totalVisibilityLiveData)
                // safeUnbox turns a null view model or a null value into 0, which is View.VISIBLE,
                // so the view is shown until a value arrives.
                totalVisibility = ViewDataBinding.safeUnbox(totalVisibilityLiveData?.value)
            }
            if ((dirtyFlags and 0x602L) != 0L) {
                // Slot 1 holds progressVisibility, which ends up on deductionControl2.
                val amountTitle = viewModel?.progressVisibility
                updateLiveDataRegistration(1, amountTitle)
                amountTitleVisibility = ViewDataBinding.safeUnbox(amountTitle?.value)
            }
            if ((dirtyFlags and 0x604L) != 0L) {
                val amountValue = viewModel?.contentVisibility
                updateLiveDataRegistration(2, amountValue)
                amountValueVisibility = ViewDataBinding.safeUnbox(amountValue?.value)
            }
            // With a null view model both listener locals stay null, so the setOnClickListener
            // calls below detach both listeners.
            if ((dirtyFlags and 0x600L) != 0L && viewModel != null) {
                var itemListener = mCallback4
                if (itemListener == null) {
                    itemListener = ItemClickListener()
                    mCallback4 = itemListener
                }
                itemListener.value = viewModel
                itemClickListener = itemListener

                var confirmListener = mCallback5
                if (confirmListener == null) {
                    confirmListener = ConfirmClickListener()
                    mCallback5 = confirmListener
                }
                confirmListener.value = viewModel
                confirmClickListener = confirmListener
            }
            // Example: when the title LiveData changes, onFieldChange(4, _, 0) sets 0x10. 0x10 and
            // 0x610 is non-zero, so headerText is rewritten, while 0x10 and every other property
            // mask is zero, so the other views are left alone.
            if ((dirtyFlags and 0x610L) != 0L) {
                val title = viewModel?.title
                updateLiveDataRegistration(4, title)
                titleText = title?.value
            }
            if ((dirtyFlags and 0x620L) != 0L) {
                val deductionTitle = viewModel?.deductionTitle
                updateLiveDataRegistration(5, deductionTitle)
                deductionTitleText = deductionTitle?.value
            }
            if ((dirtyFlags and 0x640L) != 0L) {
                val totalTitle = viewModel?.totalTitle
                updateLiveDataRegistration(6, totalTitle)
                totalTitleText = totalTitle?.value
            }
            if ((dirtyFlags and 0x680L) != 0L) {
                // Slot 7 reads amountValue, which feeds statusControl1; slot 8 below reads
                // amountTitle, which feeds titleView.
                val lastAmountPaid = viewModel?.amountValue
                updateLiveDataRegistration(7, lastAmountPaid)
                lastAmountPaidText = lastAmountPaid?.value
            }
            if ((dirtyFlags and 0x700L) != 0L) {
                val lastAmountAfterDeduction = viewModel?.amountTitle
                updateLiveDataRegistration(8, lastAmountAfterDeduction)
                lastAmountAfterDeductionText = lastAmountAfterDeduction?.value
            }
        }
        if ((dirtyFlags and 0x640L) != 0L) {
            TextViewBindingAdapter.setText(statusControl0, totalTitleText)
        }
        if ((dirtyFlags and 0x680L) != 0L) {
            TextViewBindingAdapter.setText(statusControl1, lastAmountPaidText)
        }
        if ((dirtyFlags and 0x610L) != 0L) {
            TextViewBindingAdapter.setText(headerText, titleText)
        }
        if ((dirtyFlags and 0x700L) != 0L) {
            TextViewBindingAdapter.setText(titleView, lastAmountAfterDeductionText)
        }
        // Listeners are set only for a new view model or a full rebind; otherwise their value
        // already points at the current view model.
        if ((dirtyFlags and 0x600L) != 0L) {
            deductionControl1.setOnClickListener(itemClickListener)
            confirmButton.setOnClickListener(confirmClickListener)
        }
        if ((dirtyFlags and 0x601L) != 0L) {
            deductionControl1.visibility = totalVisibility
        }
        if ((dirtyFlags and 0x602L) != 0L) {
            deductionControl2.visibility = amountTitleVisibility
        }
        if ((dirtyFlags and 0x604L) != 0L) {
            confirmButton.visibility = amountValueVisibility
        }
        if ((dirtyFlags and 0x620L) != 0L) {
            TextViewBindingAdapter.setText(bonusControl1, deductionTitleText)
        }
        // Runs after this binding's own views, so pending toolbar changes are flushed in the same
        // pass.
        executeBindingsOn(toolBar)
    }

    /**
     * Also reports work still pending in the included toolbar.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (toolBar.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x400 lies in every mask, and the toolbar is invalidated separately as well.
            dirtyFlags = 0x400L
        }
        toolBar.invalidateAll()
        requestRebind()
    }

    // fieldId 0 means that every property of the observed object changed
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // localFieldId is the slot given to updateLiveDataRegistration. Returning true makes the
        // library schedule a rebind, while false ignores the change, and unknown slots fall
        // through to false.
        when (localFieldId) {
            0 // status.totalVisibility
            -> return onChangeStatusTotalVisibility(`object`, fieldId)
            1 // status.amountTitle
            -> return onChangeStatusAmountTitle(`object`, fieldId)
            2 // status.amountValue
            -> return onChangeStatusAmountValue(`object`, fieldId)
            3 // toolBar
            -> return onChangeToolBar(`object`, fieldId)
            4 // status.title
            -> return onChangeStatusTitle(`object`, fieldId)
            5 // status.deductionTitle
            -> return onChangeStatusDeductionTitle(`object`, fieldId)
            6 // status.totalTitle
            -> return onChangeStatusTotalTitle(`object`, fieldId)
            7 // status.lastAmountPaid
            -> return onChangeStatusLastAmountPaid(`object`, fieldId)
            8 // status.lastAmountAfterDeduction
            -> return onChangeStatusLastAmountAfterDeduction(`object`, fieldId)
        }
        return false
    }

    /**
     * Every handler below follows the same rule: only fieldId 0 sets its one bit and returns true,
     * and any other fieldId leaves the flags unchanged.
     */
    private fun onChangeStatusTotalVisibility(Observable: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
                return true
            }
        }
        return false
    }

    private fun onChangeStatusAmountTitle(Observable: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }
                return true
            }
        }
        return false
    }

    private fun onChangeStatusAmountValue(Observable: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) { dirtyFlags = dirtyFlags or 0x4L }
                return true
            }
        }
        return false
    }

    /**
     * 0x8 is in none of executeBindings' masks. It only keeps hasPendingBindings true until the
     * next pass, which flushes the toolbar through executeBindingsOn.
     */
    private fun onChangeToolBar(Observable: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) { dirtyFlags = dirtyFlags or 0x8L }
                return true
            }
        }
        return false
    }

    private fun onChangeStatusTitle(Observable: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) { dirtyFlags = dirtyFlags or 0x10L }
                return true
            }
        }
        return false
    }

    private fun onChangeStatusDeductionTitle(Observable: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) { dirtyFlags = dirtyFlags or 0x20L }
                return true
            }
        }
        return false
    }

    private fun onChangeStatusTotalTitle(Observable: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) { dirtyFlags = dirtyFlags or 0x40L }
                return true
            }
        }
        return false
    }

    private fun onChangeStatusLastAmountPaid(Observable: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) { dirtyFlags = dirtyFlags or 0x80L }
                return true
            }
        }
        return false
    }

    private fun onChangeStatusLastAmountAfterDeduction(Observable: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) { dirtyFlags = dirtyFlags or 0x100L }
                return true
            }
        }
        return false
    }

    class ItemClickListener : View.OnClickListener  {
        var value: WithholdingSlipViewModel? = null

        /**
         * value is set before this runs, because executeBindings attaches the listener only with a
         * non-null view model. The view model's info title, message and detail go to eventSink as
         * one InfoClickEvent.
         */
        override fun onClick(view: View) {
            val _viewModel: WithholdingSlipViewModel = value!!
            val event = InfoClickEvent(_viewModel.infoTitle, _viewModel.infoMessage, _viewModel.infoDetail)
            _viewModel.eventSink.accept(event)
        }
    }

    class ConfirmClickListener : View.OnClickListener  {
        var value: WithholdingSlipViewModel? = null

        override fun onClick(view: View) {
            val _viewModel: WithholdingSlipViewModel = value!!
            val loadingRelay = _viewModel.loadingRelay
            // A true loading value drops repeated taps, while null or false lets the tap through.
            // Loading is set before the picture is asked for, and the last failure is cleared.
            if (loadingRelay.value != true) {
                loadingRelay.accept(true)
                _viewModel.pictureRequests.accept(Unit)
                _viewModel.errorEvents.accept(None)
            }
        }
    }

    companion object {
        /**
         * Sized for the 23 binding slots. The root at slot 0 includes view_appbar_layout, whose
         * binding lands in slot 9.
         */
        private val includes = ViewDataBinding.IncludedLayouts(23).apply {
            this.setIncludes(
                0,
                arrayOf<String>("view_appbar_layout"),
                intArrayOf(9),
                intArrayOf(R.layout.view_appbar_layout)
            )
        }

        /**
         * Maps layout ids that have no binding expressions to slots 10 to 22; slot 10 becomes the
         * CameraView passed to the superclass.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            this.put(R.id.campaign_head_top, 10)
            this.put(R.id.phrases_container, 11)
            this.put(R.id.frame_main, 12)
            this.put(R.id.input_title, 13)
            this.put(R.id.input_message, 14)
            this.put(R.id.view_camera, 15)
            this.put(R.id.view_qr_frame, 16)
            this.put(R.id.view_bottom, 17)
            this.put(R.id.view_message_bg, 18)
            this.put(R.id.view_bottom_right, 19)
            this.put(R.id.view_timer_bg, 20)
            this.put(R.id.view_timer_connector, 21)
            this.put(R.id.view_timer_send, 22)
        }
    }
}
