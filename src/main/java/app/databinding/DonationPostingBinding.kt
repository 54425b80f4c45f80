/*
 * Binds a donation posting screen's views to a fragment and its view model, and turns clicks on
 * those views into actions. Setters and LiveData change callbacks only record which inputs
 * changed, as bits in mDirtyFlags, and then request a rebind. executeBindings() takes and clears
 * those bits under the lock and updates only the views that depend on them. The view model
 * supplies the editing state, the loading flag and the items value, while the fragment is read
 * only when a click arrives. Three ClickListener instances carry ids 1, 2 and 3 into
 * _internalCallbackOnClick, which passes the close action to the fragment, saves the form or opens
 * a deletion confirmation sheet.
 */
package app.databinding

import android.content.res.Resources
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import app.R
import ui.binding.BindingAdapters as DataBindingAdapter
import app.callback.ClickListener
import app.dialog.ChoiceSheet
import app.donation.history.OtherDonationHistoryPostingFragment
import app.donation.history.OtherDonationHistoryPostingViewModel
import app.events.Signal
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import jp.telrelia.app.api.mapToApiResult
import jp.telrelia.app.view.NavigationItemTopBar

/**
 * Binds the donation posting screen: a top bar with left/right buttons, a bottom button, a
 * progress bar and a list. Work is tracked in dirty bits, and rebinding runs in executeBindings().
 */
class DonationPostingBinding private constructor(component: androidx.databinding.DataBindingComponent, view: View, os: kotlin.Array<Any?>) : NavigationTopBarBinding(component, view, os[2] as Button, os[4] as RecyclerView, os[1] as NavigationItemTopBar), ClickListener.ClickHandler {

