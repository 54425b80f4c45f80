/*
 * Routes an object to the static helper on the AutoBundle class that matches its runtime type, so
 * a caller holding only an Object, and possibly a Bundle, need not know which screen class it has.
 * Each of the three methods walks a fixed chain of instanceof tests. On the first hit it casts the
 * target, calls the helper method of the same name on the matching ...AutoBundle class and returns
 * true. When nothing matches it calls nothing and returns false. The bundle overload of bind and
 * pack list the same 41 types in the same order, while bind without a bundle lists 30 of them. The
 * class has no fields, so calls share no state and may come in any order; what is read or written
 * lives entirely in the per-class helpers.
 */
package com.zalnevex.autobundle;

import android.os.Bundle;

import jp.telrelia.app.ui.common.DropDownDialogFragment;
import jp.telrelia.app.ui.common.DropDownDialogFragmentAutoBundle;
import jp.telrelia.app.ui.common.SimpleChoiceBottomSheetDialogFragment;
import jp.telrelia.app.ui.common.SimpleChoiceBottomSheetDialogFragmentAutoBundle;
import jp.telrelia.app.ui.common.SimpleDialogFragment;
import jp.telrelia.app.ui.common.SimpleDialogFragmentAutoBundle;
import jp.telrelia.app.ui.donationhistory.other.detail.DonationHistoryOtherDetailActivity;
import jp.telrelia.app.ui.donationhistory.other.detail.DonationHistoryOtherDetailActivityAutoBundle;
import jp.telrelia.app.ui.donationhistory.other.posting.DonationHistoryOtherPostingActivity;
import jp.telrelia.app.ui.donationhistory.other.posting.DonationHistoryOtherPostingActivityAutoBundle;
import jp.telrelia.app.ui.donationhistory.telrelia.filtering.DonationHistoryTelreliaFilteringActivity;
import jp.telrelia.app.ui.donationhistory.telrelia.filtering.DonationHistoryTelreliaFilteringActivityAutoBundle;
import jp.telrelia.app.ui.donationhistory.telrelia.filtering.selection.DonationHistoryTelreliaFilteringSelectionFragment;
import jp.telrelia.app.ui.donationhistory.telrelia.filtering.selection.DonationHistoryTelreliaFilteringSelectionFragmentAutoBundle;
import jp.telrelia.app.ui.login.LoginApiErrorMessageDialogFragment;
import jp.telrelia.app.ui.login.LoginApiErrorMessageDialogFragmentAutoBundle;
import jp.telrelia.app.ui.main.home.tab.multilist.HomeTabMultiListFragment;
import jp.telrelia.app.ui.main.home.tab.multilist.HomeTabMultiListFragmentAutoBundle;
import jp.telrelia.app.ui.main.home.tab.singlelist.HomeTabSingleListFragment;
import jp.telrelia.app.ui.main.home.tab.singlelist.HomeTabSingleListFragmentAutoBundle;
import jp.telrelia.app.ui.main.home.tab.webview.HomeTabWebViewFragment;
import jp.telrelia.app.ui.main.home.tab.webview.HomeTabWebViewFragmentAutoBundle;
import jp.telrelia.app.ui.main.manage.TodoHelpActivity;
import jp.telrelia.app.ui.main.manage.TodoHelpActivityAutoBundle;
import jp.telrelia.app.ui.onestop.OneStopActivity;
import jp.telrelia.app.ui.onestop.OneStopActivityAutoBundle;
import jp.telrelia.app.ui.onestop.complete.OneStopRequestCompleteFragment;
import jp.telrelia.app.ui.onestop.complete.OneStopRequestCompleteFragmentAutoBundle;
import jp.telrelia.app.ui.onestop.error.OnestopErrorBottomSheetDialogFragment;
import jp.telrelia.app.ui.onestop.error.OnestopErrorBottomSheetDialogFragmentAutoBundle;
import jp.telrelia.app.ui.onestop.shop.OneStopShopOrderParentFragment;
import jp.telrelia.app.ui.onestop.shop.OneStopShopOrderParentFragmentAutoBundle;
import jp.telrelia.app.ui.onestop.shop.batchselect.OneStopOrderBatchSelectFragment;
import jp.telrelia.app.ui.onestop.shop.batchselect.OneStopOrderBatchSelectFragmentAutoBundle;
import jp.telrelia.app.ui.onestop.shop.orderlist.OneStopShopOrderListFragment;
import jp.telrelia.app.ui.onestop.shop.orderlist.OneStopShopOrderListFragmentAutoBundle;
import jp.telrelia.app.ui.onestop.shop.orderstatus.OneStopShopOrderStatusFragment;
import jp.telrelia.app.ui.onestop.shop.orderstatus.OneStopShopOrderStatusFragmentAutoBundle;
import jp.telrelia.app.ui.password.change.PasswordChangeFragment;
import jp.telrelia.app.ui.password.change.PasswordChangeFragmentAutoBundle;
import jp.telrelia.app.ui.password.change.PasswordConfirmFragment;
import jp.telrelia.app.ui.password.change.PasswordConfirmFragmentAutoBundle;
import jp.telrelia.app.ui.password.reissue.PasswordConfirmationCodeFragment;
import jp.telrelia.app.ui.password.reissue.PasswordConfirmationCodeFragmentAutoBundle;
import jp.telrelia.app.ui.password.reissue.PasswordResultFragment;
import jp.telrelia.app.ui.password.reissue.PasswordResultFragmentAutoBundle;
import jp.telrelia.app.ui.registration.MailRegistrationCompleteActivity;
import jp.telrelia.app.ui.registration.MailRegistrationCompleteActivityAutoBundle;
import jp.telrelia.app.ui.registration.MailRegistrationSuccessActivity;
import jp.telrelia.app.ui.registration.MailRegistrationSuccessActivityAutoBundle;
import jp.telrelia.app.ui.review.filtering.ReviewListFilteringActivity;
import jp.telrelia.app.ui.review.filtering.ReviewListFilteringActivityAutoBundle;
import jp.telrelia.app.ui.review.filtering.selection.ReviewListFilteringSelectionFragment;
import jp.telrelia.app.ui.review.filtering.selection.ReviewListFilteringSelectionFragmentAutoBundle;
import jp.telrelia.app.ui.review.posting.ReviewBeforeSubmissionDialogFragment;
import jp.telrelia.app.ui.review.posting.ReviewBeforeSubmissionDialogFragmentAutoBundle;
import jp.telrelia.app.ui.review.posting.BelroRaActivity;
import jp.telrelia.app.ui.review.posting.BelroRaActivityAutoBundle;
import jp.telrelia.app.ui.review.product.list.ProductReviewListActivity;
import jp.telrelia.app.ui.review.product.list.ProductReviewListActivityAutoBundle;
import jp.telrelia.app.ui.search.condition.SearchAreaFragment;
import jp.telrelia.app.ui.search.condition.SearchAreaFragmentAutoBundle;
import jp.telrelia.app.ui.search.condition.SearchCategoryFragment;
import jp.telrelia.app.ui.search.condition.SearchCategoryFragmentAutoBundle;
import jp.telrelia.app.ui.search.condition.SearchDelivSelectDateSettingFragment;
import jp.telrelia.app.ui.search.condition.SearchDelivSelectDateSettingFragmentAutoBundle;
import jp.telrelia.app.ui.search.condition.SearchPaymentFragment;
import jp.telrelia.app.ui.search.condition.SearchPaymentFragmentAutoBundle;
import jp.telrelia.app.ui.search.condition.SearchPriceFragment;
import jp.telrelia.app.ui.search.condition.SearchPriceFragmentAutoBundle;
import jp.telrelia.app.ui.search.condition.SearchShipFragment;
import jp.telrelia.app.ui.search.condition.SearchShipFragmentAutoBundle;
import jp.telrelia.app.ui.search.result.TelteVoFragment;
import jp.telrelia.app.ui.search.result.TelteVoFragmentAutoBundle;
import jp.telrelia.app.ui.search.result.SearchResultFragment;
import jp.telrelia.app.ui.search.result.SearchResultFragmentAutoBundle;
import jp.telrelia.app.ui.shopdetail.ShopDetailBottomSheetDialogFragment;
import jp.telrelia.app.ui.shopdetail.ShopDetailBottomSheetDialogFragmentAutoBundle;
import jp.telrelia.app.ui.webview.WebViewActivity;
import jp.telrelia.app.ui.webview.WebViewActivityAutoBundle;
import jp.telrelia.app.ui.webview.WebViewFragment;
import jp.telrelia.app.ui.webview.WebViewFragmentAutoBundle;

