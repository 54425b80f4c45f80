package app.flux

/** A state value held by a store; [Value] carries one that may be null. */
sealed class FluxState {
    class Value<T>(val value: T?) : FluxState()
}
