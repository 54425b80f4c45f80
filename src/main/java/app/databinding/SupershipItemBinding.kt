/*
 * Binds one product row of a search result list. Texts, rating, shop name and a favorite icon come
 * from a SearchResultProductViewItem, and two clicks either open the product web page or toggle
 * the favorite. Setters mark bits in mDirtyFlags and request a rebind. executeBindings clears
 * those bits, derives the display values from the item, records its branch choices in private bits
 * and writes the views. An included star binding, sideBar, is driven alongside: invalidateAll,
 * hasPendingBindings and executeBindings all forward to it, and its field changes come back
 * through onFieldChange.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import ui.binding.BindingAdapters
import app.callback.ClickHandler
import app.search.list.SearchResultItem.SearchResultProductViewItem
import app.search.ui.SearchResultFragment
import jp.telrelia.app.ui.main.MainActivity
import com.facebook.drawee.view.SimpleDraweeView
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import jp.telrelia.app.api.analytics.SupershipAdsType
import jp.telrelia.app.api.analytics.SupershipItemType
import jp.telrelia.app.api.analytics.SupershipSessionStorageParameters
import jp.telrelia.app.ui.webview.WebViewActivity
import jp.telrelia.app.ui.webview.WebViewTarget
import java.util.Locale

/**
 * Slots 3, 4, 9, 10, 6, 8 and 5 of the mapped array go to the base constructor; slot 8 holds the
 * included IconRowBinding, not a view.
 */
