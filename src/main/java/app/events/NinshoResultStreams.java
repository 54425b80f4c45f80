package app.events;

import app.result.Result;
import com.jakewharton.rxrelay2.PublishRelay;
import jp.telrelia.app.api.error.ApiException;
import jp.telrelia.app.model.ninsho.NinshoPersonalConfirmResponseInterface;
import kotlin.Unit;

/**
 * The failures are app.error.NinshoError (f and n: one nested subtype of it, u1: NinshoError itself),
 * and verifyingScannedCardResults carries OneStopVerifyingScannedCardResult; both stay out of the
 * build for now, so these relays name Exception and a raw element until they come in.
 */
public interface NinshoResultStreams {
  PublishRelay verifyingScannedCardResults();

  PublishRelay<Result<NinshoPersonalConfirmResponseInterface, Exception>> ninshoPersonalConfirmResult();

  PublishRelay<Result<Unit, Exception>> f();

  PublishRelay<Result<Unit, Exception>> n();

  PublishRelay<Result<Boolean, ApiException>> ninshoFlagResult();

  PublishRelay<Result<Unit, Exception>> u1();
}
