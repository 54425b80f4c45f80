/*
 * Shows a review-rule description: a title, the contents list as bulleted spanned text, and an
 * anchor button that is gone when the description has no anchorData. setReviewItem sets 0x1,
 * setProduct sets 0x2 and invalidateAll sets 0x4. executeBindings rebuilds all texts on 0x2 or 0x4
 * and attaches the button listener on 0x4. A click passes the description's anchorData to the
 * AnchorCallback from setReviewItem.
 */
package app.databinding

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.BulletSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import ui.binding.BindingAdapters as ViewBindingAdapters
import app.callback.ClickListener
import jp.telrelia.app.model.review.ReviewRuleDescriptionInterface
import app.callbacks4.AnchorCallback
import app.callbacks4.ScreenItem.ReviewRuleItem

class ReviewRuleDescriptionBinding private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : ProductDetailBinding(component, view, 0), ClickListener.ClickHandler {

    /**
     * The four slots are found by tag only, with no includes or id table: 0 root LinearLayout, 1
     * title, 2 contents, 3 anchor button.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, null))

    var dirtyFlags: Long = -1L

    val titleView: TextView
    val contentsView: TextView
    val anchorButton: Button
    val anchorClickListener: ClickListener


    override fun setProduct(product: ReviewRuleItem?) {
        this.product = product
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2
        }
        notifyPropertyChanged(60)
        super.requestRebind()
    }
    override fun setReviewItem(reviewItem: AnchorCallback?) {
        this.review = reviewItem
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1
        }
        notifyPropertyChanged(75)
        super.requestRebind()
    }
    /**
     * A missing callback, product, description or anchorData ends the click without calling
     * onAnchorChanged.
     */
    override fun _internalCallbackOnClick(sourceId: Int) {

        val reviewItem = review ?: return
        val ruleItem = product ?: return
        val description = ruleItem.description ?: return
        reviewItem.onAnchorChanged(description.anchorData ?: return)

    }
    public override fun executeBindings() {
        var productContentsList: SpannedString? = null
        var productContentsTitle: String? = null
        var productAnchorText: String? = null
        val productAnchorHidden: Boolean

        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val product = this.product

        if ((dirtyFlags and 6L) != 0L) {
            if (product != null) {
                productContentsTitle = product.description.contentsTitle
                val context = root.context

                val builder = SpannableStringBuilder()
                // The bullet gap is half of a dimension resource, in pixels.
                val gapWidth = context.resources.getDimensionPixelSize(2131165568) / 2
                val bulletColor = androidx.core.content.ContextCompat.getColor(context, 2131099939)
                // Between items two newlines are added, and only the second is scaled to 0.85,
                // which makes the blank line shorter. Example with items "A" and "B": the text is
                // "A\n\nB", A's bullet spans 0 to 1, the scaled newline 2 to 3, and B's bullet 3
                // to 4.
                product.description.contentsList.forEachIndexed { i, item: ReviewRuleDescriptionInterface.ContentsListItem ->
                    // 改行
                    if (i > 0) {
                        builder.append("\n")
                        val lineSpan = RelativeSizeSpan(0.85f)
                        val lineStart = builder.length
                        builder.append("\n")
                        // INCLUSIVE_EXCLUSIVE keeps later appends at a span's end outside it, so
                        // each span covers only its own item or newline.
                        builder.setSpan(lineSpan, lineStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                    val bulletSpan = BulletSpan(gapWidth, bulletColor)
                    val bulletStart = builder.length
                    builder.append(item.contents)
                    builder.setSpan(bulletSpan, bulletStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                // Copies the builder into a SpannedString, so later edits to the builder cannot
                // change the shown text.
                productContentsList = SpannedString(builder)
                productAnchorText = product.description.anchorData?.text ?: ""
                productAnchorHidden = product.description.anchorData == null
            } else {
                // A null product hides the button and leaves all texts null, which clears them.
                productAnchorHidden = true
            }
        } else {
            // This value is never read, because the batch below is skipped when neither 0x2 nor
            // 0x4 is set.
            productAnchorHidden = false
        }

        // batch finished
        if ((dirtyFlags and 6L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, productContentsTitle)
            TextViewBindingAdapter.setText(this.contentsView, productContentsList)
            ViewBindingAdapters.setGone(this.anchorButton, productAnchorHidden)
            TextViewBindingAdapter.setText(this.anchorButton, productAnchorText)
        }
        if ((dirtyFlags and 4L) != 0L) {

            // Attached only on a full invalidation. Setting a new product does not re-attach it.
            this.anchorButton.setOnClickListener(this.anchorClickListener)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        super.requestRebind()
    }
    init {
        this.titleView = bindings[1] as TextView
        titleView.setTag(null)
        this.contentsView = bindings[2] as TextView
        contentsView.setTag(null)
        this.anchorButton = bindings[3] as Button
        anchorButton.setTag(null)
        (bindings[0] as LinearLayout).setTag(null)
        setRootTag(view)
        // Id 1 is the only click source, which is why _internalCallbackOnClick does not check
        // sourceId.
        anchorClickListener = ClickListener(this, 1)
        this.invalidateAll()
    }
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }
}
