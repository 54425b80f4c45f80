package app.events;

import java.util.List;

import jp.telrelia.app.api.error.ApiException;
import jp.telrelia.app.api.error.ApiUnknownError;
import jp.telrelia.app.model.home.HomeDetailInterface;
import jp.telrelia.app.model.home.HomeTab;
import jp.telrelia.app.model.home.UpdateNotificationConfigInterface;

/**
 * Every accessor except X returns T5.b_2, and most wrap their payload in A2.b_2.
 */
public interface HomeStreams {
  T5.b_2<A2.b_2<ApiUnknownError>> E();

  T5.b_2<B7.b_2> L1();

  T5.b_2<A2.b_2<HomeDetailInterface>> R();

  T5.b_2<A2.b_2<List<HomeTab>>> S1();

  T5.c_2<J8.O.a_2> X();

  T5.b_2<A2.b_2<UpdateNotificationConfigInterface>> e1();

  T5.b_2<Boolean> p0();

  T5.b_2<A2.b_2<ia.i_2<ApiException, Boolean>>> s0();
}
