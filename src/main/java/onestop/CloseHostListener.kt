package onestop

/** The completion fragment: the screen's binding holds it (ShopDetailViewModel); closeHost leaves the application. */
interface CloseHostListener : ShopDetailViewModel {
    fun closeHost()
}
