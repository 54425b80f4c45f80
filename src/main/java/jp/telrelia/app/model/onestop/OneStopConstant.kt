/*
 * Shared limits and timeouts for the one-stop feature.
 */
package jp.telrelia.app.model.onestop

/**
 * ワンストップ特例制度専用
 */
object OneStopConstant {
    const val APPLYING_SHOP_COUNT_LIMIT = 5

    const val APPLYING_SHOP_COUNT_LIMIT_WITH_ALERT = APPLYING_SHOP_COUNT_LIMIT + 1
    const val SESSION_TIMEOUT_SECONDS = 60 * 90L //5400 :90分

    const val ONLINE_APPLICATION_COUNT_LIMIT = 10
    const val MAX_APPLY_ORDER = 10

    /** アプリUI側の期限切れの経過時間（タイムアウト） */
    const val APP_UI_TIMEOUT_MILLISECONDS = SESSION_TIMEOUT_SECONDS * 1000 / 3
}
