package app.service

import app.ui.ResultExtractor
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import jp.telrelia.app.api.badge.BadgeApi
import jp.telrelia.app.model.badge.BadgeResponseInterface

/**
 * The badge requests behind app.api.flow.ActionCreator: send clears the donation history badge of
 * a year, fetch reads the badge counts (newsOnlyFlg as in BadgeApi.NewsOnlyFlg).
 */
class ApiService @Inject constructor(private val badgeApi: BadgeApi) {
    fun send(year: String): Completable = badgeApi.delete(year)

    fun fetch(newsOnlyFlg: Int, year: String): Single<BadgeResponseInterface> =
        badgeApi.get(year, newsOnlyFlg, 0).map { ResultExtractor(2)(it) as BadgeResponseInterface }
}
