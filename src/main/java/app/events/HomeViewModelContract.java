/*
 * Declares the relays that carry the app's state and one-off results between publishers and
 * subscribers, on top of HomeStreams and NinshoResultStreams. A BehaviorRelay accessor keeps its
 * latest value and hands it to each new subscriber at once. A PublishRelay accessor passes on only
 * values accepted after a subscriber joins, so anything a late subscriber must still read has to
 * travel on a BehaviorRelay. Apart from three default methods, every accessor is left to
 * implementers.
 */
package app.events;

import jp.telrelia.app.model.review.ReviewOwnResponseInterface;
import jp.telrelia.app.model.review.ReviewOwnProductItemListPaging;
import app.result.Result;
import com.gojuno.koptional.Optional;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import java.util.Map;
import java.util.Set;
import jp.telrelia.app.api.error.ApiException;
import jp.telrelia.app.model.badge.BadgeResponseInterface;
import jp.telrelia.app.model.filtering.FilteringConditionMapValue;
import jp.telrelia.app.model.filtering.FilteringConditionParameterName;
import jp.telrelia.app.model.home.SpecialDateColorPattern;
import jp.telrelia.app.model.manage.ToDoResponseInterface;
import jp.telrelia.app.model.password.reissue.EldeZaResponseInterface;
import jp.telrelia.app.model.product.ProductListPaging;
import jp.telrelia.app.model.password.strength.PasswordStrengthResponseInterface;
import jp.telrelia.app.model.review.ReviewListPaging;
import jp.telrelia.app.model.search.result.SearchResultPageItem;
import jp.telrelia.app.model.review.ReviewListTotalCountResponseInterface;
import jp.telrelia.app.model.zennero.MonthlyCalendarItem;
import kotlin.Unit;
import org.threeten.bp.YearMonth;

/**
 * Extending HomeStreams and NinshoResultStreams makes an implementer supply their fourteen
 * accessors as well as the ones below.
 */
public interface HomeViewModelContract extends HomeStreams, NinshoResultStreams {
  /**
   * Most accessors return a raw PublishRelay or BehaviorRelay, so callers get no element type checking and must
   * cast what they receive. Turning any accessor from one of these two types into the other
   * changes every implementer and caller.
   */
  PublishRelay activateResult();

  PublishRelay addFavoriteState();

  PublishRelay agentResults();

  PublishRelay apiErrorRelay();

  /** apiErrorRelay is a PublishRelay and keeps no error, so there is nothing left to clear. */
  default void clearApiError() { }

  /**
   * Success is typed Object, so a subscriber must cast it, while the failure side is always an
   * ApiException.
   */
  PublishRelay<Result<Object, ApiException>> apiErrorResult();

  BehaviorRelay applicationStartDateTime();

  BehaviorRelay calendarSelection();

  PublishRelay apiErrors();

  /**
   * Not wrapped in Optional, so once set it cannot go back to empty; a relay created without a
   * default gives a new subscriber nothing until the first value arrives.
   */
  BehaviorRelay<SpecialDateColorPattern> colorPatternState();

  BehaviorRelay donationHistoryPaging();

  /**
   * A Boolean sent here is lost to anyone who subscribes afterwards; only BehaviorRelays such as
   * isAppActive keep the last value for later readers.
   */
  PublishRelay<Boolean> apiResultRelay();

  BehaviorRelay favoritePageLimit();

  PublishRelay applyState();

  PublishRelay badge();

  PublishRelay badgeResults();

  PublishRelay brandResponse();

  BehaviorRelay favoritePageState();

  BehaviorRelay favoriteSortMode();

  PublishRelay calendarsUpdates();

  PublishRelay calendarUpdates();

  PublishRelay categoryResponse();

  BehaviorRelay filteringConditionMap();

  /**
   * Unit on success carries no data, so subscribers learn only that the call succeeded, or get the
   * ApiException on failure; loginResult, policyResult and resultEvents share this shape.
   */
  PublishRelay<Result<Unit, ApiException>> changeResult();

  BehaviorRelay filteringConditionRelay();

  PublishRelay childSearchConditions();

  /**
   * Holds a whole map and has the same map type as reviewFilterMap, so one map value can be pushed
   * to either.
   */
  BehaviorRelay<Map<FilteringConditionParameterName, FilteringConditionMapValue>> filteringConditions();

  PublishRelay completionResults();

  PublishRelay countResult();

  BehaviorRelay filteringConditionState();

  PublishRelay countryResponse();

  PublishRelay donationCertificateResult();

  PublishRelay donationUpdates();

  PublishRelay errors();

  /**
   * Optional lets it hold an absent count as None, because the relay cannot take null.
   */
  BehaviorRelay<Optional<Integer>> filteringStatus();

