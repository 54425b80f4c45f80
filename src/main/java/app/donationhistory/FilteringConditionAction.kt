/*
 * Defines the filtering-condition actions for the donation history list: clearing all conditions,
 * applying the condition fetch API result, and setting one parameter's value, which may be null.
 */
package app.donationhistory

import jp.telrelia.app.api.error.ApiException
import app.flux2.Action
import jp.telrelia.app.model.filtering.FilteringConditionMapValue
import jp.telrelia.app.model.filtering.FilteringConditionParameterName
import jp.telrelia.app.model.filtering.donationhistory.DonationHistoryListFilteringConditionResponse

/**
 * 機能：寄附履歴一覧・絞込み
 */
sealed class FilteringConditionAction : Action {

    /**
     * A singleton object, so every reset is the same instance and carries no data.
     */
    object ResetConditions : FilteringConditionAction()

    /**
     * 機能：絞込み条件取得APIの実行結果を適用する
     */
    data class SetGettingConditionResult(
        val result: app.result.Result<DonationHistoryListFilteringConditionResponse, ApiException>
    ) : FilteringConditionAction()

    /**
     * 機能：絞込み条件を更新する
     */
    data class UpdateCondition(
        val parameterName: FilteringConditionParameterName,
        val conditionMapValue: FilteringConditionMapValue?
    ) : FilteringConditionAction()

    /**
     * Update is only a second name that builds the same UpdateCondition, so calls through either
     * name with equal arguments produce equal data class actions.
     */
    companion object {
        /** The filter pages' name for [UpdateCondition]. */
        fun Update(parameterName: FilteringConditionParameterName, conditionMapValue: FilteringConditionMapValue?) =
            UpdateCondition(parameterName, conditionMapValue)
    }
}
