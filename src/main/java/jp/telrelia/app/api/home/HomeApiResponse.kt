/*
 * Response model for the home settings API: Moshi's Json annotation, imported here as q_2, binds
 * each snake_case JSON key to a Kotlin property. The response carries the shared status and a
 * nullable error through the two interfaces, plus a nullable result. Inside result, detail, tabs,
 * the special date config and the update notification config are each nullable on their own. The
 * nested detail, to-do, date and notification classes implement model interfaces from the
 * model.home package, so code outside this package can use the parsed values through those
 * interfaces.
 */
package jp.telrelia.app.api.home

import com.squareup.moshi.Json as q_2
import jp.telrelia.app.api.ApiResponseErrorInterface
import jp.telrelia.app.api.ApiResponseStatusInterface
import jp.telrelia.app.model.ZonedDateTimeYYYYMMDDHHMMSS
import jp.telrelia.app.model.home.HomeChildTabListKind
import jp.telrelia.app.model.home.HomeContributionInterface
import jp.telrelia.app.model.home.HomeDeductionInterface
import jp.telrelia.app.model.home.HomeDetailInterface
import jp.telrelia.app.model.home.HomeReviewInterface
import jp.telrelia.app.model.home.HomeSpecialDateConfigInterface
import jp.telrelia.app.model.home.HomeTabListKind
import jp.telrelia.app.model.home.HomeToDoDonationCertificateInterface
import jp.telrelia.app.model.home.HomeToDoInterface
import jp.telrelia.app.model.home.HomeToDoOneStopInterface
import jp.telrelia.app.model.home.HomeToDoTaxReturnInterface
import jp.telrelia.app.model.home.UpdateNotificationConfigInterface
import org.threeten.bp.ZonedDateTime

/*
 * 「ホーム設定」APIのレスポンス
 */