  PublishRelay events();

  PublishRelay extraSearchConditions();

  PublishRelay favoriteAddResults();

  BehaviorRelay getAccount();

  PublishRelay favoriteRemoveResults();

  PublishRelay favoriteResult();

  PublishRelay filteringCountResults();

  BehaviorRelay getBannerItems();

  PublishRelay filteringResults();

  PublishRelay finalTaxReturnUpdateResult();

  PublishRelay firstPageResults();

  BehaviorRelay getData();

  PublishRelay foundSearchConditions();

  BehaviorRelay getLoginState();

  PublishRelay getColor();

  PublishRelay getErrors();

  PublishRelay getOtherDonationHistoryDeletionResult();

  BehaviorRelay getPendingBanners();

  PublishRelay getProductReviewListAction();

  BehaviorRelay getProductListLayoutTypes();

  PublishRelay getProductReviewListResult();

  PublishRelay getReviewRegistrationResult();

  PublishRelay getReviewDeleteResult();

  /** The donation history's year, which the filtering screen asks conditions for. */
  DonationHistoryYearHolder holder();

  BehaviorRelay getProductReviewListPaging();

  BehaviorRelay getResponseEvents();

  BehaviorRelay getReviewFormResult();

  PublishRelay getSessionUpdates();

  PublishRelay getState();

  PublishRelay getStore();

  BehaviorRelay getSelectedChildTabIds();

  BehaviorRelay getUiState();

  BehaviorRelay historyStream();

  PublishRelay historyItemsUpdates();

  /**
   * Boolean state: a screen that subscribes late still receives the current value at once.
   */
  BehaviorRelay<Boolean> isAppActive();

  PublishRelay historyUpdates();

  BehaviorRelay keyword();

  BehaviorRelay<Boolean> loadingRelay();

  PublishRelay keywordResponse();

  PublishRelay keywords();

  BehaviorRelay loadingRequests();

  BehaviorRelay loadingStream();

  BehaviorRelay<Boolean> loggedInObservable();

  PublishRelay keywordSuggestions();

  BehaviorRelay loginState();

  PublishRelay locationSearchConditions();

  BehaviorRelay monthlyCalendar();

  BehaviorRelay observeAppToken();

  PublishRelay<Result<Unit, ApiException>> loginResult();

  /**
   * One of several Boolean BehaviorRelays, alongside loadingRelay, loggedInObservable and
   * monthlyCalendarLoading; each is its own accessor, so writing to one sets another only if an
   * implementer returns the same relay.
   */
  BehaviorRelay<Boolean> observeLoading();

  BehaviorRelay observeLoadingState();

  BehaviorRelay observeSearchState();

  BehaviorRelay observeState();

  BehaviorRelay oneStopApplicationStartDateTime();

  BehaviorRelay oneStopRequests();

  BehaviorRelay getOneStopStatus();

  BehaviorRelay getSpecialDateConfig();

  PublishRelay<Result<Object, ApiException>> loginStatusResult();

  /**
   * Typed Long, so subscribers read it without the cast the raw relays around it need.
   */
  BehaviorRelay<Long> oneStopSessionDeadline();

  BehaviorRelay oneStopShopList();

  /**
   * Optional<String> so that the selected year can be set back to empty with Optional.None.
   */
  BehaviorRelay<com.gojuno.koptional.Optional<String>> oneStopSelectedYear();

  PublishRelay monthChanges();

  PublishRelay moreSearchConditions();

  BehaviorRelay oneStopTermResponses();

  BehaviorRelay oneStopToken();

  PublishRelay networkConnectedEvents();

  PublishRelay nextPageResults();

  PublishRelay ninshoApplyResults();

  BehaviorRelay orderListState();

  PublishRelay ninshoCompleteResult();

  BehaviorRelay otherDonationHistoryListPaging();

  BehaviorRelay otherDonationHistoryPaging();

  BehaviorRelay passwordState();

  BehaviorRelay postingFormState();

  PublishRelay ninshoPrepareResult();

  PublishRelay ninshoScanCardResult();

  PublishRelay notice();

  PublishRelay observeActions();

  BehaviorRelay prepareState();

  PublishRelay observeAppState();

  BehaviorRelay observeFilteringConditionResponse();

  PublishRelay observeNextPageError();

  BehaviorRelay queryParameters();

  PublishRelay observeResults();

  PublishRelay observeSearchError();

  PublishRelay observeSearchResult();

  /**
   * Boolean BehaviorRelay, so a value accepted before a screen subscribes is still delivered to
   * that screen.
   */
  BehaviorRelay<Boolean> realmOpenFailedRelay();

  PublishRelay oneStopApplicationStatusUpdated();

  PublishRelay oneStopCheckResult();

