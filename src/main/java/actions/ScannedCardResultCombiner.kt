/*
 * An RxJava BiFunction that merges two Result values into one scanned-card verification result,
 * which succeeds only when both inputs succeed.
 */
package actions

import app.error.NinshoError
import app.result.Result
import io.reactivex.functions.BiFunction
import jp.telrelia.app.model.ninsho.NinshoCertBasicInfoInterface
import jp.telrelia.app.model.onestop.ninsho.OneStopVerifyingScannedCardResult

class ScannedCardResultCombiner<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {
  override fun apply(t1: T1, t2: T2): R {
    val newT2 = t2 as Result<*,*>
    val newT1 = t1 as Result<*,*>
    return when {
      // Only the second result's value becomes the success payload. On failure, each side's error
      // is passed through in order, or null if that side succeeded.
      newT1 is Result.Success && newT2 is Result.Success -> OneStopVerifyingScannedCardResult.Success(newT2.value as NinshoCertBasicInfoInterface)
      else -> OneStopVerifyingScannedCardResult.Failure(
          (newT1 as? Result.Failure)?.error as NinshoError?,
          (newT2 as? Result.Failure)?.error as NinshoError?
      )
    } as R
  }
}
