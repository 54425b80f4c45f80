package newslist

/**
 * Screens a notice can lead to, opened by the notice list.
 */
interface NewsNavigator {
    fun openDonationCertificate(year: String)

    fun goToHomeTab(tabId: Int)

    fun openNewsItem(newsId: Long)
}
