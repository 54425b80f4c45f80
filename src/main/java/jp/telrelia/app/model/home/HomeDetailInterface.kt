/*
 * Groups the home detail data: a customer name, a one-stop flag, and non-null contribution,
 * deduction, review and to-do sub-models.
 */
package jp.telrelia.app.model.home

interface HomeDetailInterface {
    val customerName: String // 表示名称（お客様名称）
    val isOneStopEnabled: Boolean // Trueのとき：ワンストップ表示可能
    val contribution: HomeContributionInterface
    val deduction: HomeDeductionInterface
    val review: HomeReviewInterface
    val todo: HomeToDoInterface
}
