package onestop

/** Listener bound to the close button of the request-complete layout. */
interface CloseHostListener {
    fun closeHost()
}
