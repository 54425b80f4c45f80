package app.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import ui.binding.BindingAdapters as VisibilityBindingAdapters
import app.callback.ClickListener
import com.facebook.drawee.view.SimpleDraweeView
import donation.ui.DonationHistoryItem
import donation.ui.DonationHistoryPresenter
import app.util.AppUtils
import org.threeten.bp.LocalDate

/**
 * Binds one donation history row. Fields from the article drive the texts, visibility and colours,
 * isFavorite drives the receipt button and status rows, and user is read only when a click
 * arrives.
 */
class DonationHistoryItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<out Any?>
) : ArticleItemBinding2(
    bindingComponent, root,
    bindings[9] as TextView,
    bindings[15] as TextView,
    bindings[17] as TextView,
    bindings[14] as TextView,
    bindings[18] as TextView,
    bindings[16] as TextView,
    bindings[5] as TextView,
    bindings[11] as TextView,
    bindings[13] as TextView,
    bindings[21] as TextView,
    bindings[2] as TextView,
    bindings[12] as TextView,
    bindings[10] as TextView,
    bindings[20] as TextView,
    bindings[19] as TextView,
    bindings[4] as ImageView,
    bindings[1] as SimpleDraweeView,
    bindings[7] as TextView,
    bindings[6] as TextView,
    bindings[8] as TextView
), ClickListener.ClickHandler {
    // Dirty flag bits: 1 = article, 2 = user, 4 = isFavorite, 8 = full rebind.
    @JvmField
    var mDirtyFlags: Long = -1L
    @JvmField
    val mboundView0: ConstraintLayout
    @JvmField
    val mboundView1: TextView
    @JvmField
    val mCallback133: ClickListener
    @JvmField
    val mCallback131: ClickListener
    @JvmField
    val mCallback132: ClickListener

    /**
     * The layout maps to 24 view slots. Indices 22 and 23 are reached through sViewsWithIds and
     * are not touched here.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, mapBindings(bindingComponent, root, 24, null, sViewsWithIds)
    )

    init {
        // The tags were read by mapBindings when the array was built and are not needed
        // afterwards.
        achievementText.tag = null
        couponExpireText.tag = null
        couponExpireLabel.tag = null
        couponStatusText.tag = null
        couponStayDeadlineText.tag = null
        couponStayDeadlineLabel.tag = null
        deliveryCommentText.tag = null
        deliveryDateText.tag = null
        deliveryNameText.tag = null
        deliveryStatusText.tag = null
        receiptCheckButton.tag = null
        deliveryTimeText.tag = null
        depositDateText.tag = null
        donationLabelText.tag = null
        gvDateText.tag = null
        actionButton.tag = null
        productImage.tag = null
        mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.tag = null
        mboundView1 = bindings[3] as TextView
        mboundView1.tag = null
        paymentTotalText.tag = null
        productNameText.tag = null
        shopNameText.tag = null
        setRootTag(root)
        // Callback ids 1, 2 and 3 pick the branch in handleClick. They are attached to the root,
        // actionButton and deliveryCommentText on a full rebind.
        mCallback133 = ClickListener(this, 3)
        mCallback131 = ClickListener(this, 1)
        mCallback132 = ClickListener(this, 2)
        // This replaces the initial -1 with the full-rebind bit. Every apply block in
        // executeBindings includes bit 8, so nothing is lost by dropping the other bits.
        invalidateAll()
    }

    override fun setIsFavorite(isFavorite: Boolean) {
        this.isFavorite = isFavorite
        // Only the flag update is locked. executeBindings takes and clears the flags under the
        // same lock, so a setter that runs during a pass marks the next pass instead of being
        // lost.
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(11)
        requestRebind()
    }
    override fun setArticle(article: DonationHistoryItem.TelreliaDonationHistoryItem?) {
        this.article = article
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(60)
        requestRebind()
    }
    /**
     * A user change sets bit 2, which no apply mask (9, 8 or 0xd) includes. The views are left as
     * they are, and clicks read the new user at click time.
     */
    override fun setUser(user: DonationHistoryPresenter?) {
        this.user = user
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(75)
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }
    /**
     * This overwrites rather than ORs. Bit 8 alone makes every block in executeBindings run.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Fields are read when the click happens, not when binding ran. With a null user the click is
     * dropped; a null article is still passed on.
     */
    override fun _internalCallbackOnClick(callbackId: Int) {
        when (callbackId) {
            1 -> {
                val user = this.user
                val article = this.article
                if (user != null) {
                    user.onItemClick(article)
                }
            }
            2 -> {
                val user = this.user
                if (user != null) {
                    user.onActionButtonClick()
                }
            }
            3 -> {
                val user = this.user
                val article = this.article
                if (user != null) {
                    user.onDeliveryCommentClick(article)
                }
            }
        }
    }

    public override fun executeBindings() {
        var flags: Long
        // Snapshot and clear the flags in one step, so changes made after this point schedule
        // another pass.
        synchronized(this) {
            flags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val article = this.article
        val isFavorite = this.isFavorite
        val deliveryNameString: String?
        val achievementGone: Boolean
        val nothingToSend: Boolean
        val couponHidden: Boolean
        val couponExpireColor: Int
        val couponStayDeadlineColor: Int
        val receiptButtonText: String?
        val gvDateGone: Boolean
        val couponStatusGone: Boolean
        val donationLabelGone: Boolean
        val receiptButtonGone: Boolean
        val gvDateString: String?
        val deliveryTime: String?
        val productName: String?
        val shopName: String?
        val receiptButtonEnabled: Boolean
        val receiptButtonTextColor: Int
        val donationLabel: String?
        val mainImage: String?
        val hasDeliveryUrl: Boolean
        val paymentTotalString: String?
        val deliveryTimeString: String?
        val deliveryStatusGone: Boolean
        val deliveryDateString: String?
        val depositDateString: String?
        val actionButtonGone: Boolean
        val deliveryStatusString: String?
        val couponExpireString: String?
        val couponStayDeadlineString: String?
        val receiptButtonBackground: Drawable?
        val achievementString: String?
        val receiptNoteGone: Boolean
        val deliveryComment: String?
        val couponStatusString: String?
        val deliveryCommentGone: Boolean
        // 0xd is article, isFavorite or full rebind. When only user changed, the defaults in the
        // else branch are never applied, because no apply block matches.
        if ((flags and 0xdL) != 0L) {
            // Article-derived values are recomputed only for an article change or a full rebind.
            // An isFavorite-only change keeps the defaults below, which block 485 does not apply.
            val dataFlags = flags and 9L
            if (dataFlags != 0L) {
                val gvDate: String?
                val isLetterTarget: Boolean
                val couponStatusLabel: String?
                val hasItemsToSend: Boolean
                val couponExpireDateText: String?
                val isCouponVisible: Boolean
                val couponStayDeadlineDateText: String?
                val paymentTotal: Long
                val achievementPercentage: Int?
                val deliveryStatus: String?
                val hasAchievement: Boolean
                val couponExpireDate: LocalDate?
                val deliveryName: String?
                val gvFlg: Boolean
                val couponStayDeadline: LocalDate?
                val deliveryDate: String?
                val couponFlg: Boolean
                val hasDonationLabel: Boolean
                val depositDate: String?
                val deliveryLabel: String?
                if (article != null) {
                    deliveryName = article.donationHistory.deliveryName
                    shopName = article.donationHistory.shopName
                    val letterItem = article.donationHistory
                    if (letterItem.productId != null) {
                        val letterSendFlg = letterItem.letterSendFlg
                        // A null letterSendFlg counts as a letter target. So the receipt button is
                        // shown when productId is set and the flag is null or true.
                        if (letterSendFlg ?: true) {
                            isLetterTarget = true
                        } else {
                            isLetterTarget = false
                        }
                    } else {
                        isLetterTarget = false
                    }
                    paymentTotal = article.donationHistory.paymentTotal
                    deliveryStatus = article.donationHistory.deliveryStatus
                    val donationLabelValue = article.donationHistory.donationLabel
                    // A null or empty label hides donationLabelText.
                    hasDonationLabel = !(donationLabelValue == null || donationLabelValue.length == 0)
                    gvFlg = article.donationHistory.gvFlg
                    achievementPercentage = article.donationHistory.achievementPercentage
                    depositDate = article.donationHistory.depositDate
                    couponFlg = article.donationHistory.couponFlg
                    productName = article.donationHistory.productName
                    couponExpireDate = article.donationHistory.couponExpireDate
                    gvDate = article.donationHistory.gvDate
                    deliveryTime = article.donationHistory.deliveryTime
                    val context = root.context
                    val statusItem = article.donationHistory
                    val couponStatus = statusItem.couponStatus
                    // Statuses mapped to cases 1 to 3 show their label; any other status shows nothing.
                    val couponStatusCase = if (couponStatus == null) -1
                            else DonationHistoryItem.Entry.a_2.`$SwitchMap$jp$telrelia$app$model$donationhistory$DonationHistoryCouponStatus`[couponStatus.ordinal]
                    if (couponStatusCase != 1 && couponStatusCase != 2 && couponStatusCase != 3) {
                        couponStatusLabel = ""
                    } else {
                        val currentCouponStatus = statusItem.couponStatus
                        couponStatusLabel = context.getString(currentCouponStatus!!.id)
                    }
                    deliveryLabel = article.donationHistory.deliveryLabel
                    hasAchievement = article.donationHistory.achievementPercentage != null
                    val deliveryCommentValue = article.donationHistory.deliveryComment
                    if (deliveryCommentValue != null && deliveryCommentValue.length != 0) {
                        deliveryCommentGone = false
                    } else {
                        deliveryCommentGone = true
                    }
                    val receiptItem = article.donationHistory
                    // letterSendFlg must not be true; null counts as not sent. Text colour and
                    // background below check only the first two conditions.
                    if (receiptItem.deliveryReceiptCheckTarget && !receiptItem.gvFlg
                            && receiptItem.letterSendFlg != true) {
                        receiptButtonEnabled = true
                    } else {
                        receiptButtonEnabled = false
                    }
                    val sendItem = article.donationHistory
                    // Both must hold. If either fails, the delivery date, name and time rows are
                    // hidden.
                    if (sendItem.hasProductId && sendItem.hasAnythingToSend) {
                        hasItemsToSend = true
                    } else {
                        hasItemsToSend = false
                    }
                    val colorContext = root.context
                    val colorItem = article.donationHistory
                    receiptButtonTextColor = androidx.core.content.ContextCompat.getColor(colorContext,
                            if (colorItem.deliveryReceiptCheckTarget && !colorItem.gvFlg) 2131099974 else 2131099722)
                    val expireDate = article.donationHistory.couponExpireDate
                    // A missing date becomes an empty string, so the formatted resource never
                    // receives null.
                    couponExpireDateText = if (expireDate == null) "" else article.dateFormatter.format(expireDate) ?: ""
                    mainImage = article.donationHistory.mainImage
                    deliveryDate = article.donationHistory.deliveryDate
                    donationLabel = article.donationHistory.donationLabel
                    isCouponVisible = article.couponVisible
                    val stayDeadline = article.donationHistory.couponStayDeadline
                    couponStayDeadlineDateText = if (stayDeadline == null) "" else article.dateFormatter.format(stayDeadline) ?: ""
                    val deliveryUrl = article.donationHistory.deliveryUrl
                    // An empty or null URL disables deliveryCommentText but still shows the
                    // comment.
                    hasDeliveryUrl = !(deliveryUrl == null || deliveryUrl.length == 0)
                    couponStayDeadline = article.donationHistory.couponStayDeadline
                    deliveryComment = article.donationHistory.deliveryComment
                } else {
                    couponFlg = false
                    hasAchievement = false
                    deliveryCommentGone = false
                    gvFlg = false
                    hasDonationLabel = false
                    isLetterTarget = false
                    receiptButtonEnabled = false
                    hasItemsToSend = false
                    receiptButtonTextColor = 0
                    isCouponVisible = false
                    hasDeliveryUrl = false
                    deliveryDate = null
                    couponExpireDate = null
                    deliveryLabel = null
                    couponStayDeadline = null
                    depositDate = null
                    achievementPercentage = null
                    deliveryStatus = null
                    deliveryName = null
                    gvDate = null
                    deliveryTime = null
                    productName = null
                    shopName = null
                    couponStatusLabel = null
                    deliveryComment = null
                    couponExpireDateText = null
                    donationLabel = null
                    mainImage = null
                    couponStayDeadlineDateText = null
                    paymentTotal = 0L
                }
                // These format resources are always resolved, even with a null article, and then
                // receive null arguments (or 0 for paymentTotal).
                deliveryNameString = deliveryNameText.resources.getString(2131820800, deliveryName)
                paymentTotalString = paymentTotalText.resources.getString(2131821361, paymentTotal)
                receiptButtonGone = !isLetterTarget
                deliveryStatusString = deliveryStatusText.resources.getString(2131820801, deliveryStatus)
                gvDateGone = !gvFlg
                donationLabelGone = !hasDonationLabel
                achievementString = achievementText.resources.getString(2131820784, achievementPercentage)
                depositDateString = depositDateText.resources.getString(2131820806, depositDate)
                couponStatusGone = !couponFlg
                gvDateString = gvDateText.resources.getString(2131820813, gvDate)
                deliveryTimeString = deliveryTimeText.resources.getString(2131820805, deliveryTime)
                couponStatusString = couponStatusText.resources.getString(2131820790, couponStatusLabel)
                achievementGone = !hasAchievement
                nothingToSend = !hasItemsToSend
                couponExpireString = couponExpireText.resources.getString(2131820788, couponExpireDateText)
                deliveryDateString = deliveryDateText.resources.getString(2131820799, deliveryLabel, deliveryDate)
                couponHidden = !isCouponVisible
                couponStayDeadlineString = couponStayDeadlineText.resources.getString(2131820795, couponStayDeadlineDateText)
                if (dataFlags != 0L) {
                    // Bit 64 means there are items to send, and bit 128 means there is nothing to
                    // send. Bit 64 gates the deliveryTime null check at 469.
                    flags = flags or (if (!hasItemsToSend) 128L else 64L)
                }
                if ((flags and 9L) != 0L) {
                    // 272 is 0x110 and sets bits 0x10 and 0x100, so the stay-deadline and expiry
                    // visibilities are evaluated. 544 is 0x220 and sets neither, because
                    // couponHidden hides both anyway.
                    flags = flags or (if (!isCouponVisible) 544L else 272L)
                }
                if (article != null) {
                    // getDeadlineColor receives the raw dates, which can be null.
                    couponExpireColor = article.getDeadlineColor(root.context, couponExpireDate)
                    couponStayDeadlineColor = article.getDeadlineColor(root.context, couponStayDeadline)
                } else {
                    couponExpireColor = 0
                    couponStayDeadlineColor = 0
                }
            } else {
                couponHidden = false
                couponExpireColor = 0
                couponStayDeadlineColor = 0
                achievementGone = false
                nothingToSend = false
                gvDateGone = false
                couponStatusGone = false
                donationLabelGone = false
                receiptButtonGone = false
                receiptButtonEnabled = false
                receiptButtonTextColor = 0
                deliveryCommentGone = false
                hasDeliveryUrl = false
                couponStayDeadlineString = null
                deliveryDateString = null
                deliveryComment = null
                depositDateString = null
                deliveryStatusString = null
                gvDateString = null
                deliveryTime = null
                productName = null
                deliveryNameString = null
                shopName = null
                couponStatusString = null
                couponExpireString = null
                donationLabel = null
                mainImage = null
                paymentTotalString = null
                deliveryTimeString = null
                achievementString = null
            }
            val actionButtonVisible: Boolean
            val deliveryStatusVisible: Boolean
            if (article != null) {
                val context = root.context
                // Action button and delivery status use the same isStatusVisible call, so they
                // always show or hide together.
                actionButtonVisible = article.isStatusVisible(context, isFavorite)
                receiptButtonText = article.getReceiptButtonText(root.context, isFavorite)
                // The receipt note appears only when the row is a receipt check target and
                // isFavorite is true.
                receiptNoteGone = !(article.donationHistory.deliveryReceiptCheckTarget && isFavorite)
                val statusContext = root.context
                deliveryStatusVisible = article.isStatusVisible(statusContext, isFavorite)
                val backgroundContext = root.context
                val backgroundItem = article.donationHistory
                // For receipt targets that are not gvFlg, the background depends on isFavorite.
                // Every other row gets one fixed drawable.
                receiptButtonBackground = androidx.core.content.ContextCompat.getDrawable(backgroundContext,
                        if (backgroundItem.deliveryReceiptCheckTarget && !backgroundItem.gvFlg) (if (isFavorite) 2131230842 else 2131230843) else 2131230841)
            } else {
                deliveryStatusVisible = false
                receiptNoteGone = false
                actionButtonVisible = false
                receiptButtonText = null
                receiptButtonBackground = null
            }
            actionButtonGone = !actionButtonVisible
            deliveryStatusGone = !deliveryStatusVisible
        } else {
            deliveryCommentGone = false
            couponHidden = false
            couponExpireColor = 0
            couponStayDeadlineColor = 0
            achievementGone = false
            nothingToSend = false
            couponStatusGone = false
            receiptNoteGone = false
            actionButtonGone = false
            deliveryStatusGone = false
            gvDateGone = false
            donationLabelGone = false
            receiptButtonGone = false
            receiptButtonEnabled = false
            receiptButtonTextColor = 0
            hasDeliveryUrl = false
            achievementString = null
            couponStatusString = null
            couponStayDeadlineString = null
            couponExpireString = null
            deliveryTime = null
            receiptButtonBackground = null
            shopName = null
            productName = null
            depositDateString = null
            deliveryStatusString = null
            deliveryNameString = null
            deliveryDateString = null
            deliveryComment = null
            receiptButtonText = null
            paymentTotalString = null
            deliveryTimeString = null
            mainImage = null
            donationLabel = null
            gvDateString = null
        }
        val couponStayDeadlineHidden: Boolean
        // Only set when the coupon is visible (bit 0x10 from 272). Otherwise this stays false and
        // couponHidden decides at 473.
        if ((flags and 0x10L) != 0L) {
            couponStayDeadlineHidden = !(if (article != null) article.couponStayDeadlineVisible else false)
        } else {
            couponStayDeadlineHidden = false
        }
        var couponExpireHidden: Boolean
        if ((flags and 0x100L) != 0L) {
            couponExpireHidden = !(if (article != null) article.couponExpireVisible else false)
        } else {
            couponExpireHidden = false
        }
        // Example: there are items to send (bit 64) and deliveryTime is null, so the time row is
        // hidden. With nothing to send, 474 hides it regardless.
        var deliveryTimeGone = (flags and 0x40L) != 0L && deliveryTime == null
        val articleFlags = flags and 9L
        val couponStayDeadlineGone: Boolean
        if (articleFlags != 0L) {
            // A hidden coupon hides the stay-deadline row and label even if the article says they
            // are visible.
            couponStayDeadlineGone = if (couponHidden) true else couponStayDeadlineHidden
            if (nothingToSend) {
                deliveryTimeGone = true
            }
            if (couponHidden) {
                couponExpireHidden = true
            }
        } else {
            couponExpireHidden = false
            couponStayDeadlineGone = false
            deliveryTimeGone = false
        }
        // Article-derived views are written only for an article change or a full rebind.
        if (articleFlags != 0L) {
            VisibilityBindingAdapters.setGone(achievementText, achievementGone)
            TextViewBindingAdapter.setText(achievementText, achievementString)
            VisibilityBindingAdapters.setGone(couponExpireText, couponExpireHidden)
            TextViewBindingAdapter.setText(couponExpireText, couponExpireString)
            couponExpireText.setTextColor(couponExpireColor)
            VisibilityBindingAdapters.setGone(couponExpireLabel, couponExpireHidden)
            VisibilityBindingAdapters.setGone(couponStatusText, couponStatusGone)
            TextViewBindingAdapter.setText(couponStatusText, couponStatusString)
            VisibilityBindingAdapters.setGone(couponStayDeadlineText, couponStayDeadlineGone)
            TextViewBindingAdapter.setText(couponStayDeadlineText, couponStayDeadlineString)
            couponStayDeadlineText.setTextColor(couponStayDeadlineColor)
            VisibilityBindingAdapters.setGone(couponStayDeadlineLabel, couponStayDeadlineGone)
            VisibilityBindingAdapters.setGone(deliveryCommentText, deliveryCommentGone)
            deliveryCommentText.isEnabled = hasDeliveryUrl
            TextViewBindingAdapter.setText(deliveryCommentText, deliveryComment)
            VisibilityBindingAdapters.setGone(deliveryDateText, nothingToSend)
            TextViewBindingAdapter.setText(deliveryDateText, deliveryDateString)
            VisibilityBindingAdapters.setGone(deliveryNameText, nothingToSend)
            TextViewBindingAdapter.setText(deliveryNameText, deliveryNameString)
            TextViewBindingAdapter.setText(deliveryStatusText, deliveryStatusString)
            VisibilityBindingAdapters.setGone(receiptCheckButton, receiptButtonGone)
            receiptCheckButton.isEnabled = receiptButtonEnabled
            receiptCheckButton.setTextColor(receiptButtonTextColor)
            VisibilityBindingAdapters.setGone(deliveryTimeText, deliveryTimeGone)
            TextViewBindingAdapter.setText(deliveryTimeText, deliveryTimeString)
            TextViewBindingAdapter.setText(depositDateText, depositDateString)
            VisibilityBindingAdapters.setGone(donationLabelText, donationLabelGone)
            TextViewBindingAdapter.setText(donationLabelText, donationLabel)
            VisibilityBindingAdapters.setGone(gvDateText, gvDateGone)
            TextViewBindingAdapter.setText(gvDateText, gvDateString)
            AppUtils.setImageUri(productImage, mainImage)
            TextViewBindingAdapter.setText(paymentTotalText, paymentTotalString)
            TextViewBindingAdapter.setText(productNameText, productName)
            TextViewBindingAdapter.setText(shopNameText, shopName)
        }
        // The fixed label text and click listeners are set only on a full rebind. After that the
        // views keep them.
        if ((8L and flags) != 0L) {
            val couponExpireLabel = this.couponExpireLabel
            TextViewBindingAdapter.setText(couponExpireLabel, couponExpireLabel.resources.getString(2131820789))
            deliveryCommentText.setOnClickListener(mCallback133)
            actionButton.setOnClickListener(mCallback132)
            mboundView0.setOnClickListener(mCallback131)
        }
        // These views depend on isFavorite as well as the article, so they also refresh on bit 4.
        if ((flags and 0xdL) != 0L) {
            VisibilityBindingAdapters.setGone(deliveryStatusText, deliveryStatusGone)
            receiptCheckButton.background = receiptButtonBackground
            TextViewBindingAdapter.setText(receiptCheckButton, receiptButtonText)
            VisibilityBindingAdapters.setGone(actionButton, actionButtonGone)
            VisibilityBindingAdapters.setGone(mboundView1, receiptNoteGone)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // These views are mapped to the slots above 21 and have no binding expressions.
            sViewsWithIds.put(2131296518, 22)
            sViewsWithIds.put(2131296706, 23)
        }
    }
}
