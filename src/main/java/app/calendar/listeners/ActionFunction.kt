/*
 * Runs one of several callback actions chosen by an integer kind: each branch casts the stored
 * target to one screen, store or view model type, casts the argument to the type it expects, and
 * acts on it. Most branches return Unit, and a mismatched target or argument makes the cast throw.
 */
package app.calendar.listeners

import app.callbacks5.HomeViewModel
import app.collections2.CollectionJoiner
import app.dialog.DialogUtils
import app.events.AppStore
import app.events.applyFavoriteFlags
import app.mapper.Base64Text
import app.mapper.errorsOf
import app.mapper.successValuesOf
import app.messaging.AppCookieManager
import app.onestop.cardscan.CardScanFragment
import app.onestop.error.OneStopErrorType
import app.onestop.error.OneStopErrorType.ErrorGroup10And14
import app.onestop.error.OneStopErrorType.ErrorGroup11
import app.onestop.error.OneStopErrorType.ErrorGroup19
import app.onestop.error.OneStopErrorType.ErrorGroupAeAw
import app.onestop2.LoadingState
import app.result.Result
import app.reviewhistory.ReviewHistoryFragment
import app.util.setCookieForHost
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.api.error.ApiStatusCodeError
import jp.telrelia.app.model.review.ReviewOwnResponseInterface
import jp.telrelia.app.ui.registration.RegistrationActivity
import jp.telrelia.app.ui.tutorial.TutorialActivity
import org.threeten.bp.YearMonth
import review.BelroRaViewModel

/**
 * kind picks the branch in invoke and target must match the type that branch casts to, so one
 * instance always runs the same action.
 */
internal class ActionFunction(
	private val kind: kotlin.Int,
	private val target: Any,
) : (Any?) -> Any? {
	
	@Suppress("UNCHECKED_CAST")
	override fun invoke(p1: Any?): Any? {
		// Kinds 0, 2 to 7 and 10 are matched explicitly, and any other value is treated as a
		// BelroRaViewModel call.
		return when (kind) {
			
			0 -> (target as MonthlyCalendarFragment).run {
				p1 as YearMonth
				firebaseAnalyticsDispatcher.trackMonthSelected(activity,
					p1.year, p1.monthValue)
				Unit
			}
			2 -> (target as TutorialActivity).run {
				p1 as Boolean
				finishTutorial()
				Unit
			}
			3 -> (target as AppCookieManager).run {
				p1 as Unit
				// An empty value with max-age=0 expires the token cookie for baseUrl at once, and
				// flush then writes the cookie store out.
				cookieManager.run {
					setCookieForHost(baseUrl, "$tokenCookieName=; max-age=0")
					flush()
				}
			}
			4 -> (target as ReviewHistoryFragment).run {
				p1 as Int
				contactViewModel.setYear(p1.toString())
				Unit
			}
			5 -> (target as CardScanFragment).run {
				p1 as ApiException
				// A my-number error goes to the host activity's error view only if that activity
				// is a LoadingState, and is dropped otherwise; other exceptions open a dialog.
				if (p1 is ApiStatusCodeError.OneStopMyNumberError) {
					val activity = activity
					if (activity is LoadingState) {
						activity.showError(ErrorGroupAeAw, null)
					}
				} else {
					DialogUtils.ErrorDialogHelper.show(p1, childFragmentManager)
				}
				Unit
			}
			6 -> (target as LoadingState).run {
				// Only ErrorGroup19 gets a joined code list; every other type passes null codes.
				val codes = when (p1) {
					ErrorGroup10And14,
					ErrorGroup11, -> null
					ErrorGroup19, -> CollectionJoiner.join(ErrorGroup19.codes)
					ErrorGroupAeAw, -> null
					else -> null
				}
				showError(p1 as OneStopErrorType, codes)
				Unit
			}
			7 -> (target as AppStore).run {
				p1 as ReviewOwnResponseInterface
				applyFavoriteFlags(p1.reviewList)
				Unit
			}
			10 -> (target as RegistrationActivity).run {
				p1 as Unit
				progressHud.dismiss()
				Unit
			}
			else -> (target as BelroRaViewModel).run {
				p1 as Result<*, *>
				loading.accept(false)
				Unit
			}
		}
	}
}
