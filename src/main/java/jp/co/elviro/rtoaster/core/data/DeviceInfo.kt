package jp.co.elviro.rtoaster.core.data

import android.util.Size

/**
 * デバイス情報データクラス.
 */
data class DeviceInfo(
    /** osName 端末OSの種類 */
    val osName: String,
    /** osVersionName OSのバージョン名 *.#.# */
    val osVersionName: String,
    /** osVersionCode OSのバージョンコード */
    val osVersionCode: Int,
    /** modelName 端末のメーカー名・モデル名 */
    val modelName: String,
    /** deviceName 端末名 */
    val deviceName: String,
    /**
     * displaySize 画面サイズ（幅×高さ）
     */
    val displaySize: Size
)
