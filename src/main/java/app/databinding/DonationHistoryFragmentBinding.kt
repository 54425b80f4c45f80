/*
 * Binds the donation history screen's views to a view model (`listItem`) and a fragment
 * (`listState`). Each setter stores its variable, sets a bit in `mDirtyFlags` and requests a
 * rebind. `executeBindings` then takes and clears the bits under the lock. It re-reads and
 * re-registers only the `LiveData` fields whose bits are set, and pushes the results into the
 * views. Changes to those `LiveData` fields come back through `onFieldChange`, which maps local
 * ids 0–6 to bits 0x1–0x40. Two click listeners call `_internalCallbackOnClick` with ids 1 and 2,
 * and it uses the fragment to open one of two activities. The bits are: 0x1 loadingState, 0x2
 * loading, 0x4 refreshing, 0x8 listEmpty, 0x10 donationCount, 0x20 emptyMessage, 0x40 filterCount,
 * 0x80 state, 0x100 items and 0x200 full invalidate.
 */
package app.databinding

import android.content.Intent
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ui.binding.BindingAdapters
import app.callback.ClickListener
import app.rx.mapping.DonationHistoryFragment
import app.rx.mapping.DonationHistoryViewModel
import app.databinding.SwipeRefreshBindings as StreamUtils
import jp.telrelia.app.BR
import jp.telrelia.app.R
import jp.telrelia.app.ui.donationhistory.telrelia.filtering.DonationHistoryTelreliaFilteringActivity
import jp.telrelia.app.ui.zennero.ZenneRoActivity
import jp.telrelia.app.view.recyclerview.ObservableRecyclerView
import java.util.HashMap

