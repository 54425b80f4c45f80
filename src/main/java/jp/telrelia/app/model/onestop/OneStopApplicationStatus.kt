/*
 * Lists the one-stop application progress states, with a boolean helper for each kind of state.
 * valueOf derives the state from a server code plus a flag for an in-progress application
 * elsewhere, and that flag overrides the code.
 */
package jp.telrelia.app.model.onestop

import java.io.Serializable

/**
 * ワンストップ特例申請進捗状態
 */
enum class OneStopApplicationStatus(val code: Int) : Serializable {
    NONE(0),  // 申請中
    DOCUMENT_COMPLETED(1),  // 申請完了（書面）
    ONLINE_COMPLETED(2),  // 申請完了（電子申請）
    NO_APPLICATION(3),  // 未申請
    DUPLICATION(101); // 申請中（他サービスと重複）

    val isApplyingNone: Boolean
        get() = this == NONE

    // 申請完了（書面）、申請完了（電子申請）が完了状態
    val isCompleted: Boolean
        get() = when (this) {
            DOCUMENT_COMPLETED, ONLINE_COMPLETED -> true
            else -> false
        }

    // 申請中（他サービスと重複）
    val isDuplicated: Boolean
        get() = this == DUPLICATION

    val isNoApplication: Boolean
        get() = this == NO_APPLICATION

    companion object {

        /**
         * 申請状態
         * @param code 申請状態コード
         * @param isApplyStatusSummaryProcessing 申請者特例申請状態表示（他サービスでの申請中フラグが立っているとtrue）
         * @return 申請状態（不正値はNONEを返す）
         */
        fun valueOf(code: Int, isApplyStatusSummaryProcessing: Boolean?): OneStopApplicationStatus {
            // Only an explicit true yields DUPLICATION; null and false fall through to the code.
            if (isApplyStatusSummaryProcessing == true) {
                return DUPLICATION
            }
            // Code 101 never maps to DUPLICATION here, and an unknown code such as 5 returns NONE,
            // the same as an in-progress application.
            return when (code) {
                0 -> NONE
                1 -> DOCUMENT_COMPLETED
                2 -> ONLINE_COMPLETED
                3 -> NO_APPLICATION
                else -> NONE
            }
        }
    }
}