/**
 * One final, stateless implementation of AutoBundleDispatcher. Adding a screen type means adding a
 * block to each method that should handle it, plus the import pair for the type and its AutoBundle
 * helper. Every block has the same shape: test, cast, delegate, return true. A block copied for a
 * new type must name that same type in the instanceof test, in the cast and in the helper class,
 * or a different helper runs or the cast fails at runtime.
 */
public final class AutoBundleBindingDispatcher implements AutoBundleDispatcher {
  /**
   * Returns true once a helper has been called for the target; it does not report whether the
   * helper found or changed anything. A null target fails every instanceof test and falls through
   * to false without any helper running. The bundle is handed on exactly as given, so what a null
   * bundle does is up to the helper. Example: for a HomeTabWebViewFragment the first 39 tests fail
   * and the 40th matches. HomeTabWebViewFragmentAutoBundle.bind then runs with the same bundle and
   * the method returns true.
   */
  @Override public boolean bind(Object target, Bundle bundle) {
      // Tests run top to bottom and the first match returns, so order matters only when one listed
      // type is a subtype of another. In that case the earlier test claims the subtype and the
      // later, more specific helper never runs, so a new subtype must go above its parent. A call
      // costs up to 41 instanceof checks, and types near the top are resolved after fewer checks.
      if (target instanceof SearchPaymentFragment) {
        SearchPaymentFragmentAutoBundle.bind((SearchPaymentFragment) target, bundle);
        return true;
      }
      if (target instanceof SearchShipFragment) {
        SearchShipFragmentAutoBundle.bind((SearchShipFragment) target, bundle);
        return true;
      }
      if (target instanceof SearchCategoryFragment) {
        SearchCategoryFragmentAutoBundle.bind((SearchCategoryFragment) target, bundle);
        return true;
      }
      if (target instanceof SearchPriceFragment) {
        SearchPriceFragmentAutoBundle.bind((SearchPriceFragment) target, bundle);
        return true;
      }
      if (target instanceof SearchAreaFragment) {
        SearchAreaFragmentAutoBundle.bind((SearchAreaFragment) target, bundle);
        return true;
      }
      // Like the other search condition screens, this one gets the bundle exactly as the caller
      // passed it. No check is made here on the bundle's contents or on which keys it holds; that
      // is left to the helper.
      if (target instanceof SearchDelivSelectDateSettingFragment) {
        SearchDelivSelectDateSettingFragmentAutoBundle.bind((SearchDelivSelectDateSettingFragment) target, bundle);
        return true;
      }
      if (target instanceof SearchResultFragment) {
        SearchResultFragmentAutoBundle.bind((SearchResultFragment) target, bundle);
        return true;
      }
      if (target instanceof TelteVoFragment) {
        TelteVoFragmentAutoBundle.bind((TelteVoFragment) target, bundle);
        return true;
      }
      // ReviewListFilteringActivity sits between the search screens and the review fragments both
      // here and in pack. These two lists hold the same entries in the same order, so when a type
      // is added or removed they can be compared line by line to keep them matched.
      if (target instanceof ReviewListFilteringActivity) {
        ReviewListFilteringActivityAutoBundle.bind((ReviewListFilteringActivity) target, bundle);
        return true;
      }
      if (target instanceof ReviewListFilteringSelectionFragment) {
        ReviewListFilteringSelectionFragmentAutoBundle.bind((ReviewListFilteringSelectionFragment) target, bundle);
        return true;
      }
      if (target instanceof BelroRaActivity) {
        BelroRaActivityAutoBundle.bind((BelroRaActivity) target, bundle);
        return true;
      }
      if (target instanceof ReviewBeforeSubmissionDialogFragment) {
        ReviewBeforeSubmissionDialogFragmentAutoBundle.bind((ReviewBeforeSubmissionDialogFragment) target, bundle);
        return true;
      }
      if (target instanceof ProductReviewListActivity) {
        ProductReviewListActivityAutoBundle.bind((ProductReviewListActivity) target, bundle);
        return true;
      }
      // OneStopActivity is handled only here and in pack. The single-argument bind has no entry
      // for it, so calling that overload with a OneStopActivity returns false even though this
      // overload binds it.
      if (target instanceof OneStopActivity) {
        OneStopActivityAutoBundle.bind((OneStopActivity) target, bundle);
        return true;
      }
      if (target instanceof OnestopErrorBottomSheetDialogFragment) {
        OnestopErrorBottomSheetDialogFragmentAutoBundle.bind((OnestopErrorBottomSheetDialogFragment) target, bundle);
        return true;
      }
      if (target instanceof OneStopRequestCompleteFragment) {
        OneStopRequestCompleteFragmentAutoBundle.bind((OneStopRequestCompleteFragment) target, bundle);
        return true;
      }
      if (target instanceof OneStopShopOrderListFragment) {
        OneStopShopOrderListFragmentAutoBundle.bind((OneStopShopOrderListFragment) target, bundle);
        return true;
      }
      if (target instanceof OneStopShopOrderStatusFragment) {
        OneStopShopOrderStatusFragmentAutoBundle.bind((OneStopShopOrderStatusFragment) target, bundle);
        return true;
      }
      if (target instanceof OneStopShopOrderParentFragment) {
        OneStopShopOrderParentFragmentAutoBundle.bind((OneStopShopOrderParentFragment) target, bundle);
        return true;
      }
      if (target instanceof OneStopOrderBatchSelectFragment) {
        OneStopOrderBatchSelectFragmentAutoBundle.bind((OneStopOrderBatchSelectFragment) target, bundle);
        return true;
      }
      if (target instanceof ShopDetailBottomSheetDialogFragment) {
        ShopDetailBottomSheetDialogFragmentAutoBundle.bind((ShopDetailBottomSheetDialogFragment) target, bundle);
        return true;
      }
      // The three dialogs from the common package share one chain with the screen-specific ones.
      // LoginApiErrorMessageDialogFragment is tested after all three, so it reaches its own helper
      // only if it is not a subtype of any of them; otherwise the common dialog's helper takes it
      // first.
      if (target instanceof SimpleDialogFragment) {
        SimpleDialogFragmentAutoBundle.bind((SimpleDialogFragment) target, bundle);
        return true;
      }
      if (target instanceof DropDownDialogFragment) {
        DropDownDialogFragmentAutoBundle.bind((DropDownDialogFragment) target, bundle);
        return true;
      }
      if (target instanceof SimpleChoiceBottomSheetDialogFragment) {
        SimpleChoiceBottomSheetDialogFragmentAutoBundle.bind((SimpleChoiceBottomSheetDialogFragment) target, bundle);
        return true;
      }
      if (target instanceof LoginApiErrorMessageDialogFragment) {
        LoginApiErrorMessageDialogFragmentAutoBundle.bind((LoginApiErrorMessageDialogFragment) target, bundle);
        return true;
      }
      if (target instanceof MailRegistrationSuccessActivity) {
        MailRegistrationSuccessActivityAutoBundle.bind((MailRegistrationSuccessActivity) target, bundle);
        return true;
      }
      if (target instanceof MailRegistrationCompleteActivity) {
        MailRegistrationCompleteActivityAutoBundle.bind((MailRegistrationCompleteActivity) target, bundle);
        return true;
      }
      if (target instanceof WebViewActivity) {
        WebViewActivityAutoBundle.bind((WebViewActivity) target, bundle);
        return true;
      }
      if (target instanceof WebViewFragment) {
        WebViewFragmentAutoBundle.bind((WebViewFragment) target, bundle);
        return true;
      }
      if (target instanceof DonationHistoryTelreliaFilteringActivity) {
        DonationHistoryTelreliaFilteringActivityAutoBundle.bind((DonationHistoryTelreliaFilteringActivity) target, bundle);
        return true;
      }
      if (target instanceof DonationHistoryTelreliaFilteringSelectionFragment) {
        DonationHistoryTelreliaFilteringSelectionFragmentAutoBundle.bind((DonationHistoryTelreliaFilteringSelectionFragment) target, bundle);
        return true;
      }
      // The two DonationHistoryOther activities are accepted here and in pack but have no entry in
      // the single-argument bind, where they fall through to false.
      if (target instanceof DonationHistoryOtherDetailActivity) {
        DonationHistoryOtherDetailActivityAutoBundle.bind((DonationHistoryOtherDetailActivity) target, bundle);
        return true;
      }
      if (target instanceof DonationHistoryOtherPostingActivity) {
        DonationHistoryOtherPostingActivityAutoBundle.bind((DonationHistoryOtherPostingActivity) target, bundle);
        return true;
      }
      if (target instanceof PasswordConfirmationCodeFragment) {
        PasswordConfirmationCodeFragmentAutoBundle.bind((PasswordConfirmationCodeFragment) target, bundle);
        return true;
      }
      if (target instanceof PasswordResultFragment) {
        PasswordResultFragmentAutoBundle.bind((PasswordResultFragment) target, bundle);
        return true;
      }
      if (target instanceof PasswordConfirmFragment) {
        PasswordConfirmFragmentAutoBundle.bind((PasswordConfirmFragment) target, bundle);
        return true;
      }
      if (target instanceof PasswordChangeFragment) {
        PasswordChangeFragmentAutoBundle.bind((PasswordChangeFragment) target, bundle);
        return true;
      }
      // The three HomeTab fragments are separate entries and keep the same order in every method.
      // Each test matches only its own type and that type's subtypes. A new HomeTab screen
      // therefore needs its own block in each method that should handle it rather than being
      // caught by one of these.
      if (target instanceof HomeTabSingleListFragment) {
        HomeTabSingleListFragmentAutoBundle.bind((HomeTabSingleListFragment) target, bundle);
        return true;
      }
      if (target instanceof HomeTabMultiListFragment) {
        HomeTabMultiListFragmentAutoBundle.bind((HomeTabMultiListFragment) target, bundle);
        return true;
      }
      if (target instanceof HomeTabWebViewFragment) {
        HomeTabWebViewFragmentAutoBundle.bind((HomeTabWebViewFragment) target, bundle);
        return true;
      }
      if (target instanceof TodoHelpActivity) {
        TodoHelpActivityAutoBundle.bind((TodoHelpActivity) target, bundle);
        return true;
      }
      // Reached only when the target is null or is not an instance of any listed type, for example
      // a String or a screen without an AutoBundle helper. No helper runs and this method leaves
      // the bundle untouched, so false tells the caller that nothing was bound.
      return false;
  }

