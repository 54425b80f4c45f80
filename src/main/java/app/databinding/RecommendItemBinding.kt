/*
 * Binds one recommended product cell: image, name, review count, price, and a star row held in an
 * included IconRowBinding. setPresenter and setItemModel store their values and raise bits 0x2 and
 * 0x4, and invalidateAll raises 0x8, which also attaches the click listener. When bit 0x2 or 0x8
 * is set, executeBindings fills the views from the presenter's cellItem and rounds the review
 * score to a half-star step for the star row. Every pass ends by running the star row's own
 * bindings. A tap on the content layout sends a tracking event and then passes the product id to
 * the owner's listener.
 */
package app.databinding

import android.net.Uri
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.callbacks.MultiCaseFunction
import app.callbacks3.UiActionHandler
import app.callback.ClickListener
import logging.Logger as Logger2
import com.facebook.drawee.view.SimpleDraweeView
import jp.co.elviro.rtoaster.core.Rtoaster
import jp.co.elviro.rtoaster.core.data.BrowsingValues
import jp.co.elviro.rtoaster.core.data.TrackingParameter
import recommend.RecommendItemHandler
import recommend.RecommendViewItem

class RecommendItemBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ListItemBaseBinding(
    component, view, bindings[1] as SimpleDraweeView, bindings[0] as ConstraintLayout, bindings[2] as TextView, bindings[4] as TextView, bindings[5] as IconRowBinding
), ClickListener.ClickHandler {
    /**
     * Starts with every bit set; the init block's invalidateAll runs after this initializer and
     * narrows the value to 0x8.
     */
    var mDirtyFlags: Long = -1L
    val price: TextView
    /**
     * Click callback with id 1, the id passed back to _internalCallbackOnClick.
     */
    val mCallback2: ClickListener

    override fun setPresenter(presenter: RecommendViewItem.RecommendCellViewItem?) {
        this.mPresenter = presenter
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or (2)
        }
        notifyPropertyChanged(60)
        requestRebind()
    }

    /**
     * The item model is read only when a click arrives. No mask in executeBindings includes its
     * bit 0x4, so setting it changes no view on its own.
     */
    override fun setItemModel(itemModel: RecommendItemHandler?) {
        this.mItemModel = itemModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or (4)
        }
        notifyPropertyChanged(75)
        requestRebind()
    }

    companion object {
        private val sIncludes = ViewDataBinding.IncludedLayouts(7)
        val sViewsWithIds: SparseIntArray

        init {
            // Index 5 of the mapped views is filled by the included star layout, which becomes
            // mButtonHolder.
            sIncludes.setIncludes(0,
                arrayOf("view_recomend_star_view"),
                intArrayOf(5),
                intArrayOf(2131493183)
            )
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(2131297011, 6)
        }
    }

    init {
        this.price = bindings[3] as TextView
        this.price.setTag(null)
        this.mAvatarView.setTag(null)
        this.mContentLayout.setTag(null)
        this.mTitleView.setTag(null)
        this.mSubtitleView.setTag(null)
        // Registers the star row as a child binding, so its changes arrive through onFieldChange
        // with local id 0.
        this.setContainedBinding(this.mButtonHolder)
        this.setRootTag(view)
        this.mCallback2 = ClickListener(this, 1)
        this.invalidateAll()
    }

    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 7, sIncludes, sViewsWithIds))

    /**
     * Both the item model and the presenter must be set, or the tap does nothing.
     */
    override fun _internalCallbackOnClick(i: Int) {
        val itemModel = this.mItemModel
        val presenter = this.mPresenter
        if (itemModel != null && presenter != null) {
            val cellItem = presenter.cellItem
            val productId = cellItem.productId
            val sessionId = cellItem.sessionId
            val browsingValues = BrowsingValues { UiActionHandler(0, sessionId)(this) }
            // A tracking failure is logged and not rethrown, so the listener below still receives
            // the product id.
            try {
                Rtoaster.track(TrackingParameter { MultiCaseFunction(1, browsingValues)(this) })
            } catch (ex: Exception) {
                Logger2.logError("Rtoaster Track Error : $ex")
            }

            // Any link in the listener chain may be null, and a null at any step ends the handler
            // without a call.
            val listenerRef = itemModel.owner.callbacks.listenerRef
            if (listenerRef != null) {
                val listener = listenerRef.get()
                if (listener != null) {
                    listener.onFavoriteRemoved(productId)
                }
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags: kotlin.Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val presenter = mPresenter
        var mainListImage: kotlin.String? = null
        var reviewStar: kotlin.Double = 0.0
        var name: kotlin.String? = null
        var reviewCountText: kotlin.String? = null
        var priceText: kotlin.String? = null
        // Without a presenter every value keeps its default: null texts and image, and a rating of
        // 0.0.
        if ((dirtyFlags and (0xA).toLong()) != 0L && presenter != null) {
            mainListImage = presenter.cellItem.mainListImage
            reviewStar = presenter.cellItem.reviewStar
            // snap the rating to whole or half stars by its first decimal
            val wholeStars: kotlin.Double = reviewStar.toInt().toDouble()
            // The first decimal is cut, not rounded. For 3.74 it is 7, giving 3.5; for 4.86 it is
            // 8, giving 5.0; for 2.15 it is 1, giving 2.0. A tenths value of 0 leaves the score as
            // it is.
            val tenths: kotlin.Int = ((reviewStar - wholeStars) * 10).toInt()
            if (tenths != 1 && tenths != 2) {
                if (3 <= tenths && tenths < 8) {
                    reviewStar = 0.5 + wholeStars
                } else if (tenths == 8 || tenths == 9) {
                    reviewStar = 1.0 + wholeStars
                }
            } else {
                reviewStar = wholeStars
            }
            name = presenter.cellItem.name
            if (name == null) {
                name = ""
            }
            // %,d groups digits with the default locale's separator, so 12345 becomes 12,345 in an
            // English locale.
            reviewCountText = String.format("%,d", presenter.cellItem.reviewCount)
            priceText = String.format("%,d", presenter.cellItem.price)
        }
        if ((dirtyFlags and (0xA).toLong()) != 0L) {
            TextViewBindingAdapter.setText(this.price, priceText)
            if (mainListImage == null) {
                this.mAvatarView.setImageURI(null as Uri?)
            } else {
                this.mAvatarView.setImageURI(Uri.parse(mainListImage))
            }
            TextViewBindingAdapter.setText(this.mTitleView, name)
            TextViewBindingAdapter.setText(this.mSubtitleView, reviewCountText)
            // The snapped value meets the star row's half-star thresholds: 3.5 gives three full
            // stars, one half star and one empty star.
            this.mButtonHolder.setRatio(reviewStar)
        }
        // Only invalidateAll raises 0x8, so the listener is attached once and not on every
        // presenter change.
        if ((dirtyFlags and (0x8).toLong()) != 0L) {
            this.mContentLayout.setOnClickListener(this.mCallback2)
        }
        // Runs the child's pending work in the same pass, so a new rating reaches the stars
        // without waiting for a separate rebind.
        ViewDataBinding.executeBindingsOn(this.mButtonHolder)
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        // Pending work in the star row also counts as pending for this cell.
        if (this.mButtonHolder.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L
        }
        this.mButtonHolder.invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeButtonHolder(`object` as IconRowBinding?, fieldId)
            }
        }
        return false
    }

    private fun onChangeButtonHolder(
        buttonHolder: IconRowBinding?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    // Bit 0x1 is in no mask of executeBindings; it only marks this binding as
                    // pending, and the pass that follows still runs the child's bindings.
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }
}
