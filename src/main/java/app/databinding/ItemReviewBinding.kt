/*
 * Binds one review list row from a ReviewRow.ProductReviewListProductItem: product image, name,
 * star rating, rating text, review count, categories, shop and partner names, and a multi-SKU
 * label. setUser stores the row, raises bit 1 and requests a rebind. executeBindings() reads every
 * value and writes every view in one pass whenever bit 1 or bit 2 is set. The avatar and name
 * views come from the superclass and are filled here as well.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import ui.binding.BindingAdapters
import com.facebook.drawee.view.SimpleDraweeView
import app.util.AppUtils
import jp.telrelia.app.model.review.ProductReviewListProductItemInterface
import jp.telrelia.app.view.RecommendStarView
import app.product.view.ReviewRow

/**
 * Slots 1 and 2 of the mapped array become the superclass's avatar and name views.
 */
class ItemReviewBinding private constructor(
        bindingComponent: androidx.databinding.DataBindingComponent,
        root: View,
        bindings: Array<out Any?>
) : AvatarNameBinding(
        bindingComponent, root,
        bindings[1] as SimpleDraweeView,
        bindings[2] as TextView
) {

    /**
     * mapBindings fills 11 slots; sViewsWithIds places the single view found by id.
     */
    constructor(bindingComponent: androidx.databinding.DataBindingComponent, root: View) :
            this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds))

    /**
     * Bit 1 is the user and bit 2 is the initial bit from invalidateAll(); executeBindings() reads both through mask 3.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val ratingView: RecommendStarView

    @JvmField
    val reviewLevelView: TextView

    @JvmField
    val reviewCountView: TextView

    @JvmField
    val categoryView: TextView

    @JvmField
    val shopNameView: TextView

    @JvmField
    val partnerView: TextView

    @JvmField
    val multiSkuView: TextView

    init {
        // The cast only checks slot 10's type; no field keeps this view.
        bindings[10] as LinearLayout
        (bindings[0] as LinearLayout).tag = null
        ratingView = bindings[3] as RecommendStarView
        ratingView.tag = null
        reviewLevelView = bindings[4] as TextView
        reviewLevelView.tag = null
        reviewCountView = bindings[5] as TextView
        reviewCountView.tag = null
        categoryView = bindings[6] as TextView
        categoryView.tag = null
        shopNameView = bindings[7] as TextView
        shopNameView.tag = null
        partnerView = bindings[8] as TextView
        partnerView.tag = null
        multiSkuView = bindings[9] as TextView
        multiSkuView.tag = null
        avatar.tag = null
        nameText.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun setUser(x: ReviewRow.ProductReviewListProductItem?) {
        this.user = x
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(60)
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val user = this.user
        val userDirty = dirtyFlags and 3L
        var multiSkuGone = false
        var product: ProductReviewListProductItemInterface? = null
        var reviewLevel: String? = null
        var partnerName: String? = null
        var shopName: String? = null
        var mainListImage: String? = null
        var reviewStar = 0.0
        var name: String? = null
        var categories: String? = null
        var reviewCountText: String? = null
        if (userDirty != 0L) {
            var reviewCount = 0
            // With a null user every text becomes null, the star level 0.0, the review count 0,
            // and the multi-SKU label is hidden.
            if (user != null) {
                product = user.product
                reviewCount = user.totalCount
                partnerName = user.product.partnerName
                // Formatted with one decimal in the default locale; for example, 3.46 gives "3.5"
                // in an English locale.
                reviewLevel = String.format("%.1f", user.product.reviewLevel)
                shopName = user.product.shopName
                mainListImage = user.product.mainListImage
                reviewStar = user.product.reviewStar
                name = user.product.name
                // Names are joined with single spaces, so ["A", "B"] gives "A B" and an empty list
                // gives "".
                categories = user.product.categoryNameList.joinToString(" ")
            }
            if (product != null) {
                multiSkuGone = product.multiSkuFlg
            }
            // Formatted even with a null user, in which case the count passed is 0.
            reviewCountText = reviewCountView.resources.getString(2131821380, reviewCount)
            // The multi-SKU label is only shown for multi-SKU products
            multiSkuGone = !multiSkuGone
        }
        if (userDirty != 0L) {
            ratingView.level = reviewStar
            androidx.databinding.adapters.TextViewBindingAdapter.setText(reviewLevelView, reviewLevel)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(reviewCountView, reviewCountText)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(categoryView, categories)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(shopNameView, shopName)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(partnerView, partnerName)
            BindingAdapters.setGone(multiSkuView, multiSkuGone)
            // The product's list image URI is loaded into the avatar view from the superclass.
            AppUtils.setImageUri(avatar, mainListImage)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(nameText, name)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, sender: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // The one view located by id goes to slot 10, the LinearLayout.
            sViewsWithIds.put(2131297077, 10)
        }
    }
}
