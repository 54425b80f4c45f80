/*
 * Binds a checklist footer row made of a divider, a checkbox and an action button, using an item
 * (the fragment) and a listener (a FooterItem). setItem sets dirty bit 0x1, setListener sets 0x2
 * and invalidateAll sets 0x4, and each then requests a rebind. executeBindings takes and clears
 * the bits under the lock. When the item side is dirty it attaches two cached click listeners that
 * act on the fragment's view model. When the listener side is dirty it copies isAgree into the
 * checkbox and into the button's enabled state.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import app.checklist.CheckListItem
import app.checklist.OnestopPrepareFragment
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import androidx.fragment.app.activityViewModels
import app.onestop2.OneStopViewModel
import jp.telrelia.app.api.mapToApiResult
import jp.telrelia.app.R

class CheckableButtonsBinding(
    component: DataBindingComponent,
    view: View,
    divider: View,
    checkBox: CheckBox,
    actionButton: Button
) : CheckableBaseBinding(
    component,
    view,
    divider, checkBox, actionButton
) {
    /**
     * Created on the first bind with a non-null item and reused afterwards; later binds only
     * replace its prop.
     */
    var viewClickListener: ToggleClickListener? = null
    var subscribeClickListener: SubscribeClickListener? = null
    /**
     * Pending-change bits: 0x1 item, 0x2 listener, 0x4 full rebind. They are read and written only
     * under synchronized(this).
     */
    @JvmField var dirtyFlags: Long = 0

    override fun setListener(item: CheckListItem.FooterItem?) {
        this.listener = item
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(60)
        super.requestRebind()
    }

    override fun setItem(item: OnestopPrepareFragment?) {
        this.item = item
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(75)
        super.requestRebind()
    }

    override fun executeBindings() {
        var itemPropFlagAgree  = false
        var toggleListener: ToggleClickListener? = null
        var subscribeListener: SubscribeClickListener? = null
        // The bits are taken and cleared under the lock, so a setter that runs during this pass
        // sets its bit again for the next pass instead of losing it.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val item = item
        val listener: CheckListItem.FooterItem? = listener

        // item 変更
        if (dirtyFlags and 0x5L  != 0L) {
            // A null item leaves both listener locals null, so the calls below remove the click
            // listeners from the divider and the button.
            if (item !== null) {
                if (viewClickListener == null) {
                    viewClickListener = ToggleClickListener()
                }
                toggleListener = viewClickListener
                toggleListener?.prop = item
                if (subscribeClickListener == null) {
                    subscribeClickListener = SubscribeClickListener()
                }
                subscribeListener = subscribeClickListener
                subscribeListener?.prop = item
            }
        }
        // listener 変更
        if (dirtyFlags and 0x6L != 0L) {
            // A null listener keeps itemPropFlagAgree false, which unchecks the box and disables
            // the action button.
            if (listener !== null) {
                itemPropFlagAgree = listener.isAgree
            }
        }
        // item 変更
        if (dirtyFlags and 0x5L != 0L) {
            // Example: after only setItem the flags are 0x1. 0x1 and 0x5 is non-zero, so the
            // listeners are set here; 0x1 and 0x6 is zero, so the checkbox and button state below
            // are left as they were.
            divider.setOnClickListener(toggleListener)
            actionButton.setOnClickListener(subscribeListener)
        }
        // listener 変更
        if (dirtyFlags and 0x6L != 0L) {
            CompoundButtonBindingAdapter.setChecked(checkBox, itemPropFlagAgree)
            actionButton.isEnabled = itemPropFlagAgree
        }
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    public override fun invalidateAll() {
        synchronized(this) {
            // This replaces the bits rather than ORing them. 0x4 lies in both 0x5 and 0x6, so the
            // next pass rebinds every view.
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Nothing observable is registered, so updates arrive only through the setters.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    class ToggleClickListener : View.OnClickListener {
        var prop: OnestopPrepareFragment? = null

        /**
         * Refreshes the activity's session timeout, flips accepted and pushes a new FooterItem
         * carrying the flipped value to footerItem. prop is non-null here because executeBindings
         * sets it before attaching this listener.
         */
        override fun onClick(view: View) {
            prop!!.apply {
                activityViewModels<OneStopViewModel>().value.refreshSessionTimeout()
                viewModel.accepted = !viewModel.accepted
                val entry = CheckListItem.FooterItem(viewModel.accepted)
                viewModel.footerItem.accept(entry)
            }
        }
    }

    class SubscribeClickListener : View.OnClickListener {
        var prop: OnestopPrepareFragment? = null

        /**
         * Loading is set before the term request. The request subscribes on the io scheduler, its
         * answer goes to the app store's term responses, and the subscription is added to the repository's disposables.
         */
        override fun onClick(view: View) {
            prop!!.apply {
                activityViewModels<OneStopViewModel>().value.refreshSessionTimeout()
                viewModel.loading.accept(true)
                val repository = viewModel.repository
                // No observeOn follows, so the store's relay receives the result on an io thread.
                repository.identityStore.getTerm()
                    .subscribeOn(Schedulers.io())
                    .mapToApiResult()
                    .subscribe { viewModel.store.oneStopTermResponses().accept(it) }
                    .addTo(repository.disposables)
            }
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // Maps the footer container id to binding slot 4.
            sViewsWithIds.put(R.id.checklist_item_footer_container, 4)
        }
    }
}
