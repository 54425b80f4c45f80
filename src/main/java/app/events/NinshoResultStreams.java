package app.events;

import jp.telrelia.app.api.error.ApiException;
import jp.telrelia.app.model.ninsho.NinshoPersonalConfirmResponseInterface;
import jp.telrelia.app.model.onestop.ninsho.OneStopVerifyingScannedCardResult;

/**
 * Unlike f and n, u1 uses A7.h_2 itself, not its nested a_2 type.
 */
public interface NinshoResultStreams {
  T5.c_2<OneStopVerifyingScannedCardResult> V0();

  T5.c_2<z2.a_2<NinshoPersonalConfirmResponseInterface, A7.h_2.a_2>> e0();

  T5.c_2<z2.a_2<ia.r_2, A7.h_2.a_2>> f();

  T5.c_2<z2.a_2<ia.r_2, A7.h_2.a_2>> n();

  T5.c_2<z2.a_2<Boolean, ApiException>> q1();

  T5.c_2<z2.a_2<ia.r_2, A7.h_2>> u1();
}
