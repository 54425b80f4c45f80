/*
 * Holds one delivery-calendar order item read from server JSON through the Moshi names on each
 * property, and derives two year/month labels for the annual calendar cell from its provisional
 * schedule. The init block passes each nullable date through the private lenient parser and stores
 * either "year/month" or "---". The with-helpers return copies with one flag replaced. Because
 * copy runs the primary constructor again, both labels are recomputed from the copied dates, and
 * any value assigned to them on the original is lost.
 */
package jp.telrelia.app.ui.zennero.adapter

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonName
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import org.threeten.bp.format.ResolverStyle

/**
 * 配送カレンダーの注文アイテムを表すデータクラス
 * サーバーから返されるJSONをパースするために使用
 */
@Keep
data class ZenneRoOrder(
    @JsonName(name = "order_detail_id")
    val orderDetailId: Long, // 注文詳細id
    
    @JsonName(name = "order_id")
    val orderId: Long, // 注文id
    
    @JsonName(name = "product_id")
    val productId: Long, // 商品id
    
    @JsonName(name = "product_name")
    val productName: String, // 商品名
    
    @JsonName(name = "main_image")
    val mainImage: String, // メイン画像
    
    @JsonName(name = "shop_name")
    val shopName: String, // 店舗名
    
    @JsonName(name = "receipt_flag")
    val receiptFlag: Boolean, // 受領フラグ
    
    @JsonName(name = "deliv_calendar_status")
    val delivCalendarStatus: DeliveryCalendarStatus, // 配送カレンダーステータス

    @JsonName(name = "delivery_status")
    val deliveryStatus: String, // 配送ステータス

    @JsonName(name = "donate_year")
    val donateYear: Int, // 寄附年度

    @JsonName(name = "deliv_select_date")
    val delivSelectDate: String?, // 配送希望日

    @JsonName(name = "pickup_date")
    val pickupDate: String?, // 引き取り

    @JsonName(name = "temp_scheduled_date_from")
    val tempScheduledDateFrom: String?, // 仮予定日時(FROM)

    @JsonName(name = "temp_scheduled_date_to")
    val tempScheduledDateTo: String?, // 仮予定日時(TO)

    @JsonName(name = "deliv_complete_date")
    val delivCompleteDate: String?, // 完了日

    @JsonName(name = "delivery_label")
    val deliveryLabel: String, // 配送ラベル

    @JsonName(name = "display_delivery_date")
    val displayDeliveryDate: String, // 表示配送日

    @JsonName(name = "deliv_select_time")
    val delivSelectTime: String?, // 配送希望時間

    @JsonName(name = "shipping_type")
    val shippingType: Int,

    @JsonName(name = "post_mailbox_flg")
    val postMailboxFlg: Boolean,

    @JsonName(name = "regular_service_flg")
    val regularServiceFlg: Boolean,

    @JsonName(name = "regular_service")
    val regularService: String?,

    @JsonName(name = "set_delivery_flg")
    val setDeliveryFlg: Boolean,

    @JsonName(name = "delivery_url")
    val deliveryUrl: String?,

    @JsonName(name = "delivery_receipt_check_target")
    val deliveryReceiptCheckTarget: Boolean,

    @JsonName(name = "delivery_receipt_check_flg")
    val deliveryReceiptCheckFlg: Boolean?,

    @JsonName(name = "exchanged_flg")
    val exchangedFlg: Boolean,

    @JsonName(name = "enable_favorite_flg")
    val enableFavoriteFlg: Boolean,

    @JsonName(name = "favorite_flg")
    val favoriteFlg: Boolean?,

    @JsonName(name = "sso_id")
    val ssoId: Int?,

    @JsonName(name = "shipping_period_limit_flg")
    val shippingPeriodLimitFlg: Boolean,

    @JsonName(name = "shipping_period_count_flag")
    val shippingPeriodCountFlag: Boolean?,

    @JsonName(name = "enable_product_detail_transition")
    val enableProductDetailTransition: Boolean
) {
    // Not a constructor property, so Moshi never fills it; it is set only in init, e.g. "2024-3-5"
    // gives "2024/3" with the month unpadded.
    var annualCellDisplayTempScheduledDateFrom:String
    // Follows the same rule as the FROM label, computed from tempScheduledDateTo.
    var annualCellDisplayTempScheduledDateTo:String

    init {
        // A null date becomes an empty string, which fails to parse and so ends up as "---".
        val fromDate = tempScheduledDateFrom ?: ""
        val toDate = tempScheduledDateTo ?: ""
        // 年/月 の形式で表示し、解析できない場合は "---"
        annualCellDisplayTempScheduledDateFrom = fromDate.parseStringToLocalDate()?.let {
            "${it.year}/${it.monthValue}"
        }  ?: "---"
        // Derived independently of the FROM label, so one side can show a month while the other
        // shows "---".
        annualCellDisplayTempScheduledDateTo = toDate.parseStringToLocalDate()?.let {
            "${it.year}/${it.monthValue}"
        }  ?: "---"
    }
    // Returns null instead of throwing, so init can fall back with the elvis operator.
    private fun String.parseStringToLocalDate():LocalDate?{
        return try{
            // The text must be year-month-day separated by hyphens with nothing after it. LENIENT
            // lets out-of-range parts roll over, so "2024-13-1" resolves to 2025-01-01 and shows
            // "2025/1".
            LocalDate.parse(this,DateTimeFormatter.ofPattern("yyyy-M-d").withResolverStyle(ResolverStyle.LENIENT))
        }catch(e:DateTimeParseException){
            null
        }
    }

    /**
     * 配送受領確認フラグを変更した新しいインスタンスを作成
     */
    fun withDeliveryReceiptCheckFlag(newFlag: Boolean): ZenneRoOrder {
        // The receiver is unchanged, so callers must replace their stored item with the returned
        // one.
        return copy(deliveryReceiptCheckFlg = newFlag)
    }

    /**
     * お気に入りフラグを変更した新しいインスタンスを作成
     */
    fun withFavoriteCheckFlag(newFlag: Boolean): ZenneRoOrder {
        // Same copy behaviour, replacing only favoriteFlg.
        return copy(favoriteFlg = newFlag)
    }
}
