/*
 * Binds a review row to a ReviewContentInterface and to flags that control how much text shows and
 * whether the row can expand. Setters store a value, set a dirty bit, notify and request a rebind.
 * executeBindings snapshots and clears the bits under lock and reapplies only the groups whose
 * bits are set, with 0x20 from invalidateAll standing for everything. Review fields fill the texts
 * and the star level. recommended picks the line limits, and expanded, editable and recommended
 * together decide clickability and two visibilities.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.callback.ClickListener
import app.dialog.BaseFragment
import app.product.view.ShopView
import ui.binding.BindingAdapters as UIBinding
import jp.telrelia.app.model.review.ReviewContentInterface
import jp.telrelia.app.view.RecommendStarView

class ReviewItemBinding2
private constructor(
    component: DataBindingComponent,
    root: View,
    bindings: Array<Any?>
) : ReviewContentBinding(
    component,
    root,
    bindings[6] as TextView,
    bindings[2] as TextView,
    bindings[3] as TextView,
    bindings[7] as TextView,
    bindings[1] as RecommendStarView,
    bindings[4] as TextView,
    bindings[5] as TextView
), ClickListener.Listener {
    // Bit 0x10. It affects the line limits as well as both the expand group and the click group.
    override fun setRecommended(recommended: Boolean) {
        this.recommended = recommended
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 0x10L
        }
        this.notifyPropertyChanged(40)
        this.requestRebind()
    }

    // The parameter is stored in expanded, not editable, under bit 0x2.
    override fun setEditable(expanded: Boolean) {
        this.expanded = expanded
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 0x2L
        }
        this.notifyPropertyChanged(41)
        this.requestRebind()
    }

    // Sets editable to true under bit 0x1. Nothing in this file clears it.
    override fun updateView() {
        this.editable = true
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 0x1L
        }
        this.notifyPropertyChanged(43)
        this.requestRebind()
    }

    override fun setReview(review: ReviewContentInterface?) {
        this.review = review
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 0x4L
        }
        this.notifyPropertyChanged(60)
        this.requestRebind()
    }

    // Stored under bit 0x8, which no mask in executeBindings checks; only the click callback reads
    // it.
    override fun setRating(ratingModel: ShopView?) {
        this.ratingModel = ratingModel as BaseFragment?
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 0x8L
        }
        this.notifyPropertyChanged(75)
        this.requestRebind()
    }

    // The bits are 0x1 editable, 0x2 expanded, 0x4 review, 0x8 ratingModel, 0x10 recommended and
    // 0x20 full rebind.
    var dirtyFlags = -1L
    val rootLayout: ConstraintLayout =
        bindings[0] as ConstraintLayout
    val expandIcon: ImageView = bindings[8] as ImageView

    init {
        countView.tag = null
        rootLayout.tag = null
        expandIcon.tag = null
        dateView.tag = null
        nameView.tag = null
        shopView.tag = null
        starView.tag = null
        titleView.tag = null
        priceView.tag = null
        setRootTag(root)
    }

    val expandClickHandler: ClickListener = ClickListener(this, 1)

    init {
        invalidateAll()
    }

    // Ignores sourceId because one listener exists. It does nothing while ratingModel is null;
    // otherwise it casts ratingModel to ShopView and calls hideProgress.
    override fun _internalCallbackOnClick(sourceId: Int) {
        val ratingModelLocal = ratingModel
        if (ratingModelLocal != null) {
            (ratingModelLocal as ShopView).hideProgress()
        }
    }

    override fun executeBindings() {
        var dirtyFlagsLocal: Long = 0
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0L
        }
        val editableLocal = editable
        val expandedLocal = expanded
        val reviewLocal = review
        val recommendedLocal = recommended
        var reviewTitle: String? = null
        var reviewReviewDateFormatted: String? = null
        var reviewRecommendLevel = 0
        var reviewComment: String? = null
        var reviewMultiSkuProductName: String? = null
        var reviewerName: String? = null
        var multiSkuProductNameMissing = false
        // With a null review, all texts bind to null, the star level binds to 0 and
        // multiSkuProductNameMissing becomes true.
        if ((dirtyFlagsLocal and 0x24L) != 0L) {
            val rootContextResources = root.context.resources
            if (reviewLocal != null) {
                reviewTitle = reviewLocal.reviewTitle
                reviewRecommendLevel = reviewLocal.recommendLevel
                reviewComment = reviewLocal.comment
                reviewMultiSkuProductName = reviewLocal.multiSkuProductName
                reviewerName = reviewLocal.reviewerName
                reviewReviewDateFormatted = reviewLocal.getReviewDateFormatted(rootContextResources)
            }
            multiSkuProductNameMissing = reviewMultiSkuProductName == null
        }
        var commentMaxLines = 0
        var titleMaxLines = 0
        // When recommended is true, the limits are lifted to Int.MAX_VALUE. Otherwise countView is
        // capped at 2 lines and titleView and priceView at 1.
        if ((dirtyFlagsLocal and 0x30L) != 0L) {
            commentMaxLines = if (recommendedLocal) Int.MAX_VALUE else 2
            titleMaxLines = if (recommendedLocal) Int.MAX_VALUE else 1
        }
        // 0x33 covers editable, expanded, recommended and full rebind. 0x32 leaves out editable
        // because clickability and shopView do not depend on it.
        val dirtyExpandState = (dirtyFlagsLocal and 0x33L) != 0L
        val dirtyClickState = (dirtyFlagsLocal and 0x32L) != 0L
        val recommendedOrCollapsed = if (dirtyExpandState) recommendedLocal || !expandedLocal else false
        // Example: expanded true and recommended false give a shown icon and a clickable root.
        // With recommended true, the icon shows only if editable is true, the root is not
        // clickable and shopView is made visible.
        val showExpandIcon = if (dirtyExpandState) (expandedLocal && !recommendedLocal) || editableLocal else false
        val rootClickable = dirtyClickState && expandedLocal && !recommendedLocal
        if ((dirtyFlagsLocal and 0x30L) != 0L) {
            countView.setMaxLines(commentMaxLines)
            titleView.setMaxLines(titleMaxLines)
            priceView.setMaxLines(titleMaxLines)
        }
        if ((dirtyFlagsLocal and 0x24L) != 0L) {
            TextViewBindingAdapter.setText(countView, reviewComment)
            TextViewBindingAdapter.setText(dateView, reviewReviewDateFormatted)
            TextViewBindingAdapter.setText(nameView, reviewMultiSkuProductName)
            UIBinding.setVisible(nameView, multiSkuProductNameMissing)
            starView.level = reviewRecommendLevel.toDouble()
            TextViewBindingAdapter.setText(titleView, reviewTitle)
            TextViewBindingAdapter.setText(priceView, reviewerName)
        }
        if (dirtyClickState) {
            rootLayout.isClickable = rootClickable
            UIBinding.setVisible(shopView, recommendedOrCollapsed)
        }
        if (dirtyExpandState) {
            UIBinding.setVisible(expandIcon, showExpandIcon)
        }
        // Only a full rebind attaches the expand listener, so later setter calls never re-register
        // it.
        if ((dirtyFlagsLocal and 0x20L) != 0L) {
            expandIcon.setOnClickListener(expandClickHandler)
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20L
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
        val viewIdIndexes: SparseIntArray = SparseIntArray()

        init {
            viewIdIndexes.put(2131297077, 9)
        }
    }
    // Asks mapBindings for 10 slots. Index 9 is filled through the id map.
    constructor(component: DataBindingComponent, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 10, null, viewIdIndexes)
    )
}
