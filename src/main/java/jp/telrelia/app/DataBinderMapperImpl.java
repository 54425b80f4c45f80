package jp.telrelia.app;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationViewPager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import jp.telrelia.app.view.CustomToolbar;
import jp.telrelia.app.view.EmptySubmitSearchView;
import jp.telrelia.app.view.recyclerview.ObservableRecyclerView;

import util.ErrorMessages;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.nikartm.support.ImageBadgeView;

import databinding.ActivityAtokaraBindingImpl;
import databinding.ActivityAtokaraMenuBindingImpl;
import databinding.ActivityDetectWithholdingSlipBindingImpl;
import databinding.ActivityDonationHistoryOtherDetailBindingImpl;
import databinding.ActivityDonationHistoryOtherPostingBindingImpl;
import databinding.ActivityDonationHistorySatofullFilteringBindingImpl;
import databinding.ActivityFavoriteListBindingImpl;
import databinding.ActivityHistoryHelpBindingImpl;
import databinding.ActivityLoginBindingImpl;
import databinding.ActivityMailRegistrationCompleteBindingImpl;
import databinding.ActivityMailRegistrationSuccsesBindingImpl;
import databinding.ActivityMainBindingImpl;
import databinding.ActivityNotificationListBindingImpl;
import databinding.ActivityOnestopBindingImpl;
import databinding.ActivityProductReviewListBindingImpl;
import databinding.ActivityRegistrationBindingImpl;
import databinding.ActivityReviewListFilteringBindingImpl;
import databinding.ActivityReviewPostingBindingImpl;
import databinding.ActivityShippingCalendarBindingImpl;
import databinding.ActivityTermsOfUseBindingImpl;
import databinding.ActivityTodoHelpBindingImpl;
import databinding.ActivityTutorialBindingImpl;
import databinding.ActivityWebViewBindingImpl;
import databinding.FragmentDonationHistoryOtherBindingImpl;
import databinding.FragmentDonationHistoryOtherDetailBindingImpl;
import databinding.FragmentDonationHistoryOtherPostingBindingImpl;
import databinding.FragmentDonationHistorySatofullBindingImpl;
import databinding.FragmentDonationHistorySatofullFilteringSelectionBindingImpl;
import databinding.FragmentDonationHistorySatofullFilteringTopBindingImpl;
import databinding.FragmentHistoryBindingImpl;
import databinding.FragmentHomeBindingImpl;
import databinding.FragmentHomeTabEmptyBindingImpl;
import databinding.FragmentHomeTabMultiListBindingImpl;
import databinding.FragmentHomeTabSingleListBindingImpl;
import databinding.FragmentHomeTabWebviewBindingImpl;
import databinding.FragmentManageBindingImpl;
import databinding.FragmentManageOneStopBindingImpl;
import databinding.FragmentManageOneStopShopAndSalaryLimitOverDialogBindingImpl;
import databinding.FragmentMapsHelpBindingImpl;
import databinding.FragmentMapsShopDetailBindingImpl;
import databinding.FragmentOneStopShopOrderStatusBindingImpl;
import databinding.FragmentOnestopCardScanningBindingImpl;
import databinding.FragmentOnestopErrorBottomSheetDialogBindingImpl;
import databinding.FragmentOnestopLoadingBindingImpl;
import databinding.FragmentOnestopOrderBatchSelectBindingImpl;
import databinding.FragmentOnestopPasswordBindingImpl;
import databinding.FragmentOnestopPrepareBindingImpl;
import databinding.FragmentOnestopRequestCompleteBindingImpl;
import databinding.FragmentOnestopRequestConfimationBindingImpl;
import databinding.FragmentOnestopRequestingInputBindingImpl;
import databinding.FragmentOnestopShopOrderListBindingImpl;
import databinding.FragmentOnestopTermBindingImpl;
import databinding.FragmentPasswordChangeBindingImpl;
import databinding.FragmentPasswordConfirmBindingImpl;
import databinding.FragmentPasswordConfirmationCodeBindingImpl;
import databinding.FragmentPasswordReissueBindingImpl;
import databinding.FragmentPasswordResultBindingImpl;
import databinding.FragmentProductReviewBeforeSubmissionBindingImpl;
import databinding.FragmentProductReviewListBindingImpl;
import databinding.FragmentProductReviewSubmissionCompleteBindingImpl;
import databinding.FragmentReviewBindingImpl;
import databinding.FragmentReviewListBindingImpl;
import databinding.FragmentReviewListFilteringSelectionBindingImpl;
import databinding.FragmentReviewListFilteringTopBindingImpl;
import databinding.FragmentReviewOwnBindingImpl;
import databinding.FragmentReviewPostingConfirmationBindingImpl;
import databinding.FragmentReviewPostingFormBindingImpl;
import databinding.FragmentReviewReportCommentDialogBindingImpl;
import databinding.FragmentSearchAreaBindingImpl;
import databinding.FragmentSearchConditionBindingImpl;
import databinding.FragmentSearchKeywordBindingImpl;
import databinding.FragmentSearchMapBindingImpl;
import databinding.FragmentSearchResultBindingImpl;
import databinding.FragmentSettingBindingImpl;
import databinding.FragmentShippingCalendarAnnualBindingImpl;
import databinding.FragmentShippingCalendarHelpDialogBindingImpl;
import databinding.FragmentShippingCalendarMonthlyBindingImpl;
import databinding.FragmentShippingCalendarProductDetailDialogBindingImpl;
import databinding.FragmentShippingCalendarSearchByMonthDialogBindingImpl;
import databinding.FragmentShippingCalendarUnlistedOrderDialogBindingImpl;
import databinding.FragmentSimpleChoiceBottomSheetDialogBindingImpl;
import databinding.FragmentTermsOfUseBindingImpl;
import databinding.FragmentTutorialAppealForNotificationBindingImpl;
import databinding.FragmentTutorialBindingImpl;
import databinding.FragmentWebBindingImpl;
import databinding.OneStopErrorCodeBinding;
import databinding.OneStopErrorDetailBinding;
import databinding.OneStopErrorLinkBinding;
import databinding.OneStopErrorLinkPartBinding;
import databinding.OneStopErrorTitleBinding;
import databinding.OneStopErrorWarningBinding;
import databinding.OneStopOrderBatchSelectOrderItemBinding;
import databinding.OneStopOrderBatchSelectTextBinding;
import databinding.OneStopPrepareChecklistBinding;
import databinding.OneStopPrepareFooterBinding;
import databinding.OneStopPrepareHeaderBinding;
import databinding.OneStopRequestCheckboxNextButtonBinding;
import databinding.OneStopRequestDonationBinding;
import databinding.OneStopRequestInputBinding;
import databinding.OneStopRequestMyNumberBinding;
import databinding.OneStopRequestTitleBinding;
import databinding.OneStopStepHeaderBinding;
import databinding.PastMailingAddressCellBinding;
import databinding.PastMailingDonationCellBinding;
import databinding.PastMailingHeaderCellBinding;
import databinding.ProductListItemGridBinding;
import databinding.ProductListItemListBinding;
import databinding.ProductListItemStandardBinding;
import databinding.ProductListLayoutSelectionBinding;
import databinding.ProductListRankBinding;
import databinding.ProductReviewListProductItemBinding;
import databinding.ProductReviewListReviewItemBinding;
import app.databinding.RecommendItemBinding;
import databinding.RecommendListBinding;
import databinding.RecommendMoreBinding;
import databinding.RecommendStarViewBinding;
import databinding.ReviewListContentItemBinding;
import databinding.ReviewListItemViewBinding;
import databinding.ReviewListNoReviewItemBinding;
import databinding.ReviewListProductItemBinding;
import databinding.ReviewOwnListItemBinding;
import databinding.ReviewPostingConfirmationFormItemBinding;
import databinding.ReviewPostingConfirmationProductItemBinding;
import databinding.ReviewPostingProductBinding;
import databinding.SearchConditionCheckboxCellBinding;
import databinding.SearchConditionSelectionItemBinding;
import databinding.SearchConditionToolbarBinding;
import databinding.SearchKeywordCategoryButtonBinding;
import databinding.SearchResultNoItemCellBinding;
import databinding.SearchResultProductCellBinding;
import databinding.SearchResultSpecialCellBinding;
import databinding.SearchResultSystemCellBinding;
import databinding.SearchResultSystemDividerCellBinding;
import databinding.SearchResultSystemListItemBinding;
import databinding.SearchResultTagCellBinding;
import databinding.SearchTagBinding;
import databinding.ShippingCalendarToolbarBinding;
import databinding.SimpleDialogCustomTitleBinding;
import databinding.TaxReturnGuideBinding;
import databinding.TaxReturnIssuingCertificatesBinding;
import databinding.TaxReturnReceiveCertificateBinding;
import databinding.TaxReturnRequiredCertificateBinding;
import databinding.TaxReturnStatusBinding;
import databinding.TaxReturnTopBinding;
import app.databinding.ViewAppbarLayoutBinding;
import databinding.ViewAppbarLayoutBindingImpl;
import databinding.ViewAtokaraHeaderBinding;
import databinding.ViewAtokaraHeaderBindingImpl;
import databinding.ViewButtonWithLabelBinding;
import databinding.ViewButtonWithLabelBindingImpl;
import databinding.ViewCalendarAnnualMonthCellItemBindingImpl;
import databinding.ViewCalendarAnnualOrderCellItemBindingImpl;
import databinding.ViewCalendarMonthlyDividerCellItemBindingImpl;
import databinding.ViewCalendarMonthlyNoDeliveryCellItemBindingImpl;
import databinding.ViewCalendarMonthlyOrderCellItemBindingImpl;
import databinding.ViewCalendarMonthlySearchCellItemBindingImpl;
import databinding.ViewCalendarMonthlySpacerCellItemBindingImpl;
import databinding.ViewCalendarSearchByMonthCellItemBindingImpl;
import databinding.ViewCalendarUnlistedNoOrderCellItemBindingImpl;
import databinding.ViewCalendarUnlistedOrderCellItemBindingImpl;
import databinding.ViewCalendarUnlistedShowMoreCellItemBindingImpl;
import databinding.ViewCommonToolbarBinding;
import databinding.ViewCommonToolbarBindingImpl;
import databinding.ViewDonationHistoryListOtherDonationHistoryItemBindingImpl;
import databinding.ViewDonationHistoryListSatofullDonationHistoryItemBindingImpl;
import databinding.ViewDonationHistoryListTicketDonationHistoryItemBindingImpl;
import databinding.ViewDonationHistoryOtherDetailContentItemBindingImpl;
import databinding.ViewDonationHistoryOtherDetailMessageItemBindingImpl;
import databinding.ViewDonationHistoryOtherDetailNoteItemBindingImpl;
import databinding.ViewErrorWithReloadButtonBinding;
import databinding.ViewErrorWithReloadButtonBindingImpl;
import databinding.ViewFavItemCellBindingImpl;
import databinding.ViewFilteringAppbarLayoutBinding;
import databinding.ViewFilteringAppbarLayoutBindingImpl;
import databinding.ViewFilteringSelectionConditionItemBindingImpl;
import databinding.ViewFilteringTopConditionSelectionItemBindingImpl;
import databinding.ViewFormDividerBindingImpl;
import databinding.ViewFormErrorTextViewBinding;
import databinding.ViewFormErrorTextViewBindingImpl;
import databinding.ViewFormOtherDonationHistoryDetailInputBindingImpl;
import databinding.ViewFormOtherDonationHistoryRuleDescriptionBindingImpl;
import databinding.ViewFormReviewProductItemBindingImpl;
import databinding.ViewFormReviewRuleDescriptionBindingImpl;
import databinding.ViewFormSelectionItemBindingImpl;
import databinding.ViewFormTextInputMultiLineItemBindingImpl;
import databinding.ViewFormTextInputSingleLineItemBindingImpl;
import databinding.ViewHomeBalanceAmountCellBindingImpl;
import databinding.ViewHomeBalanceCalculateBindingImpl;
import databinding.ViewHomeContributionStatusBalanceBindingImpl;
import databinding.ViewHomeContributionStatusCellBinding;
import databinding.ViewHomeContributionStatusCellBindingImpl;
import databinding.ViewHomeContributionStatusProgressBindingImpl;
import databinding.ViewHomeContributionUserItemBinding;
import databinding.ViewHomeContributionUserItemBindingImpl;
import databinding.ViewHomeNotLoggedInBindingImpl;
import databinding.ViewHomeTabProductListBinding;
import databinding.ViewHomeTabProductListBindingImpl;
import databinding.ViewLoadingErrorCellBindingImpl;
import databinding.ViewLoadingProgressBarCellBindingImpl;
import databinding.ViewLoadingProgressBarCellHorizontalBindingImpl;
import databinding.ViewLoginApiErrorMessageDialogBindingImpl;
import databinding.ViewLoopTabLayoutBindingImpl;
import databinding.ViewManageConnectionErrorBindingImpl;
import databinding.ViewManageNoTodoBindingImpl;
import databinding.ViewManageOneStopHeaderItemBindingImpl;
import databinding.ViewManageOneStopShopCountWarningItemBindingImpl;
import databinding.ViewManageOneStopShopListItemBindingImpl;
import databinding.ViewManageTodoMarginBindingImpl;
import databinding.ViewManageTodoOrderItemBindingImpl;
import databinding.ViewManageTodoShopSectionBindingImpl;
import databinding.ViewManageTodoTitleBindingImpl;
import databinding.ViewNotificationDonationCertificateItemBindingImpl;
import databinding.ViewNotificationItemCellBindingImpl;
import databinding.ViewOneStopShopOrderItemLayoutBindingImpl;
import databinding.ViewOneStopShopOrderListOrderItemBindingImpl;
import databinding.ViewOneStopShopOrderListShopDetailItemBindingImpl;
import databinding.ViewOneStopShopOrderStatusApplicationStatusItemBindingImpl;
import databinding.ViewOneStopShopOrderStatusFooterItemBindingImpl;
import databinding.ViewOneStopShopOrderStatusHeaderItemBindingImpl;
import databinding.ViewOnestopStepHeaderBinding;
import databinding.ViewRecommendListBinding;
import app.databinding.ViewRecommendMoreBinding;
import databinding.ViewReviewListContentItemBinding;
import databinding.ViewShippingCalendarToolbarBinding;

