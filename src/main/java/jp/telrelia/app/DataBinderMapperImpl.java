/*
 * Turns a layout resource id and an inflated root view into the generated ViewDataBinding for that
 * layout, covering the app's screens, list rows and included views. A static SparseIntArray maps
 * each R.layout id to a small local id. getDataBinder looks up that id, requires the root view to
 * carry a tag, and routes the id in blocks of fifty: ids up to 150 go to one of three static
 * inflate methods, and higher ids go to two inline switches. Each case compares the root tag with
 * the layout's expected tag string and throws IllegalArgumentException on a mismatch. On a match
 * it either returns a binding straight from its constructor, or collects tagged views with
 * ViewDataBinding.mapBindings, builds the binding from those slots, links included bindings,
 * clears the collected tags, stores the binding on the root and invalidates it. A layout missing
 * from the table, or a local id with no case, yields null.
 */
package jp.telrelia.app;

import app.databinding.SupershipItemBinding;
import app.databinding.SearchConditionSelectionItemBinding;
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

import app.databinding.InfoPanelBinding;
import app.databinding.FilterAppbarBinding;
import app.databinding.FrameButtonBinding;

// reviews: the review rows and a product's reviews
import app.databinding.AppBarOnlyBinding;
import app.databinding.ProgressListBinding;
import app.databinding.ProductCardBindingImpl;
import app.databinding.ReviewItemBinding2;
import app.databinding.ReviewListItemBinding;
import app.databinding.ReviewListItemBinding2;
/* imports for the cases below that wait for their binding classes or views to compile; see README
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationViewPager;
*/
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;
import jp.telrelia.app.view.recyclerview.ObservableRecyclerView;

/* imports for the cases below that wait for their binding classes or views to compile; see README
import jp.telrelia.app.view.EmptySubmitSearchView;
*/

import util.ErrorMessages;
import jp.telrelia.app.view.CustomToolbar;
import app.databinding.ProfileFormBinding;
import app.databinding.ViewAppbarLayoutBinding;
import app.databinding.FormScreenBindingImpl;
import app.databinding.AppBarBinding4;
import app.databinding.AppBarBinding3;
import app.databinding.ToolbarBinding3;
import app.databinding.SimpleToolbarBinding;
// the history's help (case 8)
import app.databinding.AppBarBinding2;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ActionTextBinding;
import app.databinding.BannerBinding;
import app.databinding.BaseEmptyBindingImpl;
import app.databinding.BaseFlagBindingImpl;
import app.databinding.ButtonBarBinding2;
import app.databinding.ButtonLayoutBinding;
import app.databinding.ButtonPanelBinding;
import app.databinding.CheckBoxItemBinding;
import app.databinding.ContainerListBinding;
import app.databinding.DialogButtonsBinding2;
import app.databinding.EmptyBinding3;
import app.databinding.EmptyItemBinding;
import app.databinding.EmptyItemBinding3;
import app.databinding.EmptyListBinding;
import app.databinding.EmptyViewBinding2;
import app.databinding.ViewSimpleDialogCustomTitleBinding;
import app.databinding.FlexLayoutBinding2;
import app.databinding.FourTextBinding;
import app.databinding.FragmentBinding2;
import app.databinding.FragmentContainerItemBinding;
import app.databinding.FrameBindingImpl;
import app.databinding.IconBindingImpl;
import app.databinding.ImageCardBinding;
import app.databinding.ItemSpacerBinding;
import app.databinding.ListButtonBinding;
import app.databinding.FragmentSearchConditionBinding;
import app.databinding.FragmentSearchResultBinding;
import app.databinding.LoadingListItemBinding;
import app.databinding.PlaceholderBinding2;
import app.databinding.PlaceholderBinding;
import app.databinding.PlainItemBinding;
import app.databinding.PlainItemBindingImpl;
import app.databinding.ProductListBinding;
import app.databinding.RecyclerBinding2;
import app.databinding.RecyclerListBinding2;
import app.databinding.RecyclerViewBinding;
import app.databinding.SimpleBinding;
import app.databinding.SimpleListBinding;
import app.databinding.SingleTextBinding;
import app.databinding.SpinnerRowBinding;
import app.databinding.StubBinding;
import app.databinding.ThumbnailRowBinding;
import app.databinding.ThumbnailRowBindingImpl;
import app.databinding.ViewPagerBinding;
import app.databinding.ZenneRoContentBindingImpl;
// map search
import app.databinding.ItemImageBinding;
import app.databinding.WebContentBinding;

/* imports for the cases below that wait for their binding classes or views to compile; see README
import ru.nikartm.support.ImageBadgeView;
*/

import app.databinding.ConfirmDialogBinding;
import app.databinding.DonationHistoryBinding;
import app.databinding.DonationHistoryFragmentBinding;
import app.databinding.ManageFragmentBindingImpl;
import app.databinding.ManageOneStopBinding;
import app.databinding.ObservableListBinding2;
import app.databinding.OneStopShopItemBinding;
import app.databinding.OneStopOrderItemBinding;
// the history's filter and the annual calendar's order cell
import app.databinding.ZenneRoItemBinding3;
import app.databinding.ZenneRoItemBinding2;
import app.databinding.UnlistedOrderItemBinding;
import app.databinding.CoordinatorRecyclerAppBarBinding;
import app.databinding.OrderStatusItemBinding;
import app.databinding.FragmentBinding;
import app.databinding.ItemOnestopOrderSelectLoadingBinding;
import app.databinding.CheckableButtonsBinding;
import app.databinding.CheckableFooterBinding;
import app.databinding.ViewFilteringBinding;
import app.databinding.ToolbarButtonBinding;
import app.databinding.ToolbarTitleBinding;
import app.databinding.SelectableItemBinding;
import app.databinding.ActionButtonBinding;
import app.databinding.FormFieldsBinding;
import app.databinding.ErrorWithReloadBinding;
/* imports written for the cases below while they waited to compile. Their classes are built now (the live imports or the
cases' full names take them) but FeedBinding, ManageOneStopBinding2 and SearchResultBinding; see README
import app.databinding.SearchFragmentBinding;
import app.databinding.AppBarContainerBinding;
import app.databinding.ViewFilteringBinding;
import app.databinding.HomeBinding2;
import app.databinding.NavigationPagerBinding;
import app.databinding.AppBarListBinding;
import app.databinding.FragmentBinding;
import app.databinding.AppBarOnlyBinding;
import app.databinding.FilterAppbarBinding;
import app.databinding.AppBarBinding;
import app.databinding.DonationHistoryBinding;
import app.databinding.DeletionDialogBinding;
import app.databinding.DonationPostingBinding;
import app.databinding.DonationHistoryFragmentBinding;
import app.databinding.ActionButtonBinding;
import app.databinding.HomeFragmentBinding;
import app.databinding.HomeTabFragmentBinding;
import app.databinding.HomeTabProductListBinding;
import app.databinding.WebContentBinding;
import app.databinding.ManageOneStopBinding2;
import app.databinding.CheckableFormBinding;
import app.databinding.ItemImageBinding;
import app.databinding.ShopInfoBinding;
import app.databinding.ItemOnestopOrderSelectLoadingBinding;
import app.databinding.OrderDetailBinding;
import app.databinding.FeedBinding;
import app.databinding.ProgressFormBinding;
import app.databinding.EldeZaBinding;
import app.databinding.ButtonBarBinding2;
import app.databinding.BannerActionsBinding;
import app.databinding.FrameButtonBinding;
import app.databinding.SearchResultBinding;
import app.databinding.CalendarYearlyBinding;
import app.databinding.ItemImageTextBinding;
import app.databinding.ZenneRoFragmentBinding;
import app.databinding.ShippingListBinding;
import app.databinding.ItemDetailBinding3;
import app.databinding.ZenneRoOrderBindingImpl;
import app.databinding.RefreshListBinding2;
import app.databinding.HeaderTextBinding;
import app.databinding.WebViewBinding3;
import app.databinding.StatusTextBinding;
import app.databinding.TextCountBinding;
import app.databinding.ItemPriceBinding;
import app.databinding.SpannablePresenterBinding;
import app.databinding.TextCountBinding2;
import app.databinding.TextViewBinding;
import app.databinding.ItemSelectionBinding;
import app.databinding.OneStopRequestingBinding;
import app.databinding.IdentityInfoBinding;
import app.databinding.TextGridBinding;
import app.databinding.SummaryBinding;
import app.databinding.ProductListItemBinding;
import app.databinding.ProductListItemBinding2;
import app.databinding.ProductListItemBindingImpl;
import app.databinding.ProductListToggleBinding;
import app.databinding.ProductCardBindingImpl;
import app.databinding.RecommendItemBinding;
import app.databinding.ViewRecommendMoreBinding;
import app.databinding.ClickableButtonBinding;
import app.databinding.RatingStarsBinding;
import app.databinding.ReviewItemBinding2;
import app.databinding.ReviewListItemBinding;
import app.databinding.ReviewListItemBinding2;
import app.databinding.ReviewFormItemBinding;
import app.databinding.ButtonRowBinding;
import app.databinding.ButtonGroupBinding;
import app.databinding.ItemInfoBinding;
import app.databinding.CountLabelBinding;
import app.databinding.CalendarMonthBinding;
import app.databinding.ZenneRoItemBinding3;
import app.databinding.ZenneRoItemBinding2;
import app.databinding.UnlistedOrderItemBinding;
import app.databinding.CountBinding2;
import app.databinding.BadgeBinding;
import app.databinding.BottomNavBinding;
import app.databinding.DonationHistoryItemBinding;
import app.databinding.TicketItemBinding;
import app.databinding.FooterBinding;
import app.databinding.FavoriteItemBinding;
import app.databinding.ToolbarButtonBinding;
import app.databinding.ToolbarTitleBinding;
import app.databinding.SelectableItemBinding;
import app.databinding.StringValueBinding;
import app.databinding.StringValueViewBinding;
import app.databinding.FormErrorBinding;
import app.databinding.ReviewRuleDescriptionBinding;
import app.databinding.SelectionItemBinding;
import app.databinding.SearchEditBinding;
import app.databinding.SearchInputBinding;
import app.databinding.HomeBalanceAmountBinding;
import app.databinding.BalanceProgressBindingImpl;
import app.databinding.ContributionStatusBinding;
import app.databinding.HomeContributionBinding;
import app.databinding.SpinnerBinding;
import app.databinding.HomeNotLoggedInBinding;
import app.databinding.WebRecyclerBinding;
import app.databinding.WebViewScreenBinding;
import app.databinding.TodoItemBinding;
import app.databinding.NewsDonationCertificateBinding;
import app.databinding.ProductImageBinding;
import app.databinding.OneStopOrderListItemBinding;
import app.databinding.ImageSetBinding;
import app.databinding.RecyclerListBaseBinding;
import app.databinding.ButtonItemBinding2;
*/
import app.databinding.ManageItemBinding3;
import app.databinding.ReviewListBinding;
import app.databinding.BelroRaBinding2;
import app.databinding.BelroRaBinding3;
import app.databinding.OwnProductReviewBinding;
import app.databinding.ReviewContentBinding;
// the keyword screen's search bar and category buttons (cases 192, 193)
import app.databinding.SearchBarBinding2;
import app.databinding.ButtonItemBinding3;
import app.databinding.OneStopIdentityBinding;
// the one-stop loading step, PIN step and confirm step's rows (cases 44, 46, 163, 166)
import app.databinding.StepHeaderItemBinding;
import app.databinding.ImageSetBinding2;
import app.databinding.OnestopFormBinding;
import app.databinding.SummaryDetailBinding;
import app.databinding.OneStopStepBinding;
// the favourites' recommended product (case 179), now in the build
import app.databinding.RecommendItemBinding;
// the search results' and refine lists' rows, now in the build
import app.databinding.CheckableTextBinding;
import app.databinding.ListViewTextBinding;
import app.databinding.EmptyViewBinding;
import app.databinding.NewsItemBinding;
import app.databinding.ClickableLayoutBinding;
// imports of the start's cases (fragment_web, activity_main, view_common_toolbar), now in the build
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationViewPager;
import ru.nikartm.support.ImageBadgeView;
import app.databinding.BadgeBinding;
import app.databinding.BottomNavBinding;
import app.databinding.FooterBinding;
import app.databinding.NavigationPagerBinding;
import app.databinding.WebViewBinding3;
import app.databinding.ImageGridBinding;
// favourites and notices: the cases 7, 13, 108, 143, 144, 178, 180, 181 read these
import app.databinding.RatingStarsBinding;
import app.databinding.HomeBinding2;
import app.databinding.AppBarListBinding;
import app.databinding.ViewRecommendMoreBinding;
import app.databinding.ClickableButtonBinding;
import app.databinding.FavoriteItemBinding;
import app.databinding.NewsDonationCertificateBinding;
import app.databinding.NewsDonationDetailBinding;
import app.databinding.RecyclerListBaseBinding;
import app.databinding.ButtonItemBinding2;
import app.databinding.ConfirmDialogBinding;
import app.databinding.BannerActionsBinding;
import app.databinding.HomeNotLoggedInBinding;
import app.databinding.ButtonItemBinding;
import app.databinding.MainLayoutBinding;
// the home tab root
import app.databinding.HomeFragmentBinding;
import app.databinding.HomeBalanceAmountBinding;
import app.databinding.BalanceProgressBindingImpl;
import app.databinding.ContributionStatusBinding;
import app.databinding.HomeContributionBinding;
import app.databinding.SpinnerBinding;
import app.databinding.StatusCardBinding;
import app.databinding.ViewHomeBalanceAmountCellBinding;
// home tab and search
import app.databinding.HomeTabFragmentBinding;
import app.databinding.HomeTabProductListBinding;
import app.databinding.WebRecyclerBinding;
import app.databinding.WebViewScreenBinding;
import app.databinding.ProductListToggleBinding;
import app.databinding.ItemBadgeBinding;
import app.databinding.ProductListItemBindingImpl;
import app.databinding.ProductListItemBinding2;
import app.databinding.ProductListItemBinding;
// the Atokara screen: cases 1, 87 and 88 read these
import app.databinding.SearchFragmentBinding;
import app.databinding.ButtonRowBinding;
import app.databinding.ButtonGroupBinding;
import app.databinding.ItemInfoBinding;
import app.databinding.CountLabelBinding;
import jp.telrelia.app.view.EmptySubmitSearchView;
// donation history screens
import app.databinding.DeletionDialogBinding;
import app.databinding.DonationPostingBinding;
import app.databinding.AppBarContainerBinding;
import app.databinding.StringValueBinding;
import app.databinding.StringValueViewBinding;
import app.databinding.FormErrorBinding;
import app.databinding.SearchEditBinding;
import app.databinding.SearchInputBinding;
import app.databinding.ErrorFormBinding;
import app.databinding.FormErrorTextBinding;
import app.databinding.HeaderTextBinding;
import app.databinding.ShippingListBinding;
import app.databinding.ItemImageTextBinding;
import app.databinding.ItemDetailBinding3;
import app.databinding.ZenneRoOrderBindingImpl;
import app.databinding.ZenneRoFragmentBinding;
import app.databinding.RefreshListBinding2;
// forgot password: cases 55 and 56
import app.databinding.ProgressFormBinding;
import app.databinding.EldeZaBinding;

