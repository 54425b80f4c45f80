/*
 * Holds every relay that the app's screens and action binders share, all created once as fields,
 * and hands them out through HomeViewModelContract accessors that return fields and create
 * nothing. Several accessors lead to one relay. This happens either through a field initialised
 * from another field or through a getter that returns a relay under another name, so a value
 * accepted under one name reaches subscribers of the other. Relays created with a default give
 * each new subscriber that value at once. The other behavior relays make subscribers wait for a
 * first accept, and publish relays replay nothing.
 */
package app.events;

import jp.telrelia.app.model.review.ReviewOwnResponseInterface;
import jp.telrelia.app.model.review.ReviewOwnProductItemListPaging;
import app.flux3.ActionRelay;
import app.result.Result;
import com.gojuno.koptional.None;
import com.gojuno.koptional.Optional;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import java.util.List;
import java.util.Map;
import java.util.Set;
import jp.telrelia.app.api.error.ApiException;
import jp.telrelia.app.model.badge.BadgeResponseInterface;
import jp.telrelia.app.api.error.ApiUnknownError;
import jp.telrelia.app.model.filtering.FilteringConditionMapValue;
import jp.telrelia.app.model.filtering.FilteringConditionParameterName;
import jp.telrelia.app.model.home.HomeDetailInterface;
import jp.telrelia.app.model.home.HomeTab;
import jp.telrelia.app.model.home.SpecialDateColorPattern;
import jp.telrelia.app.model.home.UpdateNotificationConfigInterface;
import jp.telrelia.app.model.manage.ToDoResponseInterface;
import jp.telrelia.app.model.ninsho.NinshoPersonalConfirmResponseInterface;
import jp.telrelia.app.model.password.reissue.EldeZaResponseInterface;
import jp.telrelia.app.model.product.ProductListPaging;
import jp.telrelia.app.model.password.strength.PasswordStrengthResponseInterface;
import jp.telrelia.app.model.review.ReviewListPaging;
import jp.telrelia.app.model.search.result.SearchResultPageItem;
import jp.telrelia.app.model.review.ReviewListTotalCountResponseInterface;
import kotlin.Pair;
import jp.telrelia.app.model.zennero.MonthlyCalendarItem;
import kotlin.Unit;
import org.threeten.bp.YearMonth;

/**
 * The app-wide Rx state store: one relay per accessor of HomeViewModelContract, each made once
 * with the store. The application component holds a single instance. State accessors are
 * BehaviorRelays (they keep the latest value), event accessors PublishRelays. Actions reach the
 * store through the dispatcher; the binders in this package (bind, bindSessionEvents, ...) feed
 * the relays from it on {@link #scheduler} and add their subscriptions to {@link #disposables}.
 */
public class AppStore implements HomeViewModelContract {
  /**
   * Final and set by the constructor, this is the only value the store takes from outside. Every
   * relay below is built by its own field initialiser, which Java runs before the constructor
   * body.
   */
  public final ActionRelay dispatcher;
  /**
   * AndroidSchedulers.mainThread() posts to the main looper, so whatever is observed on it runs on
   * the UI thread. Blocking work scheduled there would stall drawing and input.
   */
  public final Scheduler scheduler = AndroidSchedulers.mainThread();
  /**
   * A single CompositeDisposable serves the whole store. dispose() ends every subscription added
   * so far and disposes any added afterwards at once, so nothing new can be bound after it.
   * clear() ends the current subscriptions but keeps the container usable.
   */
  public final CompositeDisposable disposables = new CompositeDisposable();

