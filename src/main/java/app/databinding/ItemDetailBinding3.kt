/*
 * Binds a profile item layout to eight boxed state values and to a MonthlyCalendarFragment that
 * receives clicks. Each setter stores its value, sets one dirty bit, notifies and requests a
 * rebind. executeBindings snapshots and clears the bits under lock, then recomputes and applies
 * only the values whose own bit, or the full-rebind bit 0x200, is set. Three ClickListener
 * instances carry source ids 1 to 3 and all route into _internalCallbackOnClick, which dispatches
 * on the id to the fragment.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.calendar.listeners.MonthlyCalendarFragment
import app.calendar.listeners.UnlistedOrderDialog
import app.callback.ClickListener
import ui.binding.BindingAdapters as UIBinding
import jp.telrelia.app.view.recyclerview.ObservableRecyclerView

class ItemDetailBinding3
private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ProfileBinding(
    component,
    root,
    bindings[7] as TextView,
    bindings[8] as TextView,
    bindings[11] as TextView,
    bindings[4] as TextView,
    bindings[12] as ObservableRecyclerView,
    bindings[16] as TextView,
    bindings[9] as TextView,
    bindings[10] as TextView,
    bindings[3] as TextView
), ClickListener.Listener {
    // Bit 0x8. A null value unboxes to false, which shows progressBar and hides countView.
    override fun setVisible(visible: Boolean?) {
        this.visible = visible
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 0x8L
        }
        this.notifyPropertyChanged(46)
        this.requestRebind()
    }

    // Bit 0x80. One value shows or hides four views together.
    override fun setLoading(loading: Boolean?) {
        this.loading = loading
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 0x80L
        }
        this.notifyPropertyChanged(47)
        this.requestRebind()
    }

    // Bit 0x100. arrowIcon is shown only when error is false or null.
    override fun setError(error: Boolean?) {
        this.error = error
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 0x100L
        }
        this.notifyPropertyChanged(50)
        this.requestRebind()
    }

    // Bit 0x2. statusIcon is shown only when empty is false or null.
    override fun setEmpty(empty: Boolean?) {
        this.empty = empty
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 0x2L
        }
        this.notifyPropertyChanged(52)
        this.requestRebind()
    }

    // Bit 0x4. The value is formatted into priceView's text.
    override fun setCount(count: Int?) {
        this.count = count
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 0x4L
        }
        this.notifyPropertyChanged(62)
        this.requestRebind()
    }

    // Bit 0x10. The value is formatted into pageView's text.
    override fun setPage(page: Int?) {
        this.page = page
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 0x10L
        }
        this.notifyPropertyChanged(66)
        this.requestRebind()
    }

    // Bit 0x1 is checked by no mask in executeBindings, because the click handlers read profile
    // directly when a tap arrives.
    override fun setProfile(fragment: MonthlyCalendarFragment?) {
        this.profile = fragment
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 0x1L
        }
        this.notifyPropertyChanged(75)
        this.requestRebind()
    }

    // Bit 0x40. The value drives the offsets of rankView and badgeView.
    override fun setRating(rating: Float?) {
        this.rating = rating
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 0x40L
        }
        this.notifyPropertyChanged(107)
        this.requestRebind()
    }

    // Bit 0x20. The value is formatted into nameView's text.
    override fun setColor(color: Int?) {
        this.color = color
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 0x20L
        }
        this.notifyPropertyChanged(108)
        this.requestRebind()
    }

    // There is one bit per setter from 0x1 to 0x100, plus 0x200 for a full rebind. The field
    // starts with all bits set and is replaced by invalidateAll in the second init.
    var dirtyFlags = -1L
    // These views are taken straight from the bindings array rather than handed to the superclass.
    val shippingContainer: FrameLayout =
        bindings[1] as FrameLayout
    val progressBar: ProgressBar = bindings[13] as ProgressBar
    val statusIcon: ImageView = bindings[2] as ImageView
    val footerContainer: FrameLayout =
        bindings[5] as FrameLayout
    val arrowIcon: ImageView = bindings[6] as ImageView

    // Clears the layout tags that mapBindings used to find these views, then tags the root with
    // this binding.
    init {
        titleView.tag = null
        subtitleView.tag = null
        priceView.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        shippingContainer.tag = null
        progressBar.tag = null
        statusIcon.tag = null
        footerContainer.tag = null
        arrowIcon.tag = null
        pageView.tag = null
        countView.tag = null
        rankView.tag = null
        badgeView.tag = null
        nameView.tag = null
        setRootTag(root)
    }

    // As wired in executeBindings, source id 3 goes to titleView, 1 to shippingContainer and 2 to
    // footerContainer.
    val rootClickHandler: ClickListener = ClickListener(this, 3)
    val menuClickHandler: ClickListener = ClickListener(this, 1)
    val shippingClickHandler: ClickListener = ClickListener(this, 2)

    init {
        invalidateAll()
    }

    // Every branch does nothing while profile is null. Id 1 moves to the next month and id 2 to
    // the previous one. Id 3 shows an UnlistedOrderDialog tagged "shipping_unlisted" unless
    // UnlistedOrderDialog.isShown is already true, which keeps a second copy from opening.
    override fun _internalCallbackOnClick(sourceId: Int) {
        when(sourceId) {
            1 -> {
                val profile = this.profile
                if (profile != null) {
                    profile.goToNextMonth()
                }
            }
            2 -> {
                val profile = this.profile
                if (profile != null) {
                    profile.goToPreviousMonth()
                }
            }
            3 -> {
                val profile = this.profile
                if (profile != null) {
                    val profileGetChildFragmentManager = profile.childFragmentManager
                    if (!UnlistedOrderDialog.isShown) {
                        UnlistedOrderDialog().show(profileGetChildFragmentManager,
                            "shipping_unlisted")
                    }
                }
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlagsLocal: Long = 0
        synchronized(this) {
            dirtyFlagsLocal = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        // Values are read into locals once, after the bit snapshot. A setter that runs during this
        // pass therefore marks bits for the next pass instead of mixing states.
        val emptyValue = empty
        val countValue = count
        val visibleValue = visible
        val pageValue = page
        val colorValue = color
        val ratingValue = rating
        val loadingValue = loading
        val errorValue = error
        var notEmpty = false
        // Each mask pairs one setter bit with 0x200, so a full rebind recomputes everything. For
        // example, 0x202 means empty changed or a full rebind.
        if ((dirtyFlagsLocal and 0x202L) != 0L) {
            notEmpty = !ViewDataBinding.safeUnbox(emptyValue)
        }
        var countText: String? = null
        if ((dirtyFlagsLocal and 0x204L) != 0L) {
            countText = String.format(priceView.resources.getString(2131821502), countValue)
        }
        var visibleUnboxed = false
        var notVisible = false
        if ((dirtyFlagsLocal and 0x208L) != 0L) {
            visibleUnboxed = ViewDataBinding.safeUnbox(visibleValue)
            notVisible = !visibleUnboxed
        }
        var pageText: String? = null
        if ((dirtyFlagsLocal and 0x210L) != 0L) {
            pageText = String.format(pageView.resources.getString(2131821524), pageValue)
        }
        var colorText: String? = null
        if ((dirtyFlagsLocal and 0x220L) != 0L) {
            colorText = String.format(nameView.resources.getString(2131821563), colorValue)
        }
        var badgeOffset = 0.0f
        var rankOffset = 0.0f
        // Worked example: a rating of 2.0 gives halfRating 1.0, badgeOffset 2×20−1 = 39 and
        // rankOffset 10×2−1 = 19. A null rating unboxes to 0, so both offsets are 0.
        if ((dirtyFlagsLocal and 0x240L) != 0L) {
            val ratingUnboxed = ViewDataBinding.safeUnbox(ratingValue)
            val halfRating = ratingUnboxed / 2.0f
            badgeOffset = ratingUnboxed * 20.0f - halfRating
            rankOffset = 10.0f * ratingUnboxed - halfRating
        }
        var profileLoading = false
        if ((dirtyFlagsLocal and 0x280L) != 0L) {
            profileLoading = ViewDataBinding.safeUnbox(loadingValue)
        }
        var notError = false
        if ((dirtyFlagsLocal and 0x300L) != 0L) {
            notError = !ViewDataBinding.safeUnbox(errorValue)
        }
        // 0x200 is only set by invalidateAll, so the listeners are attached once
        if ((dirtyFlagsLocal and 0x200L) != 0L) {
            titleView.setOnClickListener(rootClickHandler)
            shippingContainer.setOnClickListener(menuClickHandler)
            footerContainer.setOnClickListener(shippingClickHandler)
        }
        if ((dirtyFlagsLocal and 0x280L) != 0L) {
            UIBinding.setVisible(subtitleView, profileLoading)
            UIBinding.setVisible(priceView, profileLoading)
            UIBinding.setVisible(rankView, profileLoading)
            UIBinding.setVisible(badgeView, profileLoading)
        }
        if ((dirtyFlagsLocal and 0x204L) != 0L) {
            TextViewBindingAdapter.setText(priceView, countText)
        }
        // progressBar and countView always take opposite visibility from the same flag.
        if ((dirtyFlagsLocal and 0x208L) != 0L) {
            UIBinding.setVisible(progressBar, notVisible)
            UIBinding.setVisible(countView, visibleUnboxed)
        }
        if ((dirtyFlagsLocal and 0x202L) != 0L) {
            UIBinding.setImageVisible(statusIcon, notEmpty)
        }
        if ((dirtyFlagsLocal and 0x300L) != 0L) {
            UIBinding.setImageVisible(arrowIcon, notError)
        }
        if ((dirtyFlagsLocal and 0x210L) != 0L) {
            TextViewBindingAdapter.setText(pageView, pageText)
        }
        if ((dirtyFlagsLocal and 0x240L) != 0L) {
            UIBinding.setOffset(rankView, rankOffset)
            UIBinding.setOffset(badgeView, badgeOffset)
        }
        if ((dirtyFlagsLocal and 0x220L) != 0L) {
            TextViewBindingAdapter.setText(nameView, colorText)
        }
    }
    override fun invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x200L
        }
        requestRebind()
    }
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }
    companion object {
        // Views without bindings, mapped to their index in the bindings array
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()
        init
        {
            sViewsWithIds.put(2131296420, 14)
            sViewsWithIds.put(2131297038, 15)
            sViewsWithIds.put(2131297037, 16)
            sViewsWithIds.put(2131296679, 17)
            sViewsWithIds.put(2131296680, 18)
        }
    }
    // Allocates 19 slots. Indexes 0 to 13 come from the layout and 14 to 18 from the id map.
    constructor(component : DataBindingComponent?, view: View)
            : this(component, view, ViewDataBinding.mapBindings(component, view, 19, null, sViewsWithIds))
}