/**
 * Extends the library's DataBinderMapper, so the data binding runtime calls the two getDataBinder
 * overloads and collectDependencies on it. The class keeps no instance state. Every lookup reads
 * the single static table declared next, which the static block fills once when the class is first
 * initialized and which nothing changes afterwards.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to the local indices 1..209 used below.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(209);

  static {
    // Each put keys the table by a layout's generated resource id and stores the local id that
    // getDataBinder switches on. Local ids start at 1 because SparseIntArray.get returns 0 for a
    // key it lacks, and getDataBinder treats any value not above 0 as an unknown layout. A put
    // with value 0 would therefore leave its layout unbound, and a second put for the same layout
    // id would replace the first.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_atokara, 1);
    // Local id 2 is handled by inflateLayouts1To50, since (2 - 1) / 50 is 0. Its case builds
    // ProductListBinding from seven collected slots and passes no includes table, so every slot it
    // reads is a plain view rather than an included binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_atokara_menu, 2);
    // Local id 3's case does no slot work of its own. Once the root tag matches, it returns a new
    // InfoPanelBinding straight from the constructor, so this class sets no dirty flags, tags or
    // root tag for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detect_withholding_slip, 3);
    /* entries for the cases that wait for their binding classes; see the cases below
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_donation_history_other_detail, 4);
    */
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_donation_history_other_posting, 5);
    /* entries for the cases that wait for their binding classes; see the cases below
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_donation_history_telrelia_filtering, 6);
    */
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_help, 8);
    // The puts need not run in local id order: id 7 follows id 8 here. SparseIntArray keeps its
    // keys sorted by layout id whatever order they are inserted in, so only each key and its value
    // matter, not where the put stands in this block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_favorite_list, 7);
    // Local id 9 builds ProfileFormBinding from fourteen slots, indexes 0 to 13. Slot 1 holds an
    // included app bar binding that is linked to the new binding before its root tag is stored.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, 9);
    // Local id 16 sits between 9 and 10 here but is still handled by inflateLayouts1To50, because
    // (16 - 1) / 50 is 0. The position of a put inside this block never changes which method
    // receives its id; only the arithmetic on the id does.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_registration, 16);
    // Ids 10 and 11 both bind screens whose root is a LinearLayout with an included
    // ToolbarBinding3 at slot 1. Id 10 collects six slots for AppBarBinding3 and id 11 collects
    // twelve for AppBarBinding4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mail_registration_complete, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mail_registration_succses, 11);
    /* entries for the cases that wait for their binding classes; see the cases below
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onestop, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_review_list, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_review_list_filtering, 17);
    */
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_list, 13);
    // Local ids 18, 19 and 20 give FragmentBinding2, ZenneRoContentBindingImpl and
    // FrameBindingImpl. Ids 18 and 20 collect only the root slot. Id 19 collects eight slots and
    // links the toolbar include found at slot 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_review_posting, 18);
    // The delivery calendar's host screen uses id 19, whose case reads two RadioButtons inside a
    // RadioGroup and a SwipeRefreshLayout from the collected slots and hands all of them to the
    // binding constructor.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shipping_calendar, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_terms_of_use, 20);
    /* entries for the cases that wait for their binding classes; see the cases below
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_todo_help, 21);
    */
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tutorial, 22);
    // Local id 23 builds ViewAppbarLayoutBinding from three slots: the root LinearLayout at 0, the
    // included app bar at 1 and a FrameLayout at 2. Only the include reaches the constructor.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, 23);
    /* entries for the cases that wait for their binding classes; see the cases below
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_donation_history_other, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_donation_history_other_detail, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_donation_history_other_posting, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_donation_history_telrelia, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_donation_history_telrelia_filtering_selection, 28);
    */
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_donation_history_telrelia_filtering_top, 29);
    // the history's filter: its screen, its app bar, a condition's choices and their rows
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_donation_history_telrelia_filtering, 6);
    // Ids 6 and 28 register the filter screen and its selection page here, after the put for id
    // 29. The case for 6 builds ViewFilteringBinding with an included ToolbarButtonBinding. The
    // case for 28 returns ActionButtonBinding from its constructor without collecting slots.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_donation_history_telrelia_filtering_selection, 28);
    // Ids 109 and 110 are handled by inflateLayouts101To150, since (109 - 1) / 50 and (110 - 1) /
    // 50 both equal 2. Their cases return ToolbarTitleBinding and SelectableItemBinding straight
    // from the constructors once the tags match.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_filtering_appbar_layout, 109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_filtering_selection_condition_item, 110);
    // the annual delivery calendar's cells
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_recycler, 89);
    // Whatever layout is put under a local id, that id's case accepts only one tag string. For 90
    // the expected tag is the one named after shipping_order itself. Id 89, put just above for
    // text_recycler, accepts only the annual month cell's tag, so a text_recycler root must carry
    // that tag or binding fails with IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shipping_order, 90);
    // donation history tab
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shipping_calendar_unlisted_order_dialog, 80);
    // Ids 75 to 81 belong to the delivery calendar's screens and dialogs, and
    // inflateLayouts51To100 handles all of them, since (75 - 1) / 50 through (81 - 1) / 50 all
    // equal 1. Every one of those cases returns its binding straight from a constructor except 76,
    // which builds ItemImageTextBinding from sixteen slots.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shipping_calendar_search_by_month_dialog, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shipping_calendar_product_detail_dialog, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shipping_calendar_monthly, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shipping_calendar_help_dialog, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shipping_calendar_annual, 75);
    // Local id 81's case returns HeaderTextBinding once the root tag matches the simple-choice
    // bottom sheet's tag. It collects no slots itself.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_simple_choice_bottom_sheet_dialog, 81);
    // Ids 113 and 114 return StringValueViewBinding and FormErrorBinding from their constructors.
    // The third id here, 115, returns DescriptionBinding the same way. None of the three touches
    // tags in this class beyond the initial tag comparison.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_form_error_text_view, 113);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_form_other_donation_history_detail_input, 114);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_form_other_donation_history_rule_description, 115);
    // the forms' divider row (PlaceholderBinding)
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_form_divider, 112);
    // reviews: the posting form's selection rows
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_form_selection_item, 118);
    // Ids 119 and 120, the multi-line and single-line input rows, each collect a
    // StringValueBinding include at slot 3. They link it to the row's binding as formError while
    // clearing the input and title tags around it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_form_text_input_multi_line_item, 119);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_form_text_input_single_line_item, 120);
    // Ids 4, 24, 25 and 26 appear here rather than in id order, which has no effect on lookup. Id
    // 4 builds AppBarContainerBinding from three slots. Ids 24 to 26 return
    // DonationHistoryBinding, DeletionDialogBinding and DonationPostingBinding from their
    // constructors.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_donation_history_other_detail, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_donation_history_other_posting, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_donation_history_other_detail, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_donation_history_other, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_donation_history_telrelia, 27);
    // Local id 30 returns ConfirmDialogBinding once the root tag matches the history fragment's
    // tag. The entry sits among the other history and manage ids, but only the value 30 decides
    // which case runs.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history, 30);
    // Ids 36 and 37 cover the manage screen and its one-stop list. Id 36 returns
    // ManageFragmentBindingImpl directly. Id 37 collects only the root slot, which must be an
    // ObservableRecyclerView or the cast throws ClassCastException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manage, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manage_one_stop, 37);
    // Local id 32 collects two slots with only an includes table, so slot 1 is the included
    // FooterBinding and slot 0 is the root FrameLayout. The include is linked before the root tag
    // is stored.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_tab_empty, 32);
    /* entries for the cases that wait for their binding classes; see the cases below
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history, 30);
    */
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_tab_multi_list, 33);
    // Local id 34 has the same shape as 32, two slots with an include at slot 1. Here the include
    // is a WebRecyclerBinding, passed to HomeTabProductListBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_tab_single_list, 34);
    /* entries for the cases that wait for their binding classes; see the cases below
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_tab_webview, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manage_one_stop_shop_and_salary_limit_over_dialog, 38);
    */
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_maps_help, 39);
    // Local id 40 is the second map search id. (40 - 1) / 50 is 0, so inflateLayouts1To50 handles
    // it together with the help layout at 39.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_maps_shop_detail, 40);
    /* entries for the cases that wait for their binding classes; see the cases below
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onestop_card_scanning, 42);
    */
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onestop_error_bottom_sheet_dialog, 43);
    /* entries for the cases that wait for their binding classes; see the cases below
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onestop_loading, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onestop_order_batch_select, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onestop_password, 46);
    */
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onestop_prepare, 47);
    // Ids 47, 48 and 49 lead to RecyclerBindingImpl (root slot only), ShopInfoBinding (constructor
    // only) and RecyclerBinding2 (two slots with a FrameLayout root and a RecyclerView at 1).
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onestop_request_complete, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onestop_request_confimation, 49);
    /* entries for the cases that wait for their binding classes; see the cases below
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onestop_requesting_input, 50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onestop_term, 52);
    */
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onestop_shop_order_list, 51);
    // Ids 53 to 58 are the password pages and the review pre-submission page. All go to
    // inflateLayouts51To100, because (53 - 1) / 50 through (58 - 1) / 50 all equal 1. Ids 53, 54,
    // 55, 57 and 58 collect slots; 56 returns EldeZaBinding directly.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_password_change, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_password_confirm, 54);
    // Id 55 collects twenty slots, indexes 0 to 19, the largest count among the password pages.
    // Three of those slots are EditText fields.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_password_confirmation_code, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_password_reissue, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_password_result, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_review_before_submission, 58);
    /* entries for the cases that wait for their binding classes; see the cases below
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_review_list, 59);
    */
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_review_submission_complete, 60);
    /* entries for the cases that wait for their binding classes; see the cases below
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_review, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_review_list, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_review_list_filtering_selection, 63);
    */
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_review_list_filtering_top, 64);
    /* entries for the cases that wait for their binding classes; see the cases below
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_review_posting_confirmation, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_review_posting_form, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_review_report_comment_dialog, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_area, 69);
    */
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_condition, 70);
    // Ids 70 to 73 are the search screens. Id 70 collects five slots for LoadingListItemBinding.
    // Ids 71, 72 and 73 return FragmentSearchConditionBinding, MainLayoutBinding and
    // FragmentSearchResultBinding directly.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_keyword, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_map, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_result, 73);
    /* entries for the cases that wait for their binding classes; see the cases below
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shipping_calendar_annual, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shipping_calendar_help_dialog, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shipping_calendar_monthly, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shipping_calendar_product_detail_dialog, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shipping_calendar_search_by_month_dialog, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shipping_calendar_unlisted_order_dialog, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_simple_choice_bottom_sheet_dialog, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terms_of_use, 82);
    */
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toggle_base, 82);
    // Local id 83 is shared: image_set is put under 83 further down as well. The case for 83
    // accepts either layout only if the root tag is the fragment_tutorial tag, and then builds
    // ImageCardBinding from nine slots.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial, 83);
    /* entries for the cases that wait for their binding classes; see the cases below
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial_appeal_for_notification, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web, 85);
    */
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_appbar_layout, 86);
    // Local id 87 builds ButtonGroupBinding from seven slots. Four of them, slots 2 to 5, are
    // included ItemInfoBinding rows that are linked one at a time to the new binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_atokara_header, 87);
    // Local id 88 builds CountLabelBinding from seven slots with no includes. Its ConstraintLayout
    // root at slot 0 is also passed to the constructor, along with a second ConstraintLayout at
    // slot 4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_button_with_label, 88);
    /* entries for the cases that wait for their binding classes; see the cases below
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_calendar_annual_month_cell_item, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_calendar_annual_order_cell_item, 90);
    */
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_calendar_monthly_divider_cell_item, 91);
    // Ids 91 and 92 each collect two slots but pass a literal 0 instead of views to
    // ItemSpacerBinding and IconBindingImpl. Only the root LinearLayout's tag is cleared in both.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_calendar_monthly_no_delivery_cell_item, 92);
    /* entries for the cases that wait for their binding classes; see the cases below
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_calendar_monthly_order_cell_item, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_calendar_monthly_search_cell_item, 94);
    */
    // the monthly delivery calendar's order row
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_calendar_monthly_order_cell_item, 93);
    // the calendar's undated order row
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unlisted_order, 98);
    // the monthly calendar's month search row, the undated orders' show-more row (count), the history's Telrelia and other-donation rows,
    // and the other donation's detail rows
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_calendar_monthly_search_cell_item, 94);
    // count takes local id 99, and the case for 99 expects the tag "layout/count_0", which matches
    // this layout's own name. The case returns CountBinding2 from its constructor.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.count, 99);
    // Ids 101, 102 and 104 to 106 are the history list and detail rows. Each case returns its
    // binding straight from a constructor, so this class sets no flags or tags for them after the
    // tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_donation_history_list_other_donation_history_item, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_donation_history_list_telrelia_donation_history_item, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_donation_history_other_detail_content_item, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_donation_history_other_detail_message_item, 105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_donation_history_other_detail_note_item, 106);
    // Ids 95 and 97 collect only the root slot and pass 0 to EmptyBinding3 and
    // BaseFlagBindingImpl. Id 96 collects five slots for ContainerListBinding and passes only the
    // root LinearLayout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_calendar_monthly_spacer_cell_item, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_calendar_search_by_month_cell_item, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_calendar_unlisted_no_order_cell_item, 97);
    /* entries for the cases that wait for their binding classes; see the cases below
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_calendar_unlisted_order_cell_item, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_calendar_unlisted_show_more_cell_item, 99);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_common_toolbar, 100);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_donation_history_list_telrelia_donation_history_item, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_donation_history_list_ticket_donation_history_item, 103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_donation_history_other_detail_content_item, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_donation_history_other_detail_message_item, 105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_donation_history_other_detail_note_item, 106);
    */
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_error_with_reload_button, 107);
    // the start's cases, now in the build
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 12);
    // Ids 12, 85 and 100 are the main screen, the web fragment and the common toolbar. Id 12 links
    // an include at slot 1, id 85 links one at slot 5, and id 100 builds BottomNavBinding from six
    // slots with no includes.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_common_toolbar, 100);
    // the tutorial pages: TutorialStepFragment2 inflates R.layout.image_set, TutorialStepFragment R.layout.image_buttons
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_set, 83);
    // image_buttons takes local id 84. The case for 84 expects the notification-appeal tutorial
    // tag and returns ImageGridBinding, so the root of image_buttons must carry that tag or the
    // call throws IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_buttons, 84);
    // the main screen's tab roots
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_review, 61);
    // Local id 74 returns HomeNotLoggedInBinding directly once the root tag matches the settings
    // fragment's tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, 74);
    // Local id 127 returns ButtonItemBinding. (127 - 1) / 50 is 2, so inflateLayouts101To150
    // handles it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_not_logged_in, 127);
    // the home tab root: fragment_home and the summary card's includes
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, 31);
    // Ids 121 to 125 are the home summary card's pieces. Ids 121 to 124 come straight from
    // constructors. Id 125 collects eight slots, five of which are includes linked to
    // HomeContributionBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_balance_amount_cell, 121);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_balance_calculate, 122);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_contribution_status_balance, 123);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_contribution_status_cell, 124);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_contribution_status_progress, 125);
    // reviews
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_list, 62);
    // Local id 65 builds FeedBindingBaseImpl from five slots with both tables null. recycler_list,
    // put just above under 62, leads to the case returning ReviewSortListBinding, which accepts
    // only the review list fragment's tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_review_own, 65);
    /* entries for the cases that wait for their binding classes; see the cases below
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_filtering_appbar_layout, 109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_filtering_selection_condition_item, 110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_filtering_top_condition_selection_item, 111);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_form_divider, 112);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_form_error_text_view, 113);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_form_other_donation_history_detail_input, 114);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_form_review_product_item, 116);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_form_review_rule_description, 117);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_form_selection_item, 118);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_form_text_input_multi_line_item, 119);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_form_text_input_single_line_item, 120);
    */
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_fav_item_cell, 108);
    // Local id 126 returns SpinnerRowBinding directly. The same class is not built anywhere else
    // in this mapper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_contribution_user_item, 126);
    /* entries for the cases that wait for their binding classes; see the cases below
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_not_logged_in, 127);
    */
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_tab_product_list, 128);
    // Ids 129 to 139 are list helper rows and manage-screen rows. Several of them (130, 131, 134,
    // 137, 139) collect only the root and pass a literal 0 to the constructor; the others return
    // their bindings directly, except 132, which collects two slots.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_loading_error_cell, 129);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_loading_progress_bar_cell, 130);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_loading_progress_bar_cell_horizontal, 131);
    // Id 132 collects two slots for SingleTextBinding: a LinearLayout root at 0 and one TextView
    // at 1, which is the only view passed to the constructor.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_login_api_error_message_dialog, 132);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_loop_tab_layout, 133);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_manage_connection_error, 134);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_manage_no_todo, 135);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_manage_one_stop_header_item, 136);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_manage_one_stop_shop_count_warning_item, 137);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_manage_one_stop_shop_list_item, 138);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_manage_todo_margin, 139);
    /* entries for the cases that wait for their binding classes; see the cases below
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_manage_todo_order_item, 140);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_manage_todo_shop_section, 141);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_manage_todo_title, 142);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_one_stop_shop_order_list_order_item, 146);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_one_stop_shop_order_list_shop_detail_item, 147);
    */
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_one_stop_shop_order_status_application_status_item, 148);
    // Local id 145 builds ProductImageBindingImpl from five slots, with a SimpleDraweeView
    // thumbnail at slot 1 and three TextViews at 2 to 4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_one_stop_shop_order_item_layout, 145);
    // The one-stop order list's rows (ShopOrderListAdapter names these layouts item_shop and item_order;
    // their roots carry the tags of cases 147 and 157)
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop, 147);
    // item_order takes local id 157, which binds only if the root tag is the batch-select order
    // item's tag. item_shop, just above, maps to 147 under the same rule with the shop detail
    // item's tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order, 157);
    // Ids 143 and 144 are the notification rows. Id 143 collects ten slots, including three
    // Barrier views. Id 144 returns NewsDonationDetailBinding directly.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_notification_item_cell, 144);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_notification_donation_certificate_item, 143);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_one_stop_shop_order_status_footer_item, 149);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_one_stop_shop_order_status_header_item, 150);
    // Local id 41 builds CoordinatorRecyclerAppBarBinding from four slots, with the app bar
    // include at slot 2 and a RecyclerView at slot 3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_one_stop_shop_order_status, 41);
    // the one-stop application's steps: layouts the code inflates under other names carry the tags of their cases
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onestop_order_select, 45);
    // choice takes local id 158. The case for 158 expects the batch-select text tag and returns
    // CounterBinding, so a choice root carrying any other tag throws.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.choice, 158);
    // activity_onestop takes local id 14, which builds FragmentBinding from three slots with an
    // app bar include at slot 1 and a FragmentContainerView at slot 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onestop, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_one_stop_shop_order_list_order_item, 146);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onestop_prepare_footer, 160);
    // item_blank shares local id 161 with view_onestop_prepare_header, which is put further down.
    // Either root must carry the prepare header's tag, and the case builds BannerBinding from two
    // slots.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_blank, 161);
    // Ids 52 and 46 are the terms and PIN steps. Id 52 collects seven slots. Id 46 collects
    // thirty, the largest count in this class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onestop_term, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onestop_password, 46);
    // Local id 167 returns ImageListBinding directly. (167 - 1) / 50 is 3, so getDataBinder
    // handles it in its first inline switch rather than in a separate method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onestop_step_header, 167);
    // Local id 42 returns OneStopStepBindingImpl directly; the case names that class by its full
    // package path.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onestop_card_scanning, 42);
    // the one-stop application's loading step and the confirm step's rows
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onestop_loading, 44);
    // Ids 162 to 166 are the confirm step's rows. Ids 164 and 165 collect six slots each, and 166
    // links an included ImageSetBinding2 at slot 1; 162 and 163 come straight from constructors.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onestop_request_confirmation_checkbox_and_nextbutton, 162);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onestop_request_confirmation_donation, 163);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onestop_request_confirmation_input, 164);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onestop_request_confirmation_mynumber, 165);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onestop_request_confirmation_title, 166);
    // Ids 151 to 156 are the error sheet's rows, all in getDataBinder's inline group for ids 151
    // to 200, since (151 - 1) / 50 and (156 - 1) / 50 both equal 3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onestop_error_code, 151);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onestop_error_detail, 152);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onestop_error_link, 153);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onestop_error_link_part, 154);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onestop_error_title, 155);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onestop_error_warning, 156);
    /* entries for the cases that wait for their binding classes; see the cases below
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onestop_error_code, 151);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onestop_error_detail, 152);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onestop_error_link, 153);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onestop_error_link_part, 154);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onestop_error_title, 155);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onestop_error_warning, 156);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onestop_order_batch_select_order_item, 157);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onestop_order_batch_select_text, 158);
    */
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onestop_prepare_checklist, 159);
    /* entries for the cases that wait for their binding classes; see the cases below
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onestop_prepare_footer, 160);
    */
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onestop_prepare_header, 161);
    /* entries for the cases that wait for their binding classes; see the cases below
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onestop_request_confirmation_checkbox_and_nextbutton, 162);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onestop_request_confirmation_donation, 163);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onestop_request_confirmation_input, 164);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onestop_request_confirmation_mynumber, 165);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onestop_request_confirmation_title, 166);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onestop_step_header, 167);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_past_mailing_confirm_donation_information_cell, 168);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_past_mailing_confirm_header_cell, 169);
    */
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_past_mailing_confirm_mailing_address_cell, 170);
    // Ids 171 to 175 are the product list's three item styles, its layout switch and its rank
    // badge. Each case returns its binding directly once the tag matches.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_list_item_grid, 171);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_list_item_list, 172);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_list_item_standard, 173);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_list_layout_selection, 174);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_list_rank, 175);
    /* entries for the cases that wait for their binding classes; see the cases below
    */
    // reviews: a product's reviews and the review rows
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_review_list, 15);
    // Ids 15 and 59 are the product review list's screen and fragment. Id 15 builds
    // AppBarOnlyBinding from three slots, and 59 returns ProgressListBinding directly.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_review_list, 59);
    // Ids 176, 177, 182 and 183 are review rows. Only 177 collects slots, two of them: a CardView
    // root and a ReviewContentBinding include at slot 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_review_list_product_item, 176);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_review_list_review_item, 177);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_review_list_content_item, 182);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_review_list_item, 183);
    // Ids 178 to 181 are the recommendation views. Id 178 collects six slots for five star images,
    // and 180 collects five with a ButtonItemBinding2 include at slot 2; 179 and 181 come straight
    // from constructors.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recomend_star_view, 178);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recommend_more, 181);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recommend_list, 180);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recommend_item, 179);
    // Id 184 collects three slots for EmptyListBinding, but its constructor receives only a
    // literal 0, not the ImageView or TextView collected.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_review_list_no_review_item, 184);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_review_list_product_item, 185);
    // Id 186 returns ReviewListItemBinding2 directly once the own-review row's tag matches.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_review_own_list_item, 186);
    // reviews (h-reviews2): the review list's filter screen and its choices page
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_review_list_filtering, 17);
    // Ids 17 and 63 are the review filter screen and its selection page. Id 17 builds
    // FilterAppbarBinding with an include at slot 1. Id 63 returns FrameButtonBinding directly.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_review_list_filtering_selection, 63);
    // reviews: the posting screen's form and confirmation pages, the confirmation's rows
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_review_posting_confirmation_form_item, 187);
    // Id 66 returns BelroRaBinding and id 67 returns ListPageBinding, both named by their full
    // package path. Id 187, put just above, collects three slots for ReviewFormItemBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_review_posting_confirmation, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_review_posting_form, 67);
    // reviews: the posting form's and the confirmation's product rows, the product they include
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_form_review_product_item, 116);
    // Ids 116, 188 and 189 are the product rows of the posting form and its confirmation. Ids 116
    // and 188 return BelroRaBinding2 and BelroRaBinding3 directly, and 189 collects six slots for
    // OwnProductReviewBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_review_posting_confirmation_product_item, 188);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_review_posting_product, 189);
    /* entries for the cases that wait for their binding classes; see the cases below
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_review_posting_confirmation_form_item, 187);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_review_posting_confirmation_product_item, 188);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_review_posting_product, 189);
    */
    // the keyword screen's search bar and category buttons
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_condition_toolbar, 192);
    // Ids 190 to 200 are search rows handled in getDataBinder's first inline group. Ids 190 and
    // 192 store their binding under a numeric tag key without calling setRootTag; the other rows
    // call setRootTag or return from a constructor.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_keyword_category_button, 193);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_condition_checkbox_cell, 190);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_result_no_item_cell_item, 194);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_condition_selection_item, 191);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_result_product_cell_item, 195);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_result_special_cell_item, 196);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_result_system_cell_item, 197);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_result_system_divider_cell, 198);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_result_system_list_item, 199);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_result_tag_cell_item, 200);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_tag, 201);
    // Id 202 builds ThumbnailRowBindingImpl from five slots and stores it under R.id.dataBinding
    // itself. Id 203 builds ViewSimpleDialogCustomTitleBinding from two slots.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shipping_calendar_toolbar, 202);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_simple_dialog_custom_title, 203);
    // Ids 204 to 209 are the tax-return views. Each case returns its binding directly, and all of
    // them sit in the last inline group, because (204 - 1) / 50 and (209 - 1) / 50 both equal 4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_tax_return_guide, 204);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_tax_return_issuing_certificates_on_telrelia, 205);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_tax_return_receive_certificate_from_municipality, 206);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_tax_return_required_certificate, 207);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_tax_return_status, 208);
    // The reload row put further below under 224 is matched in the same last inline group as 209,
    // since (224 - 1) / 50 is also 4. A local id of 251 or more would give 5, a group
    // getDataBinder has no branch for.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_tax_return_top, 209);
    // the one-stop application's input step, inflated under another name with the tag of case 50
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_one_stop_input, 50);
    // the search results' reload row (SearchResultAdapter's ReloadViewHolder)
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_result_reload_cell_item, 224);
  }

  /**
   * Builds the binding for local ids 1 to 50. getDataBinder calls it only when (id - 1) / 50 is 0
   * and after checking that the tag is not null. Each case throws IllegalArgumentException when
   * the root tag differs from its layout's tag string. An id in this range with no case reaches
   * the default and returns null. The component is passed unchanged to mapBindings and to every
   * constructor.
   */
  public static ViewDataBinding inflateLayouts1To50(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch (localizedLayoutId) {
      // Collects eighteen slots, so indexes 0 to 17 are valid and the highest read, bindings[17],
      // is the last. Slots 1 and 2 hold the included ToolbarBinding3 and ButtonRowBinding bindings
      // rather than views, because the includes table is passed as the fourth argument.
      case 1:
        {
          // equals is called on the literal, so a tag that is not a String, or is a different
          // string, fails the comparison and reaches the throw rather than causing a
          // ClassCastException. The tag is never null here because getDataBinder throws before
          // dispatch when it is.
          if (!"layout/activity_atokara_0".equals(tag)) {
            // The message combines the received tag with fixed text naming the layout, so the
            // exception shows what the root actually carried.
            String message = ErrorMessages.concat(tag, "The tag for activity_atokara is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object includes = SearchFragmentBinding.defaultViews;
          // mapBindings walks the inflated tree from the root and fills an array of the given size
          // with the views it matches by binding tag, and by id through the last table; slot 0 is
          // the root. Passing an includes table makes include slots hold the included layouts'
          // bindings. This call must come before any setTag(null) below, because those tags are
          // what it matches on.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 18, SearchFragmentBinding.defaultViews, SearchFragmentBinding.idToIndex);
          // Each cast must fit what mapBindings placed in that slot, or it throws
          // ClassCastException before any binding exists. A slot that stayed empty casts to null
          // without error, and the null is then passed on as is.
          AppBarLayout layout = (AppBarLayout) bindings[4];
          ToolbarBinding3 appbar = (ToolbarBinding3) bindings[1];
          ButtonRowBinding header = (ButtonRowBinding) bindings[2];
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
          // The constructor receives the component, the root and eight slots, in the order 1, 2,
          // 5, 13, 9, 7, 8 and 0. The last argument is the root ConstraintLayout itself.
          SearchFragmentBinding binding = new SearchFragmentBinding(component, view, appbar, header, layout1, layout2, layout3, view1, button, layout5);
          // -1L sets all 64 bits of the flags, so every dirty bit the binding tests starts out set
          // before invalidateAll runs.
          binding.mDirtyFlags = -1L;
          ViewDataBinding appbarBinding = binding.appBarBinding;
          // The included binding is read back from the new binding and linked only when present.
          // setContainedBinding records this binding as the include's container, so a rebind the
          // include requests is scheduled through this binding.
          if (appbarBinding != null) {
            binding.setContainedBinding(appbarBinding);
          }
          ViewDataBinding headerBinding = binding.headerBinding;
          if (headerBinding != null) {
            binding.setContainedBinding(headerBinding);
          }
          // Clearing the tag removes the marker mapBindings matched on, so the view's plain tag no
          // longer holds a binding string once construction finishes.
          binding.footerLayout.setTag(null);
          // setRootTag stores the binding on the root view under R.id.dataBinding, where
          // DataBindingUtil.getBinding later finds it.
          binding.setRootTag(view);
          // invalidateAll asks for a full rebind. The library runs it later unless the caller
          // calls executePendingBindings first, so views are not filled inside this method.
          binding.invalidateAll();
          return binding;
        }
      // Collects seven slots with a null includes table, so every slot is a plain view.
      // ProductListBinding.viewIdMap lets mapBindings place the views that are found by id.
      case 2:
        {
          if (!"layout/activity_atokara_menu_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for activity_atokara_menu is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = ProductListBinding.viewIdMap;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, ProductListBinding.viewIdMap);
          ConstraintLayout layout = (ConstraintLayout) bindings[4];
          ImageView view1 = (ImageView) bindings[6];
          TextView view2 = (TextView) bindings[5];
          ImageButton button = (ImageButton) bindings[2];
          ImageView view3 = (ImageView) bindings[1];
          RecyclerView view4 = (RecyclerView) bindings[3];
          // ProductListBinding receives slots 4, 5, 2 and 3 after the component and the root. The
          // LinearLayout at slot 0 is only tag-cleared, and the ImageViews at 1 and 6 are cast but
          // not passed.
          ProductListBinding binding = new ProductListBinding(component, view, layout, view2, button, view4);
          // This binding's flag field is named dirtyFlags, not mDirtyFlags. Both spellings, and
          // two setters, appear in this class, and each case has to use the member its own binding
          // class declares.
          binding.dirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      // The braceless cases declare no locals, so they need no block. This one returns the binding
      // as soon as the tag matches.
      case 3:
        if (!"layout/activity_detect_withholding_slip_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for activity_detect_withholding_slip is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // Any slot collection, tag clearing or root tagging InfoPanelBinding needs is left to its
        // constructor; this case does none of it.
        return new InfoPanelBinding(component, view);
      // Collects three slots: the CoordinatorLayout root at 0, the included ToolbarBinding3 at 1
      // and a FragmentContainerView at 2. Only the include is passed to AppBarContainerBinding.
      case 4:
        {
          if (!"layout/activity_donation_history_other_detail_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for activity_donation_history_other_detail is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object includes = AppBarContainerBinding.sIncludes;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, AppBarContainerBinding.sIncludes, AppBarContainerBinding.sViewsWithIds);
          ToolbarBinding3 appbar = (ToolbarBinding3) bindings[1];
          FragmentContainerView view1 = (FragmentContainerView) bindings[2];
          AppBarContainerBinding binding = new AppBarContainerBinding(component, view, appbar);
          binding.mDirtyFlags = -1L;
          // The include is read back from the binding's appbar field for linking, and is linked
          // only when that field is not null.
          ViewDataBinding appbarBinding = binding.appbar;
          if (appbarBinding != null) {
            binding.setContainedBinding(appbarBinding);
          }
          ((CoordinatorLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      // The screen consists of a single FragmentContainerView. The binding holds only that view
      // and clears its tag after construction.
      case 5:
        {
          if (!"layout/activity_donation_history_other_posting_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for activity_donation_history_other_posting is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          // With count 1 and both tables null, mapBindings collects only the root, so slot 0 is
          // the FragmentContainerView that is passed on. Reading a higher index from this array
          // would throw ArrayIndexOutOfBoundsException.
          FragmentContainerView view1 = (FragmentContainerView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
          FragmentContainerItemBinding binding = new FragmentContainerItemBinding(component, view, view1);
          binding.dirtyFlags = -1L;
          view1.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      // Same shape as id 4, three slots with the include at 1. Here the include is a
      // ToolbarButtonBinding and the class built is ViewFilteringBinding.
      case 6:
        {
          if (!"layout/activity_donation_history_telrelia_filtering_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for activity_donation_history_telrelia_filtering is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object includes = ViewFilteringBinding.sIncludes;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, ViewFilteringBinding.sIncludes, ViewFilteringBinding.sViewsWithIds);
          ToolbarButtonBinding filteringAppbar = (ToolbarButtonBinding) bindings[1];
          FragmentContainerView view1 = (FragmentContainerView) bindings[2];
          ViewFilteringBinding binding = new ViewFilteringBinding(component, view, filteringAppbar);
          binding.mDirtyFlags = -1L;
          // The include is read back from the toolbar2 field of the new binding. It is linked only
          // if that field is not null.
          ViewDataBinding filteringAppbarBinding = binding.toolbar2;
          if (filteringAppbarBinding != null) {
            binding.setContainedBinding(filteringAppbarBinding);
          }
          ((CoordinatorLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      // Collects fifteen slots, indexes 0 to 14. Two of them are includes: the app bar at 6 and
      // the recommend list at 7.
      case 7:
        {
          if (!"layout/activity_favorite_list_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for activity_favorite_list is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object includes = HomeBinding2.sIncludes;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 15, HomeBinding2.sIncludes, HomeBinding2.sViewsWithIds);
          ToolbarBinding3 appbar = (ToolbarBinding3) bindings[6];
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
          RecyclerListBaseBinding recommendList = (RecyclerListBaseBinding) bindings[7];
          RecyclerView view6 = (RecyclerView) bindings[14];
          TextView view7 = (TextView) bindings[10];
          // HomeBinding2 receives eleven slots after the component and the root, in the order 6,
          // 2, 12, 8, 1, 5, 4, 3, 7, 14 and 10. The Views at 11 and 13 and the ImageView at 9 are
          // not passed.
          HomeBinding2 binding = new HomeBinding2(component, view, appbar, layout, view2, layout1, layout2, view5, bar, layout3, recommendList, view6,
              view7);
          binding.mDirtyFlags = -1L;
          ViewDataBinding appbarBinding = binding.headerView;
          if (appbarBinding != null) {
            binding.setContainedBinding(appbarBinding);
          }
          // Tags are cleared on the content layout, the empty layout, the root at slot 0, the
          // title, the progress bar and the refresh layout. The two include links happen before
          // and after these clears.
          binding.contentLayout.setTag(null);
          binding.emptyLayout.setTag(null);
          ((LinearLayout) bindings[0]).setTag(null);
          binding.titleView.setTag(null);
          binding.progressBar.setTag(null);
          binding.refreshLayout.setTag(null);
          // The second include, at slot 7, is linked under the same null check as the app bar.
          // Each included binding has to be linked on its own for this binding to be recorded as
          // its container.
          ViewDataBinding recommendListBinding = binding.listAdapterView;
          if (recommendListBinding != null) {
            binding.setContainedBinding(recommendListBinding);
          }
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      // Collects three slots: a LinearLayout root, the app bar include at 1 and a TextView at 2.
      // Only the include reaches AppBarBinding2, and it is read back from the toolbar field for
      // linking.
      case 8:
        {
          if (!"layout/activity_history_help_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for activity_history_help is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object includes = AppBarBinding2.sIncludes;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, AppBarBinding2.sIncludes, AppBarBinding2.sViewsWithIds);
          ToolbarBinding3 appbar = (ToolbarBinding3) bindings[1];
          TextView view1 = (TextView) bindings[2];
          AppBarBinding2 binding = new AppBarBinding2(component, view, appbar);
          binding.mDirtyFlags = -1L;
          ViewDataBinding appbarBinding = binding.toolbar;
          if (appbarBinding != null) {
            binding.setContainedBinding(appbarBinding);
          }
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      // Collects fourteen slots with an app bar include at 1. ProfileFormBinding takes slots 1, 9,
      // 8, 7, 5, 6 and 12; two of these are EditText fields, at 5 and 6.
      case 9:
        {
          if (!"layout/activity_login_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for activity_login is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object includes = ProfileFormBinding.includedLayouts;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 14, ProfileFormBinding.includedLayouts, ProfileFormBinding.viewIds);
          ToolbarBinding3 appbar = (ToolbarBinding3) bindings[1];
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
          // The order of the constructor arguments is fixed by ProfileFormBinding. The TextView at
          // 9 comes before the one at 8, and the Button at 7 before the EditTexts at 5 and 6.
          ProfileFormBinding binding = new ProfileFormBinding(component, view, appbar, view1, view2, button, text, text1, button1);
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
      // Collects six slots. AppBarBinding3 receives the include at 1, the Button at 5 and the
      // TextViews at 4 and 2; the ImageView at 3 is not passed.
      case 10:
        {
          if (!"layout/activity_mail_registration_complete_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for activity_mail_registration_complete is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object includes = AppBarBinding3.sIncludes;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, AppBarBinding3.sIncludes, AppBarBinding3.sViewsWithIds);
          ToolbarBinding3 appbar = (ToolbarBinding3) bindings[1];
          Button button = (Button) bindings[5];
          ImageView view1 = (ImageView) bindings[3];
          TextView view2 = (TextView) bindings[4];
          TextView view3 = (TextView) bindings[2];
          AppBarBinding3 binding = new AppBarBinding3(component, view, appbar, button, view2, view3);
          binding.dirtyFlags = -1L;
          // The include is read back from the appBarLayout field for linking.
          ViewDataBinding appbarBinding = binding.appBarLayout;
          if (appbarBinding != null) {
            binding.setContainedBinding(appbarBinding);
          }
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      // Collects twelve slots, indexes 0 to 11. AppBarBinding4 receives the include at 1, the
      // Button at 11 and the TextViews at 6 and 8.
      case 11:
        {
          if (!"layout/activity_mail_registration_succses_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for activity_mail_registration_succses is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object includes = AppBarBinding4.INCLUDE_APPBAR;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 12, AppBarBinding4.INCLUDE_APPBAR, AppBarBinding4.VIEW_IDS);
          ToolbarBinding3 appbar = (ToolbarBinding3) bindings[1];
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
          AppBarBinding4 binding = new AppBarBinding4(component, view, appbar, button, view4, view7);
          binding.dirtyFlags = -1L;
          // The include is read back from the field named content for linking.
          ViewDataBinding appbarBinding = binding.content;
          if (appbarBinding != null) {
            binding.setContainedBinding(appbarBinding);
          }
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      // Collects four slots: the root ConstraintLayout at 0, the included BadgeBinding at 1, the
      // AHBottomNavigationViewPager at 2 and the AHBottomNavigation at 3. All four reach the
      // constructor.
      case 12:
        {
          if (!"layout/activity_main_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for activity_main is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object includes = NavigationPagerBinding.INCLUDES;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, NavigationPagerBinding.INCLUDES, NavigationPagerBinding.sViewsWithIds);
          BadgeBinding commonToolbar = (BadgeBinding) bindings[1];
          AHBottomNavigation navigation = (AHBottomNavigation) bindings[3];
          AHBottomNavigationViewPager pager = (AHBottomNavigationViewPager) bindings[2];
          ConstraintLayout layout = (ConstraintLayout) bindings[0];
          NavigationPagerBinding binding = new NavigationPagerBinding(component, view, commonToolbar, navigation, pager, layout);
          binding.dirtyFlags = -1L;
          // The badge include is read back from the includeBar field. Like every other include, it
          // is linked only if not null.
          ViewDataBinding commonToolbarBinding = binding.includeBar;
          if (commonToolbarBinding != null) {
            binding.setContainedBinding(commonToolbarBinding);
          }
          // In this case only the rootLayout field's tag is cleared; the navigation and pager
          // slots keep whatever tags they carry.
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      // Collects six slots. The progress bar at 1 and the root ConstraintLayout at 0 have their
      // tags cleared; the SwipeRefreshLayout at 3 and the RecyclerView at 4 are passed without any
      // clearing here.
      case 13:
        {
          if (!"layout/activity_notification_list_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for activity_notification_list is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object includes = AppBarListBinding.INCLUDES;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, AppBarListBinding.INCLUDES, AppBarListBinding.sViewsWithIds);
          ToolbarBinding3 appbar = (ToolbarBinding3) bindings[2];
          TextView view1 = (TextView) bindings[5];
          ProgressBar bar = (ProgressBar) bindings[1];
          SwipeRefreshLayout layout = (SwipeRefreshLayout) bindings[3];
          RecyclerView view2 = (RecyclerView) bindings[4];
          AppBarListBinding binding = new AppBarListBinding(component, view, appbar, view1, bar, layout, view2);
          binding.dirtyFlags = -1L;
          // The include is read back from the toolbarBinding field for linking.
          ViewDataBinding appbarBinding = binding.toolbarBinding;
          if (appbarBinding != null) {
            binding.setContainedBinding(appbarBinding);
          }
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.progressBar.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      // case 14: the one-stop application's screen (OneStopActivity's FragmentContainerBinding)
      case 14:
        {
          // The one-stop screen has the same three-slot shape as id 4. The difference is that the
          // FragmentContainerView at slot 2 is also passed to FragmentBinding.
          if (!"layout/activity_onestop_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for activity_onestop is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object includes = FragmentBinding.includedLayouts;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, FragmentBinding.includedLayouts, FragmentBinding.viewIdToIndex);
          ToolbarBinding3 appbar = (ToolbarBinding3) bindings[1];
          FragmentContainerView view1 = (FragmentContainerView) bindings[2];
          FragmentBinding binding = new FragmentBinding(component, view, appbar, view1);
          binding.mDirtyFlags = -1L;
          // The include is read back from the container field for linking.
          ViewDataBinding appbarBinding = binding.container;
          if (appbarBinding != null) {
            binding.setContainedBinding(appbarBinding);
          }
          ((CoordinatorLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      // case 15 (activity_product_review_list): reviews
      case 15:
        {
          // Collects three slots. Only the app bar include at 1 reaches AppBarOnlyBinding, and it
          // is read back from the item field for linking.
          if (!"layout/activity_product_review_list_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for activity_product_review_list is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object includes = AppBarOnlyBinding.sIncludes;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, AppBarOnlyBinding.sIncludes, AppBarOnlyBinding.sViewsWithIds);
          ToolbarBinding3 appbar = (ToolbarBinding3) bindings[1];
          FragmentContainerView view1 = (FragmentContainerView) bindings[2];
          AppBarOnlyBinding binding = new AppBarOnlyBinding(component, view, appbar);
          binding.mDirtyFlags = -1L;
          ViewDataBinding appbarBinding = binding.item;
          if (appbarBinding != null) {
            binding.setContainedBinding(appbarBinding);
          }
          ((CoordinatorLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      // Collects fourteen slots. Here the app bar include is at slot 2, and slot 1 is a TextView,
      // passed last to FormScreenBindingImpl.
      case 16:
        {
          if (!"layout/activity_registration_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for activity_registration is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object includes = FormScreenBindingImpl.sIncludes;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 14, FormScreenBindingImpl.sIncludes, FormScreenBindingImpl.sViewsWithIds);
          ToolbarBinding3 appbar = (ToolbarBinding3) bindings[2];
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
          // FormScreenBindingImpl receives slots 2, 9, 12, 3 and 1. The NestedScrollView at 3 is
          // the only scroll container passed.
          FormScreenBindingImpl binding = new FormScreenBindingImpl(component, view, appbar, text, button, view2, view9);
          binding.mDirtyFlags = -1L;
          // The include is read back from the field named root, despite the name, and linked if
          // not null.
          ViewDataBinding appbarBinding = binding.root;
          if (appbarBinding != null) {
            binding.setContainedBinding(appbarBinding);
          }
          ((LinearLayout) bindings[0]).setTag(null);
          // Apart from the root LinearLayout, only the view in messageView has its tag cleared.
          binding.messageView.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      // case 17 (activity_review_list_filtering): FilterAppbarBinding, its app bar (view_filtering_appbar_layout) ToolbarTitleBinding
      case 17:
        {
          // Collects three slots with a ToolbarButtonBinding include at 1. It has the same shape
          // as id 6, but builds FilterAppbarBinding, whose tables are named includes and viewIds.
          if (!"layout/activity_review_list_filtering_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for activity_review_list_filtering is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object includes = FilterAppbarBinding.includes;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, FilterAppbarBinding.includes, FilterAppbarBinding.viewIds);
          ToolbarButtonBinding filteringAppbar = (ToolbarButtonBinding) bindings[1];
          FragmentContainerView view1 = (FragmentContainerView) bindings[2];
          FilterAppbarBinding binding = new FilterAppbarBinding(component, view, filteringAppbar);
          binding.dirtyFlags = -1L;
          // The include is read back from the contentView field for linking.
          ViewDataBinding filteringAppbarBinding = binding.contentView;
          if (filteringAppbarBinding != null) {
            binding.setContainedBinding(filteringAppbarBinding);
          }
          ((CoordinatorLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      // Like id 5, only the root FragmentContainerView is collected and passed to the binding,
      // here FragmentBinding2.
      case 18:
        {
          if (!"layout/activity_review_posting_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for activity_review_posting is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          FragmentContainerView view1 = (FragmentContainerView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
          FragmentBinding2 binding = new FragmentBinding2(component, view, view1);
          binding.dirtyFlags = -1L;
          view1.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      // Collects eight slots: two RadioButtons at 5 and 6 inside the RadioGroup at 4, a
      // SwipeRefreshLayout at 2, a ConstraintLayout at 3, a FragmentContainerView at 7 and the
      // toolbar include at 1.
      case 19:
        {
          if (!"layout/activity_shipping_calendar_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for activity_shipping_calendar is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object includes = ZenneRoContentBindingImpl.sIncludes;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, ZenneRoContentBindingImpl.sIncludes, ZenneRoContentBindingImpl.sViewsWithIds);
          RadioButton button = (RadioButton) bindings[5];
          ThumbnailRowBinding zenneRoToolbar = (ThumbnailRowBinding) bindings[1];
          SwipeRefreshLayout layout = (SwipeRefreshLayout) bindings[2];
          ConstraintLayout layout1 = (ConstraintLayout) bindings[3];
          FragmentContainerView view1 = (FragmentContainerView) bindings[7];
          RadioButton button1 = (RadioButton) bindings[6];
          RadioGroup group = (RadioGroup) bindings[4];
          ZenneRoContentBindingImpl binding = new ZenneRoContentBindingImpl(component, view, button, zenneRoToolbar, layout, button1, group);
          binding.mDirtyFlags = -1L;
          // Unlike the other include cases, the link uses the local slot 1 value rather than a
          // field of the new binding, so it does not depend on which field the constructor stores
          // the include in.
          ViewDataBinding toolbarBinding = zenneRoToolbar;
          if (toolbarBinding != null) {
            binding.setContainedBinding(toolbarBinding);
          }
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      // The layout is a single FrameLayout, collected as slot 0 and passed to FrameBindingImpl.
      case 20:
        {
          if (!"layout/activity_terms_of_use_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for activity_terms_of_use is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          FrameLayout layout = (FrameLayout) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
          FrameBindingImpl binding = new FrameBindingImpl(component, view, layout);
          binding.mDirtyFlags = -1L;
          layout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      /* case 21 (activity_todo_help) waits for AppBarBinding, ToolbarBinding3 to compile and for its layout; see README
      case 21:
        {
          if (!"layout/activity_todo_help_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for activity_todo_help is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object includes = AppBarBinding.sIncludes;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, AppBarBinding.sIncludes, AppBarBinding.sViewsWithIds);
          ToolbarBinding3 appbar = (ToolbarBinding3) bindings[1];
          WebView view1 = (WebView) bindings[2];
          AppBarBinding binding = new AppBarBinding(component, view, appbar, view1);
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
      */
      case 22:
        {
          // Collects two slots with no includes: the root ConstraintLayout at 0 and the ViewPager
          // at 1, which mapBindings places through the ids table.
          if (!"layout/activity_tutorial_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for activity_tutorial is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = ViewPagerBinding.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, ViewPagerBinding.sViewsWithIds);
          ViewPager pager = (ViewPager) bindings[1];
          ViewPagerBinding binding = new ViewPagerBinding(component, view, pager);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      // Collects three slots. The app bar include at 1 goes to ViewAppbarLayoutBinding and is read
      // back from its mHandler field for linking; the FrameLayout at 2 is not passed.
      case 23:
        {
          if (!"layout/activity_web_view_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for activity_web_view is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object includes = ViewAppbarLayoutBinding.sIncludes;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, ViewAppbarLayoutBinding.sIncludes, ViewAppbarLayoutBinding.sViewsWithIds);
          ToolbarBinding3 appbar = (ToolbarBinding3) bindings[1];
          FrameLayout layout = (FrameLayout) bindings[2];
          ViewAppbarLayoutBinding binding = new ViewAppbarLayoutBinding(component, view, appbar);
          binding.mDirtyFlags = -1L;
          ViewDataBinding appbarBinding = binding.mHandler;
          if (appbarBinding != null) {
            binding.setContainedBinding(appbarBinding);
          }
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      // Ids 24 to 28 return their bindings straight from the constructors once the tag matches.
      // Each compares against a different layout tag, so a root tagged for one of them is rejected
      // by the others.
      case 24:
        if (!"layout/fragment_donation_history_other_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for fragment_donation_history_other is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new DonationHistoryBinding(component, view);
      // Id 25 builds DeletionDialogBinding, leaving slot collection and root tagging to that
      // constructor.
      case 25:
        if (!"layout/fragment_donation_history_other_detail_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for fragment_donation_history_other_detail is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new DeletionDialogBinding(component, view);
      // Id 26 builds DonationPostingBinding with no work in this class beyond the tag comparison.
      case 26:
        if (!"layout/fragment_donation_history_other_posting_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for fragment_donation_history_other_posting is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new DonationPostingBinding(component, view);
      // Id 27 builds DonationHistoryFragmentBinding in the same way.
      case 27:
        if (!"layout/fragment_donation_history_telrelia_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for fragment_donation_history_telrelia is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new DonationHistoryFragmentBinding(component, view);
      // The layout name here is long enough that the message literal is split over two source
      // lines; the equals test is the same as elsewhere.
      case 28:
        if (!"layout/fragment_donation_history_telrelia_filtering_selection_0".equals(tag)) {
          String message = ErrorMessages.concat(tag,
              "The tag for fragment_donation_history_telrelia_filtering_selection is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActionButtonBinding(component, view);
      // The filter page consists of one RecyclerView, so only the root slot is collected, and it
      // must be a RecyclerView for the cast to succeed.
      case 29:
        {
          if (!"layout/fragment_donation_history_telrelia_filtering_top_0".equals(tag)) {
            String message = ErrorMessages.concat(tag,
                "The tag for fragment_donation_history_telrelia_filtering_top is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          RecyclerView view1 = (RecyclerView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
          SimpleListBinding binding = new SimpleListBinding(component, view, view1);
          binding.dirtyFlags = -1L;
          view1.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      // Id 30 returns ConfirmDialogBinding directly after the tag comparison.
      case 30:
        if (!"layout/fragment_history_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for fragment_history is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ConfirmDialogBinding(component, view);
      // Id 31, the home fragment, returns HomeFragmentBinding straight from its constructor.
      case 31:
        if (!"layout/fragment_home_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for fragment_home is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new HomeFragmentBinding(component, view);
      // Collects two slots with an includes table and no ids table, so only the include gets a
      // slot beyond the root. Slot 1 is the included FooterBinding error view.
      case 32:
        {
          if (!"layout/fragment_home_tab_empty_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for fragment_home_tab_empty is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object includes = ErrorWithReloadBinding.sIncludes;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, ErrorWithReloadBinding.sIncludes, null);
          FooterBinding errorView = (FooterBinding) bindings[1];
          ErrorWithReloadBinding binding = new ErrorWithReloadBinding(component, view, errorView);
          binding.mDirtyFlags = -1L;
          // The include is read back from the footer field for linking.
          ViewDataBinding errorViewBinding = binding.footer;
          if (errorViewBinding != null) {
            binding.setContainedBinding(errorViewBinding);
          }
          ((FrameLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      // Id 33 returns HomeTabFragmentBinding straight from its constructor.
      case 33:
        if (!"layout/fragment_home_tab_multi_list_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for fragment_home_tab_multi_list is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new HomeTabFragmentBinding(component, view);
      // Collects two slots. Here the root FrameLayout's tag is cleared before the
      // WebRecyclerBinding include at 1 is linked, the reverse of most cases; clear and link do
      // not depend on each other.
      case 34:
        {
          if (!"layout/fragment_home_tab_single_list_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for fragment_home_tab_single_list is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object includes = HomeTabProductListBinding.sIncludes;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, HomeTabProductListBinding.sIncludes, null);
          WebRecyclerBinding productList = (WebRecyclerBinding) bindings[1];
          HomeTabProductListBinding binding = new HomeTabProductListBinding(component, view, productList);
          binding.mDirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          // The include is read back from the tabs field.
          ViewDataBinding productListBinding = binding.tabs;
          if (productListBinding != null) {
            binding.setContainedBinding(productListBinding);
          }
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      /* case 35 (fragment_home_tab_webview) waits for WebContentBinding to compile and for its layout; see README
      case 35:
        if (!"layout/fragment_home_tab_webview_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for fragment_home_tab_webview is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new WebContentBinding(component, view);
      */
      case 36:
        // Id 36 returns ManageFragmentBindingImpl once the manage fragment's tag matches.
        if (!"layout/fragment_manage_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for fragment_manage is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ManageFragmentBindingImpl(component, view);
      // The root itself is the ObservableRecyclerView. Its tag is cleared through the recyclerView
      // field after construction.
      case 37:
        {
          if (!"layout/fragment_manage_one_stop_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for fragment_manage_one_stop is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          ObservableRecyclerView view1 = (ObservableRecyclerView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
          ObservableListBinding2 binding = new ObservableListBinding2(component, view, view1);
          binding.dirtyFlags = -1L;
          binding.recyclerView.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      /* case 38 (fragment_manage_one_stop_shop_and_salary_limit_over_dialog) waits for its layout (CheckableFormBinding is built); see README
      case 38:
        if (!"layout/fragment_manage_one_stop_shop_and_salary_limit_over_dialog_0".equals(tag)) {
          String message = ErrorMessages.concat(tag,
              "The tag for fragment_manage_one_stop_shop_and_salary_limit_over_dialog is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new CheckableFormBinding(component, view);
      */
      /* case 39 (fragment_maps_help) as another version's layout had it (22 slots); the live case follows
      case 39:
        {
          if (!"layout/fragment_maps_help_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for fragment_maps_help is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = ItemImageBinding.sViewsWithIds;
          // The array is read up to bindings[21], hence a count of 22. Only bindings[4] and
          // bindings[0] reach the constructor.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 22, null, ItemImageBinding.sViewsWithIds);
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
          ItemImageBinding binding = new ItemImageBinding(component, view, view13, layout6);
          binding.mDirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      */
      case 39:
        {
          // the map search's help (SearchMapHelpDialog): the frame (slot 0) and its picture (maps_help_image, slot 4)
          if (!"layout/fragment_maps_help_0".equals(tag)) {
            throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for fragment_maps_help is invalid. Received: "));
          }
          // Five slots cover indexes 0 to 4, enough for the two views the constructor takes: the
          // FrameLayout root at 0 and the ImageView at 4. Includes are null, and the ids table
          // places the image.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, ItemImageBinding.sViewsWithIds);
          // The two slots are cast inline as they are passed, so a wrong view type at slot 0 or 4
          // throws ClassCastException before the binding is created.
          ItemImageBinding binding = new ItemImageBinding(component, view, (ImageView) bindings[4], (FrameLayout) bindings[0]);
          // Only the view in frameLayout has its tag cleared before the binding is stored on the
          // root.
          binding.frameLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      // Id 40 returns WebContentBinding once the shop detail tag matches.
      case 40:
        // the map search's shop sheet (ShopDetailBottomSheetFragment inflates it as WebViewBinding, whose binding class is WebContentBinding)
        if (!"layout/fragment_maps_shop_detail_0".equals(tag)) {
          // The message is built inline inside the throw expression. The result is the same
          // IllegalArgumentException as in the cases that use a local.
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for fragment_maps_shop_detail is invalid. Received: "));
        }
        return new WebContentBinding(component, view);
      /* case 40 (fragment_maps_shop_detail) as first guessed (ShopInfoBinding is the one-stop result's binding); the live case is above
      case 40:
        if (!"layout/fragment_maps_shop_detail_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for fragment_maps_shop_detail is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ShopInfoBinding(component, view);
      */
      // case 41: the order status screen (OneStopOrderStatusFragment's CoordinatorRecyclerBinding)
      case 41:
        {
          if (!"layout/fragment_one_stop_shop_order_status_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for fragment_one_stop_shop_order_status is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object includes = CoordinatorRecyclerAppBarBinding.sIncludes;
          // Collects four slots: the root FrameLayout at 0, a CoordinatorLayout at 1, the app bar
          // include at 2 and a RecyclerView at 3. All but the root are passed.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, CoordinatorRecyclerAppBarBinding.sIncludes, CoordinatorRecyclerAppBarBinding.sViewsWithIds);
          ToolbarBinding3 appbar = (ToolbarBinding3) bindings[2];
          CoordinatorLayout layout = (CoordinatorLayout) bindings[1];
          RecyclerView view1 = (RecyclerView) bindings[3];
          CoordinatorRecyclerAppBarBinding binding = new CoordinatorRecyclerAppBarBinding(component, view, appbar, layout, view1);
          binding.mDirtyFlags = -1L;
          // The include is read back from the field named model for linking.
          ViewDataBinding appbarBinding = binding.model;
          if (appbarBinding != null) {
            binding.setContainedBinding(appbarBinding);
          }
          // The appBarLayout field's tag and the root's tag are both cleared. The RecyclerView
          // passed from slot 3 keeps its tag here.
          binding.appBarLayout.setTag(null);
          ((FrameLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      // case 42: the one-stop application's card scan steps (BaseCardScanFragment's TitleDetailBinding)
      case 42:
        if (!"layout/fragment_onestop_card_scanning_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for fragment_onestop_card_scanning is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // OneStopStepBindingImpl is written with its full package path. Once the card-scanning tag
        // matches, the constructor's binding is returned unchanged.
        return new app.databinding.OneStopStepBindingImpl(component, view);
      // Collects three slots. The root LinearLayout at 0 is passed to ListButtonBinding with the
      // RecyclerView at 1 and the Button at 2, and its tag is cleared through the local variable.
      case 43:
        {
          if (!"layout/fragment_onestop_error_bottom_sheet_dialog_0".equals(tag)) {
            String message = ErrorMessages.concat(tag,
                "The tag for fragment_onestop_error_bottom_sheet_dialog is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = ListButtonBinding.viewIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, ListButtonBinding.viewIds);
          LinearLayout layout = (LinearLayout) bindings[0];
          Button button = (Button) bindings[2];
          RecyclerView view1 = (RecyclerView) bindings[1];
          ListButtonBinding binding = new ListButtonBinding(component, view, layout, button, view1);
          binding.dirtyFlags = -1L;
          layout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      // case 44: the one-stop application's loading step (onestop.OneStopLoadingFragment's StepHeaderBinding)
      case 44:
        {
          if (!"layout/fragment_onestop_loading_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for fragment_onestop_loading is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object includes = StepHeaderItemBinding.includes;
          // Collects two slots with only an includes table: the root at 0, read as a plain View,
          // and an ImageSetBinding2 include at 1.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, StepHeaderItemBinding.includes, null);
          ImageSetBinding2 stepHeader = (ImageSetBinding2) bindings[1];
          StepHeaderItemBinding binding = new StepHeaderItemBinding(component, view, stepHeader);
          binding.dirtyFlags = -1L;
          ((View) bindings[0]).setTag(null);
          // The include is read back from the stepHeader field and linked after the root tag is
          // cleared.
          ViewDataBinding stepHeaderBinding = binding.stepHeader;
          if (stepHeaderBinding != null) {
            binding.setContainedBinding(stepHeaderBinding);
          }
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      // case 45: the order select step (OneStopOrderFragment inflates it as fragment_onestop_order_select)
      case 45:
        // Any layout put under 45 must carry this batch-select tag on its root to bind here. The
        // case then returns ItemOnestopOrderSelectLoadingBinding directly.
        if (!"layout/fragment_onestop_order_batch_select_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for fragment_onestop_order_batch_select is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ItemOnestopOrderSelectLoadingBinding(component, view);
      // case 46: the one-stop application's PIN step (MeltaRenFragment's OrderDetailBinding)
      case 46:
        {
          if (!"layout/fragment_onestop_password_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for fragment_onestop_password is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object includes = OnestopFormBinding.includedLayouts;
          // Collects thirty slots, indexes 0 to 29, the largest count in this class. The
          // ImageSetBinding2 step header include is at slot 14 and the ScrollView root at slot 0.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 30, OnestopFormBinding.includedLayouts, OnestopFormBinding.viewsWithIds);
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
          ImageSetBinding2 stepHeader = (ImageSetBinding2) bindings[14];
          // Seventeen slots reach the constructor after the component and the root. The Guidelines
          // at 15 and 16 and several TextViews, such as those at 17, 19 and 21, are cast but not
          // passed.
          OnestopFormBinding binding = new OnestopFormBinding(component, view, box, view5, layout, text, view9, view10, button, view12, button1,
              view14, view15, view16, view17, view18, text1, button2, stepHeader);
          binding.mDirtyFlags = -1L;
          ((ScrollView) bindings[0]).setTag(null);
          // Thirteen field tags are cleared besides the root's. The step header include is linked
          // only after all of them.
          binding.agreeCheck.setTag(null);
          binding.rootLayout.setTag(null);
          binding.supportPinInput.setTag(null);
          binding.electronicCertificatePinArea.setTag(null);
          binding.electronicCertificatePinError.setTag(null);
          binding.electronicCertificatePinToggle.setTag(null);
          binding.submitButton.setTag(null);
          binding.noticeText.setTag(null);
          binding.titleText.setTag(null);
          binding.linkText.setTag(null);
          binding.descriptionText.setTag(null);
          binding.helpText.setTag(null);
          binding.electronicCertificatePinClear.setTag(null);
          ViewDataBinding stepHeaderBinding = binding.stepHeader;
          if (stepHeaderBinding != null) {
            binding.setContainedBinding(stepHeaderBinding);
          }
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      // The binding class is named by its full package path. Only the root, a RecyclerView, is
      // collected and passed.
      case 47:
        {
          if (!"layout/fragment_onestop_prepare_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for fragment_onestop_prepare is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          RecyclerView view1 = (RecyclerView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
          app.databinding.RecyclerBindingImpl binding = new app.databinding.RecyclerBindingImpl(component, view, view1);
          binding.dirtyFlags = -1L;
          view1.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      // case 48: the one-stop application's completion screen (OneStopRequestCompleteFragment's TextButtonBinding)
      case 48:
        if (!"layout/fragment_onestop_request_complete_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for fragment_onestop_request_complete is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // ShopInfoBinding is named by its full package path. Once the completion tag matches, the
        // constructor's binding is returned as is.
        return new app.databinding.ShopInfoBinding(component, view);
      // Collects two slots: the root FrameLayout at 0 and a RecyclerView at 1, placed through
      // RecyclerBinding2's ids table.
      case 49:
        {
          if (!"layout/fragment_onestop_request_confimation_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for fragment_onestop_request_confimation is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = RecyclerBinding2.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, RecyclerBinding2.sViewsWithIds);
          RecyclerView view1 = (RecyclerView) bindings[1];
          RecyclerBinding2 binding = new RecyclerBinding2(component, view, view1);
          binding.mDirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      // case 50: the one-stop application's input step (OneStopInputFragment inflates it as fragment_one_stop_input)
      case 50:
        if (!"layout/fragment_onestop_requesting_input_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for fragment_onestop_requesting_input is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // Id 50 returns OneStopIdentityBinding directly. The fragment_one_stop_input entry in the
        // table reaches this case and must carry this tag.
        return new OneStopIdentityBinding(component, view);
      // An id in this range with no case returns null here, and getDataBinder passes that null
      // back to its caller.
      default:
        return null;
    }
  }

  /**
   * Builds the binding for local ids 51 to 100, called when (id - 1) / 50 is 1, for example 51
   * gives 50 / 50 = 1 and 100 gives 99 / 50 = 1. The tag rules, the exception on a mismatch and
   * the null default are the same as in inflateLayouts1To50.
   */
  public static ViewDataBinding inflateLayouts51To100(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch (localizedLayoutId) {
      // case 51: the order list's binding is ToolbarListBinding (OneStopOrderListFragment), made by RefreshListToolbarBinding
      case 51:
        if (!"layout/fragment_onestop_shop_order_list_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for fragment_onestop_shop_order_list is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // RefreshListToolbarBinding is built straight from its constructor, named by its full
        // package path.
        return new app.databinding.RefreshListToolbarBinding(component, view);
      // case 52: the one-stop application's terms step
      case 52:
        {
          // Collects seven slots: a ConstraintLayout root at 0, a LinearLayout at 1, a CheckBox at
          // 2, a Button at 3, a TextView at 4, a FrameLayout at 5 and a ConstraintLayout at 6.
          if (!"layout/fragment_onestop_term_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for fragment_onestop_term is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = CheckableFooterBinding.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, CheckableFooterBinding.sViewsWithIds);
          FrameLayout layout = (FrameLayout) bindings[5];
          CheckBox box = (CheckBox) bindings[2];
          LinearLayout layout1 = (LinearLayout) bindings[1];
          ConstraintLayout layout2 = (ConstraintLayout) bindings[6];
          TextView view1 = (TextView) bindings[4];
          Button button = (Button) bindings[3];
          // This constructor's argument order differs from the others: the root view comes first
          // and the component last, with the Button at 3, the CheckBox at 2 and the LinearLayout
          // at 1 in between.
          CheckableFooterBinding binding = new CheckableFooterBinding(view, button, box, layout1, component);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          // Besides the root's tag, the tags of the button, checkBox and layout fields are
          // cleared.
          binding.button.setTag(null);
          binding.checkBox.setTag(null);
          binding.layout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      // Collects seventeen slots, indexes 0 to 16. FormFieldsBinding receives nine of them,
      // including two EditTexts at 15 and 12 and a ProgressBar at 5.
      case 53:
        {
          if (!"layout/fragment_password_change_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for fragment_password_change is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = FormFieldsBinding.idToIndex;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 17, null, FormFieldsBinding.idToIndex);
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
          FormFieldsBinding binding = new FormFieldsBinding(component, view, button, text, view2, view4, view5, text1, bar, view9, view10);
          binding.mDirtyFlags = -1L;
          // Six field tags and the ScrollView root's tag are cleared. The EditTexts passed from
          // slots 15 and 12 keep theirs here.
          binding.subtitleLabel.setTag(null);
          ((ScrollView) bindings[0]).setTag(null);
          binding.errorLabel.setTag(null);
          binding.hintLabel.setTag(null);
          binding.progressBar.setTag(null);
          binding.counterLabel.setTag(null);
          binding.titleLabel.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      // Collects eight slots. DialogButtonsBinding2 receives the Buttons at 6 and 7 and the
      // TextView at 5, and the root FrameLayout is only tag-cleared.
      case 54:
        {
          if (!"layout/fragment_password_confirm_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for fragment_password_confirm is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = DialogButtonsBinding2.viewIdMap;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, DialogButtonsBinding2.viewIdMap);
          Button button = (Button) bindings[6];
          Button button1 = (Button) bindings[7];
          TextView view1 = (TextView) bindings[1];
          TextView view2 = (TextView) bindings[5];
          TextView view3 = (TextView) bindings[4];
          TextView view4 = (TextView) bindings[2];
          LinearLayout layout = (LinearLayout) bindings[3];
          DialogButtonsBinding2 binding = new DialogButtonsBinding2(component, view, button, button1, view2);
          binding.dirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      // Collects twenty slots, indexes 0 to 19. Three EditTexts sit at 11, 18 and 15, and a
      // ProgressBar sits at 3.
      case 55:
        {
          if (!"layout/fragment_password_confirmation_code_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for fragment_password_confirmation_code is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = ProgressFormBinding.viewIdMap;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 20, null, ProgressFormBinding.viewIdMap);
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
          // ProgressFormBinding receives slots 19, 11, 1, 5, 2, 18, 15, 3 and 4 in that order
          // after the component and the root.
          ProgressFormBinding binding = new ProgressFormBinding(component, view, button, text, view2, view4, view5, text1, text2, bar, view11);
          binding.dirtyFlags = -1L;
          // Five field tags and the ScrollView root's tag are cleared before the binding is stored
          // on the root.
          binding.titleView.setTag(null);
          ((ScrollView) bindings[0]).setTag(null);
          binding.errorView.setTag(null);
          binding.subtitleView.setTag(null);
          binding.progressBar.setTag(null);
          binding.footerView.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      // Id 56 returns EldeZaBinding directly after the tag comparison.
      case 56:
        if (!"layout/fragment_password_reissue_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for fragment_password_reissue is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new EldeZaBinding(component, view);
      // Collects three slots: a ConstraintLayout root, a TextView at 1 and a Button at 2. Both
      // non-root views reach ActionTextBinding, Button first.
      case 57:
        {
          if (!"layout/fragment_password_result_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for fragment_password_result is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = ActionTextBinding.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, ActionTextBinding.sViewsWithIds);
          Button button = (Button) bindings[2];
          TextView view1 = (TextView) bindings[1];
          ActionTextBinding binding = new ActionTextBinding(component, view, button, view1);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      // Collects seven slots. ButtonPanelBinding takes the Button at 6, the LinearLayout at 4 and
      // the Button at 5; the root FrameLayout is only tag-cleared.
      case 58:
        {
          if (!"layout/fragment_product_review_before_submission_0".equals(tag)) {
            String message = ErrorMessages.concat(tag,
                "The tag for fragment_product_review_before_submission is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = ButtonPanelBinding.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, ButtonPanelBinding.sViewsWithIds);
          Button button = (Button) bindings[6];
          LinearLayout layout = (LinearLayout) bindings[4];
          ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
          TextView view1 = (TextView) bindings[3];
          Button button1 = (Button) bindings[5];
          TextView view2 = (TextView) bindings[2];
          ButtonPanelBinding binding = new ButtonPanelBinding(component, view, button, layout, button1);
          binding.mDirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      // case 59 (fragment_product_review_list): reviews
      case 59:
        if (!"layout/fragment_product_review_list_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for fragment_product_review_list is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // Id 59 returns ProgressListBinding straight from its constructor.
        return new ProgressListBinding(component, view);
      // Collects five slots. The FrameLayout root at 0 is passed to ButtonBarBinding2 together
      // with the Button at 4, and its tag is cleared through the container field.
      case 60:
        {
          if (!"layout/fragment_product_review_submission_complete_0".equals(tag)) {
            String message = ErrorMessages.concat(tag,
                "The tag for fragment_product_review_submission_complete is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = ButtonBarBinding2.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, ButtonBarBinding2.sViewsWithIds);
          ConstraintLayout layout = (ConstraintLayout) bindings[1];
          TextView view1 = (TextView) bindings[3];
          Button button = (Button) bindings[4];
          FrameLayout layout1 = (FrameLayout) bindings[0];
          TextView view2 = (TextView) bindings[2];
          ButtonBarBinding2 binding = new ButtonBarBinding2(component, view, button, layout1);
          binding.mDirtyFlags = -1L;
          binding.container.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      // Id 61 returns BannerActionsBinding directly once the review fragment's tag matches.
      case 61:
        if (!"layout/fragment_review_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for fragment_review is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new BannerActionsBinding(component, view);
      // case 62 (fragment_review_list, which ReviewListFragment inflates as R.layout.recycler_list): ReviewSortListBinding
      case 62:
        if (!"layout/fragment_review_list_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for fragment_review_list is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // ReviewSortListBinding is named by its full package path. Any layout mapped to 62 must
        // carry the review list fragment's tag to reach it.
        return new app.databinding.ReviewSortListBinding(component, view);
      // case 63 (fragment_review_list_filtering_selection): FrameButtonBinding
      case 63:
        if (!"layout/fragment_review_list_filtering_selection_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for fragment_review_list_filtering_selection is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // Id 63 returns FrameButtonBinding directly once the selection page's tag matches.
        return new FrameButtonBinding(component, view);
      // The filter top page is a single RecyclerView, collected as the root and passed to
      // RecyclerListBinding2.
      case 64:
        {
          if (!"layout/fragment_review_list_filtering_top_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for fragment_review_list_filtering_top is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          RecyclerView view1 = (RecyclerView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
          RecyclerListBinding2 binding = new RecyclerListBinding2(component, view, view1);
          binding.dirtyFlags = -1L;
          view1.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      // case 65 (fragment_review_own): FeedBindingBaseImpl
      case 65:
        {
          if (!"layout/fragment_review_own_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for fragment_review_own is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          // Collects five slots with both tables null. Each slot is cast as it is passed: the root
          // ConstraintLayout at 0, a SwipeRefreshLayout at 1, an ObservableRecyclerView at 2 and
          // Buttons at 3 and 4.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, null);
          app.databinding.FeedBindingBaseImpl binding = new app.databinding.FeedBindingBaseImpl(component, view,
              (ConstraintLayout) bindings[0], (SwipeRefreshLayout) bindings[1],
              (jp.telrelia.app.view.recyclerview.ObservableRecyclerView) bindings[2], (Button) bindings[3], (Button) bindings[4]);
          binding.mDirtyFlags = -1L;
          // The loop bound of 5 matches the slot count, so every collected view, root included,
          // has its tag cleared. A bound above the count would throw
          // ArrayIndexOutOfBoundsException.
          for (int i = 0; i < 5; i++) {
            ((View) bindings[i]).setTag(null);
          }
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      /* the older form was
      case 65:
        if (!"layout/fragment_review_own_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for fragment_review_own is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentReviewOwnBindingImpl(component, view);
      */
      // case 66: the review posting's confirmation page (ReviewRegistrationFragment's ListItemBinding)
      case 66:
        if (!"layout/fragment_review_posting_confirmation_0".equals(tag)) {
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for fragment_review_posting_confirmation is invalid. Received: "));
        }
        // BelroRaBinding is named by its full package path and is returned once the confirmation
        // page's tag matches.
        return new app.databinding.BelroRaBinding(component, view);
      // case 67: the review posting's form page (BelroRaFragment's TopBarRecyclerBinding)
      case 67:
        if (!"layout/fragment_review_posting_form_0".equals(tag)) {
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for fragment_review_posting_form is invalid. Received: "));
        }
        // ListPageBinding is named by its full package path and is returned once the form page's
        // tag matches.
        return new app.databinding.ListPageBinding(component, view);
      /* case 66 (fragment_review_posting_confirmation) waits for ListItemBinding/ListItemBindingImpl (ReviewRegistrationFragment) to come into the build; see README
      case 66:
        if (!"layout/fragment_review_posting_confirmation_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for fragment_review_posting_confirmation is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new app.databinding.ListItemBindingImpl(component, view);
      */
      /* case 67 (fragment_review_posting_form) waits for a binding class for it in the tree (none matched yet; was FragmentReviewPostingFormBindingImpl) and for its layout; see README
      case 67:
        if (!"layout/fragment_review_posting_form_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for fragment_review_posting_form is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentReviewPostingFormBindingImpl(component, view);
      */
      /* case 68 (fragment_review_report_comment_dialog) waits for a binding class for it in the tree (none matched yet; was FragmentReviewReportCommentDialogBindingImpl) and for its layout; see README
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
      */
      /* case 69 (fragment_search_area) waits for a binding class for it in the tree (none matched yet; was FragmentSearchAreaBindingImpl) and for its layout; see README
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
      */
      case 70:
        {
          if (!"layout/fragment_search_condition_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for fragment_search_condition is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = LoadingListItemBinding.viewIds;
          // Collects five slots. LoadingListItemBinding receives the ProgressBar at 2, the
          // RecyclerView at 1, the ConstraintLayout at 3 and the ImageView at 4, every slot except
          // the root.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, LoadingListItemBinding.viewIds);
          ProgressBar bar = (ProgressBar) bindings[2];
          RecyclerView view1 = (RecyclerView) bindings[1];
          ConstraintLayout layout = (ConstraintLayout) bindings[3];
          ImageView view2 = (ImageView) bindings[4];
          LoadingListItemBinding binding = new LoadingListItemBinding(component, view, bar, view1, layout, view2);
          binding.dirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      // Id 71 returns FragmentSearchConditionBinding straight from its constructor once the
      // keyword screen's tag matches.
      case 71:
        if (!"layout/fragment_search_keyword_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for fragment_search_keyword is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentSearchConditionBinding(component, view);
      // Id 72 returns MainLayoutBinding directly once the map screen's tag matches.
      case 72:
        if (!"layout/fragment_search_map_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for fragment_search_map is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new MainLayoutBinding(component, view);
      // Id 73 returns FragmentSearchResultBinding directly.
      case 73:
        if (!"layout/fragment_search_result_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for fragment_search_result is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentSearchResultBinding(component, view);
      // Id 74 returns HomeNotLoggedInBinding for the settings fragment's tag.
      case 74:
        if (!"layout/fragment_setting_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for fragment_setting is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new HomeNotLoggedInBinding(component, view);
      // Id 75 returns ShippingListBinding for the annual calendar's tag.
      case 75:
        if (!"layout/fragment_shipping_calendar_annual_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for fragment_shipping_calendar_annual is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ShippingListBinding(component, view);
      // Collects sixteen slots, indexes 0 to 15. ItemImageTextBinding takes only the ImageView at
      // 2 and the TextView at 12.
      case 76:
        {
          if (!"layout/fragment_shipping_calendar_help_dialog_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for fragment_shipping_calendar_help_dialog is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = ItemImageTextBinding.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 16, null, ItemImageTextBinding.sViewsWithIds);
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
          ItemImageTextBinding binding = new ItemImageTextBinding(component, view, view1, view8);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      // Id 77 returns ItemDetailBinding3 for the monthly calendar's tag.
      case 77:
        if (!"layout/fragment_shipping_calendar_monthly_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for fragment_shipping_calendar_monthly is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ItemDetailBinding3(component, view);
      // Id 78 returns ZenneRoOrderBindingImpl for the product detail dialog's tag.
      case 78:
        if (!"layout/fragment_shipping_calendar_product_detail_dialog_0".equals(tag)) {
          String message = ErrorMessages.concat(tag,
              "The tag for fragment_shipping_calendar_product_detail_dialog is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ZenneRoOrderBindingImpl(component, view);
      // Id 79 returns ZenneRoFragmentBinding for the search-by-month dialog's tag.
      case 79:
        if (!"layout/fragment_shipping_calendar_search_by_month_dialog_0".equals(tag)) {
          String message = ErrorMessages.concat(tag,
              "The tag for fragment_shipping_calendar_search_by_month_dialog is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ZenneRoFragmentBinding(component, view);
      // Id 80 returns RefreshListBinding2 for the undated order dialog's tag.
      case 80:
        if (!"layout/fragment_shipping_calendar_unlisted_order_dialog_0".equals(tag)) {
          String message = ErrorMessages.concat(tag,
              "The tag for fragment_shipping_calendar_unlisted_order_dialog is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new RefreshListBinding2(component, view);
      // Id 81 returns HeaderTextBinding for the simple-choice sheet's tag.
      case 81:
        if (!"layout/fragment_simple_choice_bottom_sheet_dialog_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for fragment_simple_choice_bottom_sheet_dialog is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new HeaderTextBinding(component, view);
      // TermsFragment inflates this layout as R.layout.toggle_base; its binding is CheckBoxItemBinding
      case 82:
        if (!"layout/fragment_terms_of_use_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for fragment_terms_of_use is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // Whatever layout is put under 82, its root must carry the terms-of-use tag for
        // CheckBoxItemBinding to be built.
        return new CheckBoxItemBinding(component, view);
      // Collects nine slots. ImageCardBinding receives seven of them: four ImageViews at 3 to 6,
      // the Button at 7, the TextView at 8 and the ImageView at 1.
      case 83:
        {
          if (!"layout/fragment_tutorial_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for fragment_tutorial is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = ImageCardBinding.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null, ImageCardBinding.sViewsWithIds);
          ImageView view1 = (ImageView) bindings[3];
          ImageView view2 = (ImageView) bindings[4];
          ImageView view3 = (ImageView) bindings[5];
          ImageView view4 = (ImageView) bindings[6];
          ConstraintLayout layout = (ConstraintLayout) bindings[2];
          Button button = (Button) bindings[7];
          TextView view5 = (TextView) bindings[8];
          ImageView view6 = (ImageView) bindings[1];
          ImageCardBinding binding = new ImageCardBinding(component, view, view1, view2, view3, view4, button, view5, view6);
          binding.mDirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      // TutorialStepFragment inflates this layout as R.layout.image_buttons; its binding is ImageGridBinding
      case 84:
        if (!"layout/fragment_tutorial_appeal_for_notification_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for fragment_tutorial_appeal_for_notification is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // ImageGridBinding is returned only for the notification-appeal tag; any layout mapped to
        // 84 must carry it.
        return new ImageGridBinding(component, view);
      // Collects seven slots with an included FooterBinding at 5. WebViewBinding3 takes slots 3,
      // 4, 2, 5, 6 and 1.
      case 85:
        {
          if (!"layout/fragment_web_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for fragment_web is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object includes = WebViewBinding3.sIncludes;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, WebViewBinding3.sIncludes, WebViewBinding3.sViewsWithIds);
          FrameLayout layout = (FrameLayout) bindings[3];
          WebView view1 = (WebView) bindings[4];
          FloatingActionButton button = (FloatingActionButton) bindings[2];
          FooterBinding errorView = (FooterBinding) bindings[5];
          ProgressBar bar = (ProgressBar) bindings[6];
          FrameLayout layout1 = (FrameLayout) bindings[1];
          WebViewBinding3 binding = new WebViewBinding3(component, view, layout, view1, button, errorView, bar, layout1);
          binding.mDirtyFlags = -1L;
          // Tags are cleared on the container, the web view, the floating button, the root and the
          // overlay. The footer include is linked between the floating button and the root, read
          // back from the toolbarView field.
          binding.containerLayout.setTag(null);
          binding.webView.setTag(null);
          binding.floatingButton.setTag(null);
          ViewDataBinding errorViewBinding = binding.toolbarView;
          if (errorViewBinding != null) {
            binding.setContainedBinding(errorViewBinding);
          }
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.overlayLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      // Collects two slots: the AppBarLayout root at 0 and the CustomToolbar at 1, the only view
      // SimpleToolbarBinding receives.
      case 86:
        {
          if (!"layout/view_appbar_layout_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for view_appbar_layout is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = SimpleToolbarBinding.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, SimpleToolbarBinding.sViewsWithIds);
          CustomToolbar toolbar = (CustomToolbar) bindings[1];
          SimpleToolbarBinding binding = new SimpleToolbarBinding(component, view, toolbar);
          binding.mDirtyFlags = -1L;
          ((AppBarLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      // Collects seven slots: the root ConstraintLayout at 0, a LinearLayout at 1, four
      // ItemInfoBinding includes at 2 to 5 and an ImageButton at 6.
      case 87:
        {
          if (!"layout/view_atokara_header_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for view_atokara_header is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object includes = ButtonGroupBinding.includedLayouts;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, ButtonGroupBinding.includedLayouts, ButtonGroupBinding.viewIds);
          LinearLayout layout = (LinearLayout) bindings[1];
          ImageButton button = (ImageButton) bindings[6];
          ItemInfoBinding thirdButton = (ItemInfoBinding) bindings[4];
          ItemInfoBinding secondButton = (ItemInfoBinding) bindings[3];
          ItemInfoBinding fourthButton = (ItemInfoBinding) bindings[5];
          ItemInfoBinding firstButton = (ItemInfoBinding) bindings[2];
          // The four ItemInfoBinding slots are read out of order (4, 3, 5, 2), and the
          // constructor takes them in that same order. Each one gets its own guarded assignment to
          // n further down.
          ButtonGroupBinding binding = new ButtonGroupBinding(component, view, layout, button, thirdButton, secondButton, fourthButton, firstButton);
          binding.dirtyFlags = -1L;
          binding.buttonContainer.setTag(null);
          // Each include is read back from its own field, itemOne through itemFour, and linked
          // only when not null. The root's tag is cleared between the second and third link.
          ViewDataBinding thirdButtonBinding = binding.itemOne;
          if (thirdButtonBinding != null) {
            binding.setContainedBinding(thirdButtonBinding);
          }
          ViewDataBinding secondButtonBinding = binding.itemTwo;
          if (secondButtonBinding != null) {
            binding.setContainedBinding(secondButtonBinding);
          }
          ((ConstraintLayout) bindings[0]).setTag(null);
          ViewDataBinding fourthButtonBinding = binding.itemThree;
          if (fourthButtonBinding != null) {
            binding.setContainedBinding(fourthButtonBinding);
          }
          ViewDataBinding firstButtonBinding = binding.itemFour;
          if (firstButtonBinding != null) {
            binding.setContainedBinding(firstButtonBinding);
          }
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      // Collects seven slots with no includes. CountLabelBinding takes the ConstraintLayouts at 4
      // and 0, the Button at 3, the ImageView at 1 and the TextView at 2.
      case 88:
        {
          if (!"layout/view_button_with_label_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for view_button_with_label is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = CountLabelBinding.sVID;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, CountLabelBinding.sVID);
          ConstraintLayout layout = (ConstraintLayout) bindings[4];
          ImageView view1 = (ImageView) bindings[5];
          TextView view2 = (TextView) bindings[6];
          Button button = (Button) bindings[3];
          ImageView view3 = (ImageView) bindings[1];
          ConstraintLayout layout1 = (ConstraintLayout) bindings[0];
          TextView view4 = (TextView) bindings[2];
          CountLabelBinding binding = new CountLabelBinding(component, view, layout, button, view3, layout1, view4);
          binding.mDirtyFlags = -1L;
          // Three field tags are cleared; the root is cleared through infoContainer, which
          // receives slot 0.
          binding.iconView.setTag(null);
          binding.infoContainer.setTag(null);
          binding.textView.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      // the annual calendar's month and order cells, which the code inflates as text_recycler and shipping_order
      case 89:
        // The tag must be the annual month cell's, even when the root was inflated from another
        // layout put under 89.
        if (!"layout/view_calendar_annual_month_cell_item_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for view_calendar_annual_month_cell_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // CalendarYearlyBinding is named by its full package path and built straight from the
        // constructor.
        return new app.databinding.CalendarYearlyBinding(component, view);
      // Unlike most cases, the expected tag here is named after shipping_order, the layout that is
      // put under 90.
      case 90:
        if (!"layout/shipping_order_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for shipping_order is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ZenneRoItemBinding3(component, view);
      // Collects two slots, but ItemSpacerBinding receives a literal 0 in place of views. The View
      // at slot 1 is cast and not passed.
      case 91:
        {
          if (!"layout/view_calendar_monthly_divider_cell_item_0".equals(tag)) {
            String message = ErrorMessages.concat(tag,
                "The tag for view_calendar_monthly_divider_cell_item is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = ItemSpacerBinding.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, ItemSpacerBinding.sViewsWithIds);
          View view1 = (View) bindings[1];
          ItemSpacerBinding binding = new ItemSpacerBinding(component, view, 0);
          binding.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      // Same shape as id 91: two slots, a LinearLayout root and a TextView at 1, with
      // IconBindingImpl given 0.
      case 92:
        {
          if (!"layout/view_calendar_monthly_no_delivery_cell_item_0".equals(tag)) {
            String message = ErrorMessages.concat(tag,
                "The tag for view_calendar_monthly_no_delivery_cell_item is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = IconBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, IconBindingImpl.sViewsWithIds);
          TextView view1 = (TextView) bindings[1];
          IconBindingImpl binding = new IconBindingImpl(component, view, 0);
          binding.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      // Id 93 returns ZenneRoItemBinding2 for the monthly order cell's tag.
      case 93:
        if (!"layout/view_calendar_monthly_order_cell_item_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for view_calendar_monthly_order_cell_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ZenneRoItemBinding2(component, view);
      /* case 94 (view_calendar_monthly_search_cell_item): now built by the case below
      case 94:
        if (!"layout/view_calendar_monthly_search_cell_item_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for view_calendar_monthly_search_cell_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ViewCalendarMonthlySearchCellItemBindingImpl(component, view);
      */
      // the month search row, bound by CalendarMonthBinding
      case 94:
        if (!"layout/view_calendar_monthly_search_cell_item_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for view_calendar_monthly_search_cell_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // CalendarMonthBinding is named by its full package path and is returned once the month
        // search row's tag matches.
        return new app.databinding.CalendarMonthBinding(component, view);
      // Count 1 with no tables collects only the root LinearLayout. No view reaches EmptyBinding3,
      // which gets 0.
      case 95:
        {
          if (!"layout/view_calendar_monthly_spacer_cell_item_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for view_calendar_monthly_spacer_cell_item is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 1, null, null);
          EmptyBinding3 binding = new EmptyBinding3(component, view, 0);
          binding.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      // Collects five slots, but only the root LinearLayout at 0 is passed to
      // ContainerListBinding, and its tag is cleared through the local variable.
      case 96:
        {
          if (!"layout/view_calendar_search_by_month_cell_item_0".equals(tag)) {
            String message = ErrorMessages.concat(tag,
                "The tag for view_calendar_search_by_month_cell_item is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = ContainerListBinding.viewIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, ContainerListBinding.viewIds);
          TextView view1 = (TextView) bindings[4];
          ImageView view2 = (ImageView) bindings[3];
          LinearLayout layout = (LinearLayout) bindings[0];
          TextView view3 = (TextView) bindings[2];
          TextView view4 = (TextView) bindings[1];
          ContainerListBinding binding = new ContainerListBinding(component, view, layout);
          binding.dirtyFlags = -1L;
          layout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      // Same shape as id 95: only the root LinearLayout is collected, and BaseFlagBindingImpl gets
      // 0.
      case 97:
        {
          if (!"layout/view_calendar_unlisted_no_order_cell_item_0".equals(tag)) {
            String message = ErrorMessages.concat(tag,
                "The tag for view_calendar_unlisted_no_order_cell_item is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 1, null, null);
          BaseFlagBindingImpl binding = new BaseFlagBindingImpl(component, view, 0);
          binding.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      // the calendar's undated order row, which the code inflates as unlisted_order
      case 98:
        // The expected tag here is named after unlisted_order, the layout that is put under 98.
        if (!"layout/unlisted_order_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for unlisted_order is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new UnlistedOrderItemBinding(component, view);
      /* case 99 (view_calendar_unlisted_show_more_cell_item): now built by the case below
      case 99:
        if (!"layout/view_calendar_unlisted_show_more_cell_item_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for view_calendar_unlisted_show_more_cell_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new CountBinding2(component, view);
      */
      // the undated orders' show-more row, which the code inflates as count
      case 99:
        if (!"layout/count_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for count is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // CountBinding2 is named by its full package path and is returned once the count tag
        // matches.
        return new app.databinding.CountBinding2(component, view);
      // Collects six slots. BottomNavBinding receives two ImageBadgeViews at 4 and 5, the root
      // ConstraintLayout, an AppCompatImageView at 3 and a plain View at 1.
      case 100:
        {
          if (!"layout/view_common_toolbar_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for view_common_toolbar is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = BottomNavBinding.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, BottomNavBinding.sViewsWithIds);
          ImageBadgeView view1 = (ImageBadgeView) bindings[4];
          ConstraintLayout layout = (ConstraintLayout) bindings[0];
          AppCompatImageView view2 = (AppCompatImageView) bindings[3];
          ImageView view3 = (ImageView) bindings[2];
          ImageBadgeView view4 = (ImageBadgeView) bindings[5];
          View view5 = (View) bindings[1];
          BottomNavBinding binding = new BottomNavBinding(component, view, view1, layout, view2, view4, view5);
          binding.mDirtyFlags = -1L;
          // Only badgeLayout's tag is cleared here before the binding is stored on the root.
          binding.badgeLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      // Ids 51 to 100 without a case return null, as in the first method.
      default:
        return null;
    }
  }

  /**
   * Builds the binding for local ids 101 to 150, called when (id - 1) / 50 is 2. The tag check and
   * the null default work as in the other two inflate methods.
   */
  public static ViewDataBinding inflateLayouts101To150(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch (localizedLayoutId) {
      // Id 101 returns ItemDetailBinding2, named by its full package path, straight from the
      // constructor.
      case 101:
        if (!"layout/view_donation_history_list_other_donation_history_item_0".equals(tag)) {
          String message = ErrorMessages.concat(tag,
              "The tag for view_donation_history_list_other_donation_history_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new app.databinding.ItemDetailBinding2(component, view);
      /* case 102 (view_donation_history_list_telrelia_donation_history_item): now built by the case below
      case 102:
        if (!"layout/view_donation_history_list_telrelia_donation_history_item_0".equals(tag)) {
          String message = ErrorMessages.concat(tag,
              "The tag for view_donation_history_list_telrelia_donation_history_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new DonationHistoryItemBinding(component, view);
      */
      case 102:
        if (!"layout/view_donation_history_list_telrelia_donation_history_item_0".equals(tag)) {
          String message = ErrorMessages.concat(tag,
              "The tag for view_donation_history_list_telrelia_donation_history_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // DonationHistoryItemBinding is named by its full package path; the tag compared is the
        // history list row's.
        return new app.databinding.DonationHistoryItemBinding(component, view);
      /* case 103 (view_donation_history_list_ticket_donation_history_item) waits for TicketItemBinding to compile and for its layout; see README
      case 103:
        if (!"layout/view_donation_history_list_ticket_donation_history_item_0".equals(tag)) {
          String message = ErrorMessages.concat(tag,
              "The tag for view_donation_history_list_ticket_donation_history_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new TicketItemBinding(component, view);
      */
      /* case 104 (view_donation_history_other_detail_content_item): now built by the case below
      case 104:
        if (!"layout/view_donation_history_other_detail_content_item_0".equals(tag)) {
          String message = ErrorMessages.concat(tag,
              "The tag for view_donation_history_other_detail_content_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ViewDonationHistoryOtherDetailContentItemBindingImpl(component, view);
      */
      // the other donation's detail: its date and amount row
      case 104:
        if (!"layout/view_donation_history_other_detail_content_item_0".equals(tag)) {
          String message = ErrorMessages.concat(tag,
              "The tag for view_donation_history_other_detail_content_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // CountTextBinding is named by its full package path and is returned once the content
        // row's tag matches.
        return new app.databinding.CountTextBinding(component, view);
      /* case 105 (view_donation_history_other_detail_message_item): now built by the case below
      case 105:
        if (!"layout/view_donation_history_other_detail_message_item_0".equals(tag)) {
          String message = ErrorMessages.concat(tag,
              "The tag for view_donation_history_other_detail_message_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ViewDonationHistoryOtherDetailMessageItemBindingImpl(component, view);
      */
      // the other donation's detail: its message row
      case 105:
        if (!"layout/view_donation_history_other_detail_message_item_0".equals(tag)) {
          String message = ErrorMessages.concat(tag,
              "The tag for view_donation_history_other_detail_message_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // SingleStringItemBinding is named by its full package path and built directly.
        return new app.databinding.SingleStringItemBinding(component, view);
      /* case 106 (view_donation_history_other_detail_note_item): now built by the case below
      case 106:
        if (!"layout/view_donation_history_other_detail_note_item_0".equals(tag)) {
          String message = ErrorMessages.concat(tag,
              "The tag for view_donation_history_other_detail_note_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ViewDonationHistoryOtherDetailNoteItemBindingImpl(component, view);
      */
      // the other donation's detail: its note row
      case 106:
        if (!"layout/view_donation_history_other_detail_note_item_0".equals(tag)) {
          String message = ErrorMessages.concat(tag,
              "The tag for view_donation_history_other_detail_note_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // TitleTextBinding2 is named by its full package path and built directly.
        return new app.databinding.TitleTextBinding2(component, view);
      // Collects three slots. The root ConstraintLayout and the Button at 2 go to
      // ButtonLayoutBinding; the TextView at 1 is cast and not passed.
      case 107:
        {
          if (!"layout/view_error_with_reload_button_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for view_error_with_reload_button is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = ButtonLayoutBinding.viewIdMap;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, ButtonLayoutBinding.viewIdMap);
          ConstraintLayout layout = (ConstraintLayout) bindings[0];
          TextView view1 = (TextView) bindings[1];
          Button button = (Button) bindings[2];
          ButtonLayoutBinding binding = new ButtonLayoutBinding(component, view, layout, button);
          binding.mDirtyFlags = -1L;
          layout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      // Id 108 returns FavoriteItemBinding straight from its constructor.
      case 108:
        if (!"layout/view_fav_item_cell_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for view_fav_item_cell is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FavoriteItemBinding(component, view);
      // Id 109 returns ToolbarTitleBinding for the filtering app bar's tag.
      case 109:
        if (!"layout/view_filtering_appbar_layout_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for view_filtering_appbar_layout is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ToolbarTitleBinding(component, view);
      // Id 110 returns SelectableItemBinding for the condition row's tag.
      case 110:
        if (!"layout/view_filtering_selection_condition_item_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for view_filtering_selection_condition_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new SelectableItemBinding(component, view);
      /* case 111 (view_filtering_top_condition_selection_item): its binding in the tree, ListItemActionBinding.kt (was
         ViewFilteringTopConditionSelectionItemBindingImpl), stays out with its base SelectableTextBinding, for what it lacks
         (app.filter.TextStyle, found nowhere); FilteringRowsAdapter.kt draws the rows; see README
      case 111:
        if (!"layout/view_filtering_top_condition_selection_item_0".equals(tag)) {
          String message = ErrorMessages.concat(tag,
              "The tag for view_filtering_top_condition_selection_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ViewFilteringTopConditionSelectionItemBindingImpl(component, view);
      */
      case 112:
        {
          if (!"layout/view_form_divider_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for view_form_divider is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          // One slot; the root is read as a plain View, and PlaceholderBinding gets a literal 0.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 1, null, null);
          PlaceholderBinding binding = new PlaceholderBinding(component, view, 0);
          binding.dirtyFlags = -1L;
          ((View) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      // Id 113 returns StringValueViewBinding for the error text view's tag.
      case 113:
        if (!"layout/view_form_error_text_view_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for view_form_error_text_view is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new StringValueViewBinding(component, view);
      // Id 114 returns FormErrorBinding for the detail input's tag.
      case 114:
        if (!"layout/view_form_other_donation_history_detail_input_0".equals(tag)) {
          String message = ErrorMessages.concat(tag,
              "The tag for view_form_other_donation_history_detail_input is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FormErrorBinding(component, view);
      case 115:
        if (!"layout/view_form_other_donation_history_rule_description_0".equals(tag)) {
          String message = ErrorMessages.concat(tag,
              "The tag for view_form_other_donation_history_rule_description is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // DescriptionBinding is named by its full package path and built directly.
        return new app.databinding.DescriptionBinding(component, view);
      // case 116 (view_form_review_product_item): reviews
      case 116:
        if (!"layout/view_form_review_product_item_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for view_form_review_product_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // Id 116 returns BelroRaBinding2 once the form's product row tag matches.
        return new BelroRaBinding2(component, view);
      /* case 117 (view_form_review_rule_description) waits for ReviewRuleDescriptionBinding to compile and for its layout; see README
      case 117:
        if (!"layout/view_form_review_rule_description_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for view_form_review_rule_description is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ReviewRuleDescriptionBinding(component, view);
      */
      // case 118: a form's selection row (the review posting form's rating and sex)
      case 118:
        if (!"layout/view_form_selection_item_0".equals(tag)) {
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_form_selection_item is invalid. Received: "));
        }
        // SelectionItemBindingImpl is named by its full package path and built directly.
        return new app.databinding.SelectionItemBindingImpl(component, view);
      /* case 118 (view_form_selection_item) waits for SelectionItemBinding to compile and for its layout; see README
      case 118:
        {
          if (!"layout/view_form_selection_item_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for view_form_selection_item is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object includes = SelectionItemBinding.sIncludes;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, SelectionItemBinding.sIncludes, null);
          StringValueBinding formError = (StringValueBinding) bindings[3];
          TextView view1 = (TextView) bindings[1];
          TextView view2 = (TextView) bindings[2];
          SelectionItemBinding binding = new SelectionItemBinding(component, view, formError, view1, view2);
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
      */
      case 119:
        {
          if (!"layout/view_form_text_input_multi_line_item_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for view_form_text_input_multi_line_item is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object includes = SearchEditBinding.sIncludes;
          // Collects five slots. The StringValueBinding include at 3 becomes formError, alongside
          // the EditText at 2 and the TextViews at 4 and 1, all passed to ErrorFormBinding.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, SearchEditBinding.sIncludes, SearchEditBinding.sViewsWithIds);
          TextView view1 = (TextView) bindings[4];
          EditText text = (EditText) bindings[2];
          StringValueBinding formError = (StringValueBinding) bindings[3];
          TextView view2 = (TextView) bindings[1];
          ErrorFormBinding binding = new ErrorFormBinding(component, view, view1, text, formError, view2);
          binding.mDirtyFlags = -1L;
          // The input's tag is cleared before the include is linked, and the title and root tags
          // after it.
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
      // Collects four slots with an includes table only. FormErrorTextBinding gets the EditText at
      // 2, the include at 3 and the TextView at 1.
      case 120:
        {
          if (!"layout/view_form_text_input_single_line_item_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for view_form_text_input_single_line_item is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object includes = SearchInputBinding.sIncludes;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, SearchInputBinding.sIncludes, null);
          EditText text = (EditText) bindings[2];
          StringValueBinding formError = (StringValueBinding) bindings[3];
          TextView view1 = (TextView) bindings[1];
          FormErrorTextBinding binding = new FormErrorTextBinding(component, view, text, formError, view1);
          // This binding sets its flags through setMDirtyFlags rather than a field, with the same
          // all-bits value.
          binding.setMDirtyFlags(-1L);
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
      // Id 121 returns ViewHomeBalanceAmountCellBinding directly.
      case 121:
        if (!"layout/view_home_balance_amount_cell_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for view_home_balance_amount_cell is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ViewHomeBalanceAmountCellBinding(component, view);
      // Id 122 returns HomeBalanceAmountBinding for the balance calculation view's tag.
      case 122:
        if (!"layout/view_home_balance_calculate_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for view_home_balance_calculate is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new HomeBalanceAmountBinding(component, view);
      // Id 123 returns BalanceProgressBindingImpl directly.
      case 123:
        if (!"layout/view_home_contribution_status_balance_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for view_home_contribution_status_balance is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new BalanceProgressBindingImpl(component, view);
      // Id 124 returns StatusCardBinding for the contribution status cell's tag.
      case 124:
        if (!"layout/view_home_contribution_status_cell_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for view_home_contribution_status_cell is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new StatusCardBinding(component, view);
      // Collects eight slots: a CardView root at 0, a LinearLayout at 1 whose tag is also cleared,
      // and five includes, namely four ContributionStatusBinding cells at 4 to 7 and a
      // SpinnerBinding at 3.
      case 125:
        {
          if (!"layout/view_home_contribution_status_progress_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for view_home_contribution_status_progress is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object includes = HomeContributionBinding.INCLUDES;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, HomeContributionBinding.INCLUDES, null);
          ContributionStatusBinding firstStatusCell = (ContributionStatusBinding) bindings[4];
          LinearLayout layout = (LinearLayout) bindings[2];
          ContributionStatusBinding secondStatusCell = (ContributionStatusBinding) bindings[5];
          ContributionStatusBinding fourthStatusCell = (ContributionStatusBinding) bindings[7];
          ContributionStatusBinding thirdStatusCell = (ContributionStatusBinding) bindings[6];
          SpinnerBinding userItem = (SpinnerBinding) bindings[3];
          // The cells are passed in slot order 4, 2, 5, 7, 6 and 3, so the fourth cell's slot 7
          // precedes the third cell's slot 6, and the LinearLayout at 2 sits between the first two
          // cells.
          HomeContributionBinding binding = new HomeContributionBinding(component, view, firstStatusCell, layout, secondStatusCell, fourthStatusCell, thirdStatusCell, userItem);
          binding.dirtyFlags = -1L;
          // Each of the five includes is read back from its field, contributeCell, receiveCell,
          // requestCell, reviewCell and userItem, and linked only when not null.
          ViewDataBinding firstStatusCellBinding = binding.contributeCell;
          if (firstStatusCellBinding != null) {
            binding.setContainedBinding(firstStatusCellBinding);
          }
          binding.container.setTag(null);
          ((CardView) bindings[0]).setTag(null);
          ((LinearLayout) bindings[1]).setTag(null);
          ViewDataBinding secondStatusCellBinding = binding.receiveCell;
          if (secondStatusCellBinding != null) {
            binding.setContainedBinding(secondStatusCellBinding);
          }
          ViewDataBinding fourthStatusCellBinding = binding.requestCell;
          if (fourthStatusCellBinding != null) {
            binding.setContainedBinding(fourthStatusCellBinding);
          }
          ViewDataBinding thirdStatusCellBinding = binding.reviewCell;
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
      // Id 126 returns SpinnerRowBinding directly.
      case 126:
        if (!"layout/view_home_contribution_user_item_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for view_home_contribution_user_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new SpinnerRowBinding(component, view);
      // Id 127 returns ButtonItemBinding for the not-logged-in view's tag.
      case 127:
        if (!"layout/view_home_not_logged_in_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for view_home_not_logged_in is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ButtonItemBinding(component, view);
      // Id 128 returns WebViewScreenBinding for the home tab product list's tag.
      case 128:
        if (!"layout/view_home_tab_product_list_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for view_home_tab_product_list is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new WebViewScreenBinding(component, view);
      // case 129 (view_loading_error_cell, the lists' reload row): the tree's reload-row binding
      case 129:
        if (!"layout/view_loading_error_cell_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for view_loading_error_cell is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // ClickableLayoutBinding is named by its full package path; the search results' reload row
        // at 224 builds the same class.
        return new app.databinding.ClickableLayoutBinding(component, view);
      case 130:
        {
          if (!"layout/view_loading_progress_bar_cell_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for view_loading_progress_bar_cell is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          // One slot, a ConstraintLayout root. The same PlainItemBinding class is built for id
          // 149, where the root is cast to TextView instead, so each layout's root type must fit
          // its own cast.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 1, null, null);
          // the paging row: SimpleItemBinding.inflate takes it as a SimpleItemBinding
          app.databinding.PlainItemBinding binding = new app.databinding.PlainItemBinding(component, view, 0);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      // One slot, a ConstraintLayout root; StubBinding gets 0.
      case 131:
        {
          if (!"layout/view_loading_progress_bar_cell_horizontal_0".equals(tag)) {
            String message = ErrorMessages.concat(tag,
                "The tag for view_loading_progress_bar_cell_horizontal is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 1, null, null);
          StubBinding binding = new StubBinding(component, view, 0);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      // Collects two slots: a LinearLayout root and the TextView at 1, which SingleTextBinding
      // receives.
      case 132:
        {
          if (!"layout/view_login_api_error_message_dialog_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for view_login_api_error_message_dialog is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = SingleTextBinding.viewIdMap;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, SingleTextBinding.viewIdMap);
          TextView view1 = (TextView) bindings[1];
          SingleTextBinding binding = new SingleTextBinding(component, view, view1);
          binding.dirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      // case 133 (view_loop_tab_layout, the home tab strip's tab): the tree's ImageTextItemBinding (icon 1, label 2)
      case 133:
        if (!"layout/view_loop_tab_layout_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for view_loop_tab_layout is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // ImageTextItemBinding is named by its full package path and built straight from its
        // constructor.
        return new app.databinding.ImageTextItemBinding(component, view);
      // One slot, a ConstraintLayout root; EmptyViewBinding2 gets 0.
      case 134:
        {
          if (!"layout/view_manage_connection_error_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for view_manage_connection_error is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 1, null, null);
          EmptyViewBinding2 binding = new EmptyViewBinding2(component, view, 0);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      // Id 135 returns ManageItemBinding3 directly.
      case 135:
        if (!"layout/view_manage_no_todo_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for view_manage_no_todo is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ManageItemBinding3(component, view);
      // Id 136 returns ManageOneStopBinding directly.
      case 136:
        if (!"layout/view_manage_one_stop_header_item_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for view_manage_one_stop_header_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ManageOneStopBinding(component, view);
      // Here the root itself is a TextView, collected as the only slot; BaseEmptyBindingImpl gets
      // 0.
      case 137:
        {
          if (!"layout/view_manage_one_stop_shop_count_warning_item_0".equals(tag)) {
            String message = ErrorMessages.concat(tag,
                "The tag for view_manage_one_stop_shop_count_warning_item is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 1, null, null);
          BaseEmptyBindingImpl binding = new BaseEmptyBindingImpl(component, view, 0);
          binding.mDirtyFlags = -1L;
          ((TextView) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      // Id 138 returns OneStopShopItemBinding directly.
      case 138:
        if (!"layout/view_manage_one_stop_shop_list_item_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for view_manage_one_stop_shop_list_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new OneStopShopItemBinding(component, view);
      // One slot, a ConstraintLayout root; EmptyItemBinding3 gets 0.
      case 139:
        {
          if (!"layout/view_manage_todo_margin_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for view_manage_todo_margin is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 1, null, null);
          EmptyItemBinding3 binding = new EmptyItemBinding3(component, view, 0);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      /* case 140 (view_manage_todo_order_item) waits for TodoItemBinding to compile and for its layout; see README
      case 140:
        if (!"layout/view_manage_todo_order_item_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for view_manage_todo_order_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new TodoItemBinding(component, view);
      */
      /* case 141 (view_manage_todo_shop_section) waits for a binding class for it in the tree (none matched yet; was ViewManageTodoShopSectionBindingImpl) and for its layout; see README
      case 141:
        if (!"layout/view_manage_todo_shop_section_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for view_manage_todo_shop_section is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ViewManageTodoShopSectionBindingImpl(component, view);
      */
      /* case 142 (view_manage_todo_title) waits for a binding class for it in the tree (none matched yet; was ViewManageTodoTitleBindingImpl) and for its layout; see README
      case 142:
        if (!"layout/view_manage_todo_title_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for view_manage_todo_title is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ViewManageTodoTitleBindingImpl(component, view);
      */
      case 143:
        {
          if (!"layout/view_notification_donation_certificate_item_0".equals(tag)) {
            String message = ErrorMessages.concat(tag,
                "The tag for view_notification_donation_certificate_item is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = NewsDonationCertificateBinding.sViewsWithIds;
          // Collects ten slots. Three Barrier helpers sit at 7, 8 and 9, and the six TextViews at
          // 1 to 6 are passed to NewsDonationCertificateBinding in the order 3, 4, 1, 2, 5, 6.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 10, null, NewsDonationCertificateBinding.sViewsWithIds);
          TextView view1 = (TextView) bindings[3];
          TextView view2 = (TextView) bindings[4];
          Barrier barrier = (Barrier) bindings[9];
          Barrier barrier1 = (Barrier) bindings[8];
          Barrier barrier2 = (Barrier) bindings[7];
          TextView view3 = (TextView) bindings[1];
          TextView view4 = (TextView) bindings[2];
          TextView view5 = (TextView) bindings[5];
          TextView view6 = (TextView) bindings[6];
          NewsDonationCertificateBinding binding = new NewsDonationCertificateBinding(component, view, view1, view2, view3, view4, view5, view6);
          binding.dirtyFlags = -1L;
          // Six field tags and the root's tag are cleared.
          binding.titleView.setTag(null);
          binding.bodyView.setTag(null);
          binding.dateView.setTag(null);
          binding.statusView.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.extraView.setTag(null);
          binding.footerView.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      // Id 144 returns NewsDonationDetailBinding directly.
      case 144:
        if (!"layout/view_notification_item_cell_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for view_notification_item_cell is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new NewsDonationDetailBinding(component, view);
      case 145:
        {
          if (!"layout/view_one_stop_shop_order_item_layout_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for view_one_stop_shop_order_item_layout is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          // Collects five slots with both tables null: a ConstraintLayout root, a SimpleDraweeView
          // at 1 and TextViews at 2 to 4.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, null);
          TextView view1 = (TextView) bindings[4];
          SimpleDraweeView view2 = (SimpleDraweeView) bindings[1];
          TextView view3 = (TextView) bindings[3];
          TextView view4 = (TextView) bindings[2];
          // ProductImageBindingImpl receives slots 4, 1, 3 and 2, and all five tags, root
          // included, are cleared afterwards.
          app.databinding.ProductImageBindingImpl binding = new app.databinding.ProductImageBindingImpl(component, view, view1, view2, view3, view4);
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
      // case 146: an order row of the order select step
      case 146:
        if (!"layout/view_one_stop_shop_order_list_order_item_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for view_one_stop_shop_order_list_order_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // OneStopOrderListItemBinding is named by its full package path and built directly.
        return new app.databinding.OneStopOrderListItemBinding(component, view);
      // case 147: the shop row of the one-stop order list (layout item_shop)
      case 147:
        if (!"layout/view_one_stop_shop_order_list_shop_detail_item_0".equals(tag)) {
          String message = ErrorMessages.concat(tag,
              "The tag for view_one_stop_shop_order_list_shop_detail_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // Whatever layout is put under 147 must carry the shop detail item's tag to reach this
        // constructor.
        return new app.databinding.ViewOneStopShopOrderListShopDetailItemBindingImpl(component, view);
      // case 148: a status row of the order status screen
      case 148:
        if (!"layout/view_one_stop_shop_order_status_application_status_item_0".equals(tag)) {
          String message = ErrorMessages.concat(tag,
              "The tag for view_one_stop_shop_order_status_application_status_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // Id 148 returns OrderStatusItemBinding directly.
        return new OrderStatusItemBinding(component, view);
      // One slot, a TextView root; the binding is the same PlainItemBinding class as id 130.
      case 149:
        {
          if (!"layout/view_one_stop_shop_order_status_footer_item_0".equals(tag)) {
            String message = ErrorMessages.concat(tag,
                "The tag for view_one_stop_shop_order_status_footer_item is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 1, null, null);
          PlainItemBinding binding = new PlainItemBinding(component, view, 0);
          binding.dirtyFlags = -1L;
          ((TextView) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      // case 150: the order at the top of the order status screen
      case 150:
        if (!"layout/view_one_stop_shop_order_status_header_item_0".equals(tag)) {
          String message = ErrorMessages.concat(tag,
              "The tag for view_one_stop_shop_order_status_header_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // OneStopShopOrderBinding is named by its full package path and built directly.
        return new app.databinding.OneStopShopOrderBinding(component, view);
      // Ids 101 to 150 without a case return null.
      default:
        return null;
    }
  }

  /**
   * Returns the one mapper this module depends on, the library's base adapters mapper, so the
   * runtime can also ask it. The list is created with room for that single entry.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a layout id and its inflated root into a binding. A layout with no local id gives null,
   * a root without a tag throws RuntimeException, and a known id is routed by its block of fifty.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a layout id that was never put, and the check below treats
    // that as a layout this mapper does not handle.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and handed to every case, which compares it with its layout's tag
      // string.
      final Object tag = view.getTag();
      // A null tag means the root was not tagged as a data binding layout, so the call fails
      // before any case runs.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are dispatched in groups of 50 local ids.
      switch((localizedLayoutId-1)/50) {
        // Group 0 holds ids 1 to 50; for example id 50 gives (50 - 1) / 50 = 0.
        case 0: {
          return inflateLayouts1To50(component, view, localizedLayoutId, tag);
        }
        // Group 1 holds ids 51 to 100.
        case 1: {
          return inflateLayouts51To100(component, view, localizedLayoutId, tag);
        }
        // Group 2 holds ids 101 to 150; id 150 gives 149 / 50 = 2 and id 151 moves to group 3.
        case 2: {
          return inflateLayouts101To150(component, view, localizedLayoutId, tag);
        }
        // Group 3, ids 151 to 200, is resolved inline here rather than in a separate method.
        case 3: {
          switch(localizedLayoutId) {
            // cases 151-156: the rows of the one-stop error sheet (OnestopErrorAdapter)
            case 151: {
              // From this group on, each case tests for a match first and returns from inside the
              // if. Only a mismatch reaches the throw after it.
              if ("layout/view_onestop_error_code_0".equals(tag)) {
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, null);
                // Two slots, a FrameLayout root and the TextView at 1, are cast inline and passed
                // to StatusTextBinding.
                app.databinding.StatusTextBinding binding = new app.databinding.StatusTextBinding(component, view, (TextView) bindings[1]);
                ((FrameLayout) bindings[0]).setTag(null);
                binding.titleView.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_onestop_error_code is invalid. Received: "));
            }
            // The detail row returns TextCountBinding directly on a match.
            case 152: {
              if ("layout/view_onestop_error_detail_0".equals(tag)) {
                return new app.databinding.TextCountBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_onestop_error_detail is invalid. Received: "));
            }
            // The link row returns ItemPriceBinding directly on a match.
            case 153: {
              if ("layout/view_onestop_error_link_0".equals(tag)) {
                return new app.databinding.ItemPriceBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_onestop_error_link is invalid. Received: "));
            }
            case 154: {
              if ("layout/view_onestop_error_link_part_0".equals(tag)) {
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, null);
                // Three slots; slot 2 is passed before slot 1, then the root and both text fields
                // have their tags cleared.
                app.databinding.SpannablePresenterBinding binding = new app.databinding.SpannablePresenterBinding(component, view, (TextView) bindings[2], (TextView) bindings[1]);
                ((LinearLayout) bindings[0]).setTag(null);
                binding.firstText.setTag(null);
                binding.secondText.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_onestop_error_link_part is invalid. Received: "));
            }
            case 155: {
              if ("layout/view_onestop_error_title_0".equals(tag)) {
                // Three slots, placed through TextCountBinding2's ids table; only the TextView at
                // 1 is passed.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, app.databinding.TextCountBinding2.sViewsWithIds);
                app.databinding.TextCountBinding2 binding = new app.databinding.TextCountBinding2(component, view, (TextView) bindings[1]);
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
                // The warning row returns TextViewBinding directly on a match.
                return new app.databinding.TextViewBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_onestop_error_warning is invalid. Received: "));
            }
            /* case 151 (view_onestop_error_code) waits for StatusTextBinding to compile and for its layout; see README
            case 151: {
              // From this group on, the tag test is inverted: a match builds and returns the
              // binding, and anything else falls through to the throw that follows.
              if ("layout/view_onestop_error_code_0".equals(tag)) {
                // Both extra arguments are null. A count of 2 covers the root at slot 0 and the
                // text at slot 1.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, null);
                TextView view1 = (TextView) bindings[1];
                StatusTextBinding binding = new StatusTextBinding(component, view, view1);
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
            */
            /* case 152 (view_onestop_error_detail) waits for TextCountBinding to compile and for its layout; see README
            case 152: {
              if ("layout/view_onestop_error_detail_0".equals(tag)) {
                return new TextCountBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_onestop_error_detail is invalid. Received: "));
            }
            */
            /* case 153 (view_onestop_error_link) waits for ItemPriceBinding to compile and for its layout; see README
            case 153: {
              if ("layout/view_onestop_error_link_0".equals(tag)) {
                return new ItemPriceBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_onestop_error_link is invalid. Received: "));
            }
            */
            /* case 154 (view_onestop_error_link_part) waits for SpannablePresenterBinding to compile and for its layout; see README
            case 154: {
              if ("layout/view_onestop_error_link_part_0".equals(tag)) {
                // A count of 3 covers slots 0 to 2. Slot 2 is passed before slot 1, in the order
                // this constructor takes them.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, null);
                TextView view1 = (TextView) bindings[2];
                TextView view2 = (TextView) bindings[1];
                SpannablePresenterBinding binding = new SpannablePresenterBinding(component, view, view1, view2);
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
            */
            /* case 155 (view_onestop_error_title) waits for TextCountBinding2 to compile and for its layout; see README
            case 155: {
              if ("layout/view_onestop_error_title_0".equals(tag)) {
                Object viewsWithIds = TextCountBinding2.sViewsWithIds;
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, TextCountBinding2.sViewsWithIds);
                ImageView view1 = (ImageView) bindings[2];
                TextView view2 = (TextView) bindings[1];
                TextCountBinding2 binding = new TextCountBinding2(component, view, view2);
                binding.dirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                binding.titleText.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_onestop_error_title is invalid. Received: "));
            }
            */
            /* case 156 (view_onestop_error_warning) waits for TextViewBinding to compile and for its layout; see README
            case 156: {
              if ("layout/view_onestop_error_warning_0".equals(tag)) {
                return new TextViewBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_onestop_error_warning is invalid. Received: "));
            }
            */
            // case 157: the order rows of the one-stop order list (layout item_order)
            case 157: {
              if ("layout/view_onestop_order_batch_select_order_item_0".equals(tag)) {
                // Id 157 returns OneStopOrderItemBinding for the batch-select order item's tag.
                return new OneStopOrderItemBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_onestop_order_batch_select_order_item is invalid. Received: "));
            }
            // case 158: the order select step's heading (OrderListAdapter inflates it as choice)
            case 158: {
              if ("layout/view_onestop_order_batch_select_text_0".equals(tag)) {
                // CounterBinding is named by its full package path and built directly on a match.
                return new app.databinding.CounterBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_onestop_order_batch_select_text is invalid. Received: "));
            }
            case 159: {
              if ("layout/view_onestop_prepare_checklist_0".equals(tag)) {
                return new app.databinding.TodoItemBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_onestop_prepare_checklist is invalid. Received: "));
            }
            // case 160: the prepare checklist's footer
            case 160: {
              if ("layout/view_onestop_prepare_footer_0".equals(tag)) {
                Object viewsWithIds = CheckableButtonsBinding.sViewsWithIds;
                // Collects five slots. CheckableButtonsBinding takes the View at 2, the CheckBox
                // at 1 and the Button at 3.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, CheckableButtonsBinding.sViewsWithIds);
                View view1 = (View) bindings[2];
                CheckBox box = (CheckBox) bindings[1];
                TextView view2 = (TextView) bindings[4];
                Button button = (Button) bindings[3];
                CheckableButtonsBinding binding = new CheckableButtonsBinding(component, view, view1, box, button);
                binding.dirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                // The divider, checkbox and action button tags are cleared along with the root's.
                binding.divider.setTag(null);
                binding.checkBox.setTag(null);
                binding.actionButton.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_onestop_prepare_footer is invalid. Received: "));
            }
            case 161: {
              if ("layout/view_onestop_prepare_header_0".equals(tag)) {
                Object viewsWithIds = BannerBinding.VIEW_IDS;
                // Collects two slots through BannerBinding.VIEW_IDS, and the constructor gets 0.
                // Id 194 builds the same class the same way.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, BannerBinding.VIEW_IDS);
                TextView view1 = (TextView) bindings[1];
                BannerBinding binding = new BannerBinding(component, view, 0);
                binding.dirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_onestop_prepare_header is invalid. Received: "));
            }
            // cases 162-166: the one-stop confirm step's rows (ConfirmAdapter)
            case 162: {
              if ("layout/view_onestop_request_confirmation_checkbox_and_nextbutton_0".equals(tag)) {
                // ItemSelectionBinding is named by its full package path and built directly on a
                // match.
                return new app.databinding.ItemSelectionBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_onestop_request_confirmation_checkbox_and_nextbutton is invalid. Received: "));
            }
            case 163: {
              if ("layout/view_onestop_request_confirmation_donation_0".equals(tag)) {
                // The donation row returns SummaryDetailBinding directly on a match.
                return new SummaryDetailBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_onestop_request_confirmation_donation is invalid. Received: "));
            }
            case 164: {
              if ("layout/view_onestop_request_confirmation_input_0".equals(tag)) {
                // Collects six slots through the ids table. The TextViews at 1 and 2 go to
                // OneStopRequestingBinding, and those two plus the root have their tags cleared.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, app.databinding.OneStopRequestingBinding.sViewsWithIds);
                app.databinding.OneStopRequestingBinding binding = new app.databinding.OneStopRequestingBinding(component, view, (TextView) bindings[1], (TextView) bindings[2]);
                // Flags are set through the setDirtyFlags setter here.
                binding.setDirtyFlags(-1L);
                ((View) bindings[1]).setTag(null);
                ((View) bindings[2]).setTag(null);
                ((View) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_onestop_request_confirmation_input is invalid. Received: "));
            }
            case 165: {
              if ("layout/view_onestop_request_confirmation_mynumber_0".equals(tag)) {
                // Collects six slots. IdentityInfoBinding gets the TextViews at 1, 3 and 2 in that
                // order, and slots 0 to 3 have their tags cleared.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, app.databinding.IdentityInfoBinding.viewIds);
                app.databinding.IdentityInfoBinding binding = new app.databinding.IdentityInfoBinding(component, view, (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
                binding.dirtyFlags = -1L;
                ((View) bindings[0]).setTag(null);
                ((View) bindings[1]).setTag(null);
                ((View) bindings[2]).setTag(null);
                ((View) bindings[3]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_onestop_request_confirmation_mynumber is invalid. Received: "));
            }
            case 166: {
              if ("layout/view_onestop_request_confirmation_title_0".equals(tag)) {
                Object includes = OneStopStepBinding.sIncludes;
                // Collects three slots with an ImageSetBinding2 include at 1; the TextView at 2 is
                // not passed.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, OneStopStepBinding.sIncludes, OneStopStepBinding.sViewsWithIds);
                TextView view1 = (TextView) bindings[2];
                ImageSetBinding2 stepHeader = (ImageSetBinding2) bindings[1];
                OneStopStepBinding binding = new OneStopStepBinding(component, view, stepHeader);
                binding.dirtyFlags = -1L;
                ((View) bindings[0]).setTag(null);
                // The include is read back from the contentBinding field for linking.
                ViewDataBinding stepHeaderBinding = binding.contentBinding;
                if (stepHeaderBinding != null) {
                  binding.setContainedBinding(stepHeaderBinding);
                }
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_onestop_request_confirmation_title is invalid. Received: "));
            }
            /* case 162 (view_onestop_request_confirmation_checkbox_and_nextbutton) waits for ItemSelectionBinding to compile and for its layout; see README
            case 162: {
              if ("layout/view_onestop_request_confirmation_checkbox_and_nextbutton_0".equals(tag)) {
                return new ItemSelectionBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_onestop_request_confirmation_checkbox_and_nextbutton is invalid. Received: "));
            }
            */
            /* case 164 (view_onestop_request_confirmation_input) waits for OneStopRequestingBinding to compile and for its layout; see README
            case 164: {
              if ("layout/view_onestop_request_confirmation_input_0".equals(tag)) {
                Object viewsWithIds = OneStopRequestingBinding.sViewsWithIds;
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, OneStopRequestingBinding.sViewsWithIds);
                View view1 = (View) bindings[5];
                View view2 = (View) bindings[3];
                TextView view3 = (TextView) bindings[1];
                TextView view4 = (TextView) bindings[2];
                TextView view5 = (TextView) bindings[4];
                OneStopRequestingBinding binding = new OneStopRequestingBinding(component, view, view3, view4);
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
            */
            /* case 165 (view_onestop_request_confirmation_mynumber) waits for IdentityInfoBinding to compile and for its layout; see README
            case 165: {
              if ("layout/view_onestop_request_confirmation_mynumber_0".equals(tag)) {
                Object viewsWithIds = IdentityInfoBinding.viewIds;
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, IdentityInfoBinding.viewIds);
                View view1 = (View) bindings[4];
                TextView view2 = (TextView) bindings[1];
                TextView view3 = (TextView) bindings[3];
                TextView view4 = (TextView) bindings[2];
                TextView view5 = (TextView) bindings[5];
                IdentityInfoBinding binding = new IdentityInfoBinding(component, view, view2, view3, view4);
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
            */
            // case 167: the one-stop steps' header
            case 167: {
              if ("layout/view_onestop_step_header_0".equals(tag)) {
                // ImageListBinding is named by its full package path and built directly on a
                // match.
                return new app.databinding.ImageListBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_onestop_step_header is invalid. Received: "));
            }
            /* case 167 (view_onestop_step_header) waits for a binding class for it in the tree (none matched yet; was OneStopStepHeaderBinding) and for its layout; see README
            case 167: {
              if ("layout/view_onestop_step_header_0".equals(tag)) {
                return new OneStopStepHeaderBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_onestop_step_header is invalid. Received: "));
            }
            */
            /* case 168 (view_past_mailing_confirm_donation_information_cell) waits for TextGridBinding to compile and for its layout; see README
            case 168: {
              if ("layout/view_past_mailing_confirm_donation_information_cell_0".equals(tag)) {
                Object viewsWithIds = TextGridBinding.VIEW_IDS;
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, TextGridBinding.VIEW_IDS);
                TextView view1 = (TextView) bindings[5];
                TextView view2 = (TextView) bindings[3];
                TextView view3 = (TextView) bindings[4];
                TextView view4 = (TextView) bindings[2];
                TextView view5 = (TextView) bindings[6];
                TextView view6 = (TextView) bindings[1];
                TextGridBinding binding = new TextGridBinding(component, view, view1, view2, view3, view4, view6);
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
            */
            /* case 169 (view_past_mailing_confirm_header_cell) waits for its layout (SummaryBinding is built); see README
            case 169: {
              if ("layout/view_past_mailing_confirm_header_cell_0".equals(tag)) {
                Object viewsWithIds = SummaryBinding.sViewsWithIds;
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, SummaryBinding.sViewsWithIds);
                TextView view1 = (TextView) bindings[6];
                TextView view2 = (TextView) bindings[4];
                TextView view3 = (TextView) bindings[3];
                TextView view4 = (TextView) bindings[2];
                TextView view5 = (TextView) bindings[1];
                TextView view6 = (TextView) bindings[5];
                TextView view7 = (TextView) bindings[7];
                SummaryBinding binding = new SummaryBinding(component, view, view2, view3, view4, view5);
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
            */
            case 170: {
              if ("layout/view_past_mailing_confirm_mailing_address_cell_0".equals(tag)) {
                Object viewsWithIds = FourTextBinding.sViewsWithIds;
                // Collects eight slots. FourTextBinding gets the TextViews at 3, 1 and 2.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, FourTextBinding.sViewsWithIds);
                TextView view1 = (TextView) bindings[7];
                TextView view2 = (TextView) bindings[3];
                TextView view3 = (TextView) bindings[1];
                TextView view4 = (TextView) bindings[2];
                TextView view5 = (TextView) bindings[4];
                TextView view6 = (TextView) bindings[5];
                TextView view7 = (TextView) bindings[6];
                FourTextBinding binding = new FourTextBinding(component, view, view2, view3, view4);
                binding.mDirtyFlags = -1L;
                view2.setTag(null);
                view2.setTag(null);
                view2.setTag(null);
                ((ConstraintLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_past_mailing_confirm_mailing_address_cell is invalid. Received: "));
            }
            case 171: {
              if ("layout/view_product_list_item_grid_0".equals(tag)) {
                // Id 171 returns ProductListItemBinding for the grid item's tag.
                return new ProductListItemBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_product_list_item_grid is invalid. Received: "));
            }
            case 172: {
              if ("layout/view_product_list_item_list_0".equals(tag)) {
                // Id 172 returns ProductListItemBinding2 for the list item's tag.
                return new ProductListItemBinding2(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_product_list_item_list is invalid. Received: "));
            }
            case 173: {
              if ("layout/view_product_list_item_standard_0".equals(tag)) {
                // Id 173 returns ProductListItemBindingImpl for the standard item's tag.
                return new ProductListItemBindingImpl(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_product_list_item_standard is invalid. Received: "));
            }
            case 174: {
              if ("layout/view_product_list_layout_selection_0".equals(tag)) {
                // Id 174 returns ProductListToggleBinding directly.
                return new ProductListToggleBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_product_list_layout_selection is invalid. Received: "));
            }
            case 175: {
              if ("layout/view_product_list_rank_0".equals(tag)) {
                // Id 175 returns ItemBadgeBinding for the rank view's tag.
                return new ItemBadgeBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_product_list_rank is invalid. Received: "));
            }
            // case 176 (view_product_review_list_product_item): reviews
            case 176: {
              if ("layout/view_product_review_list_product_item_0".equals(tag)) {
                // ProductReviewListProductItemBindingImpl is named by its full package path and
                // built directly.
                return new app.databinding.ProductReviewListProductItemBindingImpl(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_product_review_list_product_item is invalid. Received: "));
            }
            // case 177 (view_product_review_list_review_item): reviews
            case 177: {
              if ("layout/view_product_review_list_review_item_0".equals(tag)) {
                Object includes = ReviewListBinding.sIncludes;
                // Collects two slots: a CardView root and a ReviewContentBinding include at 1,
                // read back from itemHolder for linking.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, ReviewListBinding.sIncludes, null);
                ReviewContentBinding reviewContent = (ReviewContentBinding) bindings[1];
                ReviewListBinding binding = new ReviewListBinding(component, view, reviewContent);
                binding.dirtyFlags = -1L;
                ViewDataBinding reviewContentBinding = binding.itemHolder;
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
                // Collects six slots with no tables: the root and five ImageViews at 1 to 5. All
                // are passed to RatingStarsBinding in slot order, and all six tags are cleared.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, null);
                ImageView view1 = (ImageView) bindings[1];
                ImageView view2 = (ImageView) bindings[2];
                ImageView view3 = (ImageView) bindings[3];
                ImageView view4 = (ImageView) bindings[4];
                ImageView view5 = (ImageView) bindings[5];
                RatingStarsBinding binding = new RatingStarsBinding(component, view, view1, view2, view3, view4, view5);
                // Flags are set through setMDirtyFlags, as in id 120.
                binding.setMDirtyFlags(-1L);
                ((ConstraintLayout) bindings[0]).setTag(null);
                binding.firstImage.setTag(null);
                binding.secondImage.setTag(null);
                binding.thirdImage.setTag(null);
                binding.fourthImage.setTag(null);
                binding.fifthImage.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_recomend_star_view is invalid. Received: "));
            }
            case 179: {
              if ("layout/view_recommend_item_0".equals(tag)) {
                // Id 179 returns RecommendItemBinding directly.
                return new RecommendItemBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_recommend_item is invalid. Received: "));
            }
            case 180: {
              if ("layout/view_recommend_list_0".equals(tag)) {
                Object includes = ViewRecommendMoreBinding.sIncludes;
                // Collects five slots. The ButtonItemBinding2 include at 2 and the RecyclerView at
                // 4 go to ViewRecommendMoreBinding; the root and the LinearLayout at 1 have their
                // tags cleared.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, ViewRecommendMoreBinding.sIncludes, ViewRecommendMoreBinding.sViewsWithIds);
                ButtonItemBinding2 recommendMore = (ButtonItemBinding2) bindings[2];
                RecyclerView view1 = (RecyclerView) bindings[4];
                TextView view2 = (TextView) bindings[3];
                ViewRecommendMoreBinding binding = new ViewRecommendMoreBinding(component, view, recommendMore, view1);
                binding.mDirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                ((LinearLayout) bindings[1]).setTag(null);
                // The include is read back from the mHeader field for linking.
                ViewDataBinding recommendMoreBinding = binding.mHeader;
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
                // Id 181 returns ClickableButtonBinding directly.
                return new ClickableButtonBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_recommend_more is invalid. Received: "));
            }
            // case 182 (view_review_list_content_item): reviews
            case 182: {
              if ("layout/view_review_list_content_item_0".equals(tag)) {
                // Id 182 returns ReviewItemBinding2 for the content row's tag.
                return new ReviewItemBinding2(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_review_list_content_item is invalid. Received: "));
            }
            // case 183 (view_review_list_item): reviews
            case 183: {
              if ("layout/view_review_list_item_0".equals(tag)) {
                // Id 183 returns ReviewListItemBinding directly.
                return new ReviewListItemBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_review_list_item is invalid. Received: "));
            }
            case 184: {
              if ("layout/view_review_list_no_review_item_0".equals(tag)) {
                Object viewsWithIds = EmptyListBinding.idToIndex;
                // Collects three slots, but EmptyListBinding gets 0 rather than the ImageView at 1
                // or the TextView at 2.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, EmptyListBinding.idToIndex);
                ImageView view1 = (ImageView) bindings[1];
                TextView view2 = (TextView) bindings[2];
                EmptyListBinding binding = new EmptyListBinding(component, view, 0);
                binding.dirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_review_list_no_review_item is invalid. Received: "));
            }
            // case 185 (view_review_list_product_item): reviews
            case 185: {
              if ("layout/view_review_list_product_item_0".equals(tag)) {
                // Id 185 returns ProductCardBindingImpl directly.
                return new ProductCardBindingImpl(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_review_list_product_item is invalid. Received: "));
            }
            // case 186 (view_review_own_list_item): reviews
            case 186: {
              if ("layout/view_review_own_list_item_0".equals(tag)) {
                // Id 186 returns ReviewListItemBinding2 directly.
                return new ReviewListItemBinding2(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_review_own_list_item is invalid. Received: "));
            }
            // case 187 (view_review_posting_confirmation_form_item): a row of the review posting confirmation
            case 187: {
              if ("layout/view_review_posting_confirmation_form_item_0".equals(tag)) {
                // Collects three slots with no tables. The TextViews at 1 and 2 are passed and
                // then cleared through labelView and valueView.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, null);
                app.databinding.ReviewFormItemBinding binding = new app.databinding.ReviewFormItemBinding(component, view, (TextView) bindings[1], (TextView) bindings[2]);
                binding.labelView.setTag(null);
                binding.valueView.setTag(null);
                ((ConstraintLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_review_posting_confirmation_form_item is invalid. Received: "));
            }
            /* case 187 (view_review_posting_confirmation_form_item) waits for ReviewFormItemBinding to compile and for its layout; see README
            case 187: {
              if ("layout/view_review_posting_confirmation_form_item_0".equals(tag)) {
                Object viewsWithIds = ReviewFormItemBinding.sViewsWithIds;
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, ReviewFormItemBinding.sViewsWithIds);
                TextView view1 = (TextView) bindings[2];
                View view2 = (View) bindings[3];
                TextView view3 = (TextView) bindings[1];
                ReviewFormItemBinding binding = new ReviewFormItemBinding(component, view, view1, view3);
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
            */
            // case 188 (view_review_posting_confirmation_product_item): reviews
            case 188: {
              if ("layout/view_review_posting_confirmation_product_item_0".equals(tag)) {
                // Id 188 returns BelroRaBinding3 directly.
                return new BelroRaBinding3(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_review_posting_confirmation_product_item is invalid. Received: "));
            }
            // case 189 (view_review_posting_product): reviews
            case 189: {
              if ("layout/view_review_posting_product_0".equals(tag)) {
                Object viewsWithIds = OwnProductReviewBinding.sViewsWithIds;
                // Collects six slots. OwnProductReviewBinding takes slot 3, the SimpleDraweeView
                // at 1, then slots 2 and 4.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, OwnProductReviewBinding.sViewsWithIds);
                TextView view1 = (TextView) bindings[5];
                TextView view2 = (TextView) bindings[3];
                SimpleDraweeView view3 = (SimpleDraweeView) bindings[1];
                TextView view4 = (TextView) bindings[2];
                TextView view5 = (TextView) bindings[4];
                OwnProductReviewBinding binding = new OwnProductReviewBinding(component, view, view2, view3, view4, view5);
                binding.mDirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                binding.priceView.setTag(null);
                binding.imageView.setTag(null);
                binding.nameView.setTag(null);
                binding.shopNameView.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_review_posting_product is invalid. Received: "));
            }
            case 190: {
              if ("layout/view_search_condition_checkbox_cell_0".equals(tag)) {
                Object viewsWithIds = CheckableTextBinding.sViewsWithIds;
                // Collects four slots. CheckableTextBinding takes the CheckBox at 1, the TextView
                // at 2 and the root ConstraintLayout; the View at 3 is not passed.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, CheckableTextBinding.sViewsWithIds);
                CheckBox box = (CheckBox) bindings[1];
                TextView view1 = (TextView) bindings[2];
                ConstraintLayout layout = (ConstraintLayout) bindings[0];
                View view2 = (View) bindings[3];
                CheckableTextBinding binding = new CheckableTextBinding(component, view, box, view1, layout);
                binding.mDirtyFlags = -1L;
                binding.checkBox.setTag(null);
                binding.textView.setTag(null);
                binding.container.setTag(null);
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
                // Id 191 returns SearchConditionSelectionItemBinding directly.
                return new SearchConditionSelectionItemBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_search_condition_selection_item is invalid. Received: "));
            }
            case 192: {
              if ("layout/view_search_condition_toolbar_0".equals(tag)) {
                Object viewsWithIds = SearchBarBinding2.sViewsWithIds;
                // Collects three slots. SearchBarBinding2 takes the ImageButton at 1, the
                // EmptySubmitSearchView at 2 and the root.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, SearchBarBinding2.sViewsWithIds);
                ImageButton button = (ImageButton) bindings[1];
                EmptySubmitSearchView view1 = (EmptySubmitSearchView) bindings[2];
                ConstraintLayout layout = (ConstraintLayout) bindings[0];
                SearchBarBinding2 binding = new SearchBarBinding2(component, view, button, view1, layout);
                binding.dirtyFlags = -1L;
                binding.rootLayout.setTag(null);
                view.setTag(2131296506, binding);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_search_condition_toolbar is invalid. Received: "));
            }
            case 193: {
              if ("layout/view_search_keyword_category_button_0".equals(tag)) {
                // Id 193 returns ButtonItemBinding3 for the category button's tag.
                return new ButtonItemBinding3(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_search_keyword_category_button is invalid. Received: "));
            }
            case 194: {
              if ("layout/view_search_result_no_item_cell_item_0".equals(tag)) {
                // the no-item row the result list inflates through EmptyBinding4, whose one binding is BannerBinding
                Object viewsWithIds = BannerBinding.VIEW_IDS;
                // Collects two slots and builds BannerBinding with 0, exactly as id 161 does.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, BannerBinding.VIEW_IDS);
                TextView view1 = (TextView) bindings[1];
                BannerBinding binding = new BannerBinding(component, view, 0);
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
                // Id 195 returns SupershipItemBinding for the product cell's tag.
                return new SupershipItemBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_search_result_product_cell_item is invalid. Received: "));
            }
            case 196: {
              if ("layout/view_search_result_special_cell_item_0".equals(tag)) {
                // Id 196 returns NewsItemBinding for the special cell's tag.
                return new NewsItemBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_search_result_special_cell_item is invalid. Received: "));
            }
            case 197: {
              if ("layout/view_search_result_system_cell_item_0".equals(tag)) {
                Object viewsWithIds = ListViewTextBinding.sViewsWithIds;
                // Collects three slots. ListViewTextBinding takes the TextView at 1 and the
                // ListView at 2.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, ListViewTextBinding.sViewsWithIds);
                TextView view1 = (TextView) bindings[1];
                ListView view2 = (ListView) bindings[2];
                ListViewTextBinding binding = new ListViewTextBinding(component, view, view1, view2);
                binding.mDirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                binding.titleView.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_search_result_system_cell_item is invalid. Received: "));
            }
            case 198: {
              if ("layout/view_search_result_system_divider_cell_0".equals(tag)) {
                Object viewsWithIds = EmptyItemBinding.sViewsWithIds;
                // Collects two slots, and EmptyViewBinding gets 0.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, EmptyItemBinding.sViewsWithIds);
                View view1 = (View) bindings[1];
                EmptyViewBinding binding = new EmptyViewBinding(component, view, 0);
                binding.mDirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_search_result_system_divider_cell is invalid. Received: "));
            }
            case 199: {
              if ("layout/view_search_result_system_list_item_0".equals(tag)) {
                Object viewsWithIds = PlainItemBindingImpl.sViewsWithIds;
                // Collects four slots, but PlainItemBindingImpl gets 0 rather than the two
                // ImageViews or the TextView.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, PlainItemBindingImpl.sViewsWithIds);
                ImageView view1 = (ImageView) bindings[1];
                ImageView view2 = (ImageView) bindings[2];
                TextView view3 = (TextView) bindings[3];
                PlainItemBindingImpl binding = new PlainItemBindingImpl(component, view, 0);
                binding.mDirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_search_result_system_list_item is invalid. Received: "));
            }
            case 200: {
              if ("layout/view_search_result_tag_cell_item_0".equals(tag)) {
                Object viewsWithIds = FlexLayoutBinding2.viewIds;
                // Collects two slots. FlexLayoutBinding2 gets the FlexboxLayout at 1.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, FlexLayoutBinding2.viewIds);
                FlexboxLayout layout = (FlexboxLayout) bindings[1];
                FlexLayoutBinding2 binding = new FlexLayoutBinding2(component, view, layout);
                binding.dirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_search_result_tag_cell_item is invalid. Received: "));
            }
          }
          // An id from 151 to 200 with no case, for example 168, leaves the inner switch here and
          // ends at the final return null.
          break;
        }
        // Group 4 covers ids 201 and above; for example 224 gives 223 / 50 = 4.
        case 4: {
          switch(localizedLayoutId) {
            case 201: {
              if ("layout/view_search_tag_0".equals(tag)) {
                // SearchConditionRefineItemBinding is named by its full package path and built
                // directly.
                return new app.databinding.SearchConditionRefineItemBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_search_tag is invalid. Received: "));
            }
            case 202: {
              if ("layout/view_shipping_calendar_toolbar_0".equals(tag)) {
                Object viewsWithIds = ThumbnailRowBindingImpl.sViewsWithIds;
                // Collects five slots. ThumbnailRowBindingImpl takes the ImageViews at 4, 2 and 3
                // and the root.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, ThumbnailRowBindingImpl.sViewsWithIds);
                ImageView view1 = (ImageView) bindings[4];
                ImageView view2 = (ImageView) bindings[2];
                ImageView view3 = (ImageView) bindings[3];
                ConstraintLayout layout = (ConstraintLayout) bindings[0];
                TextView view4 = (TextView) bindings[1];
                ThumbnailRowBindingImpl binding = new ThumbnailRowBindingImpl(component, view, view1, view2, view3, layout);
                binding.mDirtyFlags = -1L;
                layout.setTag(null);
                // Storing under R.id.dataBinding is what setRootTag does in the library, so this
                // binding can be found the same way as the others.
                view.setTag(R.id.dataBinding, binding);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_shipping_calendar_toolbar is invalid. Received: "));
            }
            case 203: {
              if ("layout/view_simple_dialog_custom_title_0".equals(tag)) {
                Object viewsWithIds = ViewSimpleDialogCustomTitleBinding.sViewsWithIds;
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, ViewSimpleDialogCustomTitleBinding.sViewsWithIds);
                TextView view1 = (TextView) bindings[1];
                // ViewSimpleDialogCustomTitleBinding receives the TextView at 1.
                ViewSimpleDialogCustomTitleBinding binding = new ViewSimpleDialogCustomTitleBinding(component, view, view1);
                binding.mDirtyFlags = -1L;
                ((FrameLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_simple_dialog_custom_title is invalid. Received: "));
            }
            // case 204: the final-return section's filing guide (TaxReturnBinding)
            case 204: {
              if ("layout/view_tax_return_guide_0".equals(tag)) {
                // TaxReturnBinding is named by its full package path.
                return new app.databinding.TaxReturnBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_tax_return_guide is invalid. Received: "));
            }
            // case 205: the menu of paper return, e-Tax return and certificate (ManageMenuBinding)
            case 205: {
              if ("layout/view_tax_return_issuing_certificates_on_telrelia_0".equals(tag)) {
                // ManageMenuBinding is named by its full package path.
                return new app.databinding.ManageMenuBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_tax_return_issuing_certificates_on_telrelia is invalid. Received: "));
            }
            // case 206: when the municipalities send their certificates (ClickableFrameBinding)
            case 206: {
              if ("layout/view_tax_return_receive_certificate_from_municipality_0".equals(tag)) {
                // ClickableFrameBinding is named by its full package path.
                return new app.databinding.ClickableFrameBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_tax_return_receive_certificate_from_municipality is invalid. Received: "));
            }
            // case 207: the certificates a return needs (TaxReturnBinding2)
            case 207: {
              if ("layout/view_tax_return_required_certificate_0".equals(tag)) {
                // TaxReturnBinding2 is named by its full package path.
                return new app.databinding.TaxReturnBinding2(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_tax_return_required_certificate is invalid. Received: "));
            }
            // case 209: the final-return section of the manage tab's 申告済み tab (TaxReturnManageBinding)
            case 209: {
              if ("layout/view_tax_return_top_0".equals(tag)) {
                // TaxReturnManageBinding is named by its full package path.
                return new app.databinding.TaxReturnManageBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_tax_return_top is invalid. Received: "));
            }
            /* case 204 (view_tax_return_guide) as first written (TaxReturnGuideBinding): the tree's binding for it is TaxReturnBinding, the case above
            case 204: {
              if ("layout/view_tax_return_guide_0".equals(tag)) {
                return new TaxReturnGuideBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_tax_return_guide is invalid. Received: "));
            }
            */
            /* case 205 (view_tax_return_issuing_certificates_on_telrelia) as first written (TaxReturnIssuingCertificatesBinding): the tree's binding for it is ManageMenuBinding, the case above
            case 205: {
              if ("layout/view_tax_return_issuing_certificates_on_telrelia_0".equals(tag)) {
                return new TaxReturnIssuingCertificatesBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_tax_return_issuing_certificates_on_telrelia is invalid. Received: "));
            }
            */
            /* case 206 (view_tax_return_receive_certificate_from_municipality) as first written (TaxReturnReceiveCertificateBinding): the tree's binding for it is ClickableFrameBinding, the case above
            case 206: {
              if ("layout/view_tax_return_receive_certificate_from_municipality_0".equals(tag)) {
                return new TaxReturnReceiveCertificateBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_tax_return_receive_certificate_from_municipality is invalid. Received: "));
            }
            */
            /* case 207 (view_tax_return_required_certificate) as first written (TaxReturnRequiredCertificateBinding): the tree's binding for it is TaxReturnBinding2, the case above
            case 207: {
              if ("layout/view_tax_return_required_certificate_0".equals(tag)) {
                return new TaxReturnRequiredCertificateBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_tax_return_required_certificate is invalid. Received: "));
            }
            */
            // case 208: the manage tab's final-return row (ManageItemBinding2, the status button of StatusFilterClickListener)
            case 208: {
              if ("layout/view_tax_return_status_0".equals(tag)) {
                // ManageItemBinding2 is named by its full package path.
                return new app.databinding.ManageItemBinding2(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_tax_return_status is invalid. Received: "));
              }
            // case 224: the search results' reload row, a button that loads the next page again
            case 224: {
              if ("layout/view_search_result_reload_cell_item_0".equals(tag)) {
                // The reload row builds ClickableLayoutBinding, the same class as id 129.
                return new ClickableLayoutBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_search_result_reload_cell_item is invalid. Received: "));
            }
            /* case 208 (view_tax_return_status) as first written (TaxReturnStatusBinding): the tree's binding for it is ManageItemBinding2, the case above
            case 208: {
              if ("layout/view_tax_return_status_0".equals(tag)) {
                return new TaxReturnStatusBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_tax_return_status is invalid. Received: "));
            }
            */
            /* case 209 (view_tax_return_top) as first written (TaxReturnTopBinding): the tree's binding for it is TaxReturnManageBinding, the case above
            case 209: {
              if ("layout/view_tax_return_top_0".equals(tag)) {
                return new TaxReturnTopBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_tax_return_top is invalid. Received: "));
            }
            */
          }
          // An id above 200 with no case, such as 210, leaves the inner switch here.
          break;
        }
      }
    }
    // Reached for layouts this mapper does not handle and for ids that have no case; null tells
    // the caller this mapper has no binding for the layout.
    return null;
  }

  /**
   * Multi-root overload. An empty array gives null, and a known layout requires a non-null tag on
   * the first view. No case follows the tag check, so every path that does not throw returns null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking the length first keeps views[0] from throwing ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