  /**
   * RxRelay rejects null in accept and createDefault, so absence is written as None. A subscriber
   * joining now receives None at once. After an Optional holding an ApiUnknownError is accepted, a
   * subscriber joining later receives that Optional first instead.
   */
  private final BehaviorRelay<Optional<ApiUnknownError>> E = BehaviorRelay.<Optional<ApiUnknownError>>createDefault(None.INSTANCE);
  /**
   * Created without a default, so subscribers get nothing until the first accept, and getValue()
   * returns null until then. Because it is typed Object, any value passes.
   */
  private final BehaviorRelay<Object> L1 = BehaviorRelay.create();
  /**
   * Starts at None. getHomeDetail() returns this same relay, so a value accepted through R() or
   * getHomeDetail() reaches the subscribers of both.
   */
  private final BehaviorRelay<Optional<HomeDetailInterface>> R = BehaviorRelay.<Optional<HomeDetailInterface>>createDefault(None.INSTANCE);
  private final BehaviorRelay<Optional<List<HomeTab>>> homeTabs = BehaviorRelay.<Optional<List<HomeTab>>>createDefault(None.INSTANCE);
  private final PublishRelay<Object> X = PublishRelay.create();
  private final BehaviorRelay<Optional<UpdateNotificationConfigInterface>> e1 = BehaviorRelay.<Optional<UpdateNotificationConfigInterface>>createDefault(None.INSTANCE);
  /**
   * Starts false and is a separate relay from loggedInObservable, which also starts false.
   * Accepting true on one leaves the other false, so writers and readers must use the same
   * accessor.
   */
  private final BehaviorRelay<Boolean> isLoggedIn = BehaviorRelay.createDefault(false);
  private final BehaviorRelay<Optional<Pair<ApiException, Boolean>>> s0 = BehaviorRelay.<Optional<Pair<ApiException, Boolean>>>createDefault(None.INSTANCE);
  /**
   * Raw type, like most relays below. The compiler checks nothing about what is accepted or
   * emitted here, so the producer and its readers must agree on the value type themselves.
   */
  private final PublishRelay verifyingScannedCardResults = PublishRelay.create();
  /**
   * Failures here are typed Exception, not ApiException. As a publish relay it replays nothing, so
   * a result accepted before a screen subscribes never reaches that screen.
   */
  private final PublishRelay<Result<NinshoPersonalConfirmResponseInterface, Exception>> ninshoPersonalConfirmResult = PublishRelay.create();
  /**
   * f, n and u1 have the same type, Result<Unit, Exception>, but are three different relays. Using
   * one accessor in place of another compiles and sends results to the wrong subscribers.
   */
  private final PublishRelay<Result<Unit, Exception>> f = PublishRelay.create();
  private final PublishRelay<Result<Unit, Exception>> n = PublishRelay.create();
  /**
   * Unlike the Exception-typed relays above, its failures are ApiException and its success value
   * is a Boolean.
   */
  private final PublishRelay<Result<Boolean, ApiException>> ninshoFlagResult = PublishRelay.create();
  private final PublishRelay<Result<Unit, Exception>> u1 = PublishRelay.create();
  private final BehaviorRelay oneStopStatus = BehaviorRelay.create();
  private final BehaviorRelay specialDateConfig = BehaviorRelay.create();
  private final BehaviorRelay applicationStartDateTime = BehaviorRelay.create();
  private final BehaviorRelay calendarSelection = BehaviorRelay.create();
  /**
   * Typed SpecialDateColorPattern with no default, so a first pattern must be accepted before any
   * subscriber sees one.
   */
  private final BehaviorRelay<SpecialDateColorPattern> colorPatternState = BehaviorRelay.create();
  /**
   * Separate from telreliaDonationHistoryPaging and otherDonationHistoryPaging. None of these
   * paging relays has a default, so a list subscribed before its first page is accepted sees
   * nothing rather than an empty state.
   */
  private final BehaviorRelay donationHistoryPaging = BehaviorRelay.create();
  private final BehaviorRelay favoritePageLimit = BehaviorRelay.create();
  private final BehaviorRelay favoritePageState = BehaviorRelay.create();
  private final BehaviorRelay favoriteSortMode = BehaviorRelay.create();
  /**
   * filteringConditionMap, filteringConditionRelay, filteringConditions, filteringConditionState
   * and reviewFilterMap are five distinct relays. filteringConditions and reviewFilterMap even
   * share the same Map type, so picking the wrong one still compiles.
   */
  private final BehaviorRelay filteringConditionMap = BehaviorRelay.create();
  private final BehaviorRelay filteringConditionRelay = BehaviorRelay.create();
  private final BehaviorRelay<Map<FilteringConditionParameterName, FilteringConditionMapValue>> filteringConditions = BehaviorRelay.create();
  private final BehaviorRelay filteringConditionState = BehaviorRelay.create();
  /**
   * Starts at None, so a subscriber gets an immediate value and must handle the absent case before
   * any Integer is accepted.
   */
  private final BehaviorRelay<Optional<Integer>> filteringStatus = BehaviorRelay.<Optional<Integer>>createDefault(None.INSTANCE);
  /**
   * Raw, but defaulted to None, so whatever type later values have, the first value a new
   * subscriber sees before any accept is None.
   */
  private final BehaviorRelay account = BehaviorRelay.createDefault(None.INSTANCE);
  private final BehaviorRelay bannerItems = BehaviorRelay.create();
  /**
   * Defaults to None. The userIdC field further down is initialised from this one, so getData()
   * and userIdC() return the same relay. This declaration must stay above userIdC, because Java
   * rejects a field initialiser that refers by simple name to a field declared later.
   */
  private final BehaviorRelay data = BehaviorRelay.createDefault(None.INSTANCE);
  /**
   * Not what getLoginState() returns: that getter hands out webLoginState, while loginState()
   * returns this relay. From Kotlin, getLoginState() reads as the property loginState, so
   * store.loginState and store.loginState() are two different relays.
   */
  private final BehaviorRelay loginState = BehaviorRelay.create();
  private final BehaviorRelay pendingBanners = BehaviorRelay.create();
  private final BehaviorRelay productListLayoutTypes = BehaviorRelay.create();
  private final BehaviorRelay productReviewListPaging = BehaviorRelay.create();
  /**
   * Many relays named for events or results are publish relays, but this one is a behavior relay
   * starting at None. Each new subscriber first gets None or the latest value.
   */
  private final BehaviorRelay responseEvents = BehaviorRelay.createDefault(None.INSTANCE);
  private final BehaviorRelay reviewFormResult = BehaviorRelay.create();
  private final BehaviorRelay selectedChildTabIds = BehaviorRelay.create();
  private final BehaviorRelay uiState = BehaviorRelay.create();
  private final BehaviorRelay historyStream = BehaviorRelay.create();
  /**
   * Starts false, so a subscriber's first value is false until true is accepted.
   */
  private final BehaviorRelay<Boolean> isAppActive = BehaviorRelay.createDefault(false);
  private final BehaviorRelay keyword = BehaviorRelay.create();
  /**
   * loadingRelay, observeLoading and monthlyCalendarLoading are three independent Boolean relays,
   * each starting false. Setting one neither sets nor clears the others.
   */
  private final BehaviorRelay<Boolean> loadingRelay = BehaviorRelay.createDefault(false);
  private final BehaviorRelay loadingRequests = BehaviorRelay.create();
  private final BehaviorRelay loadingStream = BehaviorRelay.create();
  private final BehaviorRelay<Boolean> loggedInObservable = BehaviorRelay.createDefault(false);
  /**
   * Returned by getLoginState(), not by loginState().
   */
  private final BehaviorRelay webLoginState = BehaviorRelay.create();
  private final BehaviorRelay monthlyCalendar = BehaviorRelay.create();
  private final BehaviorRelay observeAppToken = BehaviorRelay.create();
  private final BehaviorRelay<Boolean> observeLoading = BehaviorRelay.createDefault(false);
  private final BehaviorRelay observeLoadingState = BehaviorRelay.create();
  private final BehaviorRelay observeSearchState = BehaviorRelay.create();
  private final BehaviorRelay observeState = BehaviorRelay.create();
  /**
   * Returned by both applicationStartDateTime() and oneStopApplicationStartDateTime(), so those
   * two accessors lead to one relay.
   */
  private final BehaviorRelay oneStopApplicationStartDateTime = BehaviorRelay.create();
  private final BehaviorRelay oneStopRequests = BehaviorRelay.create();
  /**
   * Typed Long with no default. It is a different relay from the one sessionExpireAt() returns
   * (oneStopUserId), so a deadline accepted here is not seen through sessionExpireAt().
   */
  private final BehaviorRelay<Long> oneStopSessionDeadline = BehaviorRelay.create();
  private final BehaviorRelay oneStopShopList = BehaviorRelay.create();
  /**
   * Optional-typed but created without a default, unlike the None-defaulted Optionals. A
   * subscriber gets nothing, not None, until the first year is accepted.
   */
  private final BehaviorRelay<com.gojuno.koptional.Optional<String>> oneStopSelectedYear = BehaviorRelay.create();
  private final BehaviorRelay oneStopTermResponses = BehaviorRelay.createDefault(None.INSTANCE);
  private final BehaviorRelay oneStopToken = BehaviorRelay.create();
  /**
   * Defaults to None. It is also handed out as oneStopOrderPaging(), whose field is initialised
   * from this one further down, so this declaration must stay above that field.
   */
  private final BehaviorRelay orderListState = BehaviorRelay.createDefault(None.INSTANCE);
  // The other-donation list's paging: its handlers set it as otherDonationHistoryPaging, its view model reads it under the list name.
  private final BehaviorRelay otherDonationHistoryPaging = BehaviorRelay.create();
  /**
   * The same object as otherDonationHistoryPaging, not a copy. Giving this field its own
   * BehaviorRelay.create() would split the two accessors, and the list's readers would stop seeing
   * what the handlers set.
   */
  private final BehaviorRelay otherDonationHistoryListPaging = otherDonationHistoryPaging;
  private final BehaviorRelay passwordState = BehaviorRelay.create();
  private final BehaviorRelay postingFormState = BehaviorRelay.createDefault(None.INSTANCE);
  private final BehaviorRelay prepareState = BehaviorRelay.create();
  private final BehaviorRelay queryParameters = BehaviorRelay.create();
  private final BehaviorRelay<Boolean> realmOpenFailedRelay = BehaviorRelay.createDefault(false);
  private final BehaviorRelay resultState = BehaviorRelay.createDefault(None.INSTANCE);
  private final BehaviorRelay reviewListCondition = BehaviorRelay.create();
  private final BehaviorRelay reviewListFilteringConditions = BehaviorRelay.create();
  /**
   * Public, and also returned by reviewListPaging(). Both reach the same relay, which starts at
   * None.
   */
  public final BehaviorRelay<Optional<ReviewListPaging>> reviewListPaging = BehaviorRelay.<Optional<ReviewListPaging>>createDefault(None.INSTANCE);
  private final BehaviorRelay<Optional<ReviewListTotalCountResponseInterface>> reviewListStatus = BehaviorRelay.<Optional<ReviewListTotalCountResponseInterface>>createDefault(None.INSTANCE);
  private final BehaviorRelay reviewOwnerId = BehaviorRelay.create();
  /**
   * Same Optional shape as reviewListPaging but without a default, so subscribers wait for a first
   * value instead of receiving None.
   */
  private final BehaviorRelay<Optional<ReviewOwnProductItemListPaging>> reviewPaging = BehaviorRelay.create();
  private final BehaviorRelay salaryWarningState = BehaviorRelay.create();
  private final BehaviorRelay saveOneStopRequestResult = BehaviorRelay.createDefault(None.INSTANCE);
  private final BehaviorRelay searchHistories = BehaviorRelay.create();
  private final BehaviorRelay selectedItems = BehaviorRelay.create();
  private final BehaviorRelay sessionExpireAt = BehaviorRelay.create();
  private final BehaviorRelay shopList = BehaviorRelay.create();
  private final BehaviorRelay startupResult = BehaviorRelay.create();
  /**
   * Starts at None and is what state() returns. getState() returns the mapsState publish relay
   * instead, and from Kotlin getState() reads as the property state.
   */
  private final BehaviorRelay state = BehaviorRelay.createDefault(None.INSTANCE);
  private final BehaviorRelay storedOrderList = BehaviorRelay.createDefault(None.INSTANCE);
  private final BehaviorRelay tabOptions = BehaviorRelay.create();
  private final BehaviorRelay tabSelection = BehaviorRelay.create();
  private final BehaviorRelay telreliaDonationHistoryPaging = BehaviorRelay.create();
  private final BehaviorRelay termUpdateDateEvents = BehaviorRelay.create();
  private final BehaviorRelay tokenRelay = BehaviorRelay.create();
  private final BehaviorRelay user = BehaviorRelay.create();
  /**
   * The publish relays start here. If r is accepted while nobody is subscribed, a screen that
   * subscribes afterwards never receives r. A screen must therefore subscribe before it triggers
   * the request whose result arrives here.
   */
  private final PublishRelay activateResult = PublishRelay.create();
  private final PublishRelay addFavoriteState = PublishRelay.create();
  /**
   * Returned by both agentResults() and ninshoResultA().
   */
  private final PublishRelay agentResults = PublishRelay.create();
  /**
   * apiErrorRelay, apiErrorResult and apiErrors are three separate relays, and only apiErrorResult
   * is typed, as Result<Object, ApiException>.
   */
  private final PublishRelay apiErrorRelay = PublishRelay.create();
  private final PublishRelay<Result<Object, ApiException>> apiErrorResult = PublishRelay.create();
  private final PublishRelay apiErrors = PublishRelay.create();
  /**
   * A Boolean publish relay: a value accepted here is seen only by current subscribers, not by one
   * that subscribes afterwards.
   */
  private final PublishRelay<Boolean> apiResultRelay = PublishRelay.create();
  private final PublishRelay applyState = PublishRelay.create();
  /**
   * badge and badgeResults are publish relays, while badgeResponse further down is a behavior
   * relay starting at None. Only badgeResponse replays its latest value.
   */
  private final PublishRelay badge = PublishRelay.create();
  private final PublishRelay badgeResults = PublishRelay.create();
  private final PublishRelay brandResponse = PublishRelay.create();
  /**
   * calendarsUpdates and calendarUpdates differ by one letter but are different relays, so a typo
   * in an accessor name compiles and splits producers from subscribers.
   */
  private final PublishRelay calendarsUpdates = PublishRelay.create();
  private final PublishRelay calendarUpdates = PublishRelay.create();
  private final PublishRelay categoryResponse = PublishRelay.create();
  private final PublishRelay<Result<Unit, ApiException>> changeResult = PublishRelay.create();
  private final PublishRelay childSearchConditions = PublishRelay.create();
  private final PublishRelay completionResults = PublishRelay.create();
  private final PublishRelay countResult = PublishRelay.create();
  private final PublishRelay countryResponse = PublishRelay.create();
  private final PublishRelay donationCertificateResult = PublishRelay.create();
  private final PublishRelay donationUpdates = PublishRelay.create();
  /**
   * This is what errors() returns. getErrors() returns webErrors instead.
   */
  private final PublishRelay errors = PublishRelay.create();
  private final PublishRelay events = PublishRelay.create();
  private final PublishRelay extraSearchConditions = PublishRelay.create();
  private final PublishRelay favoriteAddResults = PublishRelay.create();
  private final PublishRelay favoriteRemoveResults = PublishRelay.create();
  private final PublishRelay favoriteResult = PublishRelay.create();
  private final PublishRelay filteringCountResults = PublishRelay.create();
  private final PublishRelay filteringResults = PublishRelay.create();
  private final PublishRelay finalTaxReturnUpdateResult = PublishRelay.create();
  /**
   * firstPageResults and nextPageResults are separate publish relays, so a subscriber to one does
   * not see the other's values.
   */
  private final PublishRelay firstPageResults = PublishRelay.create();
  private final PublishRelay foundSearchConditions = PublishRelay.create();
  private final PublishRelay color = PublishRelay.create();
  private final PublishRelay webErrors = PublishRelay.create();
  private final PublishRelay otherDonationHistoryDeletionResult = PublishRelay.create();
  private final PublishRelay productReviewListAction = PublishRelay.create();
  private final PublishRelay productReviewListResult = PublishRelay.create();
  private final PublishRelay reviewRegistrationResult = PublishRelay.create();
  private final PublishRelay reviewDeleteResult = PublishRelay.create();
  /**
   * The only field besides dispatcher, scheduler and disposables that is not a relay. holder()
   * returns this one instance on every call, so every caller shares it.
   */
  private final DonationHistoryYearHolder donationHistoryYearHolder = new DonationHistoryYearHolder();
  /**
   * Returned by sessionUpdates(). getSessionUpdates() returns webSessionUpdates, so from Kotlin
   * store.sessionUpdates and store.sessionUpdates() are different relays.
   */
  private final PublishRelay sessionUpdates = PublishRelay.create();
  private final PublishRelay mapsState = PublishRelay.create();
  /**
   * A publish relay that getStore() returns; it is not the store itself. From Kotlin it reads as
   * the property store.
   */
  private final PublishRelay store = PublishRelay.create();
  private final PublishRelay historyItemsUpdates = PublishRelay.create();
  private final PublishRelay historyUpdates = PublishRelay.create();
  private final PublishRelay keywordResponse = PublishRelay.create();
  private final PublishRelay keywords = PublishRelay.create();
  private final PublishRelay keywordSuggestions = PublishRelay.create();
  private final PublishRelay locationSearchConditions = PublishRelay.create();
  /**
   * loginResult carries Result<Unit, ApiException> and loginStatusResult carries Result<Object,
   * ApiException>. They are separate relays.
   */
  private final PublishRelay<Result<Unit, ApiException>> loginResult = PublishRelay.create();
  private final PublishRelay<Result<Object, ApiException>> loginStatusResult = PublishRelay.create();
  private final PublishRelay monthChanges = PublishRelay.create();
  private final PublishRelay moreSearchConditions = PublishRelay.create();
  private final PublishRelay networkConnectedEvents = PublishRelay.create();
  private final PublishRelay nextPageResults = PublishRelay.create();
  private final PublishRelay ninshoApplyResults = PublishRelay.create();
  private final PublishRelay ninshoCompleteResult = PublishRelay.create();
  private final PublishRelay ninshoPrepareResult = PublishRelay.create();
  private final PublishRelay ninshoScanCardResult = PublishRelay.create();
  private final PublishRelay notice = PublishRelay.create();
  private final PublishRelay observeActions = PublishRelay.create();
  private final PublishRelay observeAppState = PublishRelay.create();
  private final PublishRelay observeNextPageError = PublishRelay.create();
  private final PublishRelay observeResults = PublishRelay.create();
  private final PublishRelay observeSearchError = PublishRelay.create();
  private final PublishRelay observeSearchResult = PublishRelay.create();
  /**
   * Returned by both oneStopApplicationStatusUpdated() and profileEvents().
   */
  private final PublishRelay oneStopApplicationStatusUpdated = PublishRelay.create();
  private final PublishRelay oneStopCheckResult = PublishRelay.create();
  private final PublishRelay oneStopMessageResult = PublishRelay.create();
  private final PublishRelay oneStopTimeout = PublishRelay.create();
  private final PublishRelay orderListResponse = PublishRelay.create();
  private final PublishRelay orderListResult = PublishRelay.create();
  /**
   * Also handed out as otherDonationResponse(), whose field is initialised from this one further
   * down. This declaration must stay above that field for its initialiser to compile.
   */
  private final PublishRelay otherDonationHistoryListEvents = PublishRelay.create();
  /**
   * Also handed out as postingResult(), whose field is initialised from this one. Results accepted
   * through either accessor reach the subscribers of both.
   */
  private final PublishRelay otherDonationHistoryResults = PublishRelay.create();
  private final PublishRelay pagingErrors = PublishRelay.create();
  private final PublishRelay pendingSends = PublishRelay.create();
  private final PublishRelay<Result<Unit, ApiException>> policyResult = PublishRelay.create();
  // The saving's result of a donation made elsewhere: its handler sets it as otherDonationHistoryResults, the form reads it as postingResult.
  private final PublishRelay postingResult = otherDonationHistoryResults;
  private final PublishRelay prefectureResponse = PublishRelay.create();
  private final PublishRelay profileEvents = PublishRelay.create();
  private final PublishRelay profileResults = PublishRelay.create();
  private final PublishRelay queryResults = PublishRelay.create();
  private final PublishRelay receivedUpdateResult = PublishRelay.create();
  /**
   * Each of the three reissue relays is typed by what it carries: an ApiException alone, a reissue
   * response alone, or a Result holding an index response or an ApiException.
   */
  private final PublishRelay<ApiException> reissueError = PublishRelay.create();
  private final PublishRelay<EldeZaResponseInterface> reissueResponse = PublishRelay.create();
  private final PublishRelay<Result<jp.telrelia.app.model.password.reissue.EldeZaIndexResponseInterface, ApiException>> reissueResult = PublishRelay.create();
  private final PublishRelay removeFavoriteState = PublishRelay.create();
  private final PublishRelay restoreCategory = PublishRelay.create();
  private final PublishRelay restorePrefecture = PublishRelay.create();
  /**
   * resultEvents is typed Result<Unit, ApiException>. The results relay next to it is untyped and
   * separate.
   */
  private final PublishRelay<Result<Unit, ApiException>> resultEvents = PublishRelay.create();
  private final PublishRelay results = PublishRelay.create();
  private final PublishRelay<ApiException> reviewListErrors = PublishRelay.create();
  private final PublishRelay reviewListResult = PublishRelay.create();
  private final PublishRelay reviewOwnResult = PublishRelay.create();
  /**
   * The generic type is only a compile-time view of the raw reviewOwnResult. Anything accepted
   * through reviewOwnResult() reaches subscribers of reviewResponses() unchecked, so producers
   * must keep sending this Result type.
   */
  private final PublishRelay<Result<ReviewOwnResponseInterface, ApiException>> reviewResponses = reviewOwnResult; // one relay: my reviews' results (BadgeReviewHandler) also end their loading flags
  private final PublishRelay searchConditions = PublishRelay.create();
  private final PublishRelay searchResult = PublishRelay.create();
  /**
   * serverEvents, apiErrorResult and shopListResult share the type Result<Object, ApiException>
   * yet are separate relays.
   */
  private final PublishRelay<Result<Object, ApiException>> serverEvents = PublishRelay.create();
  private final PublishRelay sessionEvents = PublishRelay.create();
  private final PublishRelay webSessionUpdates = PublishRelay.create();
  private final PublishRelay shippingCountChanged = PublishRelay.create();
  private final PublishRelay shippingCountLoaded = PublishRelay.create();
  /**
   * shopListResponse is untyped and separate from the typed shopListResult next to it. Both are
   * also separate from the shopList and oneStopShopList behavior relays.
   */
  private final PublishRelay shopListResponse = PublishRelay.create();
  private final PublishRelay<Result<Object, ApiException>> shopListResult = PublishRelay.create();
  private final PublishRelay signUpResults = PublishRelay.create();
  private final PublishRelay stateChanges = PublishRelay.create();
  private final PublishRelay statusResult = PublishRelay.create();
  /**
   * strengthEvents and strengthResult share the type Result<PasswordStrengthResponseInterface,
   * ApiException> but are two relays, so a value accepted on one never appears on the other.
   */
  private final PublishRelay<Result<PasswordStrengthResponseInterface, ApiException>> strengthEvents = PublishRelay.create();
  private final PublishRelay<Result<PasswordStrengthResponseInterface, ApiException>> strengthResult = PublishRelay.create();
  private final PublishRelay telreliaDonationHistoryResults = PublishRelay.create();
  private final PublishRelay todoMessage = PublishRelay.create();
  private final PublishRelay<Result<ToDoResponseInterface, ApiException>> todoResult = PublishRelay.create();
  private final PublishRelay todoUpdateResult = PublishRelay.create();
  /**
   * getLoadCompletedRelay() also returns unlistedCalendarChanged, so both names reach the same
   * subscribers.
   */
  private final PublishRelay unlistedCalendarChanged = PublishRelay.create();
  private final PublishRelay unlistedCalendarFailed = PublishRelay.create();
  private final PublishRelay unlistedCalendarLoaded = PublishRelay.create();
  private final PublishRelay zenneRoLoadFailed = PublishRelay.create();
  private final PublishRelay zenneRoModeChanged = PublishRelay.create();
  private final PublishRelay zenneRoRefreshed = PublishRelay.create();
  private final PublishRelay zenneRoUpdated = PublishRelay.create();
  private final PublishRelay zenneRoUpdateFailed = PublishRelay.create();
  /**
   * Typed ApiException. The loading flag next to it is a behavior relay starting at false, so a
   * late subscriber still receives the latest flag.
   */
  private final PublishRelay<ApiException> monthlyCalendarError = PublishRelay.create();
  private final BehaviorRelay<Boolean> monthlyCalendarLoading = BehaviorRelay.createDefault(false);
  private final BehaviorRelay flag = BehaviorRelay.create();
  private final BehaviorRelay homeDetailCache = BehaviorRelay.create();
  /**
   * No default, so until a year is accepted, getValue() returns null and subscribers receive
   * nothing.
   */
  private final BehaviorRelay<String> deductionYear = BehaviorRelay.create();
  /**
   * Holds a whole map keyed by Integer. A behavior relay only replaces its value, so a change to
   * one key reaches subscribers only when a map is accepted again.
   */
  private final BehaviorRelay<Map<Integer, ProductListPaging>> productListPaging = BehaviorRelay.create();
  private final BehaviorRelay productListTitles = BehaviorRelay.create();
  private final BehaviorRelay todoStatus = BehaviorRelay.create();
  private final BehaviorRelay oneStopMode = BehaviorRelay.create();
  /**
   * oneStopShopPaging and shopOrderStatusPaging further down are separate behavior relays without
   * defaults.
   */
  private final BehaviorRelay oneStopShopPaging = BehaviorRelay.create();
  // The shop's order list: its handlers set it as oneStopOrderPaging, the order list's view model reads it as orderListState.
  private final BehaviorRelay oneStopOrderPaging = orderListState;
  private final BehaviorRelay selectedIds = BehaviorRelay.create();
  // How many favourites a removal took off the page held (ActionHandler).
  private final BehaviorRelay pageNumber = BehaviorRelay.create();
  /**
   * selectedIds, selectedIdsFirst, selectedIdsSecond, selectedIdsState and selectedItems are
   * separate relays, none of them with a default.
   */
  private final BehaviorRelay selectedIdsFirst = BehaviorRelay.create();
  private final BehaviorRelay selectedIdsSecond = BehaviorRelay.create();
  private final BehaviorRelay selectedIdsState = BehaviorRelay.create();
  private final BehaviorRelay recommendItems = BehaviorRelay.create();
  private final BehaviorRelay newsPage = BehaviorRelay.create();
  private final BehaviorRelay reviewIntegerCount = BehaviorRelay.create();
  /**
   * Same map type as filteringConditions but a separate relay, so values set on one are not seen
   * on the other.
   */
  private final BehaviorRelay<Map<FilteringConditionParameterName, FilteringConditionMapValue>> reviewFilterMap = BehaviorRelay.create();
  private final BehaviorRelay donationHistoryId = BehaviorRelay.create();
  private final BehaviorRelay donationIdSet = BehaviorRelay.create();
  private final BehaviorRelay otherDonationRule = BehaviorRelay.create();
  /**
   * Also handed out as observeFilteringConditionResponse(), whose field is initialised from this
   * one further down and so must stay below it.
   */
  private final BehaviorRelay donationFilter = BehaviorRelay.create();
  // The history filter's conditions with their counts: OrderIdSubscriber sets them (as an optional) in donationFilter, the filter screen reads them under this name.
  private final BehaviorRelay observeFilteringConditionResponse = donationFilter;
  /**
   * Returned by both oneStopUserId() and sessionExpireAt(), so whatever is accepted under either
   * name is the value the other reads.
   */
  private final BehaviorRelay oneStopUserId = BehaviorRelay.create();
  private final BehaviorRelay myNumberIdentity = BehaviorRelay.create();
  private final BehaviorRelay myNumberNameDivide = BehaviorRelay.create();
  private final BehaviorRelay shopOrderStatusPaging = BehaviorRelay.create();
  private final BehaviorRelay saveRequestPaging = BehaviorRelay.create();
  private final BehaviorRelay personalInfoList = BehaviorRelay.create();
  private final PublishRelay resultSignal = PublishRelay.create();
  /**
   * Public and typed UnlistedCalendarItem. unlistedCalendarItem() returns this same relay.
   */
  public final BehaviorRelay<jp.telrelia.app.model.zennero.UnlistedCalendarItem> unlistedCalendarItem = BehaviorRelay.create();
  /**
   * Typed, with no default: getValue() is null and subscribers wait until a first page item is
   * accepted.
   */
  private final BehaviorRelay<SearchResultPageItem> searchResultPage = BehaviorRelay.create();
  private final BehaviorRelay flagBool = BehaviorRelay.create();
  private final BehaviorRelay enabledFlag = BehaviorRelay.create();
  private final BehaviorRelay preferenceFlag = BehaviorRelay.create();
  private final BehaviorRelay donationFlag = BehaviorRelay.create();
  private final BehaviorRelay content = BehaviorRelay.create();
  private final BehaviorRelay userIdB = BehaviorRelay.create();
  // The slip's total deduction: ActionHandler sets it as userIdC, WithholdingSlipViewModel reads it as getData.
  private final BehaviorRelay userIdC = data;
  private final BehaviorRelay userIdLong = BehaviorRelay.create();
  private final BehaviorRelay yearMonthFlag = BehaviorRelay.create();
  private final BehaviorRelay passwordText = BehaviorRelay.create();
  private final BehaviorRelay mailingText = BehaviorRelay.create();
  private final BehaviorRelay pastMailingConfirm = BehaviorRelay.create();
  private final BehaviorRelay codeText = BehaviorRelay.create();
  private final BehaviorRelay loyaltyRating = BehaviorRelay.create();
  /**
   * A publish relay, unlike saveOneStopRequestResult, which is a behavior relay starting at None.
   * A result accepted here reaches only current subscribers.
   */
  private final PublishRelay saveResult = PublishRelay.create();
  /**
   * unitSignal2 to unitSignal7 are six separate untyped publish relays, and each accessor returns
   * its own.
   */
  private final PublishRelay unitSignal2 = PublishRelay.create();
  private final PublishRelay unitSignal3 = PublishRelay.create();
  private final PublishRelay unitSignal4 = PublishRelay.create();
  private final PublishRelay unitSignal5 = PublishRelay.create();
  private final PublishRelay unitSignal6 = PublishRelay.create();
  private final PublishRelay unitSignal7 = PublishRelay.create();
  private final PublishRelay refreshTrigger = PublishRelay.create();
  private final PublishRelay unitRelay = PublishRelay.create();
  private final PublishRelay apiExceptionPage = PublishRelay.create();
  private final PublishRelay loadRequest = PublishRelay.create();
  /**
   * status() returns this publish relay. getOneStopStatus() returns the oneStopStatus behavior
   * relay, which from Kotlin reads as the property oneStopStatus, not status.
   */
  private final PublishRelay status = PublishRelay.create();
  private final PublishRelay productListResult = PublishRelay.create();
  private final PublishRelay applicationStatusResult = PublishRelay.create();
  private final PublishRelay confirmResult = PublishRelay.create();
  private final PublishRelay cancelResult = PublishRelay.create();
  private final PublishRelay resendResult = PublishRelay.create();
  private final PublishRelay timestampResponse = PublishRelay.create();
  /**
   * donationOtherResult and donationOtherResult2 are separate relays, so a value accepted on one
   * does not reach subscribers of the other.
   */
  private final PublishRelay donationOtherResult = PublishRelay.create();
  private final PublishRelay donationOtherResult2 = PublishRelay.create();
  /**
   * Returned by both deductionResult() and observeResults().
   */
  private final PublishRelay deductionResult = PublishRelay.create();
  private final PublishRelay availabilityResult = PublishRelay.create();
  private final PublishRelay booleanResult = PublishRelay.create();
  private final PublishRelay reviewSummary = PublishRelay.create();
  private final PublishRelay reviewFilters = PublishRelay.create();
  private final PublishRelay shopDetailResult = PublishRelay.create();
  private final PublishRelay unitResult = PublishRelay.create();
  private final PublishRelay errorThrowable = PublishRelay.create();
  private final PublishRelay ninshoResultA = PublishRelay.create();
  private final PublishRelay ninshoResultB = PublishRelay.create();
  private final PublishRelay ninshoResultC = PublishRelay.create();
  // The other donations' list results: OtherDonationHistoryHandler sends them as otherDonationResponse, the list's view model reads them under the list-events name.
  private final PublishRelay otherDonationResponse = otherDonationHistoryListEvents;
  /**
   * Starts at None, so unlike the badge and badgeResults publish relays, a subscriber always gets
   * a value at once.
   */
  private final BehaviorRelay<Optional<BadgeResponseInterface>> badgeResponse = BehaviorRelay.<Optional<BadgeResponseInterface>>createDefault(None.INSTANCE);
  /**
   * Keyed by threetenbp YearMonth, with no default. It is separate from the untyped
   * monthlyCalendar relay.
   */
  private final BehaviorRelay<Map<YearMonth, MonthlyCalendarItem>> monthlyCalendarMap = BehaviorRelay.create();
  /**
   * favoriteIdsFirst, favoriteIdsSecond and favoriteIdsRelay are three Set<Long> relays without
   * defaults. A changed set reaches subscribers only when a set is accepted again.
   */
  private final BehaviorRelay<Set<Long>> favoriteIdsFirst = BehaviorRelay.create();
  private final BehaviorRelay<Set<Long>> favoriteIdsSecond = BehaviorRelay.create();
  private final BehaviorRelay<Set<Long>> favoriteIdsRelay = BehaviorRelay.create();

