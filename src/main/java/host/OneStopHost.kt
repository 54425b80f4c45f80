package host

/** Activity hosting the one-stop screens; the screens call it to leave the flow. */
interface OneStopHost {
    fun close()
    fun onBatchSelectFinished() {}
}