/**
 * Maps layout resource ids to binding objects for this app's layouts. b checks the tag on the
 * inflated root view and builds the binding class for that layout. c never builds one, and a lists
 * one further mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to the local indices 1..209 used below.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(209);

  static {
    // Local ids must run without gaps from 1 upward and stay unique. Dispatch in b uses (id - 1) /
    // 50, and each id needs a matching case in its group. An id with no case ends in return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_atokara, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_atokara_menu, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detect_withholding_slip, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_donation_history_other_detail, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_donation_history_other_posting, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_donation_history_telrelia_filtering, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_favorite_list, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_help, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mail_registration_complete, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mail_registration_succses, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_list, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onestop, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_review_list, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_registration, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_review_list_filtering, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_review_posting, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shipping_calendar, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_terms_of_use, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_todo_help, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tutorial, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_donation_history_other, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_donation_history_other_detail, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_donation_history_other_posting, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_donation_history_telrelia, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_donation_history_telrelia_filtering_selection, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_donation_history_telrelia_filtering_top, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_tab_empty, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_tab_multi_list, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_tab_single_list, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_tab_webview, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manage, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manage_one_stop, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manage_one_stop_shop_and_salary_limit_over_dialog, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_maps_help, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_maps_shop_detail, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_one_stop_shop_order_status, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onestop_card_scanning, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onestop_error_bottom_sheet_dialog, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onestop_loading, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onestop_order_batch_select, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onestop_password, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onestop_prepare, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onestop_request_complete, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onestop_request_confimation, 49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onestop_requesting_input, 50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onestop_shop_order_list, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onestop_term, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_password_change, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_password_confirm, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_password_confirmation_code, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_password_reissue, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_password_result, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_review_before_submission, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_review_list, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_review_submission_complete, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_review, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_review_list, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_review_list_filtering_selection, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_review_list_filtering_top, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_review_own, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_review_posting_confirmation, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_review_posting_form, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_review_report_comment_dialog, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_area, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_condition, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_keyword, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_map, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_result, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shipping_calendar_annual, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shipping_calendar_help_dialog, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shipping_calendar_monthly, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shipping_calendar_product_detail_dialog, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shipping_calendar_search_by_month_dialog, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shipping_calendar_unlisted_order_dialog, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_simple_choice_bottom_sheet_dialog, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terms_of_use, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial_appeal_for_notification, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_appbar_layout, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_atokara_header, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_button_with_label, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_calendar_annual_month_cell_item, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_calendar_annual_order_cell_item, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_calendar_monthly_divider_cell_item, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_calendar_monthly_no_delivery_cell_item, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_calendar_monthly_order_cell_item, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_calendar_monthly_search_cell_item, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_calendar_monthly_spacer_cell_item, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_calendar_search_by_month_cell_item, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_calendar_unlisted_no_order_cell_item, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_calendar_unlisted_order_cell_item, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_calendar_unlisted_show_more_cell_item, 99);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_common_toolbar, 100);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_donation_history_list_other_donation_history_item, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_donation_history_list_telrelia_donation_history_item, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_donation_history_list_ticket_donation_history_item, 103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_donation_history_other_detail_content_item, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_donation_history_other_detail_message_item, 105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_donation_history_other_detail_note_item, 106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_error_with_reload_button, 107);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_fav_item_cell, 108);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_filtering_appbar_layout, 109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_filtering_selection_condition_item, 110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_filtering_top_condition_selection_item, 111);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_form_divider, 112);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_form_error_text_view, 113);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_form_other_donation_history_detail_input, 114);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_form_other_donation_history_rule_description, 115);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_form_review_product_item, 116);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_form_review_rule_description, 117);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_form_selection_item, 118);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_form_text_input_multi_line_item, 119);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_form_text_input_single_line_item, 120);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_balance_amount_cell, 121);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_balance_calculate, 122);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_contribution_status_balance, 123);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_contribution_status_cell, 124);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_contribution_status_progress, 125);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_contribution_user_item, 126);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_not_logged_in, 127);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_tab_product_list, 128);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_loading_error_cell, 129);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_loading_progress_bar_cell, 130);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_loading_progress_bar_cell_horizontal, 131);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_login_api_error_message_dialog, 132);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_loop_tab_layout, 133);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_manage_connection_error, 134);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_manage_no_todo, 135);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_manage_one_stop_header_item, 136);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_manage_one_stop_shop_count_warning_item, 137);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_manage_one_stop_shop_list_item, 138);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_manage_todo_margin, 139);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_manage_todo_order_item, 140);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_manage_todo_shop_section, 141);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_manage_todo_title, 142);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_notification_donation_certificate_item, 143);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_notification_item_cell, 144);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_one_stop_shop_order_item_layout, 145);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_one_stop_shop_order_list_order_item, 146);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_one_stop_shop_order_list_shop_detail_item, 147);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_one_stop_shop_order_status_application_status_item, 148);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_one_stop_shop_order_status_footer_item, 149);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_one_stop_shop_order_status_header_item, 150);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onestop_error_code, 151);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onestop_error_detail, 152);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onestop_error_link, 153);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onestop_error_link_part, 154);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onestop_error_title, 155);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onestop_error_warning, 156);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onestop_order_batch_select_order_item, 157);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onestop_order_batch_select_text, 158);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onestop_prepare_checklist, 159);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onestop_prepare_footer, 160);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onestop_prepare_header, 161);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onestop_request_confirmation_checkbox_and_nextbutton, 162);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onestop_request_confirmation_donation, 163);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onestop_request_confirmation_input, 164);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onestop_request_confirmation_mynumber, 165);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onestop_request_confirmation_title, 166);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onestop_step_header, 167);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_past_mailing_confirm_donation_information_cell, 168);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_past_mailing_confirm_header_cell, 169);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_past_mailing_confirm_mailing_address_cell, 170);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_list_item_grid, 171);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_list_item_list, 172);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_list_item_standard, 173);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_list_layout_selection, 174);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_list_rank, 175);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_review_list_product_item, 176);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_review_list_review_item, 177);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recomend_star_view, 178);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recommend_item, 179);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recommend_list, 180);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recommend_more, 181);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_review_list_content_item, 182);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_review_list_item, 183);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_review_list_no_review_item, 184);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_review_list_product_item, 185);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_review_own_list_item, 186);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_review_posting_confirmation_form_item, 187);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_review_posting_confirmation_product_item, 188);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_review_posting_product, 189);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_condition_checkbox_cell, 190);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_condition_selection_item, 191);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_condition_toolbar, 192);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_keyword_category_button, 193);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_result_no_item_cell_item, 194);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_result_product_cell_item, 195);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_result_special_cell_item, 196);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_result_system_cell_item, 197);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_result_system_divider_cell, 198);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_result_system_list_item, 199);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_result_tag_cell_item, 200);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_tag, 201);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shipping_calendar_toolbar, 202);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_simple_dialog_custom_title, 203);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_tax_return_guide, 204);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_tax_return_issuing_certificates_on_telrelia, 205);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_tax_return_receive_certificate_from_municipality, 206);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_tax_return_required_certificate, 207);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_tax_return_status, 208);
    // The last entry is 209 and falls in group 4. A new entry with id 210 would also land in group
    // 4, since (210 - 1) / 50 = 4, and needs a case there.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_tax_return_top, 209);
  }

  /**
   * Builds bindings for local ids 1..50. Any other id gets null from the default branch. A tag
   * that does not match the layout's expected string throws IllegalArgumentException.
   */
  public static ViewDataBinding inflateLayouts1To50(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch (localizedLayoutId) {
      case 1:
        {
          // Only the "_0" variant of this layout's tag is accepted. A tag with any other suffix,
          // or from another layout, throws IllegalArgumentException with a message that names the
          // expected layout.
          if (!"layout/activity_atokara_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for activity_atokara is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object includes = ActivityAtokaraBindingImpl.sIncludes;
          // The count passed here must be greater than the highest index read below. This layout
          // reads up to bindings[17], so it passes 18. If a view is added to the layout, raise the
          // count, or the new index falls outside the array.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 18, ActivityAtokaraBindingImpl.sIncludes, ActivityAtokaraBindingImpl.sViewsWithIds);
          AppBarLayout layout = (AppBarLayout) bindings[4];
          ViewAppbarLayoutBinding appbar = (ViewAppbarLayoutBinding) bindings[1];
          ViewAtokaraHeaderBinding header = (ViewAtokaraHeaderBinding) bindings[2];
          ConstraintLayout layout1 = (ConstraintLayout) bindings[5];
          ConstraintLayout layout2 = (ConstraintLayout) bindings[13];
          ConstraintLayout layout3 = (ConstraintLayout) bindings[9];
          ConstraintLayout layout4 = (ConstraintLayout) bindings[6];
          EmptySubmitSearchView view1 = (EmptySubmitSearchView) bindings[7];
          Button button = (Button) bindings[8];
          ImageView view2 = (ImageView) bindings[10];
          TextView view3 = (TextView) bindings[11];
          TextView view4 = (TextView) bindings[15];
          ConstraintLayout layout5 = (ConstraintLayout) bindings[0];
          CoordinatorLayout layout6 = (CoordinatorLayout) bindings[3];
          FrameLayout layout7 = (FrameLayout) bindings[17];
          ImageView view5 = (ImageView) bindings[14];
          ImageView view6 = (ImageView) bindings[12];
          ImageView view7 = (ImageView) bindings[16];
          ActivityAtokaraBindingImpl binding = new ActivityAtokaraBindingImpl(component, view, appbar, header, layout1, layout2, layout3, view1, button, layout5);
          // -1L has all 64 bits set, so every flag in dirtyFlags starts set. Every case sets this
          // right after construction and before u() is called at the end.
          binding.dirtyFlags = -1L;
          ViewDataBinding appbarBinding = binding.appbar;
          // The included binding can be null, so the assignment to its field n is guarded. An
          // unguarded write would throw NullPointerException whenever the include slot is empty.
          if (appbarBinding != null) {
            binding.setContainedBinding(appbarBinding);
          }
          ViewDataBinding headerBinding = binding.header;
          if (headerBinding != null) {
            binding.setContainedBinding(headerBinding);
          }
          // Clears the tag on the root layout once the binding exists. Each case clears the tags
          // on its own views in the same way after construction.
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 2:
        {
          if (!"layout/activity_atokara_menu_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for activity_atokara_menu is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = ActivityAtokaraMenuBindingImpl.sViewsWithIds;
          // This layout has no includes, so null is passed in place of an includes object. Only
          // the views-with-ids object of the binding class is supplied.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, ActivityAtokaraMenuBindingImpl.sViewsWithIds);
          ConstraintLayout layout = (ConstraintLayout) bindings[4];
          ImageView view1 = (ImageView) bindings[6];
          TextView view2 = (TextView) bindings[5];
          ImageButton button = (ImageButton) bindings[2];
          ImageView view3 = (ImageView) bindings[1];
          RecyclerView view4 = (RecyclerView) bindings[3];
          ActivityAtokaraMenuBindingImpl binding = new ActivityAtokaraMenuBindingImpl(component, view, layout, view2, button, view4);
          binding.dirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 3:
        if (!"layout/activity_detect_withholding_slip_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for activity_detect_withholding_slip is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // This binding's constructor takes only the component and the view. None of the steps the
        // other cases perform after construction (setting dirtyFlags, clearing tags, calling E and
        // u) run in this method for it.
        return new ActivityDetectWithholdingSlipBindingImpl(component, view);
      case 4:
        {
          if (!"layout/activity_donation_history_other_detail_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for activity_donation_history_other_detail is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object includes = ActivityDonationHistoryOtherDetailBindingImpl.sIncludes;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, ActivityDonationHistoryOtherDetailBindingImpl.sIncludes, ActivityDonationHistoryOtherDetailBindingImpl.sViewsWithIds);
          ViewAppbarLayoutBinding appbar = (ViewAppbarLayoutBinding) bindings[1];
          FragmentContainerView view1 = (FragmentContainerView) bindings[2];
          ActivityDonationHistoryOtherDetailBindingImpl binding = new ActivityDonationHistoryOtherDetailBindingImpl(component, view, appbar);
          binding.dirtyFlags = -1L;
          ViewDataBinding appbarBinding = binding.appbar;
          if (appbarBinding != null) {
            binding.setContainedBinding(appbarBinding);
          }
          ((CoordinatorLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 5:
        {
          if (!"layout/activity_donation_history_other_posting_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for activity_donation_history_other_posting is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          // When only the root slot is needed, the array is indexed directly at [0]. A count of 1
          // is the smallest that keeps index 0 in range.
          FragmentContainerView view1 = (FragmentContainerView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
          ActivityDonationHistoryOtherPostingBindingImpl binding = new ActivityDonationHistoryOtherPostingBindingImpl(component, view, view1);
          binding.dirtyFlags = -1L;
          binding.container.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 6:
        {
          if (!"layout/activity_donation_history_telrelia_filtering_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for activity_donation_history_telrelia_filtering is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object includes = ActivityDonationHistorySatofullFilteringBindingImpl.sIncludes;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, ActivityDonationHistorySatofullFilteringBindingImpl.sIncludes, ActivityDonationHistorySatofullFilteringBindingImpl.sViewsWithIds);
          ViewFilteringAppbarLayoutBinding filteringAppbar = (ViewFilteringAppbarLayoutBinding) bindings[1];
          FragmentContainerView view1 = (FragmentContainerView) bindings[2];
          ActivityDonationHistorySatofullFilteringBindingImpl binding = new ActivityDonationHistorySatofullFilteringBindingImpl(component, view, filteringAppbar);
          binding.dirtyFlags = -1L;
          ViewDataBinding filteringAppbarBinding = binding.filteringAppbar;
          if (filteringAppbarBinding != null) {
            binding.setContainedBinding(filteringAppbarBinding);
          }
          ((CoordinatorLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 7:
        {
          if (!"layout/activity_favorite_list_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for activity_favorite_list is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object includes = ActivityFavoriteListBindingImpl.sIncludes;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 15, ActivityFavoriteListBindingImpl.sIncludes, ActivityFavoriteListBindingImpl.sViewsWithIds);
          ViewAppbarLayoutBinding appbar = (ViewAppbarLayoutBinding) bindings[6];
          View view1 = (View) bindings[13];
          ConstraintLayout layout = (ConstraintLayout) bindings[2];
          TextView view2 = (TextView) bindings[12];
          View view3 = (View) bindings[11];
          LinearLayout layout1 = (LinearLayout) bindings[8];
          ImageView view4 = (ImageView) bindings[9];
          ConstraintLayout layout2 = (ConstraintLayout) bindings[1];
          TextView view5 = (TextView) bindings[5];
          ProgressBar bar = (ProgressBar) bindings[4];
          SwipeRefreshLayout layout3 = (SwipeRefreshLayout) bindings[3];
          ViewRecommendListBinding recommendList = (ViewRecommendListBinding) bindings[7];
          RecyclerView view6 = (RecyclerView) bindings[14];
          TextView view7 = (TextView) bindings[10];
          ActivityFavoriteListBindingImpl binding = new ActivityFavoriteListBindingImpl(component, view, appbar, layout, view2, layout1, layout2, view5, bar, layout3, recommendList, view6,
              view7);
          binding.dirtyFlags = -1L;
          ViewDataBinding appbarBinding = binding.appbar;
          if (appbarBinding != null) {
            binding.setContainedBinding(appbarBinding);
          }
          binding.contentLayout.setTag(null);
          binding.mainLayout.setTag(null);
          ((LinearLayout) bindings[0]).setTag(null);
          binding.messageText.setTag(null);
          binding.progressBar.setTag(null);
          binding.swipeRefreshLayout.setTag(null);
          ViewDataBinding recommendListBinding = binding.recommendList;
          if (recommendListBinding != null) {
            binding.setContainedBinding(recommendListBinding);
          }
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 8:
        {
          if (!"layout/activity_history_help_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for activity_history_help is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object includes = ActivityHistoryHelpBindingImpl.sIncludes;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, ActivityHistoryHelpBindingImpl.sIncludes, ActivityHistoryHelpBindingImpl.sViewsWithIds);
          ViewAppbarLayoutBinding appbar = (ViewAppbarLayoutBinding) bindings[1];
          TextView view1 = (TextView) bindings[2];
          ActivityHistoryHelpBindingImpl binding = new ActivityHistoryHelpBindingImpl(component, view, appbar);
          binding.dirtyFlags = -1L;
          ViewDataBinding appbarBinding = binding.appbar;
          if (appbarBinding != null) {
            binding.setContainedBinding(appbarBinding);
          }
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 9:
        {
          if (!"layout/activity_login_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for activity_login is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object includes = ActivityLoginBindingImpl.sIncludes;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 14, ActivityLoginBindingImpl.sIncludes, ActivityLoginBindingImpl.sViewsWithIds);
          ViewAppbarLayoutBinding appbar = (ViewAppbarLayoutBinding) bindings[1];
          TextView view1 = (TextView) bindings[9];
          TextView view2 = (TextView) bindings[8];
          ConstraintLayout layout = (ConstraintLayout) bindings[10];
          TextView view3 = (TextView) bindings[11];
          ConstraintLayout layout1 = (ConstraintLayout) bindings[3];
          TextView view4 = (TextView) bindings[4];
          Button button = (Button) bindings[7];
          FrameLayout layout2 = (FrameLayout) bindings[2];
          EditText text = (EditText) bindings[5];
          EditText text1 = (EditText) bindings[6];
          Button button1 = (Button) bindings[12];
          TextView view5 = (TextView) bindings[13];
          ActivityLoginBindingImpl binding = new ActivityLoginBindingImpl(component, view, appbar, view1, view2, button, text, text1, button1);
          binding.dirtyFlags = -1L;
          ViewDataBinding appbarBinding = binding.appbar;
          if (appbarBinding != null) {
            binding.setContainedBinding(appbarBinding);
          }
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 10:
        {
          if (!"layout/activity_mail_registration_complete_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for activity_mail_registration_complete is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object includes = ActivityMailRegistrationCompleteBindingImpl.sIncludes;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, ActivityMailRegistrationCompleteBindingImpl.sIncludes, ActivityMailRegistrationCompleteBindingImpl.sViewsWithIds);
          ViewAppbarLayoutBinding appbar = (ViewAppbarLayoutBinding) bindings[1];
          Button button = (Button) bindings[5];
          ImageView view1 = (ImageView) bindings[3];
          TextView view2 = (TextView) bindings[4];
          TextView view3 = (TextView) bindings[2];
          ActivityMailRegistrationCompleteBindingImpl binding = new ActivityMailRegistrationCompleteBindingImpl(component, view, appbar, button, view2, view3);
          binding.dirtyFlags = -1L;
          ViewDataBinding appbarBinding = binding.appbar;
          if (appbarBinding != null) {
            binding.setContainedBinding(appbarBinding);
          }
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 11:
        {
          if (!"layout/activity_mail_registration_succses_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for activity_mail_registration_succses is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object includes = ActivityMailRegistrationSuccsesBindingImpl.sIncludes;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 12, ActivityMailRegistrationSuccsesBindingImpl.sIncludes, ActivityMailRegistrationSuccsesBindingImpl.sViewsWithIds);
          ViewAppbarLayoutBinding appbar = (ViewAppbarLayoutBinding) bindings[1];
          ConstraintLayout layout = (ConstraintLayout) bindings[3];
          Button button = (Button) bindings[11];
          TextView view1 = (TextView) bindings[7];
          TextView view2 = (TextView) bindings[4];
          LinearLayout layout1 = (LinearLayout) bindings[5];
          TextView view3 = (TextView) bindings[9];
          TextView view4 = (TextView) bindings[6];
          TextView view5 = (TextView) bindings[10];
          TextView view6 = (TextView) bindings[2];
          TextView view7 = (TextView) bindings[8];
          ActivityMailRegistrationSuccsesBindingImpl binding = new ActivityMailRegistrationSuccsesBindingImpl(component, view, appbar, button, view4, view7);
          binding.dirtyFlags = -1L;
          ViewDataBinding appbarBinding = binding.appbar;
          if (appbarBinding != null) {
            binding.setContainedBinding(appbarBinding);
          }
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 12:
        {
          if (!"layout/activity_main_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for activity_main is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object includes = ActivityMainBindingImpl.sIncludes;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, ActivityMainBindingImpl.sIncludes, ActivityMainBindingImpl.sViewsWithIds);
          ViewCommonToolbarBinding commonToolbar = (ViewCommonToolbarBinding) bindings[1];
          AHBottomNavigation navigation = (AHBottomNavigation) bindings[3];
          AHBottomNavigationViewPager pager = (AHBottomNavigationViewPager) bindings[2];
          ConstraintLayout layout = (ConstraintLayout) bindings[0];
          ActivityMainBindingImpl binding = new ActivityMainBindingImpl(component, view, commonToolbar, navigation, pager, layout);
          binding.dirtyFlags = -1L;
          ViewDataBinding commonToolbarBinding = binding.commonToolbar;
          if (commonToolbarBinding != null) {
            binding.setContainedBinding(commonToolbarBinding);
          }
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 13:
        {
          if (!"layout/activity_notification_list_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for activity_notification_list is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object includes = ActivityNotificationListBindingImpl.sIncludes;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, ActivityNotificationListBindingImpl.sIncludes, ActivityNotificationListBindingImpl.sViewsWithIds);
          ViewAppbarLayoutBinding appbar = (ViewAppbarLayoutBinding) bindings[2];
          TextView view1 = (TextView) bindings[5];
          ProgressBar bar = (ProgressBar) bindings[1];
          SwipeRefreshLayout layout = (SwipeRefreshLayout) bindings[3];
          RecyclerView view2 = (RecyclerView) bindings[4];
          ActivityNotificationListBindingImpl binding = new ActivityNotificationListBindingImpl(component, view, appbar, view1, bar, layout, view2);
          binding.dirtyFlags = -1L;
          ViewDataBinding appbarBinding = binding.appbar;
          if (appbarBinding != null) {
            binding.setContainedBinding(appbarBinding);
          }
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.progressBar.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 14:
        {
          if (!"layout/activity_onestop_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for activity_onestop is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object includes = ActivityOnestopBindingImpl.sIncludes;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, ActivityOnestopBindingImpl.sIncludes, ActivityOnestopBindingImpl.sViewsWithIds);
          ViewAppbarLayoutBinding appbar = (ViewAppbarLayoutBinding) bindings[1];
          FragmentContainerView view1 = (FragmentContainerView) bindings[2];
          ActivityOnestopBindingImpl binding = new ActivityOnestopBindingImpl(component, view, appbar, view1);
          binding.dirtyFlags = -1L;
          ViewDataBinding appbarBinding = binding.appbar;
          if (appbarBinding != null) {
            binding.setContainedBinding(appbarBinding);
          }
          ((CoordinatorLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 15:
        {
          if (!"layout/activity_product_review_list_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for activity_product_review_list is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object includes = ActivityProductReviewListBindingImpl.sIncludes;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, ActivityProductReviewListBindingImpl.sIncludes, ActivityProductReviewListBindingImpl.sViewsWithIds);
          ViewAppbarLayoutBinding appbar = (ViewAppbarLayoutBinding) bindings[1];
          FragmentContainerView view1 = (FragmentContainerView) bindings[2];
          ActivityProductReviewListBindingImpl binding = new ActivityProductReviewListBindingImpl(component, view, appbar);
          binding.dirtyFlags = -1L;
          ViewDataBinding appbarBinding = binding.appbar;
          if (appbarBinding != null) {
            binding.setContainedBinding(appbarBinding);
          }
          ((CoordinatorLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 16:
        {
          if (!"layout/activity_registration_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for activity_registration is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object includes = ActivityRegistrationBindingImpl.sIncludes;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 14, ActivityRegistrationBindingImpl.sIncludes, ActivityRegistrationBindingImpl.sViewsWithIds);
          ViewAppbarLayoutBinding appbar = (ViewAppbarLayoutBinding) bindings[2];
          EditText text = (EditText) bindings[9];
          TextView view1 = (TextView) bindings[7];
          Button button = (Button) bindings[12];
          NestedScrollView view2 = (NestedScrollView) bindings[3];
          ImageView view3 = (ImageView) bindings[5];
          TextView view4 = (TextView) bindings[6];
          ImageView view5 = (ImageView) bindings[13];
          TextView view6 = (TextView) bindings[8];
          FrameLayout layout = (FrameLayout) bindings[11];
          TextView view7 = (TextView) bindings[10];
          TextView view8 = (TextView) bindings[4];
          TextView view9 = (TextView) bindings[1];
          ActivityRegistrationBindingImpl binding = new ActivityRegistrationBindingImpl(component, view, appbar, text, button, view2, view9);
          binding.dirtyFlags = -1L;
          ViewDataBinding appbarBinding = binding.appbar;
          if (appbarBinding != null) {
            binding.setContainedBinding(appbarBinding);
          }
          ((LinearLayout) bindings[0]).setTag(null);
          binding.headerText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 17:
        {
          if (!"layout/activity_review_list_filtering_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for activity_review_list_filtering is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object includes = ActivityReviewListFilteringBindingImpl.sIncludes;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, ActivityReviewListFilteringBindingImpl.sIncludes, ActivityReviewListFilteringBindingImpl.sViewsWithIds);
          ViewFilteringAppbarLayoutBinding filteringAppbar = (ViewFilteringAppbarLayoutBinding) bindings[1];
          FragmentContainerView view1 = (FragmentContainerView) bindings[2];
          ActivityReviewListFilteringBindingImpl binding = new ActivityReviewListFilteringBindingImpl(component, view, filteringAppbar);
          binding.dirtyFlags = -1L;
          ViewDataBinding filteringAppbarBinding = binding.filteringAppbar;
          if (filteringAppbarBinding != null) {
            binding.setContainedBinding(filteringAppbarBinding);
          }
          ((CoordinatorLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 18:
        {
          if (!"layout/activity_review_posting_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for activity_review_posting is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          FragmentContainerView view1 = (FragmentContainerView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
          ActivityReviewPostingBindingImpl binding = new ActivityReviewPostingBindingImpl(component, view, view1);
          binding.dirtyFlags = -1L;
          binding.container.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 19:
        {
          if (!"layout/activity_shipping_calendar_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for activity_shipping_calendar is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object includes = ActivityShippingCalendarBindingImpl.sIncludes;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, ActivityShippingCalendarBindingImpl.sIncludes, ActivityShippingCalendarBindingImpl.sViewsWithIds);
          RadioButton button = (RadioButton) bindings[5];
          ViewShippingCalendarToolbarBinding zenneRoToolbar = (ViewShippingCalendarToolbarBinding) bindings[1];
          SwipeRefreshLayout layout = (SwipeRefreshLayout) bindings[2];
          ConstraintLayout layout1 = (ConstraintLayout) bindings[3];
          FragmentContainerView view1 = (FragmentContainerView) bindings[7];
          RadioButton button1 = (RadioButton) bindings[6];
          RadioGroup group = (RadioGroup) bindings[4];
          ActivityShippingCalendarBindingImpl binding = new ActivityShippingCalendarBindingImpl(component, view, button, zenneRoToolbar, layout, button1, group);
          binding.dirtyFlags = -1L;
          ViewDataBinding toolbarBinding = binding.zenneRoToolbar;
          if (toolbarBinding != null) {
            binding.setContainedBinding(toolbarBinding);
          }
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 20:
        {
          if (!"layout/activity_terms_of_use_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for activity_terms_of_use is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          FrameLayout layout = (FrameLayout) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
          ActivityTermsOfUseBindingImpl binding = new ActivityTermsOfUseBindingImpl(component, view, layout);
          binding.dirtyFlags = -1L;
          binding.container.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 21:
        {
          if (!"layout/activity_todo_help_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for activity_todo_help is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object includes = ActivityTodoHelpBindingImpl.sIncludes;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, ActivityTodoHelpBindingImpl.sIncludes, ActivityTodoHelpBindingImpl.sViewsWithIds);
          ViewAppbarLayoutBinding appbar = (ViewAppbarLayoutBinding) bindings[1];
          WebView view1 = (WebView) bindings[2];
          ActivityTodoHelpBindingImpl binding = new ActivityTodoHelpBindingImpl(component, view, appbar, view1);
          binding.dirtyFlags = -1L;
          ViewDataBinding appbarBinding = binding.appbar;
          if (appbarBinding != null) {
            binding.setContainedBinding(appbarBinding);
          }
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 22:
        {
          if (!"layout/activity_tutorial_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for activity_tutorial is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = ActivityTutorialBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, ActivityTutorialBindingImpl.sViewsWithIds);
          ViewPager pager = (ViewPager) bindings[1];
          ActivityTutorialBindingImpl binding = new ActivityTutorialBindingImpl(component, view, pager);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 23:
        {
          if (!"layout/activity_web_view_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for activity_web_view is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object includes = ActivityWebViewBindingImpl.sIncludes;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, ActivityWebViewBindingImpl.sIncludes, ActivityWebViewBindingImpl.sViewsWithIds);
          ViewAppbarLayoutBinding appbar = (ViewAppbarLayoutBinding) bindings[1];
          FrameLayout layout = (FrameLayout) bindings[2];
          ActivityWebViewBindingImpl binding = new ActivityWebViewBindingImpl(component, view, appbar);
          binding.dirtyFlags = -1L;
          ViewDataBinding appbarBinding = binding.appbar;
          if (appbarBinding != null) {
            binding.setContainedBinding(appbarBinding);
          }
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 24:
        if (!"layout/fragment_donation_history_other_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for fragment_donation_history_other is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentDonationHistoryOtherBindingImpl(component, view);
      case 25:
        if (!"layout/fragment_donation_history_other_detail_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for fragment_donation_history_other_detail is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentDonationHistoryOtherDetailBindingImpl(component, view);
      case 26:
        if (!"layout/fragment_donation_history_other_posting_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for fragment_donation_history_other_posting is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentDonationHistoryOtherPostingBindingImpl(component, view);
      case 27:
        if (!"layout/fragment_donation_history_telrelia_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for fragment_donation_history_telrelia is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentDonationHistorySatofullBindingImpl(component, view);
      case 28:
        if (!"layout/fragment_donation_history_telrelia_filtering_selection_0".equals(tag)) {
          String message = ErrorMessages.concat(tag,
              "The tag for fragment_donation_history_telrelia_filtering_selection is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentDonationHistorySatofullFilteringSelectionBindingImpl(component, view);
      case 29:
        {
          if (!"layout/fragment_donation_history_telrelia_filtering_top_0".equals(tag)) {
            String message = ErrorMessages.concat(tag,
                "The tag for fragment_donation_history_telrelia_filtering_top is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          // A count of 1 with direct indexing at [0]; the same pattern appears in cases 37, 47 and
          // 64.
          RecyclerView view1 = (RecyclerView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
          FragmentDonationHistorySatofullFilteringTopBindingImpl binding = new FragmentDonationHistorySatofullFilteringTopBindingImpl(component, view, view1);
          binding.dirtyFlags = -1L;
          binding.recyclerView.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 30:
        if (!"layout/fragment_history_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for fragment_history is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentHistoryBindingImpl(component, view);
      case 31:
        if (!"layout/fragment_home_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for fragment_home is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentHomeBindingImpl(component, view);
      case 32:
        {
          if (!"layout/fragment_home_tab_empty_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for fragment_home_tab_empty is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object includes = FragmentHomeTabEmptyBindingImpl.sIncludes;
          // The reverse of case 2: includes are passed and the views-with-ids argument is null.
          // The included binding still sits at bindings[1], so the count is 2.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, FragmentHomeTabEmptyBindingImpl.sIncludes, null);
          ViewErrorWithReloadButtonBinding errorView = (ViewErrorWithReloadButtonBinding) bindings[1];
          FragmentHomeTabEmptyBindingImpl binding = new FragmentHomeTabEmptyBindingImpl(component, view, errorView);
          binding.dirtyFlags = -1L;
          ViewDataBinding errorViewBinding = binding.errorView;
          if (errorViewBinding != null) {
            binding.setContainedBinding(errorViewBinding);
          }
          ((FrameLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 33:
        if (!"layout/fragment_home_tab_multi_list_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for fragment_home_tab_multi_list is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentHomeTabMultiListBindingImpl(component, view);
      case 34:
        {
          if (!"layout/fragment_home_tab_single_list_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for fragment_home_tab_single_list is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object includes = FragmentHomeTabSingleListBindingImpl.sIncludes;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, FragmentHomeTabSingleListBindingImpl.sIncludes, null);
          ViewHomeTabProductListBinding productList = (ViewHomeTabProductListBinding) bindings[1];
          FragmentHomeTabSingleListBindingImpl binding = new FragmentHomeTabSingleListBindingImpl(component, view, productList);
          // Here the root tag is cleared before field n of the included binding is set. In case 32
          // the order is reversed. Both steps finish before E(view) and u().
          binding.dirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          ViewDataBinding productListBinding = binding.productList;
          if (productListBinding != null) {
            binding.setContainedBinding(productListBinding);
          }
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 35:
        if (!"layout/fragment_home_tab_webview_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for fragment_home_tab_webview is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentHomeTabWebviewBindingImpl(component, view);
      case 36:
        if (!"layout/fragment_manage_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for fragment_manage is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentManageBindingImpl(component, view);
      case 37:
        {
          if (!"layout/fragment_manage_one_stop_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for fragment_manage_one_stop is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          ObservableRecyclerView view1 = (ObservableRecyclerView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
          FragmentManageOneStopBindingImpl binding = new FragmentManageOneStopBindingImpl(component, view, view1);
          binding.dirtyFlags = -1L;
          binding.recyclerView.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 38:
        if (!"layout/fragment_manage_one_stop_shop_and_salary_limit_over_dialog_0".equals(tag)) {
          String message = ErrorMessages.concat(tag,
              "The tag for fragment_manage_one_stop_shop_and_salary_limit_over_dialog is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentManageOneStopShopAndSalaryLimitOverDialogBindingImpl(component, view);
      case 39:
        {
          if (!"layout/fragment_maps_help_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for fragment_maps_help is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = FragmentMapsHelpBindingImpl.sViewsWithIds;
          // The array is read up to bindings[21], hence a count of 22. Only bindings[4] and
          // bindings[0] reach the constructor.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 22, null, FragmentMapsHelpBindingImpl.sViewsWithIds);
          View view1 = (View) bindings[6];
          View view2 = (View) bindings[10];
          View view3 = (View) bindings[14];
          View view4 = (View) bindings[18];
          LinearLayout layout = (LinearLayout) bindings[7];
          LinearLayout layout1 = (LinearLayout) bindings[11];
          LinearLayout layout2 = (LinearLayout) bindings[15];
          LinearLayout layout3 = (LinearLayout) bindings[19];
          FrameLayout layout4 = (FrameLayout) bindings[2];
          TextView view5 = (TextView) bindings[9];
          TextView view6 = (TextView) bindings[13];
          TextView view7 = (TextView) bindings[17];
          TextView view8 = (TextView) bindings[21];
          ConstraintLayout layout5 = (ConstraintLayout) bindings[1];
          ImageView view9 = (ImageView) bindings[8];
          ImageView view10 = (ImageView) bindings[12];
          ImageView view11 = (ImageView) bindings[16];
          ImageView view12 = (ImageView) bindings[20];
          ImageView view13 = (ImageView) bindings[4];
          FrameLayout layout6 = (FrameLayout) bindings[0];
          ScrollView view14 = (ScrollView) bindings[5];
          TextView view15 = (TextView) bindings[3];
          FragmentMapsHelpBindingImpl binding = new FragmentMapsHelpBindingImpl(component, view, view13, layout6);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 40:
        if (!"layout/fragment_maps_shop_detail_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for fragment_maps_shop_detail is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentMapsShopDetailBindingImpl(component, view);
      case 41:
        {
          if (!"layout/fragment_one_stop_shop_order_status_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for fragment_one_stop_shop_order_status is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object includes = FragmentOneStopShopOrderStatusBindingImpl.sIncludes;
          // Slot 1 is the CoordinatorLayout and slot 0 the FrameLayout root. Both have their tags
          // cleared, the first through the binding field.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, FragmentOneStopShopOrderStatusBindingImpl.sIncludes, FragmentOneStopShopOrderStatusBindingImpl.sViewsWithIds);
          ViewAppbarLayoutBinding appbar = (ViewAppbarLayoutBinding) bindings[2];
          CoordinatorLayout layout = (CoordinatorLayout) bindings[1];
          RecyclerView view1 = (RecyclerView) bindings[3];
          FragmentOneStopShopOrderStatusBindingImpl binding = new FragmentOneStopShopOrderStatusBindingImpl(component, view, appbar, layout, view1);
          binding.dirtyFlags = -1L;
          ViewDataBinding appbarBinding = binding.appbar;
          if (appbarBinding != null) {
            binding.setContainedBinding(appbarBinding);
          }
          binding.coordinatorLayout.setTag(null);
          ((FrameLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 42:
        if (!"layout/fragment_onestop_card_scanning_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for fragment_onestop_card_scanning is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentOnestopCardScanningBindingImpl(component, view);
      case 43:
        {
          if (!"layout/fragment_onestop_error_bottom_sheet_dialog_0".equals(tag)) {
            String message = ErrorMessages.concat(tag,
                "The tag for fragment_onestop_error_bottom_sheet_dialog is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = FragmentOnestopErrorBottomSheetDialogBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, FragmentOnestopErrorBottomSheetDialogBindingImpl.sViewsWithIds);
          LinearLayout layout = (LinearLayout) bindings[0];
          Button button = (Button) bindings[2];
          RecyclerView view1 = (RecyclerView) bindings[1];
          FragmentOnestopErrorBottomSheetDialogBindingImpl binding = new FragmentOnestopErrorBottomSheetDialogBindingImpl(component, view, layout, button, view1);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 44:
        {
          if (!"layout/fragment_onestop_loading_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for fragment_onestop_loading is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object includes = FragmentOnestopLoadingBindingImpl.sIncludes;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, FragmentOnestopLoadingBindingImpl.sIncludes, null);
          ViewOnestopStepHeaderBinding stepHeader = (ViewOnestopStepHeaderBinding) bindings[1];
          FragmentOnestopLoadingBindingImpl binding = new FragmentOnestopLoadingBindingImpl(component, view, stepHeader);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          ViewDataBinding stepHeaderBinding = binding.stepHeader;
          if (stepHeaderBinding != null) {
            binding.setContainedBinding(stepHeaderBinding);
          }
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 45:
        if (!"layout/fragment_onestop_order_batch_select_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for fragment_onestop_order_batch_select is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentOnestopOrderBatchSelectBindingImpl(component, view);
      case 46:
        {
          if (!"layout/fragment_onestop_password_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for fragment_onestop_password is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object includes = FragmentOnestopPasswordBindingImpl.sIncludes;
          // The array is read up to bindings[29], hence a count of 30. The constructor receives 19
          // of these views, and the other slots are only cast.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 30, FragmentOnestopPasswordBindingImpl.sIncludes, FragmentOnestopPasswordBindingImpl.sViewsWithIds);
          TextView view1 = (TextView) bindings[17];
          View view2 = (View) bindings[26];
          View view3 = (View) bindings[22];
          View view4 = (View) bindings[18];
          Guideline guideline = (Guideline) bindings[16];
          CheckBox box = (CheckBox) bindings[12];
          View view5 = (View) bindings[28];
          TextView view6 = (TextView) bindings[29];
          TextView view7 = (TextView) bindings[24];
          ConstraintLayout layout = (ConstraintLayout) bindings[1];
          TextView view8 = (TextView) bindings[25];
          EditText text = (EditText) bindings[9];
          View view9 = (View) bindings[8];
          TextView view10 = (TextView) bindings[11];
          ImageButton button = (ImageButton) bindings[10];
          TextView view11 = (TextView) bindings[23];
          TextView view12 = (TextView) bindings[27];
          Button button1 = (Button) bindings[13];
          TextView view13 = (TextView) bindings[21];
          TextView view14 = (TextView) bindings[7];
          TextView view15 = (TextView) bindings[2];
          TextView view16 = (TextView) bindings[3];
          TextView view17 = (TextView) bindings[4];
          TextView view18 = (TextView) bindings[5];
          EditText text1 = (EditText) bindings[20];
          ImageButton button2 = (ImageButton) bindings[6];
          TextView view19 = (TextView) bindings[19];
          Guideline guideline1 = (Guideline) bindings[15];
          ViewOnestopStepHeaderBinding stepHeader = (ViewOnestopStepHeaderBinding) bindings[14];
          FragmentOnestopPasswordBindingImpl binding = new FragmentOnestopPasswordBindingImpl(component, view, box, view5, layout, text, view9, view10, button, view12, button1,
              view14, view15, view16, view17, view18, text1, button2, stepHeader);
          binding.dirtyFlags = -1L;
          ((ScrollView) bindings[0]).setTag(null);
          binding.checkBox.setTag(null);
          binding.formLayout.setTag(null);
          binding.passwordEdit.setTag(null);
          binding.passwordDivider.setTag(null);
          binding.errorText.setTag(null);
          binding.toggleButton.setTag(null);
          binding.nextButton.setTag(null);
          binding.noteText.setTag(null);
          binding.titleText.setTag(null);
          binding.subtitleText.setTag(null);
          binding.descriptionText.setTag(null);
          binding.captionText.setTag(null);
          binding.helpButton.setTag(null);
          ViewDataBinding stepHeaderBinding = binding.stepHeader;
          if (stepHeaderBinding != null) {
            binding.setContainedBinding(stepHeaderBinding);
          }
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 47:
        {
          if (!"layout/fragment_onestop_prepare_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for fragment_onestop_prepare is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          RecyclerView view1 = (RecyclerView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
          FragmentOnestopPrepareBindingImpl binding = new FragmentOnestopPrepareBindingImpl(component, view, view1);
          binding.dirtyFlags = -1L;
          binding.recyclerView.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 48:
        if (!"layout/fragment_onestop_request_complete_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for fragment_onestop_request_complete is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentOnestopRequestCompleteBindingImpl(component, view);
      case 49:
        {
          if (!"layout/fragment_onestop_request_confimation_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for fragment_onestop_request_confimation is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = FragmentOnestopRequestConfimationBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, FragmentOnestopRequestConfimationBindingImpl.sViewsWithIds);
          RecyclerView view1 = (RecyclerView) bindings[1];
          FragmentOnestopRequestConfimationBindingImpl binding = new FragmentOnestopRequestConfimationBindingImpl(component, view, view1);
          binding.dirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 50:
        if (!"layout/fragment_onestop_requesting_input_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for fragment_onestop_requesting_input is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentOnestopRequestingInputBindingImpl(component, view);
      // Reached only for ids outside 1..50. b does not send such ids here.
      default:
        return null;
    }
  }

  /**
   * Builds bindings for local ids 51..100, following the same rules as inflateLayouts1To50. Any
   * other id gets null.
   */
  public static ViewDataBinding inflateLayouts51To100(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch (localizedLayoutId) {
      case 51:
        if (!"layout/fragment_onestop_shop_order_list_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for fragment_onestop_shop_order_list is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentOnestopShopOrderListBindingImpl(component, view);
      case 52:
        {
          if (!"layout/fragment_onestop_term_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for fragment_onestop_term is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = FragmentOnestopTermBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, FragmentOnestopTermBindingImpl.sViewsWithIds);
          FrameLayout layout = (FrameLayout) bindings[5];
          CheckBox box = (CheckBox) bindings[2];
          LinearLayout layout1 = (LinearLayout) bindings[1];
          ConstraintLayout layout2 = (ConstraintLayout) bindings[6];
          TextView view1 = (TextView) bindings[4];
          Button button = (Button) bindings[3];
          // This constructor takes the view first and the component last, unlike most cases. Case
          // 68 uses the same order. Check the parameter order before editing either call.
          FragmentOnestopTermBindingImpl binding = new FragmentOnestopTermBindingImpl(view, button, box, layout1, component);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.nextButton.setTag(null);
          binding.checkBox.setTag(null);
          binding.checkLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 53:
        {
          if (!"layout/fragment_password_change_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for fragment_password_change is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = FragmentPasswordChangeBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 17, null, FragmentPasswordChangeBindingImpl.sViewsWithIds);
          Button button = (Button) bindings[16];
          EditText text = (EditText) bindings[15];
          TextView view1 = (TextView) bindings[7];
          TextView view2 = (TextView) bindings[2];
          TextView view3 = (TextView) bindings[9];
          TextView view4 = (TextView) bindings[4];
          TextView view5 = (TextView) bindings[3];
          ConstraintLayout layout = (ConstraintLayout) bindings[8];
          TextView view6 = (TextView) bindings[11];
          TextView view7 = (TextView) bindings[14];
          EditText text1 = (EditText) bindings[12];
          TextView view8 = (TextView) bindings[13];
          ProgressBar bar = (ProgressBar) bindings[5];
          TextView view9 = (TextView) bindings[6];
          TextView view10 = (TextView) bindings[1];
          TextView view11 = (TextView) bindings[10];
          FragmentPasswordChangeBindingImpl binding = new FragmentPasswordChangeBindingImpl(component, view, button, text, view2, view4, view5, text1, bar, view9, view10);
          binding.dirtyFlags = -1L;
          binding.subtitleText.setTag(null);
          ((ScrollView) bindings[0]).setTag(null);
          binding.descriptionText.setTag(null);
          binding.noteText.setTag(null);
          binding.progressBar.setTag(null);
          binding.progressText.setTag(null);
          binding.titleText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 54:
        {
          if (!"layout/fragment_password_confirm_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for fragment_password_confirm is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = FragmentPasswordConfirmBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, FragmentPasswordConfirmBindingImpl.sViewsWithIds);
          Button button = (Button) bindings[6];
          Button button1 = (Button) bindings[7];
          TextView view1 = (TextView) bindings[1];
          TextView view2 = (TextView) bindings[5];
          TextView view3 = (TextView) bindings[4];
          TextView view4 = (TextView) bindings[2];
          LinearLayout layout = (LinearLayout) bindings[3];
          FragmentPasswordConfirmBindingImpl binding = new FragmentPasswordConfirmBindingImpl(component, view, button, button1, view2);
          binding.dirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 55:
        {
          if (!"layout/fragment_password_confirmation_code_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for fragment_password_confirmation_code is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = FragmentPasswordConfirmationCodeBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 20, null, FragmentPasswordConfirmationCodeBindingImpl.sViewsWithIds);
          Button button = (Button) bindings[19];
          TextView view1 = (TextView) bindings[9];
          EditText text = (EditText) bindings[11];
          TextView view2 = (TextView) bindings[1];
          TextView view3 = (TextView) bindings[12];
          TextView view4 = (TextView) bindings[5];
          TextView view5 = (TextView) bindings[2];
          TextView view6 = (TextView) bindings[14];
          EditText text1 = (EditText) bindings[18];
          TextView view7 = (TextView) bindings[17];
          EditText text2 = (EditText) bindings[15];
          TextView view8 = (TextView) bindings[6];
          TextView view9 = (TextView) bindings[7];
          ConstraintLayout layout = (ConstraintLayout) bindings[8];
          TextView view10 = (TextView) bindings[16];
          ProgressBar bar = (ProgressBar) bindings[3];
          TextView view11 = (TextView) bindings[4];
          TextView view12 = (TextView) bindings[13];
          TextView view13 = (TextView) bindings[10];
          FragmentPasswordConfirmationCodeBindingImpl binding = new FragmentPasswordConfirmationCodeBindingImpl(component, view, button, text, view2, view4, view5, text1, text2, bar, view11);
          binding.dirtyFlags = -1L;
          binding.titleText.setTag(null);
          ((ScrollView) bindings[0]).setTag(null);
          binding.descriptionText.setTag(null);
          binding.subtitleText.setTag(null);
          binding.progressBar.setTag(null);
          binding.progressText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 56:
        if (!"layout/fragment_password_reissue_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for fragment_password_reissue is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentPasswordReissueBindingImpl(component, view);
      case 57:
        {
          if (!"layout/fragment_password_result_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for fragment_password_result is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = FragmentPasswordResultBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, FragmentPasswordResultBindingImpl.sViewsWithIds);
          Button button = (Button) bindings[2];
          TextView view1 = (TextView) bindings[1];
          FragmentPasswordResultBindingImpl binding = new FragmentPasswordResultBindingImpl(component, view, button, view1);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 58:
        {
          if (!"layout/fragment_product_review_before_submission_0".equals(tag)) {
            String message = ErrorMessages.concat(tag,
                "The tag for fragment_product_review_before_submission is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = FragmentProductReviewBeforeSubmissionBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, FragmentProductReviewBeforeSubmissionBindingImpl.sViewsWithIds);
          Button button = (Button) bindings[6];
          LinearLayout layout = (LinearLayout) bindings[4];
          ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
          TextView view1 = (TextView) bindings[3];
          Button button1 = (Button) bindings[5];
          TextView view2 = (TextView) bindings[2];
          FragmentProductReviewBeforeSubmissionBindingImpl binding = new FragmentProductReviewBeforeSubmissionBindingImpl(component, view, button, layout, button1);
          binding.dirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 59:
        if (!"layout/fragment_product_review_list_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for fragment_product_review_list is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentProductReviewListBindingImpl(component, view);
      case 60:
        {
          if (!"layout/fragment_product_review_submission_complete_0".equals(tag)) {
            String message = ErrorMessages.concat(tag,
                "The tag for fragment_product_review_submission_complete is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = FragmentProductReviewSubmissionCompleteBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, FragmentProductReviewSubmissionCompleteBindingImpl.sViewsWithIds);
          ConstraintLayout layout = (ConstraintLayout) bindings[1];
          TextView view1 = (TextView) bindings[3];
          Button button = (Button) bindings[4];
          FrameLayout layout1 = (FrameLayout) bindings[0];
          TextView view2 = (TextView) bindings[2];
          FragmentProductReviewSubmissionCompleteBindingImpl binding = new FragmentProductReviewSubmissionCompleteBindingImpl(component, view, button, layout1);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 61:
        if (!"layout/fragment_review_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for fragment_review is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentReviewBindingImpl(component, view);
      case 62:
        if (!"layout/fragment_review_list_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for fragment_review_list is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentReviewListBindingImpl(component, view);
      case 63:
        if (!"layout/fragment_review_list_filtering_selection_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for fragment_review_list_filtering_selection is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentReviewListFilteringSelectionBindingImpl(component, view);
      case 64:
        {
          if (!"layout/fragment_review_list_filtering_top_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for fragment_review_list_filtering_top is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          RecyclerView view1 = (RecyclerView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
          FragmentReviewListFilteringTopBindingImpl binding = new FragmentReviewListFilteringTopBindingImpl(component, view, view1);
          binding.dirtyFlags = -1L;
          binding.recyclerView.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 65:
        if (!"layout/fragment_review_own_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for fragment_review_own is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentReviewOwnBindingImpl(component, view);
      case 66:
        if (!"layout/fragment_review_posting_confirmation_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for fragment_review_posting_confirmation is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentReviewPostingConfirmationBindingImpl(component, view);
      case 67:
        if (!"layout/fragment_review_posting_form_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for fragment_review_posting_form is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentReviewPostingFormBindingImpl(component, view);
      case 68:
        {
          if (!"layout/fragment_review_report_comment_dialog_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for fragment_review_report_comment_dialog is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = FragmentReviewReportCommentDialogBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, FragmentReviewReportCommentDialogBindingImpl.sViewsWithIds);
          Button button = (Button) bindings[5];
          LinearLayout layout = (LinearLayout) bindings[4];
          ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
          TextView view1 = (TextView) bindings[3];
          TextView view2 = (TextView) bindings[2];
          // The argument order matches case 52, with the view first and the component last.
          FragmentReviewReportCommentDialogBindingImpl binding = new FragmentReviewReportCommentDialogBindingImpl(view, button, layout, component);
          binding.dirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 69:
        {
          if (!"layout/fragment_search_area_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for fragment_search_area is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          // Only the root slot is read, as a LinearLayout. The constructor gets a literal 0 and no
          // views.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 1, null, null);
          FragmentSearchAreaBindingImpl binding = new FragmentSearchAreaBindingImpl(component, view, 0);
          binding.dirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 70:
        {
          if (!"layout/fragment_search_condition_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for fragment_search_condition is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = FragmentSearchConditionBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, FragmentSearchConditionBindingImpl.sViewsWithIds);
          ProgressBar bar = (ProgressBar) bindings[2];
          RecyclerView view1 = (RecyclerView) bindings[1];
          ConstraintLayout layout = (ConstraintLayout) bindings[3];
          ImageView view2 = (ImageView) bindings[4];
          FragmentSearchConditionBindingImpl binding = new FragmentSearchConditionBindingImpl(component, view, bar, view1, layout, view2);
          binding.dirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 71:
        if (!"layout/fragment_search_keyword_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for fragment_search_keyword is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentSearchKeywordBindingImpl(component, view);
      case 72:
        if (!"layout/fragment_search_map_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for fragment_search_map is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentSearchMapBindingImpl(component, view);
      case 73:
        if (!"layout/fragment_search_result_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for fragment_search_result is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentSearchResultBindingImpl(component, view);
      case 74:
        if (!"layout/fragment_setting_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for fragment_setting is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentSettingBindingImpl(component, view);
      case 75:
        if (!"layout/fragment_shipping_calendar_annual_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for fragment_shipping_calendar_annual is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentShippingCalendarAnnualBindingImpl(component, view);
      case 76:
        {
          if (!"layout/fragment_shipping_calendar_help_dialog_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for fragment_shipping_calendar_help_dialog is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = FragmentShippingCalendarHelpDialogBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 16, null, FragmentShippingCalendarHelpDialogBindingImpl.sViewsWithIds);
          ImageView view1 = (ImageView) bindings[2];
          TextView view2 = (TextView) bindings[3];
          TextView view3 = (TextView) bindings[4];
          TextView view4 = (TextView) bindings[8];
          TextView view5 = (TextView) bindings[9];
          TextView view6 = (TextView) bindings[10];
          TextView view7 = (TextView) bindings[11];
          TextView view8 = (TextView) bindings[12];
          TextView view9 = (TextView) bindings[15];
          TextView view10 = (TextView) bindings[7];
          TextView view11 = (TextView) bindings[14];
          ImageView view12 = (ImageView) bindings[5];
          TextView view13 = (TextView) bindings[1];
          View view14 = (View) bindings[6];
          View view15 = (View) bindings[13];
          FragmentShippingCalendarHelpDialogBindingImpl binding = new FragmentShippingCalendarHelpDialogBindingImpl(component, view, view1, view8);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 77:
        if (!"layout/fragment_shipping_calendar_monthly_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for fragment_shipping_calendar_monthly is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentShippingCalendarMonthlyBindingImpl(component, view);
      case 78:
        if (!"layout/fragment_shipping_calendar_product_detail_dialog_0".equals(tag)) {
          String message = ErrorMessages.concat(tag,
              "The tag for fragment_shipping_calendar_product_detail_dialog is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentShippingCalendarProductDetailDialogBindingImpl(component, view);
      case 79:
        if (!"layout/fragment_shipping_calendar_search_by_month_dialog_0".equals(tag)) {
          String message = ErrorMessages.concat(tag,
              "The tag for fragment_shipping_calendar_search_by_month_dialog is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentShippingCalendarSearchByMonthDialogBindingImpl(component, view);
      case 80:
        if (!"layout/fragment_shipping_calendar_unlisted_order_dialog_0".equals(tag)) {
          String message = ErrorMessages.concat(tag,
              "The tag for fragment_shipping_calendar_unlisted_order_dialog is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentShippingCalendarUnlistedOrderDialogBindingImpl(component, view);
      case 81:
        if (!"layout/fragment_simple_choice_bottom_sheet_dialog_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for fragment_simple_choice_bottom_sheet_dialog is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentSimpleChoiceBottomSheetDialogBindingImpl(component, view);
      case 82:
        if (!"layout/fragment_terms_of_use_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for fragment_terms_of_use is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentTermsOfUseBindingImpl(component, view);
      case 83:
        {
          if (!"layout/fragment_tutorial_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for fragment_tutorial is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = FragmentTutorialBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null, FragmentTutorialBindingImpl.sViewsWithIds);
          ImageView view1 = (ImageView) bindings[3];
          ImageView view2 = (ImageView) bindings[4];
          ImageView view3 = (ImageView) bindings[5];
          ImageView view4 = (ImageView) bindings[6];
          ConstraintLayout layout = (ConstraintLayout) bindings[2];
          Button button = (Button) bindings[7];
          TextView view5 = (TextView) bindings[8];
          ImageView view6 = (ImageView) bindings[1];
          FragmentTutorialBindingImpl binding = new FragmentTutorialBindingImpl(component, view, view1, view2, view3, view4, button, view5, view6);
          binding.dirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 84:
        if (!"layout/fragment_tutorial_appeal_for_notification_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for fragment_tutorial_appeal_for_notification is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentTutorialAppealForNotificationBindingImpl(component, view);
      case 85:
        {
          if (!"layout/fragment_web_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for fragment_web is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object includes = FragmentWebBindingImpl.sIncludes;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, FragmentWebBindingImpl.sIncludes, FragmentWebBindingImpl.sViewsWithIds);
          FrameLayout layout = (FrameLayout) bindings[3];
          WebView view1 = (WebView) bindings[4];
          // The included binding sits at slot 5 among plain views, so the count of 7 must cover
          // slot 6, the ProgressBar.
          FloatingActionButton button = (FloatingActionButton) bindings[2];
          ViewErrorWithReloadButtonBinding errorView = (ViewErrorWithReloadButtonBinding) bindings[5];
          ProgressBar bar = (ProgressBar) bindings[6];
          FrameLayout layout1 = (FrameLayout) bindings[1];
          FragmentWebBindingImpl binding = new FragmentWebBindingImpl(component, view, layout, view1, button, errorView, bar, layout1);
          binding.dirtyFlags = -1L;
          binding.webContainer.setTag(null);
          binding.webView.setTag(null);
          binding.floatingButton.setTag(null);
          ViewDataBinding errorViewBinding = binding.errorView;
          if (errorViewBinding != null) {
            binding.setContainedBinding(errorViewBinding);
          }
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.contentLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 86:
        {
          if (!"layout/view_appbar_layout_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for view_appbar_layout is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = ViewAppbarLayoutBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, ViewAppbarLayoutBindingImpl.sViewsWithIds);
          CustomToolbar toolbar = (CustomToolbar) bindings[1];
          ViewAppbarLayoutBindingImpl binding = new ViewAppbarLayoutBindingImpl(component, view, toolbar);
          binding.dirtyFlags = -1L;
          ((AppBarLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 87:
        {
          if (!"layout/view_atokara_header_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for view_atokara_header is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object includes = ViewAtokaraHeaderBindingImpl.sIncludes;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, ViewAtokaraHeaderBindingImpl.sIncludes, ViewAtokaraHeaderBindingImpl.sViewsWithIds);
          LinearLayout layout = (LinearLayout) bindings[1];
          ImageButton button = (ImageButton) bindings[6];
          ViewButtonWithLabelBinding thirdButton = (ViewButtonWithLabelBinding) bindings[4];
          ViewButtonWithLabelBinding secondButton = (ViewButtonWithLabelBinding) bindings[3];
          ViewButtonWithLabelBinding fourthButton = (ViewButtonWithLabelBinding) bindings[5];
          ViewButtonWithLabelBinding firstButton = (ViewButtonWithLabelBinding) bindings[2];
          // The four ViewButtonWithLabelBinding slots are read out of order (4, 3, 5, 2), and the
          // constructor takes them in that same order. Each one gets its own guarded assignment to
          // n further down.
          ViewAtokaraHeaderBindingImpl binding = new ViewAtokaraHeaderBindingImpl(component, view, layout, button, thirdButton, secondButton, fourthButton, firstButton);
          binding.dirtyFlags = -1L;
          binding.buttonsLayout.setTag(null);
          ViewDataBinding thirdButtonBinding = binding.thirdButton;
          if (thirdButtonBinding != null) {
            binding.setContainedBinding(thirdButtonBinding);
          }
          ViewDataBinding secondButtonBinding = binding.secondButton;
          if (secondButtonBinding != null) {
            binding.setContainedBinding(secondButtonBinding);
          }
          ((ConstraintLayout) bindings[0]).setTag(null);
          ViewDataBinding fourthButtonBinding = binding.fourthButton;
          // The fourth button is linked after the root tag is cleared. Order among these guarded
          // assignments does not change the result, since each touches a different binding.
          if (fourthButtonBinding != null) {
            binding.setContainedBinding(fourthButtonBinding);
          }
          ViewDataBinding firstButtonBinding = binding.firstButton;
          if (firstButtonBinding != null) {
            binding.setContainedBinding(firstButtonBinding);
          }
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 88:
        {
          if (!"layout/view_button_with_label_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for view_button_with_label is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = ViewButtonWithLabelBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, ViewButtonWithLabelBindingImpl.sViewsWithIds);
          ConstraintLayout layout = (ConstraintLayout) bindings[4];
          ImageView view1 = (ImageView) bindings[5];
          TextView view2 = (TextView) bindings[6];
          Button button = (Button) bindings[3];
          ImageView view3 = (ImageView) bindings[1];
          ConstraintLayout layout1 = (ConstraintLayout) bindings[0];
          TextView view4 = (TextView) bindings[2];
          ViewButtonWithLabelBindingImpl binding = new ViewButtonWithLabelBindingImpl(component, view, layout, button, view3, layout1, view4);
          binding.dirtyFlags = -1L;
          binding.iconImage.setTag(null);
          binding.rootLayout.setTag(null);
          binding.labelText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 89:
        if (!"layout/view_calendar_annual_month_cell_item_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for view_calendar_annual_month_cell_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ViewCalendarAnnualMonthCellItemBindingImpl(component, view);
      case 90:
        if (!"layout/view_calendar_annual_order_cell_item_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for view_calendar_annual_order_cell_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ViewCalendarAnnualOrderCellItemBindingImpl(component, view);
      case 91:
        {
          if (!"layout/view_calendar_monthly_divider_cell_item_0".equals(tag)) {
            String message = ErrorMessages.concat(tag,
                "The tag for view_calendar_monthly_divider_cell_item is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = ViewCalendarMonthlyDividerCellItemBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, ViewCalendarMonthlyDividerCellItemBindingImpl.sViewsWithIds);
          View view1 = (View) bindings[1];
          // The constructor call passes a literal 0 and none of the views read above. bindings[1]
          // is only cast to View.
          ViewCalendarMonthlyDividerCellItemBindingImpl binding = new ViewCalendarMonthlyDividerCellItemBindingImpl(component, view, 0);
          binding.dirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 92:
        {
          if (!"layout/view_calendar_monthly_no_delivery_cell_item_0".equals(tag)) {
            String message = ErrorMessages.concat(tag,
                "The tag for view_calendar_monthly_no_delivery_cell_item is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = ViewCalendarMonthlyNoDeliveryCellItemBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, ViewCalendarMonthlyNoDeliveryCellItemBindingImpl.sViewsWithIds);
          TextView view1 = (TextView) bindings[1];
          ViewCalendarMonthlyNoDeliveryCellItemBindingImpl binding = new ViewCalendarMonthlyNoDeliveryCellItemBindingImpl(component, view, 0);
          binding.dirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 93:
        if (!"layout/view_calendar_monthly_order_cell_item_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for view_calendar_monthly_order_cell_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ViewCalendarMonthlyOrderCellItemBindingImpl(component, view);
      case 94:
        if (!"layout/view_calendar_monthly_search_cell_item_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for view_calendar_monthly_search_cell_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ViewCalendarMonthlySearchCellItemBindingImpl(component, view);
      case 95:
        {
          if (!"layout/view_calendar_monthly_spacer_cell_item_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for view_calendar_monthly_spacer_cell_item is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 1, null, null);
          ViewCalendarMonthlySpacerCellItemBindingImpl binding = new ViewCalendarMonthlySpacerCellItemBindingImpl(component, view, 0);
          binding.dirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 96:
        {
          if (!"layout/view_calendar_search_by_month_cell_item_0".equals(tag)) {
            String message = ErrorMessages.concat(tag,
                "The tag for view_calendar_search_by_month_cell_item is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = ViewCalendarSearchByMonthCellItemBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, ViewCalendarSearchByMonthCellItemBindingImpl.sViewsWithIds);
          TextView view1 = (TextView) bindings[4];
          ImageView view2 = (ImageView) bindings[3];
          LinearLayout layout = (LinearLayout) bindings[0];
          TextView view3 = (TextView) bindings[2];
          TextView view4 = (TextView) bindings[1];
          ViewCalendarSearchByMonthCellItemBindingImpl binding = new ViewCalendarSearchByMonthCellItemBindingImpl(component, view, layout);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 97:
        {
          if (!"layout/view_calendar_unlisted_no_order_cell_item_0".equals(tag)) {
            String message = ErrorMessages.concat(tag,
                "The tag for view_calendar_unlisted_no_order_cell_item is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 1, null, null);
          ViewCalendarUnlistedNoOrderCellItemBindingImpl binding = new ViewCalendarUnlistedNoOrderCellItemBindingImpl(component, view, 0);
          binding.dirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 98:
        if (!"layout/view_calendar_unlisted_order_cell_item_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for view_calendar_unlisted_order_cell_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ViewCalendarUnlistedOrderCellItemBindingImpl(component, view);
      case 99:
        if (!"layout/view_calendar_unlisted_show_more_cell_item_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for view_calendar_unlisted_show_more_cell_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ViewCalendarUnlistedShowMoreCellItemBindingImpl(component, view);
      case 100:
        {
          if (!"layout/view_common_toolbar_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for view_common_toolbar is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = ViewCommonToolbarBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, ViewCommonToolbarBindingImpl.sViewsWithIds);
          ImageBadgeView view1 = (ImageBadgeView) bindings[4];
          ConstraintLayout layout = (ConstraintLayout) bindings[0];
          AppCompatImageView view2 = (AppCompatImageView) bindings[3];
          ImageView view3 = (ImageView) bindings[2];
          ImageBadgeView view4 = (ImageBadgeView) bindings[5];
          View view5 = (View) bindings[1];
          ViewCommonToolbarBindingImpl binding = new ViewCommonToolbarBindingImpl(component, view, view1, layout, view2, view4, view5);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      // Reached only for ids outside 51..100.
      default:
        return null;
    }
  }

  /**
   * Builds bindings for local ids 101..150. Ids 151..209 are handled inline in b, not in a
   * separate method.
   */
  public static ViewDataBinding inflateLayouts101To150(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch (localizedLayoutId) {
      case 101:
        if (!"layout/view_donation_history_list_other_donation_history_item_0".equals(tag)) {
          String message = ErrorMessages.concat(tag,
              "The tag for view_donation_history_list_other_donation_history_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ViewDonationHistoryListOtherDonationHistoryItemBindingImpl(component, view);
      case 102:
        if (!"layout/view_donation_history_list_telrelia_donation_history_item_0".equals(tag)) {
          String message = ErrorMessages.concat(tag,
              "The tag for view_donation_history_list_telrelia_donation_history_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ViewDonationHistoryListSatofullDonationHistoryItemBindingImpl(component, view);
      case 103:
        if (!"layout/view_donation_history_list_ticket_donation_history_item_0".equals(tag)) {
          String message = ErrorMessages.concat(tag,
              "The tag for view_donation_history_list_ticket_donation_history_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ViewDonationHistoryListTicketDonationHistoryItemBindingImpl(component, view);
      case 104:
        if (!"layout/view_donation_history_other_detail_content_item_0".equals(tag)) {
          String message = ErrorMessages.concat(tag,
              "The tag for view_donation_history_other_detail_content_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ViewDonationHistoryOtherDetailContentItemBindingImpl(component, view);
      case 105:
        if (!"layout/view_donation_history_other_detail_message_item_0".equals(tag)) {
          String message = ErrorMessages.concat(tag,
              "The tag for view_donation_history_other_detail_message_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ViewDonationHistoryOtherDetailMessageItemBindingImpl(component, view);
      case 106:
        if (!"layout/view_donation_history_other_detail_note_item_0".equals(tag)) {
          String message = ErrorMessages.concat(tag,
              "The tag for view_donation_history_other_detail_note_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ViewDonationHistoryOtherDetailNoteItemBindingImpl(component, view);
      case 107:
        {
          if (!"layout/view_error_with_reload_button_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for view_error_with_reload_button is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = ViewErrorWithReloadButtonBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, ViewErrorWithReloadButtonBindingImpl.sViewsWithIds);
          ConstraintLayout layout = (ConstraintLayout) bindings[0];
          TextView view1 = (TextView) bindings[1];
          Button button = (Button) bindings[2];
          ViewErrorWithReloadButtonBindingImpl binding = new ViewErrorWithReloadButtonBindingImpl(component, view, layout, button);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 108:
        if (!"layout/view_fav_item_cell_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for view_fav_item_cell is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ViewFavItemCellBindingImpl(component, view);
      case 109:
        if (!"layout/view_filtering_appbar_layout_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for view_filtering_appbar_layout is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ViewFilteringAppbarLayoutBindingImpl(component, view);
      case 110:
        if (!"layout/view_filtering_selection_condition_item_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for view_filtering_selection_condition_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ViewFilteringSelectionConditionItemBindingImpl(component, view);
      case 111:
        if (!"layout/view_filtering_top_condition_selection_item_0".equals(tag)) {
          String message = ErrorMessages.concat(tag,
              "The tag for view_filtering_top_condition_selection_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ViewFilteringTopConditionSelectionItemBindingImpl(component, view);
      case 112:
        {
          if (!"layout/view_form_divider_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for view_form_divider is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          // The root slot is read as a plain View and only has its tag cleared.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 1, null, null);
          ViewFormDividerBindingImpl binding = new ViewFormDividerBindingImpl(component, view, 0);
          binding.dirtyFlags = -1L;
          ((View) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 113:
        if (!"layout/view_form_error_text_view_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for view_form_error_text_view is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ViewFormErrorTextViewBindingImpl(component, view);
      case 114:
        if (!"layout/view_form_other_donation_history_detail_input_0".equals(tag)) {
          String message = ErrorMessages.concat(tag,
              "The tag for view_form_other_donation_history_detail_input is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ViewFormOtherDonationHistoryDetailInputBindingImpl(component, view);
      case 115:
        if (!"layout/view_form_other_donation_history_rule_description_0".equals(tag)) {
          String message = ErrorMessages.concat(tag,
              "The tag for view_form_other_donation_history_rule_description is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ViewFormOtherDonationHistoryRuleDescriptionBindingImpl(component, view);
      case 116:
        if (!"layout/view_form_review_product_item_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for view_form_review_product_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ViewFormReviewProductItemBindingImpl(component, view);
      case 117:
        if (!"layout/view_form_review_rule_description_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for view_form_review_rule_description is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ViewFormReviewRuleDescriptionBindingImpl(component, view);
      case 118:
        {
          if (!"layout/view_form_selection_item_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for view_form_selection_item is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object includes = ViewFormSelectionItemBindingImpl.sIncludes;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, ViewFormSelectionItemBindingImpl.sIncludes, null);
          ViewFormErrorTextViewBinding formError = (ViewFormErrorTextViewBinding) bindings[3];
          TextView view1 = (TextView) bindings[1];
          TextView view2 = (TextView) bindings[2];
          ViewFormSelectionItemBindingImpl binding = new ViewFormSelectionItemBindingImpl(component, view, formError, view1, view2);
          binding.dirtyFlags = -1L;
          // The form-error include is linked before the text tags are cleared. The root at slot 0
          // is a ConstraintLayout.
          ViewDataBinding formErrorBinding = binding.formError;
          if (formErrorBinding != null) {
            binding.setContainedBinding(formErrorBinding);
          }
          binding.titleText.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.valueText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 119:
        {
          if (!"layout/view_form_text_input_multi_line_item_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for view_form_text_input_multi_line_item is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object includes = ViewFormTextInputMultiLineItemBindingImpl.sIncludes;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, ViewFormTextInputMultiLineItemBindingImpl.sIncludes, ViewFormTextInputMultiLineItemBindingImpl.sViewsWithIds);
          TextView view1 = (TextView) bindings[4];
          EditText text = (EditText) bindings[2];
          ViewFormErrorTextViewBinding formError = (ViewFormErrorTextViewBinding) bindings[3];
          TextView view2 = (TextView) bindings[1];
          ViewFormTextInputMultiLineItemBindingImpl binding = new ViewFormTextInputMultiLineItemBindingImpl(component, view, view1, text, formError, view2);
          binding.dirtyFlags = -1L;
          binding.inputEdit.setTag(null);
          ViewDataBinding formErrorBinding = binding.formError;
          if (formErrorBinding != null) {
            binding.setContainedBinding(formErrorBinding);
          }
          binding.titleText.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 120:
        {
          if (!"layout/view_form_text_input_single_line_item_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for view_form_text_input_single_line_item is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object includes = ViewFormTextInputSingleLineItemBindingImpl.sIncludes;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, ViewFormTextInputSingleLineItemBindingImpl.sIncludes, null);
          EditText text = (EditText) bindings[2];
          ViewFormErrorTextViewBinding formError = (ViewFormErrorTextViewBinding) bindings[3];
          TextView view1 = (TextView) bindings[1];
          ViewFormTextInputSingleLineItemBindingImpl binding = new ViewFormTextInputSingleLineItemBindingImpl(component, view, text, formError, view1);
          binding.dirtyFlags = -1L;
          binding.inputEdit.setTag(null);
          ViewDataBinding formErrorBinding = binding.formError;
          if (formErrorBinding != null) {
            binding.setContainedBinding(formErrorBinding);
          }
          binding.titleText.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 121:
        if (!"layout/view_home_balance_amount_cell_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for view_home_balance_amount_cell is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ViewHomeBalanceAmountCellBindingImpl(component, view);
      case 122:
        if (!"layout/view_home_balance_calculate_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for view_home_balance_calculate is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ViewHomeBalanceCalculateBindingImpl(component, view);
      case 123:
        if (!"layout/view_home_contribution_status_balance_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for view_home_contribution_status_balance is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ViewHomeContributionStatusBalanceBindingImpl(component, view);
      case 124:
        if (!"layout/view_home_contribution_status_cell_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for view_home_contribution_status_cell is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ViewHomeContributionStatusCellBindingImpl(component, view);
      case 125:
        {
          if (!"layout/view_home_contribution_status_progress_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for view_home_contribution_status_progress is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object includes = ViewHomeContributionStatusProgressBindingImpl.sIncludes;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, ViewHomeContributionStatusProgressBindingImpl.sIncludes, null);
          ViewHomeContributionStatusCellBinding firstStatusCell = (ViewHomeContributionStatusCellBinding) bindings[4];
          LinearLayout layout = (LinearLayout) bindings[2];
          ViewHomeContributionStatusCellBinding secondStatusCell = (ViewHomeContributionStatusCellBinding) bindings[5];
          ViewHomeContributionStatusCellBinding fourthStatusCell = (ViewHomeContributionStatusCellBinding) bindings[7];
          ViewHomeContributionStatusCellBinding thirdStatusCell = (ViewHomeContributionStatusCellBinding) bindings[6];
          ViewHomeContributionUserItemBinding userItem = (ViewHomeContributionUserItemBinding) bindings[3];
          // Five included bindings come from bindings[3] to bindings[7]. Each one is null-checked
          // and linked through n separately, so one missing include does not skip the others.
          ViewHomeContributionStatusProgressBindingImpl binding = new ViewHomeContributionStatusProgressBindingImpl(component, view, firstStatusCell, layout, secondStatusCell, fourthStatusCell, thirdStatusCell, userItem);
          binding.dirtyFlags = -1L;
          ViewDataBinding firstStatusCellBinding = binding.firstStatusCell;
          if (firstStatusCellBinding != null) {
            binding.setContainedBinding(firstStatusCellBinding);
          }
          binding.cellsLayout.setTag(null);
          ((CardView) bindings[0]).setTag(null);
          ((LinearLayout) bindings[1]).setTag(null);
          ViewDataBinding secondStatusCellBinding = binding.secondStatusCell;
          if (secondStatusCellBinding != null) {
            binding.setContainedBinding(secondStatusCellBinding);
          }
          ViewDataBinding fourthStatusCellBinding = binding.fourthStatusCell;
          if (fourthStatusCellBinding != null) {
            binding.setContainedBinding(fourthStatusCellBinding);
          }
          ViewDataBinding thirdStatusCellBinding = binding.thirdStatusCell;
          if (thirdStatusCellBinding != null) {
            binding.setContainedBinding(thirdStatusCellBinding);
          }
          ViewDataBinding userItemBinding = binding.userItem;
          if (userItemBinding != null) {
            binding.setContainedBinding(userItemBinding);
          }
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 126:
        if (!"layout/view_home_contribution_user_item_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for view_home_contribution_user_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ViewHomeContributionUserItemBindingImpl(component, view);
      case 127:
        if (!"layout/view_home_not_logged_in_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for view_home_not_logged_in is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ViewHomeNotLoggedInBindingImpl(component, view);
      case 128:
        if (!"layout/view_home_tab_product_list_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for view_home_tab_product_list is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ViewHomeTabProductListBindingImpl(component, view);
      case 129:
        if (!"layout/view_loading_error_cell_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for view_loading_error_cell is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ViewLoadingErrorCellBindingImpl(component, view);
      case 130:
        {
          if (!"layout/view_loading_progress_bar_cell_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for view_loading_progress_bar_cell is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 1, null, null);
          ViewLoadingProgressBarCellBindingImpl binding = new ViewLoadingProgressBarCellBindingImpl(component, view, 0);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 131:
        {
          if (!"layout/view_loading_progress_bar_cell_horizontal_0".equals(tag)) {
            String message = ErrorMessages.concat(tag,
                "The tag for view_loading_progress_bar_cell_horizontal is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 1, null, null);
          ViewLoadingProgressBarCellHorizontalBindingImpl binding = new ViewLoadingProgressBarCellHorizontalBindingImpl(component, view, 0);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 132:
        {
          if (!"layout/view_login_api_error_message_dialog_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for view_login_api_error_message_dialog is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = ViewLoginApiErrorMessageDialogBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, ViewLoginApiErrorMessageDialogBindingImpl.sViewsWithIds);
          TextView view1 = (TextView) bindings[1];
          ViewLoginApiErrorMessageDialogBindingImpl binding = new ViewLoginApiErrorMessageDialogBindingImpl(component, view, view1);
          binding.dirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 133:
        if (!"layout/view_loop_tab_layout_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for view_loop_tab_layout is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ViewLoopTabLayoutBindingImpl(component, view);
      case 134:
        {
          if (!"layout/view_manage_connection_error_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for view_manage_connection_error is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 1, null, null);
          ViewManageConnectionErrorBindingImpl binding = new ViewManageConnectionErrorBindingImpl(component, view, 0);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 135:
        if (!"layout/view_manage_no_todo_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for view_manage_no_todo is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ViewManageNoTodoBindingImpl(component, view);
      case 136:
        if (!"layout/view_manage_one_stop_header_item_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for view_manage_one_stop_header_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ViewManageOneStopHeaderItemBindingImpl(component, view);
      case 137:
        {
          if (!"layout/view_manage_one_stop_shop_count_warning_item_0".equals(tag)) {
            String message = ErrorMessages.concat(tag,
                "The tag for view_manage_one_stop_shop_count_warning_item is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 1, null, null);
          ViewManageOneStopShopCountWarningItemBindingImpl binding = new ViewManageOneStopShopCountWarningItemBindingImpl(component, view, 0);
          binding.dirtyFlags = -1L;
          ((TextView) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 138:
        if (!"layout/view_manage_one_stop_shop_list_item_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for view_manage_one_stop_shop_list_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ViewManageOneStopShopListItemBindingImpl(component, view);
      case 139:
        {
          if (!"layout/view_manage_todo_margin_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for view_manage_todo_margin is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 1, null, null);
          ViewManageTodoMarginBindingImpl binding = new ViewManageTodoMarginBindingImpl(component, view, 0);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 140:
        if (!"layout/view_manage_todo_order_item_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for view_manage_todo_order_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ViewManageTodoOrderItemBindingImpl(component, view);
      case 141:
        if (!"layout/view_manage_todo_shop_section_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for view_manage_todo_shop_section is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ViewManageTodoShopSectionBindingImpl(component, view);
      case 142:
        if (!"layout/view_manage_todo_title_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for view_manage_todo_title is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ViewManageTodoTitleBindingImpl(component, view);
      case 143:
        {
          if (!"layout/view_notification_donation_certificate_item_0".equals(tag)) {
            String message = ErrorMessages.concat(tag,
                "The tag for view_notification_donation_certificate_item is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = ViewNotificationDonationCertificateItemBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 10, null, ViewNotificationDonationCertificateItemBindingImpl.sViewsWithIds);
          TextView view1 = (TextView) bindings[3];
          TextView view2 = (TextView) bindings[4];
          Barrier barrier = (Barrier) bindings[9];
          Barrier barrier1 = (Barrier) bindings[8];
          Barrier barrier2 = (Barrier) bindings[7];
          TextView view3 = (TextView) bindings[1];
          TextView view4 = (TextView) bindings[2];
          TextView view5 = (TextView) bindings[5];
          TextView view6 = (TextView) bindings[6];
          ViewNotificationDonationCertificateItemBindingImpl binding = new ViewNotificationDonationCertificateItemBindingImpl(component, view, view1, view2, view3, view4, view5, view6);
          binding.dirtyFlags = -1L;
          binding.thirdText.setTag(null);
          binding.fourthText.setTag(null);
          binding.firstText.setTag(null);
          binding.secondText.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.fifthText.setTag(null);
          binding.sixthText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 144:
        if (!"layout/view_notification_item_cell_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for view_notification_item_cell is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ViewNotificationItemCellBindingImpl(component, view);
      case 145:
        {
          if (!"layout/view_one_stop_shop_order_item_layout_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for view_one_stop_shop_order_item_layout is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          // No includes and no views-with-ids object are passed. The count of 5 still covers slots
          // 0 to 4.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, null);
          TextView view1 = (TextView) bindings[4];
          SimpleDraweeView view2 = (SimpleDraweeView) bindings[1];
          TextView view3 = (TextView) bindings[3];
          TextView view4 = (TextView) bindings[2];
          ViewOneStopShopOrderItemLayoutBindingImpl binding = new ViewOneStopShopOrderItemLayoutBindingImpl(component, view, view1, view2, view3, view4);
          binding.dirtyFlags = -1L;
          binding.detailText.setTag(null);
          binding.thumbnailImage.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.subText.setTag(null);
          binding.titleText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 146:
        if (!"layout/view_one_stop_shop_order_list_order_item_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for view_one_stop_shop_order_list_order_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ViewOneStopShopOrderListOrderItemBindingImpl(component, view);
      case 147:
        if (!"layout/view_one_stop_shop_order_list_shop_detail_item_0".equals(tag)) {
          String message = ErrorMessages.concat(tag,
              "The tag for view_one_stop_shop_order_list_shop_detail_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ViewOneStopShopOrderListShopDetailItemBindingImpl(component, view);
      case 148:
        if (!"layout/view_one_stop_shop_order_status_application_status_item_0".equals(tag)) {
          String message = ErrorMessages.concat(tag,
              "The tag for view_one_stop_shop_order_status_application_status_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ViewOneStopShopOrderStatusApplicationStatusItemBindingImpl(component, view);
      case 149:
        {
          if (!"layout/view_one_stop_shop_order_status_footer_item_0".equals(tag)) {
            String message = ErrorMessages.concat(tag,
                "The tag for view_one_stop_shop_order_status_footer_item is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 1, null, null);
          ViewOneStopShopOrderStatusFooterItemBindingImpl binding = new ViewOneStopShopOrderStatusFooterItemBindingImpl(component, view, 0);
          binding.dirtyFlags = -1L;
          ((TextView) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 150:
        if (!"layout/view_one_stop_shop_order_status_header_item_0".equals(tag)) {
          String message = ErrorMessages.concat(tag,
              "The tag for view_one_stop_shop_order_status_header_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ViewOneStopShopOrderStatusHeaderItemBindingImpl(component, view);
      // Reached only for ids outside 101..150.
      default:
        return null;
    }
  }

  /**
   * Returns the other mapper this one defers to. The list always holds exactly one entry, the
   * library's base-adapters mapper.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks up the local id, requires a tag on the root view, and dispatches by groups of 50. A
   * layout id missing from the table gives null. A known id with a missing or wrong tag throws.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get returns 0 for a key that was never put. Local ids start at 1, so 0 means
    // the layout id is not in this mapper, and the method falls through to return null instead of
    // throwing.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed to every group method. Each case compares it with the
      // exact string "layout/<name>_0", so the root view must still carry its tag when b is
      // called.
      final Object tag = view.getTag();
      // A missing tag is reported as a plain RuntimeException, not IllegalArgumentException. A
      // caller that catches only IllegalArgumentException for tag mismatches will not catch this
      // one.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are dispatched in groups of 50 local ids.
      switch((localizedLayoutId-1)/50) {
        // Worked values for (localizedLayoutId - 1) / 50: ids 1..50 give 0, 51..100 give 1,
        // 101..150 give 2, 151..200 give 3 and 201..209 give 4. Subtracting 1 first keeps 50, 100
        // and 150 in the lower group; without it 50 / 50 would be 1 and id 50 would be sent to
        // inflateLayouts51To100, which returns null for it.
        case 0: {
          return inflateLayouts1To50(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return inflateLayouts51To100(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return inflateLayouts101To150(component, view, localizedLayoutId, tag);
        }
        case 3: {
          switch(localizedLayoutId) {
            case 151: {
              // From this group on, the tag test is inverted: a match builds and returns the
              // binding, and anything else falls through to the throw that follows.
              if ("layout/view_onestop_error_code_0".equals(tag)) {
                // Both extra arguments are null. A count of 2 covers the root at slot 0 and the
                // text at slot 1.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, null);
                TextView view1 = (TextView) bindings[1];
                OneStopErrorCodeBinding binding = new OneStopErrorCodeBinding(component, view, view1);
                binding.dirtyFlags = -1L;
                ((FrameLayout) bindings[0]).setTag(null);
                binding.codeText.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              // Reached only when the tag does not match. A null tag never gets here because b
              // throws before dispatch.
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_onestop_error_code is invalid. Received: "));
            }
            case 152: {
              if ("layout/view_onestop_error_detail_0".equals(tag)) {
                return new OneStopErrorDetailBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_onestop_error_detail is invalid. Received: "));
            }
            case 153: {
              if ("layout/view_onestop_error_link_0".equals(tag)) {
                return new OneStopErrorLinkBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_onestop_error_link is invalid. Received: "));
            }
            case 154: {
              if ("layout/view_onestop_error_link_part_0".equals(tag)) {
                // A count of 3 covers slots 0 to 2. Slot 2 is passed before slot 1, in the order
                // this constructor takes them.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, null);
                TextView view1 = (TextView) bindings[2];
                TextView view2 = (TextView) bindings[1];
                OneStopErrorLinkPartBinding binding = new OneStopErrorLinkPartBinding(component, view, view1, view2);
                binding.dirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                binding.linkText.setTag(null);
                binding.prefixText.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_onestop_error_link_part is invalid. Received: "));
            }
            case 155: {
              if ("layout/view_onestop_error_title_0".equals(tag)) {
                Object viewsWithIds = OneStopErrorTitleBinding.sViewsWithIds;
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, OneStopErrorTitleBinding.sViewsWithIds);
                ImageView view1 = (ImageView) bindings[2];
                TextView view2 = (TextView) bindings[1];
                OneStopErrorTitleBinding binding = new OneStopErrorTitleBinding(component, view, view2);
                binding.dirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                binding.titleText.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_onestop_error_title is invalid. Received: "));
            }
            case 156: {
              if ("layout/view_onestop_error_warning_0".equals(tag)) {
                return new OneStopErrorWarningBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_onestop_error_warning is invalid. Received: "));
            }
            case 157: {
              if ("layout/view_onestop_order_batch_select_order_item_0".equals(tag)) {
                return new OneStopOrderBatchSelectOrderItemBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_onestop_order_batch_select_order_item is invalid. Received: "));
            }
            case 158: {
              if ("layout/view_onestop_order_batch_select_text_0".equals(tag)) {
                return new OneStopOrderBatchSelectTextBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_onestop_order_batch_select_text is invalid. Received: "));
            }
            case 159: {
              if ("layout/view_onestop_prepare_checklist_0".equals(tag)) {
                return new OneStopPrepareChecklistBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_onestop_prepare_checklist is invalid. Received: "));
            }
            case 160: {
              if ("layout/view_onestop_prepare_footer_0".equals(tag)) {
                Object viewsWithIds = OneStopPrepareFooterBinding.sViewsWithIds;
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, OneStopPrepareFooterBinding.sViewsWithIds);
                View view1 = (View) bindings[2];
                CheckBox box = (CheckBox) bindings[1];
                TextView view2 = (TextView) bindings[4];
                Button button = (Button) bindings[3];
                OneStopPrepareFooterBinding binding = new OneStopPrepareFooterBinding(component, view, view1, box, button);
                binding.dirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                binding.divider.setTag(null);
                binding.checkBox.setTag(null);
                binding.nextButton.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_onestop_prepare_footer is invalid. Received: "));
            }
            case 161: {
              if ("layout/view_onestop_prepare_header_0".equals(tag)) {
                Object viewsWithIds = OneStopPrepareHeaderBinding.sViewsWithIds;
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, OneStopPrepareHeaderBinding.sViewsWithIds);
                TextView view1 = (TextView) bindings[1];
                // As in other single-field layouts, the constructor gets a literal 0. bindings[1]
                // is cast but not passed on.
                OneStopPrepareHeaderBinding binding = new OneStopPrepareHeaderBinding(component, view, 0);
                binding.dirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_onestop_prepare_header is invalid. Received: "));
            }
            case 162: {
              if ("layout/view_onestop_request_confirmation_checkbox_and_nextbutton_0".equals(tag)) {
                return new OneStopRequestCheckboxNextButtonBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_onestop_request_confirmation_checkbox_and_nextbutton is invalid. Received: "));
            }
            case 163: {
              if ("layout/view_onestop_request_confirmation_donation_0".equals(tag)) {
                return new OneStopRequestDonationBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_onestop_request_confirmation_donation is invalid. Received: "));
            }
            case 164: {
              if ("layout/view_onestop_request_confirmation_input_0".equals(tag)) {
                Object viewsWithIds = OneStopRequestInputBinding.sViewsWithIds;
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, OneStopRequestInputBinding.sViewsWithIds);
                View view1 = (View) bindings[5];
                View view2 = (View) bindings[3];
                TextView view3 = (TextView) bindings[1];
                TextView view4 = (TextView) bindings[2];
                TextView view5 = (TextView) bindings[4];
                OneStopRequestInputBinding binding = new OneStopRequestInputBinding(component, view, view3, view4);
                binding.dirtyFlags = -1L;
                binding.labelText.setTag(null);
                binding.valueText.setTag(null);
                ((ConstraintLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_onestop_request_confirmation_input is invalid. Received: "));
            }
            case 165: {
              if ("layout/view_onestop_request_confirmation_mynumber_0".equals(tag)) {
                Object viewsWithIds = OneStopRequestMyNumberBinding.sViewsWithIds;
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, OneStopRequestMyNumberBinding.sViewsWithIds);
                View view1 = (View) bindings[4];
                TextView view2 = (TextView) bindings[1];
                TextView view3 = (TextView) bindings[3];
                TextView view4 = (TextView) bindings[2];
                TextView view5 = (TextView) bindings[5];
                OneStopRequestMyNumberBinding binding = new OneStopRequestMyNumberBinding(component, view, view2, view3, view4);
                binding.dirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                binding.labelText.setTag(null);
                binding.valueText.setTag(null);
                binding.noteText.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_onestop_request_confirmation_mynumber is invalid. Received: "));
            }
            case 166: {
              if ("layout/view_onestop_request_confirmation_title_0".equals(tag)) {
                Object includes = OneStopRequestTitleBinding.sIncludes;
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, OneStopRequestTitleBinding.sIncludes, OneStopRequestTitleBinding.sViewsWithIds);
                TextView view1 = (TextView) bindings[2];
                ViewOnestopStepHeaderBinding stepHeader = (ViewOnestopStepHeaderBinding) bindings[1];
                OneStopRequestTitleBinding binding = new OneStopRequestTitleBinding(component, view, stepHeader);
                binding.dirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                ViewDataBinding stepHeaderBinding = binding.stepHeader;
                if (stepHeaderBinding != null) {
                  binding.setContainedBinding(stepHeaderBinding);
                }
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_onestop_request_confirmation_title is invalid. Received: "));
            }
            case 167: {
              if ("layout/view_onestop_step_header_0".equals(tag)) {
                return new OneStopStepHeaderBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_onestop_step_header is invalid. Received: "));
            }
            case 168: {
              if ("layout/view_past_mailing_confirm_donation_information_cell_0".equals(tag)) {
                Object viewsWithIds = PastMailingDonationCellBinding.sViewsWithIds;
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, PastMailingDonationCellBinding.sViewsWithIds);
                TextView view1 = (TextView) bindings[5];
                TextView view2 = (TextView) bindings[3];
                TextView view3 = (TextView) bindings[4];
                TextView view4 = (TextView) bindings[2];
                TextView view5 = (TextView) bindings[6];
                TextView view6 = (TextView) bindings[1];
                PastMailingDonationCellBinding binding = new PastMailingDonationCellBinding(component, view, view1, view2, view3, view4, view6);
                binding.dirtyFlags = -1L;
                binding.fifthText.setTag(null);
                binding.thirdText.setTag(null);
                binding.fourthText.setTag(null);
                binding.secondText.setTag(null);
                binding.firstText.setTag(null);
                ((ConstraintLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_past_mailing_confirm_donation_information_cell is invalid. Received: "));
            }
            case 169: {
              if ("layout/view_past_mailing_confirm_header_cell_0".equals(tag)) {
                Object viewsWithIds = PastMailingHeaderCellBinding.sViewsWithIds;
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, PastMailingHeaderCellBinding.sViewsWithIds);
                TextView view1 = (TextView) bindings[6];
                TextView view2 = (TextView) bindings[4];
                TextView view3 = (TextView) bindings[3];
                TextView view4 = (TextView) bindings[2];
                TextView view5 = (TextView) bindings[1];
                TextView view6 = (TextView) bindings[5];
                TextView view7 = (TextView) bindings[7];
                PastMailingHeaderCellBinding binding = new PastMailingHeaderCellBinding(component, view, view2, view3, view4, view5);
                binding.dirtyFlags = -1L;
                binding.fourthText.setTag(null);
                binding.thirdText.setTag(null);
                binding.secondText.setTag(null);
                binding.firstText.setTag(null);
                ((ConstraintLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_past_mailing_confirm_header_cell is invalid. Received: "));
            }
            case 170: {
              if ("layout/view_past_mailing_confirm_mailing_address_cell_0".equals(tag)) {
                Object viewsWithIds = PastMailingAddressCellBinding.sViewsWithIds;
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, PastMailingAddressCellBinding.sViewsWithIds);
                TextView view1 = (TextView) bindings[7];
                TextView view2 = (TextView) bindings[3];
                TextView view3 = (TextView) bindings[1];
                TextView view4 = (TextView) bindings[2];
                TextView view5 = (TextView) bindings[4];
                TextView view6 = (TextView) bindings[5];
                TextView view7 = (TextView) bindings[6];
                PastMailingAddressCellBinding binding = new PastMailingAddressCellBinding(component, view, view2, view3, view4);
                binding.dirtyFlags = -1L;
                binding.thirdText.setTag(null);
                binding.firstText.setTag(null);
                binding.secondText.setTag(null);
                ((ConstraintLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_past_mailing_confirm_mailing_address_cell is invalid. Received: "));
            }
            case 171: {
              if ("layout/view_product_list_item_grid_0".equals(tag)) {
                return new ProductListItemGridBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_product_list_item_grid is invalid. Received: "));
            }
            case 172: {
              if ("layout/view_product_list_item_list_0".equals(tag)) {
                return new ProductListItemListBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_product_list_item_list is invalid. Received: "));
            }
            case 173: {
              if ("layout/view_product_list_item_standard_0".equals(tag)) {
                return new ProductListItemStandardBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_product_list_item_standard is invalid. Received: "));
            }
            case 174: {
              if ("layout/view_product_list_layout_selection_0".equals(tag)) {
                return new ProductListLayoutSelectionBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_product_list_layout_selection is invalid. Received: "));
            }
            case 175: {
              if ("layout/view_product_list_rank_0".equals(tag)) {
                return new ProductListRankBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_product_list_rank is invalid. Received: "));
            }
            case 176: {
              if ("layout/view_product_review_list_product_item_0".equals(tag)) {
                return new ProductReviewListProductItemBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_product_review_list_product_item is invalid. Received: "));
            }
            case 177: {
              if ("layout/view_product_review_list_review_item_0".equals(tag)) {
                Object includes = ProductReviewListReviewItemBinding.sIncludes;
                // The includes are passed and views-with-ids is null. The CardView root is at slot
                // 0 and the included binding is at slot 1.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, ProductReviewListReviewItemBinding.sIncludes, null);
                ViewReviewListContentItemBinding reviewContent = (ViewReviewListContentItemBinding) bindings[1];
                ProductReviewListReviewItemBinding binding = new ProductReviewListReviewItemBinding(component, view, reviewContent);
                binding.dirtyFlags = -1L;
                ViewDataBinding reviewContentBinding = binding.reviewContent;
                if (reviewContentBinding != null) {
                  binding.setContainedBinding(reviewContentBinding);
                }
                ((CardView) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_product_review_list_review_item is invalid. Received: "));
            }
            case 178: {
              if ("layout/view_recomend_star_view_0".equals(tag)) {
                // Both extra arguments are null. The count of 6 covers the root at slot 0 and the
                // five star views at slots 1 to 5.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, null);
                ImageView view1 = (ImageView) bindings[1];
                ImageView view2 = (ImageView) bindings[2];
                ImageView view3 = (ImageView) bindings[3];
                ImageView view4 = (ImageView) bindings[4];
                ImageView view5 = (ImageView) bindings[5];
                RecommendStarViewBinding binding = new RecommendStarViewBinding(component, view, view1, view2, view3, view4, view5);
                binding.dirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                binding.firstStar.setTag(null);
                binding.secondStar.setTag(null);
                binding.thirdStar.setTag(null);
                binding.fourthStar.setTag(null);
                binding.fifthStar.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_recomend_star_view is invalid. Received: "));
            }
            case 179: {
              if ("layout/view_recommend_item_0".equals(tag)) {
                return new RecommendItemBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_recommend_item is invalid. Received: "));
            }
            case 180: {
              if ("layout/view_recommend_list_0".equals(tag)) {
                Object includes = RecommendListBinding.sIncludes;
                // Both includes and views-with-ids are passed. The included binding is at slot 2,
                // and slots 0 and 1 both have their tags cleared.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, RecommendListBinding.sIncludes, RecommendListBinding.sViewsWithIds);
                ViewRecommendMoreBinding recommendMore = (ViewRecommendMoreBinding) bindings[2];
                RecyclerView view1 = (RecyclerView) bindings[4];
                TextView view2 = (TextView) bindings[3];
                RecommendListBinding binding = new RecommendListBinding(component, view, recommendMore, view1);
                binding.dirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                ((LinearLayout) bindings[1]).setTag(null);
                ViewDataBinding recommendMoreBinding = binding.recommendMore;
                if (recommendMoreBinding != null) {
                  binding.setContainedBinding(recommendMoreBinding);
                }
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_recommend_list is invalid. Received: "));
            }
            case 181: {
              if ("layout/view_recommend_more_0".equals(tag)) {
                return new RecommendMoreBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_recommend_more is invalid. Received: "));
            }
            case 182: {
              if ("layout/view_review_list_content_item_0".equals(tag)) {
                return new ReviewListContentItemBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_review_list_content_item is invalid. Received: "));
            }
            case 183: {
              if ("layout/view_review_list_item_0".equals(tag)) {
                return new ReviewListItemViewBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_review_list_item is invalid. Received: "));
            }
            case 184: {
              if ("layout/view_review_list_no_review_item_0".equals(tag)) {
                Object viewsWithIds = ReviewListNoReviewItemBinding.sViewsWithIds;
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, ReviewListNoReviewItemBinding.sViewsWithIds);
                ImageView view1 = (ImageView) bindings[1];
                TextView view2 = (TextView) bindings[2];
                ReviewListNoReviewItemBinding binding = new ReviewListNoReviewItemBinding(component, view, 0);
                binding.dirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_review_list_no_review_item is invalid. Received: "));
            }
            case 185: {
              if ("layout/view_review_list_product_item_0".equals(tag)) {
                return new ReviewListProductItemBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_review_list_product_item is invalid. Received: "));
            }
            case 186: {
              if ("layout/view_review_own_list_item_0".equals(tag)) {
                return new ReviewOwnListItemBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_review_own_list_item is invalid. Received: "));
            }
            case 187: {
              if ("layout/view_review_posting_confirmation_form_item_0".equals(tag)) {
                Object viewsWithIds = ReviewPostingConfirmationFormItemBinding.sViewsWithIds;
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, ReviewPostingConfirmationFormItemBinding.sViewsWithIds);
                TextView view1 = (TextView) bindings[2];
                View view2 = (View) bindings[3];
                TextView view3 = (TextView) bindings[1];
                ReviewPostingConfirmationFormItemBinding binding = new ReviewPostingConfirmationFormItemBinding(component, view, view1, view3);
                binding.dirtyFlags = -1L;
                binding.valueText.setTag(null);
                ((ConstraintLayout) bindings[0]).setTag(null);
                binding.labelText.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_review_posting_confirmation_form_item is invalid. Received: "));
            }
            case 188: {
              if ("layout/view_review_posting_confirmation_product_item_0".equals(tag)) {
                return new ReviewPostingConfirmationProductItemBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_review_posting_confirmation_product_item is invalid. Received: "));
            }
            case 189: {
              if ("layout/view_review_posting_product_0".equals(tag)) {
                Object viewsWithIds = ReviewPostingProductBinding.sViewsWithIds;
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, ReviewPostingProductBinding.sViewsWithIds);
                TextView view1 = (TextView) bindings[5];
                TextView view2 = (TextView) bindings[3];
                SimpleDraweeView view3 = (SimpleDraweeView) bindings[1];
                TextView view4 = (TextView) bindings[2];
                TextView view5 = (TextView) bindings[4];
                ReviewPostingProductBinding binding = new ReviewPostingProductBinding(component, view, view2, view3, view4, view5);
                binding.dirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                binding.subText.setTag(null);
                binding.productImage.setTag(null);
                binding.titleText.setTag(null);
                binding.detailText.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_review_posting_product is invalid. Received: "));
            }
            case 190: {
              if ("layout/view_search_condition_checkbox_cell_0".equals(tag)) {
                Object viewsWithIds = SearchConditionCheckboxCellBinding.sViewsWithIds;
                // bindings[0] doubles as the root layout passed to the constructor, so clearing
                // rootLayout's tag clears slot 0.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, SearchConditionCheckboxCellBinding.sViewsWithIds);
                CheckBox box = (CheckBox) bindings[1];
                TextView view1 = (TextView) bindings[2];
                ConstraintLayout layout = (ConstraintLayout) bindings[0];
                View view2 = (View) bindings[3];
                SearchConditionCheckboxCellBinding binding = new SearchConditionCheckboxCellBinding(component, view, box, view1, layout);
                binding.dirtyFlags = -1L;
                binding.checkBox.setTag(null);
                binding.labelText.setTag(null);
                binding.rootLayout.setTag(null);
                // This case does not call binding.setRootTag(view). It stores the binding on the view under
                // a keyed tag instead. A keyed tag is kept apart from the plain tag that b reads
                // with getTag(), so it does not affect the null-tag check. Cases 192 and 202
                // follow the same pattern with the same key; if the key changes here, change it in
                // all three.
                view.setTag(2131296506, binding);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_search_condition_checkbox_cell is invalid. Received: "));
            }
            case 191: {
              if ("layout/view_search_condition_selection_item_0".equals(tag)) {
                return new SearchConditionSelectionItemBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_search_condition_selection_item is invalid. Received: "));
            }
            case 192: {
              if ("layout/view_search_condition_toolbar_0".equals(tag)) {
                Object viewsWithIds = SearchConditionToolbarBinding.sViewsWithIds;
                // As in case 190, slot 0 is the root layout handed to the constructor.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, SearchConditionToolbarBinding.sViewsWithIds);
                ImageButton button = (ImageButton) bindings[1];
                EmptySubmitSearchView view1 = (EmptySubmitSearchView) bindings[2];
                ConstraintLayout layout = (ConstraintLayout) bindings[0];
                SearchConditionToolbarBinding binding = new SearchConditionToolbarBinding(component, view, button, view1, layout);
                binding.dirtyFlags = -1L;
                binding.rootLayout.setTag(null);
                // Uses the same keyed-tag step as case 190 in place of E(view); keep the key
                // identical across cases 190, 192 and 202.
                view.setTag(2131296506, binding);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_search_condition_toolbar is invalid. Received: "));
            }
            case 193: {
              if ("layout/view_search_keyword_category_button_0".equals(tag)) {
                return new SearchKeywordCategoryButtonBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_search_keyword_category_button is invalid. Received: "));
            }
            case 194: {
              if ("layout/view_search_result_no_item_cell_item_0".equals(tag)) {
                Object viewsWithIds = SearchResultNoItemCellBinding.sViewsWithIds;
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, SearchResultNoItemCellBinding.sViewsWithIds);
                TextView view1 = (TextView) bindings[1];
                SearchResultNoItemCellBinding binding = new SearchResultNoItemCellBinding(component, view, 0);
                binding.dirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_search_result_no_item_cell_item is invalid. Received: "));
            }
            case 195: {
              if ("layout/view_search_result_product_cell_item_0".equals(tag)) {
                return new SearchResultProductCellBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_search_result_product_cell_item is invalid. Received: "));
            }
            case 196: {
              if ("layout/view_search_result_special_cell_item_0".equals(tag)) {
                return new SearchResultSpecialCellBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_search_result_special_cell_item is invalid. Received: "));
            }
            case 197: {
              if ("layout/view_search_result_system_cell_item_0".equals(tag)) {
                Object viewsWithIds = SearchResultSystemCellBinding.sViewsWithIds;
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, SearchResultSystemCellBinding.sViewsWithIds);
                TextView view1 = (TextView) bindings[1];
                ListView view2 = (ListView) bindings[2];
                SearchResultSystemCellBinding binding = new SearchResultSystemCellBinding(component, view, view1, view2);
                binding.dirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                binding.titleText.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_search_result_system_cell_item is invalid. Received: "));
            }
            case 198: {
              if ("layout/view_search_result_system_divider_cell_0".equals(tag)) {
                Object viewsWithIds = SearchResultSystemDividerCellBinding.sViewsWithIds;
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, SearchResultSystemDividerCellBinding.sViewsWithIds);
                View view1 = (View) bindings[1];
                SearchResultSystemDividerCellBinding binding = new SearchResultSystemDividerCellBinding(component, view, 0);
                binding.dirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_search_result_system_divider_cell is invalid. Received: "));
            }
            case 199: {
              if ("layout/view_search_result_system_list_item_0".equals(tag)) {
                Object viewsWithIds = SearchResultSystemListItemBinding.sViewsWithIds;
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, SearchResultSystemListItemBinding.sViewsWithIds);
                ImageView view1 = (ImageView) bindings[1];
                ImageView view2 = (ImageView) bindings[2];
                TextView view3 = (TextView) bindings[3];
                SearchResultSystemListItemBinding binding = new SearchResultSystemListItemBinding(component, view, 0);
                binding.dirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_search_result_system_list_item is invalid. Received: "));
            }
            case 200: {
              if ("layout/view_search_result_tag_cell_item_0".equals(tag)) {
                Object viewsWithIds = SearchResultTagCellBinding.sViewsWithIds;
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, SearchResultTagCellBinding.sViewsWithIds);
                FlexboxLayout layout = (FlexboxLayout) bindings[1];
                SearchResultTagCellBinding binding = new SearchResultTagCellBinding(component, view, layout);
                binding.dirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_search_result_tag_cell_item is invalid. Received: "));
            }
          }
          // Ids 151..200 reach this break only when the lookup table holds an id with no case
          // above. Every id from 151 to 200 currently has a case, so the break leads to the final
          // return null only if the table and the cases drift apart.
          break;
        }
        case 4: {
          switch(localizedLayoutId) {
            case 201: {
              if ("layout/view_search_tag_0".equals(tag)) {
                return new SearchTagBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_search_tag is invalid. Received: "));
            }
            case 202: {
              if ("layout/view_shipping_calendar_toolbar_0".equals(tag)) {
                Object viewsWithIds = ShippingCalendarToolbarBinding.sViewsWithIds;
                // Slot 0 is again the root layout passed to the constructor, so clearing its tag
                // below covers slot 0.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, ShippingCalendarToolbarBinding.sViewsWithIds);
                ImageView view1 = (ImageView) bindings[4];
                ImageView view2 = (ImageView) bindings[2];
                ImageView view3 = (ImageView) bindings[3];
                ConstraintLayout layout = (ConstraintLayout) bindings[0];
                TextView view4 = (TextView) bindings[1];
                ShippingCalendarToolbarBinding binding = new ShippingCalendarToolbarBinding(component, view, view1, view2, view3, layout);
                binding.dirtyFlags = -1L;
                binding.rootLayout.setTag(null);
                // Uses the same keyed-tag step as cases 190 and 192 in place of E(view), with the
                // same key.
                view.setTag(2131296506, binding);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_shipping_calendar_toolbar is invalid. Received: "));
            }
            case 203: {
              if ("layout/view_simple_dialog_custom_title_0".equals(tag)) {
                Object viewsWithIds = SimpleDialogCustomTitleBinding.sViewsWithIds;
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, SimpleDialogCustomTitleBinding.sViewsWithIds);
                TextView view1 = (TextView) bindings[1];
                SimpleDialogCustomTitleBinding binding = new SimpleDialogCustomTitleBinding(component, view, 0);
                binding.dirtyFlags = -1L;
                ((FrameLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_simple_dialog_custom_title is invalid. Received: "));
            }
            case 204: {
              if ("layout/view_tax_return_guide_0".equals(tag)) {
                return new TaxReturnGuideBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_tax_return_guide is invalid. Received: "));
            }
            case 205: {
              if ("layout/view_tax_return_issuing_certificates_on_telrelia_0".equals(tag)) {
                return new TaxReturnIssuingCertificatesBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_tax_return_issuing_certificates_on_telrelia is invalid. Received: "));
            }
            case 206: {
              if ("layout/view_tax_return_receive_certificate_from_municipality_0".equals(tag)) {
                return new TaxReturnReceiveCertificateBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_tax_return_receive_certificate_from_municipality is invalid. Received: "));
            }
            case 207: {
              if ("layout/view_tax_return_required_certificate_0".equals(tag)) {
                return new TaxReturnRequiredCertificateBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_tax_return_required_certificate is invalid. Received: "));
            }
            case 208: {
              if ("layout/view_tax_return_status_0".equals(tag)) {
                return new TaxReturnStatusBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_tax_return_status is invalid. Received: "));
            }
            case 209: {
              if ("layout/view_tax_return_top_0".equals(tag)) {
                return new TaxReturnTopBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_tax_return_top is invalid. Received: "));
            }
          }
          // Same as the break in group 3. An id from 201 up with no case here ends at return null
          // rather than an exception.
          break;
        }
      }
    }
    // Returned for layout ids missing from the lookup table and for group-3 or group-4 ids that
    // have no case.
    return null;
  }

  /**
   * Multi-view variant. It never builds a binding. It returns null for an empty array and for
   * layouts not in the table. For a known layout it checks only that the first view is tagged, and
   * then still returns null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns before views[0] is read, so a zero-length input cannot throw
    // ArrayIndexOutOfBoundsException here.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The lookup is used only to decide whether to check the tag. The local id itself is not used
    // beyond the > 0 test.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // The only observable effect of this method: a known layout whose first view has no tag
      // throws. A tagged first view gets null, the same as an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this method returns null for all inputs that
    // pass the tag check.
    return null;
  }
}
