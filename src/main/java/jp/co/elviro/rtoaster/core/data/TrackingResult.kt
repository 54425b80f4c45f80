/*
 * Holds the outcome of a tracking call: the location used and an optional timestamp. resultType is
 * always SUCCESS.
 */
package jp.co.elviro.rtoaster.core.data

/**
 * トラッキングの結果を表します。
 *
 * @constructor トラッキングのロケーションとタイムスタンプからインスタンスを生成します。
 * @property trackingTimestamp トラッキングの際のタイムスタンプを取得します。
 * @property trackingLocation トラッキングに利用したロケーションを取得します。
 */
class TrackingResult(trackingLocation: Location, trackingTimestamp: Long?): ITrackingResult
{
    override val trackingLocation: Location

    override val trackingTimestamp: Long?

    override val resultType: IApiResult.ResultType

    init
    {
        this.trackingLocation = trackingLocation
        this.trackingTimestamp = trackingTimestamp
        resultType = IApiResult.ResultType.SUCCESS
    }
}
