/*
 * Groups the location, referrer and values for one tracking send, built through a nested Builder
 * that can start empty, from an initializer, or from a copy of an existing parameter. No field is
 * required: the private constructor replaces null with Location.empty, Referrer.empty or an empty
 * TrackingValues. validate() checks only the values.
 */
package jp.co.elviro.rtoaster.core.data

/**
 * トラッキングデータの送信に必要な情報を表します。
 */
class TrackingParameter
{
    /**
     * [TrackingParameter]のインスタンスを生成します。
     */
    private constructor(builder: Builder)
    {
        this.location = builder.location ?: Location.empty
        this.referrer = builder.referrer ?: Referrer.empty
        // A new empty TrackingValues is built each time values is left null.
        this.values = builder.values ?: TrackingValues.Builder().build()
    }

    constructor(parameter: TrackingParameter):
            this(Builder(parameter))
    constructor(initializer: Builder.() -> Unit):
            this(Builder(initializer))
    constructor(parameter: TrackingParameter, initializer: Builder.() -> Unit):
            this(Builder(parameter, initializer))

    /**
     * トラッキングを行う際の現在位置を取得します。
     */
    val location: Location

    /**
     * トラッキングを行う際のリファラを取得します。
     */
    val referrer: Referrer

    /**
     * トラッキングの際に付加される値を表す [TrackingValues] を取得します。
     */
    val values:TrackingValues

    // Location and referrer are not checked here; only values.validate() is called.
    internal fun validate()
    {
        values.validate()
    }

    // Setters accept null, which clears the field so that build() falls back to the empty default.
    class Builder
    {
        /**
         * トラッキングを行う際の現在位置を設定します。
         */
        fun location(location: Location?): Builder
        {
            this.location = location;
            return this;
        }

        /**
         * トラッキングを行う際のリファラを設定します。
         */
        fun referrer(referrer: Referrer?): Builder
        {
            this.referrer = referrer;
            return this;
        }

        /**
         * トラッキングを行う際の値を設定します。
         */
        fun values(values: TrackingValues?): Builder
        {
            this.values = values;
            return this;
        }

        /**
         * [TrackingParameter]のインスタンスを生成します。
         */
        fun build(): TrackingParameter =
            TrackingParameter(this)

        /**
         * [TrackingParameter]のビルダーインスタンスを生成します。
         */
        constructor()
        {
        }

        constructor(initializer: Builder.() -> Unit): this()
        {
            initializer()
        }

        /**
         * [TrackingParameter]のビルダーインスタンスをパラメータで初期化します。
         */
        constructor(parameter: TrackingParameter): this()
        {
            // The same Location, Referrer and TrackingValues objects are shared with the source
            // parameter through these assignments.
            location = parameter.location
            referrer = parameter.referrer
            values = parameter.values
        }

        constructor(parameter: TrackingParameter, initializer: Builder.() -> Unit): this(parameter)
        {
            // Runs after the copy, so the initializer's assignments override the copied fields.
            initializer()
        }

        var location: Location? = null
        var referrer: Referrer? = null
        var values: TrackingValues? = null
    }
}