class HomeApiResponse(
	override val status: ApiResponseStatusInterface.StatusResponse,
	override val error: ApiResponseErrorInterface.ErrorResponse?,
	val result: ResultResponse?
) : ApiResponseStatusInterface, ApiResponseErrorInterface {

	/**
	 * Only common has a default, so it is an empty list rather than null when a default is
	 * applied. Its elements are typed Any, so no structure is imposed on them. The other four
	 * fields have no default and are nullable, so callers must handle each one being missing
	 * separately.
	 */
	data class ResultResponse(
		@q_2(name = "common")
		val common: List<Any> = emptyList(),

		@q_2(name = "detail")
		val detail: Detail?,

		@q_2(name = "tabs")
		val tabs: Tabs?,

		@q_2(name = "special_date_config")
		val specialDateConfig: SpecialDateConfig?,

		@q_2(name = "update_notification_config")
		val updateNotificationConfig: UpdateNotificationConfig?
	)

	/*
	 * 詳細情報レスポンス(detail)
	 */
	data class Detail (
		@q_2(name = "customer_name")
		override val customerName: String,

		@q_2(name = "onestop_flg")
		override val isOneStopEnabled: Boolean,

		@q_2(name = "deduction")
		override val deduction: Deduction,

		@q_2(name = "donation")
		override val contribution: Contribution,

		@q_2(name = "review")
		override val review: Review,

		@q_2(name = "todo")
		override val todo: ToDo
	) : HomeDetailInterface

	/**
	 * deductionLimit may be null, while orderPriceTotal is always present. Both are Long, so large
	 * totals fit without overflowing Int.
	 */
	data class Deduction(
		@q_2(name = "deduction_limit")
		override val deductionLimit: Long?,

		@q_2(name = "order_price_total")
		override val orderPriceTotal: Long
	) : HomeDeductionInterface

	/**
	 * Holds the donation_numer and donation_denom pair under contribution-named properties.
	 * Nothing here divides the two values, so a zero donationDenom is not checked at this point.
	 */
	data class Contribution(
		@q_2(name = "donation_numer")
		override val donationNumer: Long,

		@q_2(name = "donation_denom")
		override val donationDenom: Long
	) : HomeContributionInterface

	/**
	 * Review keeps the same numer and denom Long pair shape as Contribution.
	 */
	data class Review(
		@q_2(name = "review_numer")
		override val reviewNumer: Long,

		@q_2(name = "review_denom")
		override val reviewDenom: Long
	): HomeReviewInterface

	/**
	 * All three to-do groups are non-null. In OneStop and TaxReturn the numer field is a var, so
	 * it can change after parsing; because these are data classes, that change also alters their
	 * equals and hashCode results.
	 */
	data class ToDo(
		@q_2(name = "onestop")
		override val oneStop: OneStop,

		@q_2(name = "tax_return")
		override val taxReturn: TaxReturn,

		@q_2(name = "donation_certificate")
		override val donationCertificate: DonationCertificate
	) : HomeToDoInterface

	/*
	 * オンラインワンストップ申請通知用項目(onestop)
	 */
	data class OneStop(
		@q_2(name = "onestop_numer")
		override var oneStopNumer: Long,

		@q_2(name = "onestop_denom")
		override val oneStopDenom: Long
	) : HomeToDoOneStopInterface

	/*
	 * 申告相談管理通知用項目(tax_return)
	 */
	data class TaxReturn(
		@q_2(name = "tax_return_numer")
		override var taxReturnNumer: Long,

		@q_2(name = "tax_return_denom")
		override val taxReturnDenom: Long,

		@q_2(name = "tax_return_fix")
		override val taxReturnFix: Long
	) : HomeToDoTaxReturnInterface

	/*
	 * 申告相談管理通知用項目(donation_certificate)
	 */
	data class DonationCertificate(
		@q_2(name = "donation_certificate_numer")
		override val donationCertificateNumer: Long,

		@q_2(name = "donation_certificate_denom")
		override val donationCertificateDenom: Long
	) : HomeToDoDonationCertificateInterface

	/*
	 * タブ関連(tabs)
	 */
	data class Tabs(
		@q_2(name = "tabs_list")
		val tabsList: List<TabsListItem>
	)

	/**
	 * tabId is an Int, while the child ids in ChildTabsListItem are Strings; defaultChildTab is a
	 * String, the same type as childTabId. listParam holds untyped Any values, and every field
	 * after listKind is nullable.
	 */
	data class TabsListItem(
		@q_2(name = "tab_id")
		val tabId: Int,

		@q_2(name = "name")
		val name: String,

		@q_2(name = "list_kind")
		val listKind: HomeTabListKind,

		@q_2(name = "list_param")
		val listParam: Map<String, Any>?,

		@q_2(name = "list_url")
		val listUrl: String?,

		@q_2(name = "default_child_tab")
		val defaultChildTab: String?,

		@q_2(name = "icon_kind")
		val iconKind: Int?,

		@q_2(name = "need_login_flg")
		val needLoginFlg: Boolean?,

		@q_2(name = "child_tabs_list")
		val childTabsList: List<ChildTabsListItem>?
	)

	/**
	 * A child tab has no child list of its own, so tabs nest only one level deep. Its listKind
	 * uses HomeChildTabListKind rather than HomeTabListKind.
	 */
	data class ChildTabsListItem(
		@q_2(name = "child_tab_id")
		val childTabId: String,

		@q_2(name = "name")
		val name: String,

		@q_2(name = "list_kind")
		val listKind: HomeChildTabListKind,

		@q_2(name = "list_param")
		val listParam: Map<String, Any>?,

		@q_2(name = "list_url")
		val listUrl: String?
	)

	/*
	 * 通常/繁忙期パターン情報(special_date_config)
	 */
	data class SpecialDateConfig(
		@q_2(name = "from_datetime") @ZonedDateTimeYYYYMMDDHHMMSS
		override val fromDateTime: ZonedDateTime,

		@q_2(name = "to_datetime") @ZonedDateTimeYYYYMMDDHHMMSS
		override val toDateTime: ZonedDateTime,

		@q_2(name = "pattern_id")
		override val patternId: Int
	) : HomeSpecialDateConfigInterface

	/*
	 * アプリ更新通知用項目(update_notification_config)
	 */
	data class UpdateNotificationConfig(
		@q_2(name = "title")
		override val title: String?,

		@q_2(name = "message")
		override val message: String?,

		@q_2(name = "is_available")
		override val isAvailable: Boolean
	) : UpdateNotificationConfigInterface
}