  @Override public boolean bind(Object target) {
      // Same first-match rule as the bundle overload. The 30 tests keep the same relative order as
      // that list with the 11 types removed, so the placement of any subtype before its parent
      // carries over unchanged.
      if (target instanceof SearchPaymentFragment) {
        SearchPaymentFragmentAutoBundle.bind((SearchPaymentFragment) target);
        return true;
      }
      if (target instanceof SearchShipFragment) {
        SearchShipFragmentAutoBundle.bind((SearchShipFragment) target);
        return true;
      }
      if (target instanceof SearchCategoryFragment) {
        SearchCategoryFragmentAutoBundle.bind((SearchCategoryFragment) target);
        return true;
      }
      if (target instanceof SearchPriceFragment) {
        SearchPriceFragmentAutoBundle.bind((SearchPriceFragment) target);
        return true;
      }
      if (target instanceof SearchAreaFragment) {
        SearchAreaFragmentAutoBundle.bind((SearchAreaFragment) target);
        return true;
      }
      if (target instanceof SearchDelivSelectDateSettingFragment) {
        SearchDelivSelectDateSettingFragmentAutoBundle.bind((SearchDelivSelectDateSettingFragment) target);
        return true;
      }
      // Both result screens are routed in every method, so they are among the 30 types that can be
      // bound without a bundle.
      if (target instanceof SearchResultFragment) {
        SearchResultFragmentAutoBundle.bind((SearchResultFragment) target);
        return true;
      }
      if (target instanceof TelteVoFragment) {
        TelteVoFragmentAutoBundle.bind((TelteVoFragment) target);
        return true;
      }
      // ReviewListFilteringActivity and BelroRaActivity are not listed in this method, so
      // the chain moves straight from TelteVoFragment to the review fragments.
      if (target instanceof ReviewListFilteringSelectionFragment) {
        ReviewListFilteringSelectionFragmentAutoBundle.bind((ReviewListFilteringSelectionFragment) target);
        return true;
      }
      if (target instanceof ReviewBeforeSubmissionDialogFragment) {
        ReviewBeforeSubmissionDialogFragmentAutoBundle.bind((ReviewBeforeSubmissionDialogFragment) target);
        return true;
      }
      // The OneStop fragments follow directly after the review fragments here because
      // OneStopActivity, which precedes them in the other two lists, has no entry in this
      // overload.
      if (target instanceof OnestopErrorBottomSheetDialogFragment) {
        OnestopErrorBottomSheetDialogFragmentAutoBundle.bind((OnestopErrorBottomSheetDialogFragment) target);
        return true;
      }
      if (target instanceof OneStopRequestCompleteFragment) {
        OneStopRequestCompleteFragmentAutoBundle.bind((OneStopRequestCompleteFragment) target);
        return true;
      }
      if (target instanceof OneStopShopOrderListFragment) {
        OneStopShopOrderListFragmentAutoBundle.bind((OneStopShopOrderListFragment) target);
        return true;
      }
      if (target instanceof OneStopShopOrderStatusFragment) {
        OneStopShopOrderStatusFragmentAutoBundle.bind((OneStopShopOrderStatusFragment) target);
        return true;
      }
      if (target instanceof OneStopShopOrderParentFragment) {
        OneStopShopOrderParentFragmentAutoBundle.bind((OneStopShopOrderParentFragment) target);
        return true;
      }
      if (target instanceof OneStopOrderBatchSelectFragment) {
        OneStopOrderBatchSelectFragmentAutoBundle.bind((OneStopOrderBatchSelectFragment) target);
        return true;
      }
      if (target instanceof ShopDetailBottomSheetDialogFragment) {
        ShopDetailBottomSheetDialogFragmentAutoBundle.bind((ShopDetailBottomSheetDialogFragment) target);
        return true;
      }
      if (target instanceof SimpleDialogFragment) {
        SimpleDialogFragmentAutoBundle.bind((SimpleDialogFragment) target);
        return true;
      }
      if (target instanceof DropDownDialogFragment) {
        DropDownDialogFragmentAutoBundle.bind((DropDownDialogFragment) target);
        return true;
      }
      if (target instanceof SimpleChoiceBottomSheetDialogFragment) {
        SimpleChoiceBottomSheetDialogFragmentAutoBundle.bind((SimpleChoiceBottomSheetDialogFragment) target);
        return true;
      }
      if (target instanceof LoginApiErrorMessageDialogFragment) {
        LoginApiErrorMessageDialogFragmentAutoBundle.bind((LoginApiErrorMessageDialogFragment) target);
        return true;
      }
      // WebViewFragment is handled here but WebViewActivity is not, so of the two web view screens
      // only the fragment can be bound without a bundle.
      if (target instanceof WebViewFragment) {
        WebViewFragmentAutoBundle.bind((WebViewFragment) target);
        return true;
      }
      if (target instanceof DonationHistoryTelreliaFilteringSelectionFragment) {
        DonationHistoryTelreliaFilteringSelectionFragmentAutoBundle.bind((DonationHistoryTelreliaFilteringSelectionFragment) target);
        return true;
      }
      if (target instanceof PasswordConfirmationCodeFragment) {
        PasswordConfirmationCodeFragmentAutoBundle.bind((PasswordConfirmationCodeFragment) target);
        return true;
      }
      if (target instanceof PasswordResultFragment) {
        PasswordResultFragmentAutoBundle.bind((PasswordResultFragment) target);
        return true;
      }
      if (target instanceof PasswordConfirmFragment) {
        PasswordConfirmFragmentAutoBundle.bind((PasswordConfirmFragment) target);
        return true;
      }
      if (target instanceof PasswordChangeFragment) {
        PasswordChangeFragmentAutoBundle.bind((PasswordChangeFragment) target);
        return true;
      }
      if (target instanceof HomeTabSingleListFragment) {
        HomeTabSingleListFragmentAutoBundle.bind((HomeTabSingleListFragment) target);
        return true;
      }
      if (target instanceof HomeTabMultiListFragment) {
        HomeTabMultiListFragmentAutoBundle.bind((HomeTabMultiListFragment) target);
        return true;
      }
      if (target instanceof HomeTabWebViewFragment) {
        HomeTabWebViewFragmentAutoBundle.bind((HomeTabWebViewFragment) target);
        return true;
      }
      // False here also covers every activity type that the other two methods accept. A false
      // result from this overload therefore does not mean the type is unknown to the class as a
      // whole.
      return false;
  }