  PublishRelay oneStopMessageResult();

  BehaviorRelay resultState();

  PublishRelay oneStopTimeout();

  BehaviorRelay reviewListCondition();

  PublishRelay orderListResponse();

  BehaviorRelay reviewListFilteringConditions();

  /**
   * reviewListPaging, reviewListStatus and reviewPaging wrap their payload in Optional, so each
   * can hold None instead of a page.
   */
  BehaviorRelay<Optional<ReviewListPaging>> reviewListPaging();

  PublishRelay orderListResult();

  PublishRelay otherDonationHistoryListEvents();

  BehaviorRelay<Optional<ReviewListTotalCountResponseInterface>> reviewListStatus();

  PublishRelay otherDonationHistoryResults();

  PublishRelay pagingErrors();

  PublishRelay pendingSends();

  PublishRelay<Result<Unit, ApiException>> policyResult();

  BehaviorRelay reviewOwnerId();

  BehaviorRelay<Optional<ReviewOwnProductItemListPaging>> reviewPaging();

  PublishRelay postingResult();

  PublishRelay prefectureResponse();

  PublishRelay profileEvents();

  BehaviorRelay salaryWarningState();

  PublishRelay profileResults();
  BehaviorRelay saveOneStopRequestResult();

  BehaviorRelay searchHistories();

  BehaviorRelay selectedItems();

  BehaviorRelay sessionExpireAt();

  BehaviorRelay shopList();

  BehaviorRelay startupResult();

  BehaviorRelay state();

  BehaviorRelay storedOrderList();

  BehaviorRelay tabOptions();

  BehaviorRelay tabSelection();

  BehaviorRelay telreliaDonationHistoryPaging();

  BehaviorRelay termUpdateDateEvents();

  BehaviorRelay tokenRelay();

  BehaviorRelay user();

  PublishRelay queryResults();

  PublishRelay receivedUpdateResult();

  /**
   * reissueError and reissueResponse carry failure and success on separate typed relays, while
   * reissueResult carries either one inside a single Result.
   */
  PublishRelay<ApiException> reissueError();

  PublishRelay<EldeZaResponseInterface> reissueResponse();

  PublishRelay<Result<jp.telrelia.app.model.password.reissue.EldeZaIndexResponseInterface, ApiException>> reissueResult();

  PublishRelay removeFavoriteState();

  PublishRelay restoreCategory();

  PublishRelay restorePrefecture();

  PublishRelay<Result<Unit, ApiException>> resultEvents();

  PublishRelay results();

  /**
   * A bare ApiException rather than a Result, so no success is ever signalled here;
   * monthlyCalendarError is typed the same way.
   */
  PublishRelay<ApiException> reviewListErrors();

  PublishRelay reviewListResult();

  PublishRelay reviewOwnResult();

  PublishRelay<Result<ReviewOwnResponseInterface, ApiException>> reviewResponses();

  PublishRelay searchConditions();

  PublishRelay searchResult();

  /**
   * Object success type as in apiErrorResult, and shopListResult is typed the same, so subscribers
   * must cast the success value.
   */
  PublishRelay<Result<Object, ApiException>> serverEvents();

  PublishRelay sessionEvents();

  PublishRelay sessionUpdates();

  PublishRelay shippingCountChanged();

  PublishRelay shippingCountLoaded();

  PublishRelay shopListResponse();

  PublishRelay<Result<Object, ApiException>> shopListResult();

  PublishRelay signUpResults();

  PublishRelay stateChanges();

  PublishRelay statusResult();

  /**
   * strengthEvents and strengthResult share one element type, so a single subscriber function can
   * handle both.
   */
  PublishRelay<Result<PasswordStrengthResponseInterface, ApiException>> strengthEvents();

  PublishRelay<Result<PasswordStrengthResponseInterface, ApiException>> strengthResult();

  PublishRelay telreliaDonationHistoryResults();

  PublishRelay todoMessage();

  PublishRelay<Result<ToDoResponseInterface, ApiException>> todoResult();

  PublishRelay todoUpdateResult();

  PublishRelay unlistedCalendarChanged();

  PublishRelay unlistedCalendarFailed();

  PublishRelay unlistedCalendarLoaded();

  PublishRelay zenneRoLoadFailed();

  PublishRelay zenneRoModeChanged();

  PublishRelay zenneRoRefreshed();

  PublishRelay zenneRoUpdated();

  PublishRelay zenneRoUpdateFailed();

  PublishRelay<ApiException> monthlyCalendarError();

  BehaviorRelay<Boolean> monthlyCalendarLoading();

  BehaviorRelay flag();