    /** The fragment and the view model as this binding names them (the base class's fields cross their names). */
    private var mNavigation: OtherDonationHistoryPostingFragment? = null
    private var mNavigationItem: OtherDonationHistoryPostingViewModel? = null
    /** The bottom (delete) button. */
    val mboundView2: Button get() = button
    /**
     * The progress bar is taken from index 3 of the mapped views in init, and its visibility
     * follows the view model's loading value.
     */
    val mboundView3: ProgressBar
    /**
     * These are click relays for the bottom button (id 3), the top bar's left button (id 1) and
     * its right button (id 2); init creates them and executeBindings() attaches them when bit 16
     * is set.
     */
    val mCallback7: ClickListener
    val mCallback5: ClickListener
    val mCallback6: ClickListener
    /**
     * The change bits are 1 for the loading value, 2 for the items value, 4 when the fragment is
     * set, 8 when the view model is set and 16 for a full rebind. Starting at -1 sets every bit,
     * so hasPendingBindings() is true until the first executeBindings().
     */
    var mDirtyFlags: Long = -1L
    override fun setNavigation(navigation: OtherDonationHistoryPostingFragment?) {
        this.mNavigation = navigation
        synchronized(this) {
            // Bit 4 selects no branch in executeBindings(), because the fragment matters only to
            // click handling, which reads mNavigation when the click arrives.
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(75)
        requestRebind()
    }

    override fun setNavigationItem(navigationItem: OtherDonationHistoryPostingViewModel?) {
        this.mNavigationItem = navigationItem
        synchronized(this) {
            // Bit 8 falls inside every mask in executeBindings(), so a new view model refreshes
            // the title, both button states and the progress bar, and re-registers both LiveData
            // observers.
            mDirtyFlags = mDirtyFlags or 8L
        }
        notifyPropertyChanged(105)
        requestRebind()
    }

    override fun _internalCallbackOnClick(sourceId: Int) {
        // localize variables for thread safety
        when (sourceId) {
            // For the left top bar button, the click is handed to the fragment; with no fragment
            // set, it is ignored.
            1 -> {
                val navigation = this.mNavigation
                if (!((navigation == null))) {
                    navigation.onLeftNavigationButtonClick()
                }
            }
            // For the right top bar button, the form is saved only when the view model holds form
            // values; otherwise nothing happens.
            2 -> {
                val navigation = this.mNavigation
                if (!((navigation == null))) {
                    val viewModel = navigation.viewModel
                    val formValues = viewModel.formValues.value
                    if (formValues != null) {
                        viewModel.submitSignals.accept(Signal)
                        viewModel.loadingRelay.accept(true)
                        val editingOrderId = viewModel.editingOrderId
                        val repository = viewModel.repository
                        // The request runs on the io scheduler, and each result is paired with the
                        // order id captured above before it is pushed into saveResults. That id is
                        // null when the screen is not editing an existing order.
                        val disposable = repository.api.saveDonationHistory(editingOrderId, formValues)
                            .subscribeOn(Schedulers.io())
                            .mapToApiResult()
                            .map { result -> editingOrderId to result }
                            .subscribe(repository.saveResults::accept)
                        // The subscription is kept in the repository's disposables, so its
                        // lifetime follows that container rather than this binding.
                        disposable.addTo(repository.disposables)
                    }
                }
            }
            // For the bottom button, a confirmation sheet tagged "deletion_confirmation" is shown
            // through the fragment's parent fragment manager; no deletion starts here.
            3 -> {
                val navigation = this.mNavigation
                if (!((navigation == null))) {
                    val resources: Resources = navigation.resources
                    val builder = ChoiceSheet.Factory.create(resources, "deletion_confirmation", 2131820720, 2131820716, 2131820798)
                    builder.show(navigation.parentFragmentManager, null)
                }
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if ((mDirtyFlags != 0L))
                return true
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs: bit 16 alone already selects every branch in executeBindings().
            mDirtyFlags = 16L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, sender: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // Local ids 0 and 1 are the ones registered by updateLiveDataRegistration(0, loading) and updateLiveDataRegistration(1, items) in executeBindings().
            0 -> return onChangeNavigationItemLoading(sender as androidx.lifecycle.LiveData<*>?, fieldId)
            1 -> return onChangeNavigationItemItems(sender as androidx.lifecycle.LiveData<*>?, fieldId)
        }
        return false
    }

    private fun onChangeNavigationItemLoading(sender: androidx.lifecycle.LiveData<*>?, fieldId: Int): Boolean {
        // Field id 0 means the LiveData value itself changed; any other id is left unhandled and
        // returns false.
        if ((fieldId == 0)) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        }
        return false
    }

    private fun onChangeNavigationItemItems(sender: androidx.lifecycle.LiveData<*>?, fieldId: Int): Boolean {
        if ((fieldId == 0)) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var progressBarGone: Boolean
        var buttonGone: Boolean
        var titleText: String?
        var rightButtonText: String?
        var dirtyFlags: Long = 0
        synchronized(this) {
            // Because the bits are copied and cleared under the lock, a change that arrives during
            // this pass sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val navigationItem = mNavigationItem
        progressBarGone = false
        buttonGone = false
        titleText = null
        rightButtonText = null
        // 0x1b covers bits 1, 2, 8 and 16, so the values below are computed only after a loading,
        // items or view model change, or a full rebind.
        if ((dirtyFlags and 0x1bL) != 0L) {
            if ((dirtyFlags and 0x18L) != 0L) {
                var editing: Boolean = false
                // For example, a view model with a non-null editingOrderId gives editing = true
                // and the editing strings, while a null view model or a null id gives the other
                // pair.
                if ((navigationItem != null) && (navigationItem.editingOrderId != null)) {
                    editing = true
                }
                if ((dirtyFlags and 0x18L) != 0L) {
                    if (editing) {
                        dirtyFlags = dirtyFlags or 320L
                    } else {
                        dirtyFlags = dirtyFlags or 160L
                    }
                }
                rightButtonText = topBar.resources.getString(if (editing) 2131821106 else 2131821105)
                titleText = topBar.resources.getString(if (editing) 2131820829 else 2131820830)
            }

            if ((dirtyFlags and 0x19L) != 0L) {
                val loading = if ((navigationItem != null)) navigationItem.loading else null
                // Registering under local id 0 makes later loading changes arrive in onFieldChange
                // as id 0.
                updateLiveDataRegistration(0, loading)
                val loadingValue = if ((loading != null)) loading.value as Boolean? else null
                // safeUnbox turns null into false, so a missing view model or an unset loading
                // value hides the progress bar; only true shows it.
                progressBarGone = (!androidx.databinding.ViewDataBinding.safeUnbox(loadingValue))
            }
            if ((dirtyFlags and 0x1aL) != 0L) {
                val items = if ((navigationItem != null)) navigationItem.items else null
                // Registering under local id 1 makes onFieldChange route later changes to
                // onChangeNavigationItemItems.
                updateLiveDataRegistration(1, items)
                val itemsValue = if ((items != null)) items.value as Boolean? else null
                // The delete button shows on a loaded form of a donation being edited; a new one has nothing to delete.
                buttonGone = (!androidx.databinding.ViewDataBinding.safeUnbox(itemsValue)) || navigationItem?.editingOrderId == null
            }

        }
        if ((dirtyFlags and 0x1aL) != 0L) {
            DataBindingAdapter.setGone(this.mboundView2, buttonGone)
        }
        // Only invalidateAll() sets bit 16, so the listeners and the left button text are applied
        // on full rebinds, not on every data change.
        if ((dirtyFlags and 0x10L) != 0L)
        {
            this.mboundView2.setOnClickListener(this.mCallback7)
            this.topBar.leftNavigationButton.setOnClickListener(this.mCallback5)
            // The close button's icon is placeholder art here: it shows its word instead.
            this.topBar.leftNavigationButton.setText(jp.telrelia.app.R.string.button_exit)
            this.topBar.rightNavigationButton.setOnClickListener(this.mCallback6)
        }

        if ((dirtyFlags and 0x19L) != 0L) {
            DataBindingAdapter.setGone(this.mboundView3, progressBarGone)
        }
        // With bit 8 or 16 set and no view model, this still writes the non-editing strings chosen
        // in the branch above.
        if ((dirtyFlags and 0x18L) != 0L) {
            this.topBar.rightNavigationButton.text = rightButtonText
            this.topBar.titleTextView.text = titleText
        }
    }

    companion object {


        /**
         * The view with id empty_view goes to index 4 of the array that mapBindings() fills, and
         * the primary constructor casts that entry to RecyclerView.
         */
        @JvmField val VIEW_INDEXES = SparseIntArray()
        init {
            VIEW_INDEXES.put(R.id.empty_view, 4)
        }
    }
    init  {
        this.mboundView2.tag = null
        (os[0] as CoordinatorLayout).tag = null
        this.mboundView3 = os[3] as ProgressBar
        this.mboundView3.tag = null
        this.topBar.tag = null
        setRootTag(view)
        mCallback7 = ClickListener(this, 3)
        mCallback5 = ClickListener(this, 1)
        mCallback6 = ClickListener(this, 2)
        // invalidateAll() runs last, after the callbacks exist, because the first bound pass
        // attaches them under bit 16.
        invalidateAll()
    }
    /**
     * mapBindings() collects five views: the root at index 0, the top bar at 1, the button at 2,
     * the progress bar at 3 and the list at 4.
     */
    constructor(component: androidx.databinding.DataBindingComponent, view: View) : this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 5, null, VIEW_INDEXES))
}
