/*
 * Eight relay accessors: a new subscriber to any BehaviorRelay here gets its latest value at once,
 * whereas X delivers only what arrives after subscribing.
 */
package app.events;

import com.gojuno.koptional.Optional;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import java.util.List;

import jp.telrelia.app.api.error.ApiException;
import jp.telrelia.app.api.error.ApiUnknownError;
import jp.telrelia.app.model.home.HomeDetailInterface;
import jp.telrelia.app.model.home.HomeTab;
import jp.telrelia.app.model.home.UpdateNotificationConfigInterface;
import kotlin.Pair;

/**
 * Every accessor except X returns a BehaviorRelay, and most wrap their payload in Optional.
 */
public interface HomeStreams {
  /**
   * Relays reject null, so Optional.None stands in for having no value.
   */
  BehaviorRelay<Optional<ApiUnknownError>> E();

  BehaviorRelay L1();

  BehaviorRelay<Optional<HomeDetailInterface>> R();

  BehaviorRelay<Optional<List<HomeTab>>> homeTabs();

  PublishRelay X();

  BehaviorRelay<Optional<UpdateNotificationConfigInterface>> e1();

  /**
   * Plain Boolean with no None case, so once set it always holds true or false.
   */
  BehaviorRelay<Boolean> isLoggedIn();

  BehaviorRelay<Optional<Pair<ApiException, Boolean>>> s0();
}
