package donation.ui

import android.content.Context
import androidx.annotation.ColorInt
import app.mapper.TokyoZone
import jp.telrelia.app.R
import jp.telrelia.app.model.donationhistory.CouponAllianceId
import jp.telrelia.app.model.donationhistory.DonationHistoryCouponStatus
import jp.telrelia.app.model.donationhistory.OtherDonationHistoryListItemInterface
import jp.telrelia.app.model.donationhistory.ProductKindId
import jp.telrelia.app.model.donationhistory.TelreliaDonationHistoryListItemInterface
import jp.telrelia.app.util.DiffUtilAvailable
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import androidx.core.content.ContextCompat as a_2

/**
 * Rows of the donation history list. Contents count as the same exactly when items are the same,
 * so rows are never reported as changed.
 */
sealed class DonationHistoryItem : DiffUtilAvailable<DonationHistoryItem> {

  val typeId: Long = 89L

  override fun isTheSame(other: DonationHistoryItem): Boolean = this == other

  /**
   * No change payload is given, so a changed row carries no partial update data.
   */
  final override fun getChangePayload(other: DonationHistoryItem): Any? = null

  final override fun isContentsTheSame(other: DonationHistoryItem): Boolean = isTheSame(other)

  data class TelreliaDonationHistoryItem(
    val donationHistory: TelreliaDonationHistoryListItemInterface
  ) : DonationHistoryItem() {

    val dateFormatter : DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy/MM/dd").withZone(TokyoZone.zone)

    /** クーポン商品で未使用か否かの判定。 */
    val isCouponUnused = donationHistory.let {
      // Both parts must hold, so couponStatus is looked at only for coupon items.
      it.couponFlg && it.couponStatus == DonationHistoryCouponStatus.UNUSED
    }

    /** クーポン商品かつ提携先がGOLF_DIGEST_ONLINEまたはUNKNOWNか否かの判定。 */
    val isOnlineCoupon = donationHistory.let { item ->
      item.couponFlg && item.couponAllianceId.let { allianceId ->
        allianceId == CouponAllianceId.GOLF_DIGEST_ONLINE || allianceId == CouponAllianceId.UNKNOWN
      }
    }

    /** クーポン商品かつ提携先がIKYUか否かの判定。 */
    val isIkyuCoupon = donationHistory.let { item ->
      item.couponFlg && item.couponAllianceId == CouponAllianceId.IKYU
    }

    // Only the wrapped history decides identity; the derived flags and the formatter are not
    // compared.
    override fun isTheSame(other: DonationHistoryItem): Boolean
        = other is TelreliaDonationHistoryItem && donationHistory == other.donationHistory

    fun isReceiptConfirmable(context: Context, isFinallyClicked: Boolean) : Boolean {
        // This compares displayed text, so it relies on getDeliveryStatusText returning exactly
        // this string resource.
        val isToBeSentOut = getDeliveryStatusText(context, isFinallyClicked) == context.getString(R.string.t_to_be_sent_out)
        // Every condition must hold. A null letterSendFlg passes only for non-GV items, and false
        // always excludes the item.
        return donationHistory.run {
            (deliveryReceiptCheckTarget //レシート対象
                && !isFinallyClicked //レシート：未確認
                && (letterSendFlg != null || !gvFlg) //レター：送付フラグあり、または、GVではない
                && letterSendFlg != false // レター：対象外ではない
                && !couponFlg //クーポンではない
                && ticketFlg != true //チケットではない
                && (isToBeSentOut
                        || productKindId == ProductKindId.ORIGINAL_DELIVERY
                        || productKindId == ProductKindId.ASKUL))
        }
    }

    fun getDeliveryStatusText(context: Context, isFinallyClicked: Boolean) : String = donationHistory.run {
        val status = gvStatus
        when {
            //レシート対象かつ送付物がある場合
            (deliveryReceiptCheckTarget && hasAnythingToSend) ->  if (isFinallyClicked) {
                context.getString(R.string.t_donation_with_receipt)
            } else {
                deliveryStatus
            }

            // A GV item without a status falls back to deliveryStatus.
            gvFlg && status != null -> context.getString((status.resId))

            else -> deliveryStatus
        }
    }

    /**
     * 送り状発行日による、文字色を返します。
     * @param context [Context]
     * @param letterSendDateTime 送り状発行日時
     * @return Color
     */
    @ColorInt fun getDeliveryDateColor(context: Context, letterSendDateTime: LocalDate?): Int = letterSendDateTime?.run {
        // A null date skips this and is shown in blue.
        when {
          isAfter(LocalDate.now().minusDays(typeId)) -> a_2
              .getColor(context, R.color.colorBlue)

          else -> a_2
              .getColor(context, R.color.colorGray)
        }
    } ?: a_2
        .getColor(context, R.color.colorBlue)

    /** The row's coupon dates (expiry, stay deadline) show while the coupon is unused. */
    val couponVisible: Boolean get() = isCouponUnused

    val couponExpireVisible: Boolean get() = donationHistory.couponExpireDate != null

    val couponStayDeadlineVisible: Boolean get() = donationHistory.couponStayDeadline != null

    /** A coupon date a week away or nearer (or past) in the accent colour, a later one in the text colour. */
    @ColorInt fun getDeadlineColor(context: Context, date: LocalDate?): Int =
        a_2.getColor(context, if (date != null && !date.isAfter(LocalDate.now().plusDays(7))) R.color.colorAccent else R.color.home_tab_text_selected)

    /** A gift shows its delivery status and its order link; a coupon shows its coupon status instead. */
    fun isStatusVisible(context: Context, isFinallyClicked: Boolean): Boolean = !donationHistory.couponFlg

    /** The receipt button: 受け取り済み once the gift is marked received, else the mark to set. */
    fun getReceiptButtonText(context: Context, isFinallyClicked: Boolean): String =
        context.getString(if (isFinallyClicked) R.string.t_donation_with_receipt else R.string.history_receipt_button)
  }

  /** The row binding's case table of a coupon's status (cases 1 to 3 show its label), by the status's ordinal. */
  object Entry {
    object a_2 {
      @JvmField
      val `$SwitchMap$jp$telrelia$app$model$donationhistory$DonationHistoryCouponStatus` =
        IntArray(DonationHistoryCouponStatus.values().size) { it + 1 }
    }
  }

  data class OtherDonationHistoryItem(
      val donationHistory: OtherDonationHistoryListItemInterface
  ) : DonationHistoryItem() {

    /** The donation as the row's binding (ItemDetailBinding2) reads it. */
    @JvmField val payment = donationHistory

    override fun isTheSame(other: DonationHistoryItem): Boolean
        = other is OtherDonationHistoryItem && donationHistory == other.donationHistory

  }

  /**
   * チケットの寄付履歴
   *
   * @param donationHistory 寄付データ
   */
  data class TicketDonationHistoryItem(

      val donationHistory: TelreliaDonationHistoryListItemInterface
  ) : DonationHistoryItem() {

    override fun isTheSame(other: DonationHistoryItem): Boolean
        = other is TicketDonationHistoryItem && donationHistory == other.donationHistory
  }

  /**
   * For these singletons isTheSame falls back to equality, which here is identity.
   */
  object PlaceholderItem : DonationHistoryItem()

  object EmptyItem : DonationHistoryItem()
}