  /**
   * Only stores dispatcher. The constructor subscribes to nothing and adds nothing to disposables.
   */
  public AppStore(ActionRelay dispatcher) {
    this.dispatcher = dispatcher;
  }

  /**
   * Every accessor below returns a field and creates nothing, so repeated calls return the same
   * relay.
   */
  @Override public BehaviorRelay<Optional<ApiUnknownError>> E() { return E; }
  @Override public BehaviorRelay<Object> L1() { return L1; }
  @Override public BehaviorRelay<Optional<HomeDetailInterface>> R() { return R; }
  @Override public BehaviorRelay<Optional<List<HomeTab>>> homeTabs() { return homeTabs; }
  @Override public PublishRelay<Object> X() { return X; }
  @Override public BehaviorRelay<Optional<UpdateNotificationConfigInterface>> e1() { return e1; }
  @Override public BehaviorRelay<Boolean> isLoggedIn() { return isLoggedIn; }
  @Override public BehaviorRelay<Optional<Pair<ApiException, Boolean>>> s0() { return s0; }
  @Override public PublishRelay verifyingScannedCardResults() { return verifyingScannedCardResults; }
  @Override public PublishRelay<Result<NinshoPersonalConfirmResponseInterface, Exception>> ninshoPersonalConfirmResult() { return ninshoPersonalConfirmResult; }
  @Override public PublishRelay<Result<Unit, Exception>> f() { return f; }
  @Override public PublishRelay<Result<Unit, Exception>> n() { return n; }
  @Override public PublishRelay<Result<Boolean, ApiException>> ninshoFlagResult() { return ninshoFlagResult; }
  @Override public PublishRelay<Result<Unit, Exception>> u1() { return u1; }
  /**
   * Kotlin sees getter-named accessors such as getOneStopStatus() as properties (oneStopStatus
   * here), while the others stay method calls.
   */
  @Override public BehaviorRelay getOneStopStatus() { return oneStopStatus; }
  @Override public BehaviorRelay getSpecialDateConfig() { return specialDateConfig; }
  // the one-stop application's start time is kept in oneStopApplicationStartDateTime (SetStartDateTime)
  @Override public BehaviorRelay applicationStartDateTime() { return oneStopApplicationStartDateTime; }
  @Override public BehaviorRelay calendarSelection() { return calendarSelection; }
  @Override public BehaviorRelay<SpecialDateColorPattern> colorPatternState() { return colorPatternState; }
  @Override public BehaviorRelay donationHistoryPaging() { return donationHistoryPaging; }
  @Override public BehaviorRelay favoritePageLimit() { return favoritePageLimit; }
  @Override public BehaviorRelay favoritePageState() { return favoritePageState; }
  @Override public BehaviorRelay favoriteSortMode() { return favoriteSortMode; }
  @Override public BehaviorRelay filteringConditionMap() { return filteringConditionMap; }
  @Override public BehaviorRelay filteringConditionRelay() { return filteringConditionRelay; }
  @Override public BehaviorRelay<Map<FilteringConditionParameterName, FilteringConditionMapValue>> filteringConditions() { return filteringConditions; }
  @Override public BehaviorRelay filteringConditionState() { return filteringConditionState; }
  @Override public BehaviorRelay<Optional<Integer>> filteringStatus() { return filteringStatus; }
  @Override public BehaviorRelay getAccount() { return account; }
  @Override public BehaviorRelay getBannerItems() { return bannerItems; }
  /**
   * Same relay as userIdC(): the data field, which starts at None.
   */
  @Override public BehaviorRelay getData() { return data; }
  /**
   * Returns webLoginState, not the loginState field. Kotlin reads this as store.loginState,
   * whereas store.loginState() is the other relay.
   */
  @Override public BehaviorRelay getLoginState() { return webLoginState; }
  @Override public BehaviorRelay getPendingBanners() { return pendingBanners; }
  @Override public BehaviorRelay getProductListLayoutTypes() { return productListLayoutTypes; }
  @Override public BehaviorRelay getProductReviewListPaging() { return productReviewListPaging; }
  @Override public BehaviorRelay getResponseEvents() { return responseEvents; }
  @Override public BehaviorRelay getReviewFormResult() { return reviewFormResult; }
  @Override public BehaviorRelay getSelectedChildTabIds() { return selectedChildTabIds; }
  @Override public BehaviorRelay getUiState() { return uiState; }
  @Override public BehaviorRelay historyStream() { return historyStream; }
  @Override public BehaviorRelay<Boolean> isAppActive() { return isAppActive; }
  @Override public BehaviorRelay keyword() { return keyword; }
  @Override public BehaviorRelay<Boolean> loadingRelay() { return loadingRelay; }
  @Override public BehaviorRelay loadingRequests() { return loadingRequests; }
  @Override public BehaviorRelay loadingStream() { return loadingStream; }
  @Override public BehaviorRelay<Boolean> loggedInObservable() { return loggedInObservable; }
  /**
   * Returns the loginState field, which is distinct from the webLoginState relay behind
   * getLoginState().
   */
  @Override public BehaviorRelay loginState() { return loginState; }
  @Override public BehaviorRelay monthlyCalendar() { return monthlyCalendar; }
  @Override public BehaviorRelay observeAppToken() { return observeAppToken; }
  @Override public BehaviorRelay<Boolean> observeLoading() { return observeLoading; }
  @Override public BehaviorRelay observeLoadingState() { return observeLoadingState; }
  @Override public BehaviorRelay observeSearchState() { return observeSearchState; }
  @Override public BehaviorRelay observeState() { return observeState; }
  @Override public BehaviorRelay oneStopApplicationStartDateTime() { return oneStopApplicationStartDateTime; }
  @Override public BehaviorRelay oneStopRequests() { return oneStopRequests; }
  @Override public BehaviorRelay<Long> oneStopSessionDeadline() { return oneStopSessionDeadline; }
  @Override public BehaviorRelay oneStopShopList() { return oneStopShopList; }
  @Override public BehaviorRelay<com.gojuno.koptional.Optional<String>> oneStopSelectedYear() { return oneStopSelectedYear; }
  @Override public BehaviorRelay oneStopTermResponses() { return oneStopTermResponses; }
  @Override public BehaviorRelay oneStopToken() { return oneStopToken; }
  /**
   * Same relay as oneStopOrderPaging(), starting at None.
   */
  @Override public BehaviorRelay orderListState() { return orderListState; }
  /**
   * Same object as the one otherDonationHistoryPaging() returns on the next line.
   */
  @Override public BehaviorRelay otherDonationHistoryListPaging() { return otherDonationHistoryListPaging; }
  @Override public BehaviorRelay otherDonationHistoryPaging() { return otherDonationHistoryPaging; }
  @Override public BehaviorRelay passwordState() { return passwordState; }
  @Override public BehaviorRelay postingFormState() { return postingFormState; }
  @Override public BehaviorRelay prepareState() { return prepareState; }
  @Override public BehaviorRelay queryParameters() { return queryParameters; }
  @Override public BehaviorRelay<Boolean> realmOpenFailedRelay() { return realmOpenFailedRelay; }
  @Override public BehaviorRelay resultState() { return resultState; }
  @Override public BehaviorRelay reviewListCondition() { return reviewListCondition; }
  @Override public BehaviorRelay reviewListFilteringConditions() { return reviewListFilteringConditions; }
  /**
   * Returns the same relay as the public reviewListPaging field.
   */
  @Override public BehaviorRelay<Optional<ReviewListPaging>> reviewListPaging() { return reviewListPaging; }
  @Override public BehaviorRelay<Optional<ReviewListTotalCountResponseInterface>> reviewListStatus() { return reviewListStatus; }
  @Override public BehaviorRelay reviewOwnerId() { return reviewOwnerId; }
  @Override public BehaviorRelay<Optional<ReviewOwnProductItemListPaging>> reviewPaging() { return reviewPaging; }
  @Override public BehaviorRelay salaryWarningState() { return salaryWarningState; }
  @Override public BehaviorRelay saveOneStopRequestResult() { return saveOneStopRequestResult; }
  @Override public BehaviorRelay searchHistories() { return searchHistories; }
  @Override public BehaviorRelay selectedItems() { return selectedItems; }
  // the one-stop session's expiry is kept in oneStopUserId (SetLimitAppActionTimeStamp, ReviewEventHandler kind 0)
  @Override public BehaviorRelay sessionExpireAt() { return oneStopUserId; }
  @Override public BehaviorRelay shopList() { return shopList; }
  @Override public BehaviorRelay startupResult() { return startupResult; }
  /**
   * Not the same relay as getState(), which returns the mapsState publish relay.
   */
  @Override public BehaviorRelay state() { return state; }
  @Override public BehaviorRelay storedOrderList() { return storedOrderList; }
  @Override public BehaviorRelay tabOptions() { return tabOptions; }
  @Override public BehaviorRelay tabSelection() { return tabSelection; }
  @Override public BehaviorRelay telreliaDonationHistoryPaging() { return telreliaDonationHistoryPaging; }
  @Override public BehaviorRelay termUpdateDateEvents() { return termUpdateDateEvents; }
  @Override public BehaviorRelay tokenRelay() { return tokenRelay; }
  @Override public BehaviorRelay user() { return user; }
  @Override public PublishRelay activateResult() { return activateResult; }
  @Override public PublishRelay addFavoriteState() { return addFavoriteState; }
  @Override public PublishRelay agentResults() { return agentResults; }
  @Override public PublishRelay apiErrorRelay() { return apiErrorRelay; }
  @Override public PublishRelay<Result<Object, ApiException>> apiErrorResult() { return apiErrorResult; }
  @Override public PublishRelay apiErrors() { return apiErrors; }
  @Override public PublishRelay<Boolean> apiResultRelay() { return apiResultRelay; }
  @Override public PublishRelay applyState() { return applyState; }
  @Override public PublishRelay badge() { return badge; }
  @Override public PublishRelay badgeResults() { return badgeResults; }
  @Override public PublishRelay brandResponse() { return brandResponse; }
  @Override public PublishRelay calendarsUpdates() { return calendarsUpdates; }
  @Override public PublishRelay calendarUpdates() { return calendarUpdates; }
  @Override public PublishRelay categoryResponse() { return categoryResponse; }
  @Override public PublishRelay<Result<Unit, ApiException>> changeResult() { return changeResult; }
  @Override public PublishRelay childSearchConditions() { return childSearchConditions; }
  @Override public PublishRelay completionResults() { return completionResults; }
  @Override public PublishRelay countResult() { return countResult; }
  @Override public PublishRelay countryResponse() { return countryResponse; }
  @Override public PublishRelay donationCertificateResult() { return donationCertificateResult; }
  @Override public PublishRelay donationUpdates() { return donationUpdates; }
  @Override public PublishRelay errors() { return errors; }
  @Override public PublishRelay events() { return events; }
  @Override public PublishRelay extraSearchConditions() { return extraSearchConditions; }
  @Override public PublishRelay favoriteAddResults() { return favoriteAddResults; }
  @Override public PublishRelay favoriteRemoveResults() { return favoriteRemoveResults; }
  @Override public PublishRelay favoriteResult() { return favoriteResult; }
  @Override public PublishRelay filteringCountResults() { return filteringCountResults; }
  @Override public PublishRelay filteringResults() { return filteringResults; }
  @Override public PublishRelay finalTaxReturnUpdateResult() { return finalTaxReturnUpdateResult; }
  @Override public PublishRelay firstPageResults() { return firstPageResults; }
  @Override public PublishRelay foundSearchConditions() { return foundSearchConditions; }
  @Override public PublishRelay getColor() { return color; }
  /**
   * From Kotlin this reads as store.errors, yet it returns webErrors, not the relay store.errors()
   * returns.
   */
  @Override public PublishRelay getErrors() { return webErrors; }
  @Override public PublishRelay getOtherDonationHistoryDeletionResult() { return otherDonationHistoryDeletionResult; }
  @Override public PublishRelay getProductReviewListAction() { return productReviewListAction; }
  @Override public PublishRelay getProductReviewListResult() { return productReviewListResult; }
  @Override public PublishRelay getReviewRegistrationResult() { return reviewRegistrationResult; }
  @Override public PublishRelay getReviewDeleteResult() { return reviewDeleteResult; }
  /**
   * Returns the single DonationHistoryYearHolder created with the store, not a new one per call.
   */
  @Override public DonationHistoryYearHolder holder() { return donationHistoryYearHolder; }
  /**
   * Returns webSessionUpdates; sessionUpdates() returns a different relay.
   */
  @Override public PublishRelay getSessionUpdates() { return webSessionUpdates; }
  /**
   * Returns mapsState, a publish relay, while state() returns the state behavior relay, which
   * starts at None. Kotlin reads this getter as store.state.
   */
  @Override public PublishRelay getState() { return mapsState; }
  /**
   * Kotlin reads this as store.store. It returns one of the untyped publish relays, not the store.
   */
  @Override public PublishRelay getStore() { return store; }
  @Override public PublishRelay historyItemsUpdates() { return historyItemsUpdates; }
  @Override public PublishRelay historyUpdates() { return historyUpdates; }
  @Override public PublishRelay keywordResponse() { return keywordResponse; }
  @Override public PublishRelay keywords() { return keywords; }
  @Override public PublishRelay keywordSuggestions() { return keywordSuggestions; }
  @Override public PublishRelay locationSearchConditions() { return locationSearchConditions; }
  @Override public PublishRelay<Result<Unit, ApiException>> loginResult() { return loginResult; }
  @Override public PublishRelay<Result<Object, ApiException>> loginStatusResult() { return loginStatusResult; }
  @Override public PublishRelay monthChanges() { return monthChanges; }
  @Override public PublishRelay moreSearchConditions() { return moreSearchConditions; }
  @Override public PublishRelay networkConnectedEvents() { return networkConnectedEvents; }
  @Override public PublishRelay nextPageResults() { return nextPageResults; }
  @Override public PublishRelay ninshoApplyResults() { return ninshoApplyResults; }
  @Override public PublishRelay ninshoCompleteResult() { return ninshoCompleteResult; }
  @Override public PublishRelay ninshoPrepareResult() { return ninshoPrepareResult; }
  /** The scanned card's result, which NinshoViewModel reads as verifyingScannedCardResults. */
  @Override public PublishRelay ninshoScanCardResult() { return verifyingScannedCardResults; }
  @Override public PublishRelay notice() { return notice; }
  @Override public PublishRelay observeActions() { return observeActions; }
  @Override public PublishRelay observeAppState() { return observeAppState; }
  /**
   * Same relay as donationFilter(). It has no default, so subscribers wait for the first
   * conditions.
   */
  @Override public BehaviorRelay observeFilteringConditionResponse() { return observeFilteringConditionResponse; }
  @Override public PublishRelay observeNextPageError() { return observeNextPageError; }
  /** The month search's deductions as ErrorRelay hands them on (deductionResult), read by its view model. */
  @Override public PublishRelay observeResults() { return deductionResult; }
  @Override public PublishRelay observeSearchError() { return observeSearchError; }
  @Override public PublishRelay observeSearchResult() { return observeSearchResult; }
  @Override public PublishRelay oneStopApplicationStatusUpdated() { return oneStopApplicationStatusUpdated; }
  @Override public PublishRelay oneStopCheckResult() { return oneStopCheckResult; }
  @Override public PublishRelay oneStopMessageResult() { return oneStopMessageResult; }
  @Override public PublishRelay oneStopTimeout() { return oneStopTimeout; }
  @Override public PublishRelay orderListResponse() { return orderListResponse; }
  @Override public PublishRelay orderListResult() { return orderListResult; }
  @Override public PublishRelay otherDonationHistoryListEvents() { return otherDonationHistoryListEvents; }
  @Override public PublishRelay otherDonationHistoryResults() { return otherDonationHistoryResults; }
  @Override public PublishRelay pagingErrors() { return pagingErrors; }
  @Override public PublishRelay pendingSends() { return pendingSends; }
  @Override public PublishRelay<Result<Unit, ApiException>> policyResult() { return policyResult; }
  /**
   * Returns the relay that otherDonationHistoryResults() also returns.
   */
  @Override public PublishRelay postingResult() { return postingResult; }
  @Override public PublishRelay prefectureResponse() { return prefectureResponse; }
  // the one-stop state cleared (OneStopAction.Clear, StateResetHandler kind 1) is what the one-stop screens wait for
  @Override public PublishRelay profileEvents() { return oneStopApplicationStatusUpdated; }
  @Override public PublishRelay profileResults() { return profileResults; }
  @Override public PublishRelay queryResults() { return queryResults; }
  @Override public PublishRelay receivedUpdateResult() { return receivedUpdateResult; }
  @Override public PublishRelay<ApiException> reissueError() { return reissueError; }
  @Override public PublishRelay<EldeZaResponseInterface> reissueResponse() { return reissueResponse; }
  @Override public PublishRelay<Result<jp.telrelia.app.model.password.reissue.EldeZaIndexResponseInterface, ApiException>> reissueResult() { return reissueResult; }
  @Override public PublishRelay removeFavoriteState() { return removeFavoriteState; }
  @Override public PublishRelay restoreCategory() { return restoreCategory; }
  @Override public PublishRelay restorePrefecture() { return restorePrefecture; }
  @Override public PublishRelay<Result<Unit, ApiException>> resultEvents() { return resultEvents; }
  @Override public PublishRelay results() { return results; }
  @Override public PublishRelay<ApiException> reviewListErrors() { return reviewListErrors; }
  @Override public PublishRelay reviewListResult() { return reviewListResult; }
  @Override public PublishRelay reviewOwnResult() { return reviewOwnResult; }
  /**
   * Same relay as reviewOwnResult(), viewed with a Result type.
   */
  @Override public PublishRelay<Result<ReviewOwnResponseInterface, ApiException>> reviewResponses() { return reviewResponses; }
  @Override public PublishRelay searchConditions() { return searchConditions; }
  @Override public PublishRelay searchResult() { return searchResult; }
  @Override public PublishRelay<Result<Object, ApiException>> serverEvents() { return serverEvents; }
  @Override public PublishRelay sessionEvents() { return sessionEvents; }
  @Override public PublishRelay sessionUpdates() { return sessionUpdates; }
  @Override public PublishRelay shippingCountChanged() { return shippingCountChanged; }
  @Override public PublishRelay shippingCountLoaded() { return shippingCountLoaded; }
  @Override public PublishRelay shopListResponse() { return shopListResponse; }
  @Override public PublishRelay<Result<Object, ApiException>> shopListResult() { return shopListResult; }
  @Override public PublishRelay signUpResults() { return signUpResults; }
  @Override public PublishRelay stateChanges() { return stateChanges; }
  @Override public PublishRelay statusResult() { return statusResult; }
  @Override public PublishRelay<Result<PasswordStrengthResponseInterface, ApiException>> strengthEvents() { return strengthEvents; }
  @Override public PublishRelay<Result<PasswordStrengthResponseInterface, ApiException>> strengthResult() { return strengthResult; }
  @Override public PublishRelay telreliaDonationHistoryResults() { return telreliaDonationHistoryResults; }
  @Override public PublishRelay todoMessage() { return todoMessage; }
  @Override public PublishRelay<Result<ToDoResponseInterface, ApiException>> todoResult() { return todoResult; }
  @Override public PublishRelay todoUpdateResult() { return todoUpdateResult; }
  @Override public PublishRelay unlistedCalendarChanged() { return unlistedCalendarChanged; }
  @Override public PublishRelay unlistedCalendarFailed() { return unlistedCalendarFailed; }
  @Override public PublishRelay unlistedCalendarLoaded() { return unlistedCalendarLoaded; }
  /** The unlisted calendar's load has completed (UiActionHandler kind 9): the undated orders' list has changed. */
  public PublishRelay getLoadCompletedRelay() { return unlistedCalendarChanged; }
  @Override public PublishRelay zenneRoLoadFailed() { return zenneRoLoadFailed; }
  @Override public PublishRelay zenneRoModeChanged() { return zenneRoModeChanged; }
  @Override public PublishRelay zenneRoRefreshed() { return zenneRoRefreshed; }
  @Override public PublishRelay zenneRoUpdated() { return zenneRoUpdated; }
  @Override public PublishRelay zenneRoUpdateFailed() { return zenneRoUpdateFailed; }
  @Override public PublishRelay<ApiException> monthlyCalendarError() { return monthlyCalendarError; }
  @Override public BehaviorRelay<Boolean> monthlyCalendarLoading() { return monthlyCalendarLoading; }
  @Override public BehaviorRelay flag() { return flag; }
  @Override public BehaviorRelay homeDetailCache() { return homeDetailCache; }
  /**
   * Same relay as R(), starting at None.
   */
  @Override public BehaviorRelay<Optional<HomeDetailInterface>> getHomeDetail() { return R; }
  @Override public BehaviorRelay<String> getDeductionYear() { return deductionYear; }
  @Override public BehaviorRelay<Map<Integer, ProductListPaging>> productListPaging() { return productListPaging; }
  @Override public BehaviorRelay productListTitles() { return productListTitles; }
  @Override public BehaviorRelay todoStatus() { return todoStatus; }
  @Override public BehaviorRelay oneStopMode() { return oneStopMode; }
  @Override public BehaviorRelay oneStopShopPaging() { return oneStopShopPaging; }
  @Override public BehaviorRelay oneStopOrderPaging() { return oneStopOrderPaging; }
  @Override public BehaviorRelay selectedIds() { return selectedIds; }
  public BehaviorRelay getPageNumber() { return pageNumber; }
  @Override public BehaviorRelay selectedIdsFirst() { return selectedIdsFirst; }
  @Override public BehaviorRelay selectedIdsSecond() { return selectedIdsSecond; }
  @Override public BehaviorRelay selectedIdsState() { return selectedIdsState; }
  @Override public BehaviorRelay recommendItems() { return recommendItems; }
  @Override public BehaviorRelay newsPage() { return newsPage; }
  @Override public BehaviorRelay reviewIntegerCount() { return reviewIntegerCount; }
  @Override public BehaviorRelay<Map<FilteringConditionParameterName, FilteringConditionMapValue>> reviewFilterMap() { return reviewFilterMap; }
  @Override public BehaviorRelay donationHistoryId() { return donationHistoryId; }
  @Override public BehaviorRelay donationIdSet() { return donationIdSet; }
  @Override public BehaviorRelay otherDonationRule() { return otherDonationRule; }
  @Override public BehaviorRelay donationFilter() { return donationFilter; }
  /**
   * Same relay as sessionExpireAt().
   */
  @Override public BehaviorRelay oneStopUserId() { return oneStopUserId; }
  @Override public BehaviorRelay myNumberIdentity() { return myNumberIdentity; }
  @Override public BehaviorRelay myNumberNameDivide() { return myNumberNameDivide; }
  @Override public BehaviorRelay shopOrderStatusPaging() { return shopOrderStatusPaging; }
  @Override public BehaviorRelay saveRequestPaging() { return saveRequestPaging; }
  @Override public BehaviorRelay personalInfoList() { return personalInfoList; }
  @Override public PublishRelay resultSignal() { return resultSignal; }
  /**
   * Returns the public unlistedCalendarItem field, but as a raw BehaviorRelay, so callers of this
   * method lose its UnlistedCalendarItem type.
   */
  @Override public BehaviorRelay unlistedCalendarItem() { return unlistedCalendarItem; }
  @Override public BehaviorRelay<SearchResultPageItem> searchResultPage() { return searchResultPage; }
  @Override public BehaviorRelay flagBool() { return flagBool; }
  @Override public BehaviorRelay enabledFlag() { return enabledFlag; }
  @Override public BehaviorRelay preferenceFlag() { return preferenceFlag; }
  @Override public BehaviorRelay donationFlag() { return donationFlag; }
  @Override public BehaviorRelay content() { return content; }
  @Override public BehaviorRelay userIdB() { return userIdB; }
  /**
   * Same relay as getData(): both reach the data field.
   */
  @Override public BehaviorRelay userIdC() { return userIdC; }
  @Override public BehaviorRelay userIdLong() { return userIdLong; }
  @Override public BehaviorRelay yearMonthFlag() { return yearMonthFlag; }
  @Override public BehaviorRelay passwordText() { return passwordText; }
  @Override public BehaviorRelay mailingText() { return mailingText; }
  @Override public BehaviorRelay pastMailingConfirm() { return pastMailingConfirm; }
  @Override public BehaviorRelay codeText() { return codeText; }
  @Override public BehaviorRelay loyaltyRating() { return loyaltyRating; }
  @Override public PublishRelay saveResult() { return saveResult; }
  @Override public PublishRelay unitSignal2() { return unitSignal2; }
  @Override public PublishRelay unitSignal3() { return unitSignal3; }
  @Override public PublishRelay unitSignal4() { return unitSignal4; }
  @Override public PublishRelay unitSignal5() { return unitSignal5; }
  @Override public PublishRelay unitSignal6() { return unitSignal6; }
  @Override public PublishRelay unitSignal7() { return unitSignal7; }
  @Override public PublishRelay refreshTrigger() { return refreshTrigger; }
  @Override public PublishRelay unitRelay() { return unitRelay; }
  @Override public PublishRelay apiExceptionPage() { return apiExceptionPage; }
  @Override public PublishRelay loadRequest() { return loadRequest; }
  @Override public PublishRelay status() { return status; }
  @Override public PublishRelay productListResult() { return productListResult; }
  @Override public PublishRelay applicationStatusResult() { return applicationStatusResult; }
  @Override public PublishRelay confirmResult() { return confirmResult; }
  @Override public PublishRelay cancelResult() { return cancelResult; }
  @Override public PublishRelay resendResult() { return resendResult; }
  @Override public PublishRelay timestampResponse() { return timestampResponse; }
  @Override public PublishRelay donationOtherResult() { return donationOtherResult; }
  @Override public PublishRelay donationOtherResult2() { return donationOtherResult2; }
  /**
   * Same relay as observeResults().
   */
  @Override public PublishRelay deductionResult() { return deductionResult; }
  @Override public PublishRelay availabilityResult() { return availabilityResult; }
  @Override public PublishRelay booleanResult() { return booleanResult; }
  @Override public PublishRelay reviewSummary() { return reviewSummary; }
  @Override public PublishRelay reviewFilters() { return reviewFilters; }
  @Override public PublishRelay shopDetailResult() { return shopDetailResult; }
  @Override public PublishRelay unitResult() { return unitResult; }
  @Override public PublishRelay errorThrowable() { return errorThrowable; }
  /** The agent's opening result, which NinshoViewModel reads as agentResults. */
  @Override public PublishRelay ninshoResultA() { return agentResults; }
  @Override public PublishRelay ninshoResultB() { return ninshoResultB; }
  @Override public PublishRelay ninshoResultC() { return ninshoResultC; }
  /**
   * Same relay as otherDonationHistoryListEvents().
   */
  @Override public PublishRelay otherDonationResponse() { return otherDonationResponse; }
  @Override public BehaviorRelay<Optional<BadgeResponseInterface>> badgeResponse() { return badgeResponse; }
  @Override public BehaviorRelay<Map<YearMonth, MonthlyCalendarItem>> monthlyCalendarMap() { return monthlyCalendarMap; }
  @Override public BehaviorRelay<Set<Long>> favoriteIdsFirst() { return favoriteIdsFirst; }
  @Override public BehaviorRelay<Set<Long>> favoriteIdsSecond() { return favoriteIdsSecond; }
  /**
   * Returns the third of the Set<Long> favourite relays; favoriteIdsFirst() and
   * favoriteIdsSecond() each return their own.
   */
  @Override public BehaviorRelay<Set<Long>> favoriteIdsRelay() { return favoriteIdsRelay; }
}
