package app.flux3

/** Something a screen holds that ends its work when the screen goes (subscriptions, pending requests). */
interface Releasable {
    fun release()
}