  /**
   * Mirrors the bundle overload of bind: the same 41 types in the same order, with the same bundle
   * passed through, but each match calls the helper's pack instead of bind. Keeping the two lists
   * identical means any type that goes through pack can also go through bind with a bundle; a type
   * added to only one would make the other return false for it. Example: a OneStopActivity reaches
   * OneStopActivityAutoBundle.pack at the 14th test and gets true, and it matches the 14th test in
   * bind as well.
   */
  @Override public boolean pack(Object target, Bundle bundle) {
      // The bundle is the caller's own object and is passed on by reference, not replaced.
      // Anything the helper puts into it is therefore visible to the caller once this method
      // returns.
      if (target instanceof SearchPaymentFragment) {
        SearchPaymentFragmentAutoBundle.pack((SearchPaymentFragment) target, bundle);
        return true;
      }
      if (target instanceof SearchShipFragment) {
        SearchShipFragmentAutoBundle.pack((SearchShipFragment) target, bundle);
        return true;
      }
      if (target instanceof SearchCategoryFragment) {
        SearchCategoryFragmentAutoBundle.pack((SearchCategoryFragment) target, bundle);
        return true;
      }
      if (target instanceof SearchPriceFragment) {
        SearchPriceFragmentAutoBundle.pack((SearchPriceFragment) target, bundle);
        return true;
      }
      if (target instanceof SearchAreaFragment) {
        SearchAreaFragmentAutoBundle.pack((SearchAreaFragment) target, bundle);
        return true;
      }
      if (target instanceof SearchDelivSelectDateSettingFragment) {
        SearchDelivSelectDateSettingFragmentAutoBundle.pack((SearchDelivSelectDateSettingFragment) target, bundle);
        return true;
      }
      if (target instanceof SearchResultFragment) {
        SearchResultFragmentAutoBundle.pack((SearchResultFragment) target, bundle);
        return true;
      }
      if (target instanceof TelteVoFragment) {
        TelteVoFragmentAutoBundle.pack((TelteVoFragment) target, bundle);
        return true;
      }
      if (target instanceof ReviewListFilteringActivity) {
        ReviewListFilteringActivityAutoBundle.pack((ReviewListFilteringActivity) target, bundle);
        return true;
      }
      if (target instanceof ReviewListFilteringSelectionFragment) {
        ReviewListFilteringSelectionFragmentAutoBundle.pack((ReviewListFilteringSelectionFragment) target, bundle);
        return true;
      }
      if (target instanceof BelroRaActivity) {
        BelroRaActivityAutoBundle.pack((BelroRaActivity) target, bundle);
        return true;
      }
      if (target instanceof ReviewBeforeSubmissionDialogFragment) {
        ReviewBeforeSubmissionDialogFragmentAutoBundle.pack((ReviewBeforeSubmissionDialogFragment) target, bundle);
        return true;
      }
      if (target instanceof ProductReviewListActivity) {
        ProductReviewListActivityAutoBundle.pack((ProductReviewListActivity) target, bundle);
        return true;
      }
      if (target instanceof OneStopActivity) {
        OneStopActivityAutoBundle.pack((OneStopActivity) target, bundle);
        return true;
      }
      if (target instanceof OnestopErrorBottomSheetDialogFragment) {
        OnestopErrorBottomSheetDialogFragmentAutoBundle.pack((OnestopErrorBottomSheetDialogFragment) target, bundle);
        return true;
      }
      if (target instanceof OneStopRequestCompleteFragment) {
        OneStopRequestCompleteFragmentAutoBundle.pack((OneStopRequestCompleteFragment) target, bundle);
        return true;
      }
      if (target instanceof OneStopShopOrderListFragment) {
        OneStopShopOrderListFragmentAutoBundle.pack((OneStopShopOrderListFragment) target, bundle);
        return true;
      }
      if (target instanceof OneStopShopOrderStatusFragment) {
        OneStopShopOrderStatusFragmentAutoBundle.pack((OneStopShopOrderStatusFragment) target, bundle);
        return true;
      }
      if (target instanceof OneStopShopOrderParentFragment) {
        OneStopShopOrderParentFragmentAutoBundle.pack((OneStopShopOrderParentFragment) target, bundle);
        return true;
      }
      if (target instanceof OneStopOrderBatchSelectFragment) {
        OneStopOrderBatchSelectFragmentAutoBundle.pack((OneStopOrderBatchSelectFragment) target, bundle);
        return true;
      }
      if (target instanceof ShopDetailBottomSheetDialogFragment) {
        ShopDetailBottomSheetDialogFragmentAutoBundle.pack((ShopDetailBottomSheetDialogFragment) target, bundle);
        return true;
      }
      if (target instanceof SimpleDialogFragment) {
        SimpleDialogFragmentAutoBundle.pack((SimpleDialogFragment) target, bundle);
        return true;
      }
      if (target instanceof DropDownDialogFragment) {
        DropDownDialogFragmentAutoBundle.pack((DropDownDialogFragment) target, bundle);
        return true;
      }
      if (target instanceof SimpleChoiceBottomSheetDialogFragment) {
        SimpleChoiceBottomSheetDialogFragmentAutoBundle.pack((SimpleChoiceBottomSheetDialogFragment) target, bundle);
        return true;
      }
      if (target instanceof LoginApiErrorMessageDialogFragment) {
        LoginApiErrorMessageDialogFragmentAutoBundle.pack((LoginApiErrorMessageDialogFragment) target, bundle);
        return true;
      }
      if (target instanceof MailRegistrationSuccessActivity) {
        MailRegistrationSuccessActivityAutoBundle.pack((MailRegistrationSuccessActivity) target, bundle);
        return true;
      }
      if (target instanceof MailRegistrationCompleteActivity) {
        MailRegistrationCompleteActivityAutoBundle.pack((MailRegistrationCompleteActivity) target, bundle);
        return true;
      }
      // WebViewActivity is handled by pack and by the bundle overload of bind, but not by the
      // single-argument bind. It can therefore go through a bundle in both directions yet gets
      // false when bound without one.
      if (target instanceof WebViewActivity) {
        WebViewActivityAutoBundle.pack((WebViewActivity) target, bundle);
        return true;
      }
      if (target instanceof WebViewFragment) {
        WebViewFragmentAutoBundle.pack((WebViewFragment) target, bundle);
        return true;
      }
      if (target instanceof DonationHistoryTelreliaFilteringActivity) {
        DonationHistoryTelreliaFilteringActivityAutoBundle.pack((DonationHistoryTelreliaFilteringActivity) target, bundle);
        return true;
      }
      if (target instanceof DonationHistoryTelreliaFilteringSelectionFragment) {
        DonationHistoryTelreliaFilteringSelectionFragmentAutoBundle.pack((DonationHistoryTelreliaFilteringSelectionFragment) target, bundle);
        return true;
      }
      if (target instanceof DonationHistoryOtherDetailActivity) {
        DonationHistoryOtherDetailActivityAutoBundle.pack((DonationHistoryOtherDetailActivity) target, bundle);
        return true;
      }
      if (target instanceof DonationHistoryOtherPostingActivity) {
        DonationHistoryOtherPostingActivityAutoBundle.pack((DonationHistoryOtherPostingActivity) target, bundle);
        return true;
      }
      if (target instanceof PasswordConfirmationCodeFragment) {
        PasswordConfirmationCodeFragmentAutoBundle.pack((PasswordConfirmationCodeFragment) target, bundle);
        return true;
      }
      if (target instanceof PasswordResultFragment) {
        PasswordResultFragmentAutoBundle.pack((PasswordResultFragment) target, bundle);
        return true;
      }
      if (target instanceof PasswordConfirmFragment) {
        PasswordConfirmFragmentAutoBundle.pack((PasswordConfirmFragment) target, bundle);
        return true;
      }
      if (target instanceof PasswordChangeFragment) {
        PasswordChangeFragmentAutoBundle.pack((PasswordChangeFragment) target, bundle);
        return true;
      }
      if (target instanceof HomeTabSingleListFragment) {
        HomeTabSingleListFragmentAutoBundle.pack((HomeTabSingleListFragment) target, bundle);
        return true;
      }
      if (target instanceof HomeTabMultiListFragment) {
        HomeTabMultiListFragmentAutoBundle.pack((HomeTabMultiListFragment) target, bundle);
        return true;
      }
      if (target instanceof HomeTabWebViewFragment) {
        HomeTabWebViewFragmentAutoBundle.pack((HomeTabWebViewFragment) target, bundle);
        return true;
      }
      if (target instanceof TodoHelpActivity) {
        TodoHelpActivityAutoBundle.pack((TodoHelpActivity) target, bundle);
        return true;
      }
      // Null or unlisted targets end here, and this method leaves the bundle untouched. No
      // exception is thrown for an unsupported type, so a caller that needs the values packed must
      // check the returned flag.
      return false;
  }
}
