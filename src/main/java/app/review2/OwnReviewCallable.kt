package app.review2

import app.dispatch.ResponseMapper
import io.reactivex.Single
import io.reactivex.SingleSource
import java.util.concurrent.Callable
import jp.telrelia.app.model.review.ReviewOwnResponseInterface
import org.threeten.bp.LocalDate

/**
 * Fetches one page of the user's own reviewable products for ReviewRepository.getOwnReviewList;
 * the second argument names the year of the orders (this year when missing).
 */
class OwnReviewCallable(
    private val repository: ReviewRepository,
    private val page: Int?,
    private val year: String?,
) : Callable<SingleSource<ReviewOwnResponseInterface>> {
    override fun call(): SingleSource<ReviewOwnResponseInterface> =
        repository.api.getReviewOwnList(page, year?.toIntOrNull() ?: LocalDate.now().year)
            .map { ResponseMapper(5).invoke(it) as ReviewOwnResponseInterface }
}