// The mapped views are taken as a constructor parameter so they can be handed to the superclass.
class DonationHistoryFragmentBinding private constructor(
    c: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : RecyclerRefreshBinding(
    c,
    view,
    bindings[5] as TextView,
    bindings[8] as ConstraintLayout,
    bindings[3] as LinearLayout,
    bindings[1] as ConstraintLayout,
    bindings[9] as ImageView,
    bindings[7] as ObservableRecyclerView,
    bindings[6] as SwipeRefreshLayout
),
    ClickListener.ClickHandler {
    // Each bit marks a variable or an observed field whose views must be rebound.
    @JvmField
    var mDirtyFlags: Long = -1
    /**
     * Slot 4 of the mapped views; it is shown only while `donationCount` is above zero.
     */
    @JvmField
    val contentLayout: ConstraintLayout
    /**
     * Slot 2; it shows the view model's `emptyMessage` text.
     */
    @JvmField
    val emptyText: TextView
    /**
     * Slot 10; it is visible while the `loading` value is false or null.
     */
    @JvmField
    val progressBar: ProgressBar
    /**
     * Click id 2, set on `iconView`; the callback logs an event and starts `ZenneRoActivity`.
     */
    @JvmField
    val mCalendarListener: ClickListener
    /**
     * Click id 1, set on `footerLayout`; the callback opens the filtering activity with the
     * current condition map.
     */
    @JvmField
    val mFilterListener: ClickListener

    /**
     * Maps 15 view slots with no included layouts; `sViewsWithIds` places the extra ids into slots
     * 11–14, which this class does not keep in fields.
     */
    constructor(c: DataBindingComponent?, view: View) :
        this(c, view, ViewDataBinding.mapBindings(c, view, 15, null, sViewsWithIds))

    /**
     * Bit 0x80 is in no mask inside `executeBindings`, so setting the fragment changes no view;
     * `listState` is read only when a click arrives.
     */
    override fun setState(fragment: DonationHistoryFragment?) {
        this.listState = fragment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80

        }
        notifyPropertyChanged(75)
        requestRebind()
    }

    /**
     * Bit 0x100 is in every view-model mask, so a new view model makes the next pass re-read all
     * seven `LiveData` fields and move their observers to it.
     */
    override fun setItems(viewModel: DonationHistoryViewModel?) {
        this.listItem = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100

        }
        notifyPropertyChanged(105)
        requestRebind()
    }

    /**
     * Id 1 comes from `mFilterListener` and id 2 from `mCalendarListener`; any other id does
     * nothing, and each branch quietly returns if the fragment or its host is gone.
     */
    override fun _internalCallbackOnClick(sourceView: Int) {
        if (sourceView == 1) {
            val fragment = listState ?: return
            val activity = fragment.activity ?: return
            // A null condition map becomes an empty map, so the extra is always present.
            val map = (fragment.historyViewModel.appStoreAlias.filteringCondition().conditionMap.get() as Map<*, *>?)
                ?: emptyMap<Any?, Any?>()
            val intent =
                Intent(activity, DonationHistoryTelreliaFilteringActivity::class.java).apply {
                    // Copying into a `HashMap` gives `putExtra` a `Serializable` value whatever
                    // `Map` type the condition held.
                    putExtra(
                        "initialFilteringConditionMap",
                        HashMap(map)
                    )
                }
            // Launches through the fragment's launcher, so any result goes back to it, with a
            // scene transition built from the host activity.
            fragment.activityLauncher.launch(
                intent,
                androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(activity)
            )
        } else if (sourceView == 2) {
            val fragment = listState ?: return
            // The event is logged before the context check, so it is recorded even when no
            // activity can then be started.
            fragment.firebaseAnalyticsDispatcher.logEvent("history_delivery_calendar_click")

            val context = fragment.context ?: return
            val intent = Intent(context, ZenneRoActivity::class.java)
            context.startActivity(intent)
        }
    }

    public override fun executeBindings() {
        // The flags are copied and zeroed under the same lock the setters use; a change that
        // arrives during this pass sets new bits and triggers another pass.
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = listItem
        var rootVisible = false
        var listVisible = false
        var emptyVisible = false
        var filterCountText: String? = null
        var emptyMessage: String? = null
        var refreshing = false
        var loadingValue = false
        var countVisibility = View.VISIBLE
        var calendarDrawable: Drawable? = null
        var notLoading = false
        // The 0x37f mask covers bits 0x1–0x40, 0x100 and 0x200 but not 0x80, so a pass started
        // only by `setState` computes nothing.
        if (dirtyFlags and 0x37fL != 0L) {
            if (dirtyFlags and 0x301L != 0L) {
                val loadingState = viewModel?.loadingState
                // Registering slot 0 makes later changes to this `LiveData` reach
                // `onFieldChange(0, …)`; a null view model passes null and drops the previous
                // observer.
                updateLiveDataRegistration(0, loadingState)
                // `safeUnbox` turns a null or missing value into false. The header is therefore
                // visible unless `loadingState` holds true.
                rootVisible = !ViewDataBinding.safeUnbox(loadingState?.value)
            }
            if (dirtyFlags and 0x302L != 0L) {
                val loading = viewModel?.loading
                updateLiveDataRegistration(1, loading)
                loadingValue = ViewDataBinding.safeUnbox(loading?.value)
                // This one value drives three views: `progressBar` and pull-to-refresh are enabled
                // when it is true, and `iconView` is shown when it is false.
                notLoading = !loadingValue
            }
            if (dirtyFlags and 0x304L != 0L) {
                val refreshingState = viewModel?.refreshing
                updateLiveDataRegistration(2, refreshingState)
                refreshing = ViewDataBinding.safeUnbox(refreshingState?.value)
            }
            if (dirtyFlags and 0x308L != 0L) {
                val errorRelay = viewModel?.listEmpty
                updateLiveDataRegistration(3, errorRelay)
                // `recyclerView` is shown when `listEmpty` holds true, and `emptyContainer` when
                // it holds false or null.
                listVisible = ViewDataBinding.safeUnbox(errorRelay?.value)
                emptyVisible = !listVisible
            }
            val countFlags = dirtyFlags and 0x310L
            if (countFlags != 0L) {
                val donationPaging = viewModel?.donationCount
                updateLiveDataRegistration(4, donationPaging)
                // A null count becomes 0. For example, 0 gives the text "0" with `contentLayout`
                // GONE, while 3 gives "3" with it VISIBLE.
                val count = ViewDataBinding.safeUnbox(donationPaging?.value)
                filterCountText = count.toString()
                val hasCount = count > 0
                if (countFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (hasCount) 0x2000L else 0x1000L
                }
                countVisibility = if (hasCount) View.VISIBLE else View.GONE
            }
            if (dirtyFlags and 0x320L != 0L) {
                val pagingState = viewModel?.emptyMessage
                updateLiveDataRegistration(5, pagingState)
                emptyMessage = pagingState?.value
            }
            val pageFlags = dirtyFlags and 0x340L
            if (pageFlags != 0L) {
                val pageNumber = viewModel?.filterCount
                updateLiveDataRegistration(6, pageNumber)
                // The threshold is 10: a `filterCount` of 9 or null picks the off drawable, and 10
                // or more picks the on drawable.
                val filterOn = ViewDataBinding.safeUnbox(pageNumber?.value) >= 10
                if (pageFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (filterOn) 0x800L else 0x400L
                }
                calendarDrawable = AppCompatResources.getDrawable(
                    iconView.context,
                    if (filterOn) R.drawable.ic_delivery_history_filter_app_on
                    else R.drawable.ic_delivery_history_filter_app_off
                )
            }
        }
        if (dirtyFlags and 0x310L != 0L) {
            // The count text and the `contentLayout` visibility share the 0x310 mask because both
            // come from `donationCount`.
            TextViewBindingAdapter.setText(titleView, filterCountText)
            contentLayout.visibility = countVisibility
        }
        if (dirtyFlags and 0x308L != 0L) {
            BindingAdapters.setVisibleOrGone(emptyContainer, emptyVisible)
            BindingAdapters.setVisibleOrGone(recyclerView, listVisible)
        }
        // Listeners are attached only on the 0x200 pass from `invalidateAll`, not when the view
        // model changes.
        if (dirtyFlags and 0x200L != 0L) {
            footerLayout.setOnClickListener(mFilterListener)
            iconView.setOnClickListener(mCalendarListener)
        }
        if (dirtyFlags and 0x301L != 0L) {
            BindingAdapters.setVisibleOrGone(headerLayout, rootVisible)
        }
        if (dirtyFlags and 0x302L != 0L) {
            BindingAdapters.setVisibleOrGone(progressBar, notLoading)
            BindingAdapters.setVisibleOrGone(iconView, loadingValue)
            StreamUtils.setRefreshEnabled(refreshLayout, notLoading)
        }
        if (dirtyFlags and 0x320L != 0L) {
            TextViewBindingAdapter.setText(emptyText, emptyMessage)
        }
        if (dirtyFlags and 0x340L != 0L) {
            // `iconView` gets its drawable here and its visibility from `loading` above, so both
            // bits can change this one view.
            iconView.setImageDrawable(calendarDrawable)
        }
        if (dirtyFlags and 0x304L != 0L) {
            StreamUtils.setRefreshing(refreshLayout, refreshing)
        }
    }

    /**
     * Any set bit, including 0x80 alone, reports pending bindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This replaces all bits with 0x200 alone, and every mask in `executeBindings`
            // includes 0x200, so the next pass recomputes everything and reattaches the listeners.
            mDirtyFlags = 0x200
        }
        requestRebind()
    }

    /**
     * The ids match the `updateLiveDataRegistration` slots in `executeBindings`. Returning true
     * marks the binding dirty so a rebind is scheduled, and unknown ids return false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeDeliveryHistoryListHeaderLoading(
                `object` as LiveData<*>?, fieldId
            )
            1 -> return onChangePagingLoadingState(
                `object` as LiveData<*>?, fieldId
            )
            2 -> return onChangePagingRefresh(
                `object` as LiveData<*>?, fieldId
            )
            3 -> return onChangeDeliveryHistoryListHeaderError(
                `object` as LiveData<*>?, fieldId
            )
            4 -> return onChangePagingTotalItemCount(
                `object` as LiveData<*>?, fieldId
            )
            5 -> return onChangePagingTotalPageNumber(
                `object` as LiveData<*>?, fieldId
            )
            6 -> return onChangeTitleViewDrawableEnd(
                `object` as LiveData<*>?, fieldId
            )
        }
        return false
    }

    private fun onChangeDeliveryHistoryListHeaderLoading(
        deliveryHistoryListHeaderLoading: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        // Only `BR._all` is handled; any other field id leaves the flags unchanged and returns
        // false. The sibling handlers below follow the same rule with their own bits.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1
            }
            return true
        }
        return false
    }

    /**
     * Slot 2, the `refreshing` `LiveData`, sets bit 0x4.
     */
    private fun onChangePagingRefresh(pagingRefresh: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4
            }
            return true
        }
        return false
    }

    /**
     * Slot 6, the `filterCount` `LiveData`, sets bit 0x40 and so re-picks the icon drawable.
     */
    private fun onChangeTitleViewDrawableEnd(titleViewDrawableEnd: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40
            }
            return true
        }
        return false
    }

    /**
     * Slot 4, the `donationCount` `LiveData`, sets bit 0x10.
     */
    private fun onChangePagingTotalItemCount(pagingTotalItemCount: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10
            }
            return true
        }
        return false
    }

    /**
     * Slot 5, the `emptyMessage` `LiveData`, sets bit 0x20.
     */
    private fun onChangePagingTotalPageNumber(pagingTotalPageNumber: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20
            }
            return true
        }
        return false
    }

    /**
     * Slot 1, the `loading` `LiveData`, sets bit 0x2.
     */
    private fun onChangePagingLoadingState(pagingLoadingState: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2
            }
            return true
        }
        return false
    }

    /**
     * Slot 3, the `listEmpty` `LiveData`, sets bit 0x8.
     */
    private fun onChangeDeliveryHistoryListHeaderError(
        deliveryHistoryListHeaderError: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8
            }
            return true
        }
        return false
    }

    companion object {
        /**
         * Shared by every instance and filled once in the companion `init`, before any constructor
         * reads it in `mapBindings`.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(2131296636, 11)
            sViewsWithIds.put(2131296376, 12)
            sViewsWithIds.put(2131296707, 13)
            sViewsWithIds.put(2131296588, 14)
        }
    }

    init {
        // Tags from the layout are cleared on each bound view.
        titleView.setTag(null)
        emptyContainer.setTag(null)
        footerLayout.setTag(null)
        headerLayout.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        // Fields declared in this class are assigned from the mapped slots here, because the
        // private constructor only hands the superclass its own views.
        progressBar = bindings[10] as ProgressBar
        progressBar.setTag(null)
        this.emptyText = bindings[2] as TextView
        emptyText.setTag(null)
        contentLayout = bindings[4] as ConstraintLayout
        contentLayout.setTag(null)
        iconView.setTag(null)
        recyclerView.setTag(null)
        refreshLayout.setTag(null)
        // Tags the root view with this binding so the binding can be found from the view.
        setRootTag(view)
        // The listeners are created before `invalidateAll`, so the first pass attaches non-null
        // listeners.
        mCalendarListener = ClickListener(this, 2)
        mFilterListener = ClickListener(this, 1)
        invalidateAll()
    }
}