class SupershipItemBinding private constructor(
        bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
        DayItemBinding(bindingComponent, root, bindings[3] as ImageView, bindings[4] as TextView,
                bindings[9] as SimpleDraweeView, bindings[10] as TextView, bindings[6] as TextView,
                bindings[8] as IconRowBinding, bindings[5] as TextView), ClickHandler.Listener {

    /**
     * Twelve slots: sIncludes supplies the included star layout, and sViewsWithIds supplies three
     * views found by id.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
            this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds))

    /**
     * Bits: 1 sideBar field change, 2 item, 4 favorite fragment, 8 item fragment, 0x10 full
     * refresh. executeBindings also uses 32/64 and 0x80/0x100 as private branch bits.
     */
    private var mDirtyFlags = (-1).toLong()
    private val rootLayout: ConstraintLayout
    private val nameTextView: TextView
    private val priceTextView: TextView
    private val labelTextView: TextView
    private val itemClickListener: ClickHandler
    private val favoriteClickListener: ClickHandler

    init {
        this.iconView.tag = null
        this.rootLayout = bindings[0] as ConstraintLayout
        this.rootLayout.tag = null
        this.nameTextView = bindings[1] as TextView
        this.nameTextView.tag = null
        this.priceTextView = bindings[2] as TextView
        this.priceTextView.tag = null
        this.labelTextView = bindings[7] as TextView
        this.labelTextView.tag = null
        this.labelView.tag = null
        this.countView.tag = null
        setContainedBinding(sideBar)
        this.extraView.tag = null
        setRootTag(root)
        // Id 1 is the row click and id 2 the favorite icon click, matching the branches in
        // onClick.
        this.itemClickListener = ClickHandler(this, 1)
        this.favoriteClickListener = ClickHandler(this, 2)
        invalidateAll()
    }

    /**
     * Only the icon click reads this fragment; no mask in executeBindings includes bit 4.
     */
    override fun setFavoriteFragment(fragment: SearchResultFragment?) {
        favoriteFragment = fragment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4
        }
        notifyPropertyChanged(23)
        requestRebind()
    }

    override fun setItemModel(item: SearchResultProductViewItem?) {
        this.item = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2
        }
        notifyPropertyChanged(60)
        requestRebind()
    }

    override fun setItemFragment(fragment: SearchResultFragment?) {
        searchResultFragment = fragment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8
        }
        notifyPropertyChanged(88)
        requestRebind()
    }

    override fun onClick(sourceId: Int) {
        when (sourceId) {
            1 -> {
                val item = this.item
                val fragment = searchResultFragment
                if (fragment != null) {
                    // The item is force-unwrapped, so a row click with a fragment but no item
                    // throws NullPointerException.
                    item!!
                    fragment.supershipDispatcher.logClickProduct(item)
                    val type = SupershipItemType.PR
                    val value = type.value
                    val itemType = item.itemType
                    // PR items pass their session storage parameters on to the web view
                    val prClickParameter: Pair<String, String>? =
                            if (itemType == value || itemType == type.value.lowercase(Locale.ROOT)) {
                                val adsType = SupershipAdsType.SEARCH.value
                                val parameters = SupershipSessionStorageParameters(
                                        item.queryId, item.productId, item.evParam, item.serverTimestamp, item.productGroupId,
                                        adsType, item.adsShopId ?: "", item.refId, "android_app")
                                // Each PR click builds a new Moshi instance with the
                                // reflection-based Kotlin adapter to serialize the parameters to
                                // JSON.
                                val json = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                                        .adapter(SupershipSessionStorageParameters::class.java)
                                        .toJson(parameters)
                                Pair("s4_pr_click_product", json)
                            } else {
                                null
                            }
                    val context = fragment.context
                    if (context != null) {
                        // Null entries and null ids are dropped and the rest are joined with
                        // commas, so "2403" and "2404" give "2403,2404". With no last condition
                        // the result is null.
                        val shippingMonthIds = fragment.viewModel.lastCondition?.shippingMonthId
                                ?.mapNotNull { it?.conditionId }
                                ?.joinToString(",")
                        val delivSelectDateSettingIds = fragment.viewModel.lastCondition?.delivSelectDateSettingId
                                ?.map { it?.conditionId }
                        // A null or empty month list becomes "1" only when the delivery-date
                        // settings contain "shipping_month_all"; otherwise the joined value is
                        // passed on as it is.
                        val shippingMonth = if (shippingMonthIds.isNullOrEmpty() && delivSelectDateSettingIds != null &&
                                delivSelectDateSettingIds.contains("shipping_month_all")) "1" else shippingMonthIds
                        // requireActivity throws when the fragment is detached, and the cast
                        // throws when the host is not MainActivity.
                        val activity = fragment.requireActivity() as MainActivity
                        fragment.startActivity(
                                WebViewActivity.createIntent(
                                        context,
                                        WebViewTarget.ProductSearchTarget(
                                                activity,
                                                item.productId,
                                                item.queryId,
                                                prClickParameter,
                                                shippingMonth)),
                                null)
                    }
                }
            }
            2 -> {
                val item = this.item
                val fragment = favoriteFragment
                // Sends the opposite of the current flag, so a favoriteFlg of true sends false.
                // The icon changes only when a later item update sets bit 2 again.
                if (fragment != null && item != null) {
                    val favorite = !item.favoriteFlg
                    fragment.onItemToggled(item.productId, favorite)
                }
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0
            flags
        }
        val item = this.item
        val itemFlags = dirtyFlags and 0x12L
        var variationName: String? = null
        var rating = 0.0
        var reviewCountText: String? = null
        var productName: String? = null
        var shopName: String? = null
        var priceHidden = false
        var favoriteDrawable: Drawable? = null
        var nameHidden = false
        var labelIsNull = false
        if (itemFlags != 0L) {
            var priceVisible = false
            var favorite = false
            var available = false
            // With a null item, every value keeps its default: no texts, rating 0.0, the
            // non-favorite icon, name and price gone, and the label hidden.
            if (item != null) {
                shopName = item.shopName
                rating = item.reviewStar
                // As the code maps it, priceTextView shows only when isOutOfPeriod is true,
                // nameTextView only when isOutOfStock is true, and labelView receives priceText.
                priceVisible = item.isOutOfPeriod
                favorite = item.favoriteFlg
                reviewCountText = item.reviewCountText
                available = item.isOutOfStock
                variationName = item.skuVariationName
                productName = item.priceText
            }
            if (itemFlags != 0L) {
                dirtyFlags = dirtyFlags or if (favorite) 64L else 32L
            }
            priceHidden = !priceVisible
            favoriteDrawable = AppCompatResources.getDrawable(iconView.context,
                    if (favorite) 2131231084 else 2131231083)
            nameHidden = !available
            labelIsNull = variationName == null
            if ((dirtyFlags and 0x12L) != 0L) {
                // 0x100 marks a null variation name and 0x80 a non-null one; only the 0x80 case is
                // then tested for emptiness.
                dirtyFlags = dirtyFlags or if (labelIsNull) 0x100L else 0x80L
            }
        }
        val labelIsEmpty = if ((dirtyFlags and 0x80L) != 0L && variationName != null) variationName.isEmpty() else false
        val labelFlags = dirtyFlags and 0x12L
        // Worked cases: null gives hidden; "" takes 0x80 and isEmpty is true, so hidden; "Red" is
        // shown.
        val labelHidden = if (labelFlags != 0L) {
            if (!labelIsNull) labelIsEmpty else true
        } else {
            false
        }
        if ((dirtyFlags and 0x10L) != 0L) {
            iconView.setOnClickListener(favoriteClickListener)
            rootLayout.setOnClickListener(itemClickListener)
        }
        if (labelFlags != 0L) {
            iconView.setImageDrawable(favoriteDrawable)
            BindingAdapters.setGone(nameTextView, nameHidden)
            BindingAdapters.setGone(priceTextView, priceHidden)
            // setGone runs right after setTextOrGone on the same view, so labelHidden is the
            // visibility written last.
            BindingAdapters.setTextOrGone(labelTextView, variationName)
            BindingAdapters.setGone(labelTextView, labelHidden)
            TextViewBindingAdapter.setText(labelView, productName)
            TextViewBindingAdapter.setText(dateView, reviewCountText)
            sideBar.setRatio(rating)
            TextViewBindingAdapter.setText(extraView, shopName)
        }
        // Runs the included binding's pending work on every pass, whatever this binding's own bits
        // are.
        executeBindingsOn(sideBar)
    }

    /**
     * Only field id 0 of the included binding (local field 0) sets bit 1. Returning true lets
     * ViewDataBinding schedule a rebind, which then reaches sideBar through executeBindingsOn.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        `object` as IconRowBinding?
        var changed = false
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1
                changed = true
            }
        }
        return changed
    }

    /**
     * The included binding is invalidated too, so both bindings redraw on the next pass.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L
        }
        sideBar.invalidateAll()
        requestRebind()
    }

    /**
     * Work is pending while either this binding or the included star binding has dirty bits.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (sideBar.hasPendingBindings()) {
            return true
        }
        return false
    }

    companion object {
        /**
         * The root, index 0, includes the star layout into slot 8.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(12)
        private val sViewsWithIds: SparseIntArray

        init {
            sIncludes.setIncludes(0, arrayOf("view_recomend_star_view"), intArrayOf(8), intArrayOf(2131493183))
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(2131297023, 9)
            sViewsWithIds.put(2131297024, 10)
            sViewsWithIds.put(2131297015, 11)
        }
    }
}