  BehaviorRelay homeDetailCache();
  /** The home detail on show, with its deduction. */
  BehaviorRelay<Optional<jp.telrelia.app.model.home.HomeDetailInterface>> getHomeDetail();
  /** The year the home detail's deduction belongs to. */
  BehaviorRelay<String> getDeductionYear();

  /**
   * Keyed by Integer, so a lookup with a Long key finds nothing, because Long 1 never equals
   * Integer 1.
   */
  BehaviorRelay<Map<Integer, ProductListPaging>> productListPaging();

  BehaviorRelay productListTitles();

  BehaviorRelay todoStatus();

  BehaviorRelay oneStopMode();

  BehaviorRelay oneStopShopPaging();

  BehaviorRelay oneStopOrderPaging();

  BehaviorRelay selectedIds();

  BehaviorRelay selectedIdsFirst();

  BehaviorRelay selectedIdsSecond();

  BehaviorRelay selectedIdsState();

  BehaviorRelay recommendItems();

  BehaviorRelay newsPage();

  BehaviorRelay reviewIntegerCount();

  BehaviorRelay<Map<FilteringConditionParameterName, FilteringConditionMapValue>> reviewFilterMap();

  BehaviorRelay donationHistoryId();

  BehaviorRelay donationIdSet();

  BehaviorRelay otherDonationRule();

  BehaviorRelay donationFilter();

  BehaviorRelay oneStopUserId();

  BehaviorRelay myNumberIdentity();

  BehaviorRelay myNumberNameDivide();

  BehaviorRelay shopOrderStatusPaging();

  BehaviorRelay saveRequestPaging();

  BehaviorRelay personalInfoList();

  /**
   * By default returns the very relay from personalInfoList, so unless this is overridden, a value
   * accepted on either accessor reaches subscribers of both.
   */
  default BehaviorRelay donationInfoList() { return personalInfoList(); }

  /**
   * Same aliasing, to oneStopRequests, unless overridden.
   */
  default BehaviorRelay requestingInput() { return oneStopRequests(); }

  PublishRelay resultSignal();


  BehaviorRelay unlistedCalendarItem();

  /**
   * Typed, unlike most relays here, so subscribers get a SearchResultPageItem without a cast.
   */
  BehaviorRelay<SearchResultPageItem> searchResultPage();

  BehaviorRelay flagBool();

  BehaviorRelay enabledFlag();

  BehaviorRelay preferenceFlag();

  BehaviorRelay donationFlag();

  BehaviorRelay content();

  BehaviorRelay userIdB();

  BehaviorRelay userIdC();

  BehaviorRelay userIdLong();

  BehaviorRelay yearMonthFlag();

  BehaviorRelay passwordText();

  BehaviorRelay mailingText();

  BehaviorRelay pastMailingConfirm();

  BehaviorRelay codeText();

  BehaviorRelay loyaltyRating();

  PublishRelay saveResult();

  PublishRelay unitSignal2();

  PublishRelay unitSignal3();

  PublishRelay unitSignal4();

  PublishRelay unitSignal5();

  PublishRelay unitSignal6();

  PublishRelay unitSignal7();

  PublishRelay refreshTrigger();

  PublishRelay unitRelay();

  PublishRelay apiExceptionPage();

  PublishRelay loadRequest();

  PublishRelay status();

  PublishRelay productListResult();

  PublishRelay applicationStatusResult();

  PublishRelay confirmResult();

  PublishRelay cancelResult();

  PublishRelay resendResult();

  PublishRelay timestampResponse();

  PublishRelay donationOtherResult();

  PublishRelay donationOtherResult2();

  PublishRelay deductionResult();

  PublishRelay availabilityResult();

  PublishRelay booleanResult();

  PublishRelay reviewSummary();

  PublishRelay reviewFilters();

  PublishRelay shopDetailResult();

  PublishRelay unitResult();

  PublishRelay errorThrowable();

  PublishRelay ninshoResultA();

  PublishRelay ninshoResultB();

  PublishRelay ninshoResultC();


  PublishRelay otherDonationResponse();

  /**
   * Optional so that having no badge response is a held None value rather than no value at all.
   */
  BehaviorRelay<Optional<BadgeResponseInterface>> badgeResponse();

  /**
   * YearMonth keys compare by year and month, so two separately built keys for the same month
   * address one entry.
   */
  BehaviorRelay<Map<YearMonth, MonthlyCalendarItem>> monthlyCalendarMap();

  /**
   * The three Set<Long> relays hold ids as boxed Longs: contains(5) with an int literal boxes to
   * Integer and returns false even when 5L is present, so pass a long such as 5L.
   */
  BehaviorRelay<Set<Long>> favoriteIdsFirst();

  BehaviorRelay<Set<Long>> favoriteIdsSecond();

  BehaviorRelay<Set<Long>> favoriteIdsRelay();
}
