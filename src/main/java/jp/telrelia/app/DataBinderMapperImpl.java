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

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;


import util.ErrorMessages;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import app.databinding.ActionTextBinding;
import app.databinding.BannerBinding;
import app.databinding.BaseEmptyBindingImpl;
import app.databinding.BaseFlagBindingImpl;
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
import app.databinding.FlexLayoutBinding2;
import app.databinding.FourTextBinding;
import app.databinding.FragmentBinding2;
import app.databinding.FragmentContainerItemBinding;
import app.databinding.FrameBindingImpl;
import app.databinding.IconBindingImpl;
import app.databinding.ImageCardBinding;
import app.databinding.ItemSpacerBinding;
import app.databinding.ListButtonBinding;
import app.databinding.LoadingListItemBinding;
import app.databinding.PlaceholderBinding2;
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
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_atokara_menu, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_donation_history_other_posting, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_review_posting, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shipping_calendar, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_terms_of_use, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tutorial, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_donation_history_telrelia_filtering_top, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onestop_error_bottom_sheet_dialog, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onestop_prepare, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onestop_request_confimation, 49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_password_confirm, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_password_result, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_review_before_submission, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_review_list_filtering_top, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_condition, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_calendar_monthly_divider_cell_item, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_calendar_monthly_no_delivery_cell_item, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_calendar_monthly_spacer_cell_item, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_calendar_search_by_month_cell_item, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_calendar_unlisted_no_order_cell_item, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_error_with_reload_button, 107);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_contribution_user_item, 126);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_loading_progress_bar_cell, 130);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_loading_progress_bar_cell_horizontal, 131);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_login_api_error_message_dialog, 132);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_manage_connection_error, 134);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_manage_one_stop_shop_count_warning_item, 137);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_manage_todo_margin, 139);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_one_stop_shop_order_status_footer_item, 149);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onestop_prepare_checklist, 159);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onestop_prepare_header, 161);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_past_mailing_confirm_mailing_address_cell, 170);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_review_list_no_review_item, 184);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_result_no_item_cell_item, 194);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_result_system_divider_cell, 198);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_result_system_list_item, 199);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_result_tag_cell_item, 200);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shipping_calendar_toolbar, 202);
    // The last entry is 209 and falls in group 4. A new entry with id 210 would also land in group
    // 4, since (210 - 1) / 50 = 4, and needs a case there.
  }

  /**
   * Builds bindings for local ids 1..50. Any other id gets null from the default branch. A tag
   * that does not match the layout's expected string throws IllegalArgumentException.
   */
  public static ViewDataBinding inflateLayouts1To50(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch (localizedLayoutId) {
      case 2:
        {
          if (!"layout/activity_atokara_menu_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for activity_atokara_menu is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = ProductListBinding.viewIdMap;
          // This layout has no includes, so null is passed in place of an includes object. Only
          // the views-with-ids object of the binding class is supplied.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, ProductListBinding.viewIdMap);
          ConstraintLayout layout = (ConstraintLayout) bindings[4];
          ImageView view1 = (ImageView) bindings[6];
          TextView view2 = (TextView) bindings[5];
          ImageButton button = (ImageButton) bindings[2];
          ImageView view3 = (ImageView) bindings[1];
          RecyclerView view4 = (RecyclerView) bindings[3];
          ProductListBinding binding = new ProductListBinding(component, view, layout, view2, button, view4);
          binding.dirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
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
          FragmentContainerItemBinding binding = new FragmentContainerItemBinding(component, view, view1);
          binding.dirtyFlags = -1L;
          view1.setTag(null);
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
          FragmentBinding2 binding = new FragmentBinding2(component, view, view1);
          binding.dirtyFlags = -1L;
          view1.setTag(null);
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
          ViewDataBinding toolbarBinding = zenneRoToolbar;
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
          FrameBindingImpl binding = new FrameBindingImpl(component, view, layout);
          binding.mDirtyFlags = -1L;
          layout.setTag(null);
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
          SimpleListBinding binding = new SimpleListBinding(component, view, view1);
          binding.dirtyFlags = -1L;
          view1.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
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
      case 47:
        {
          if (!"layout/fragment_onestop_prepare_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for fragment_onestop_prepare is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          RecyclerView view1 = (RecyclerView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
          RecyclerViewBinding binding = new RecyclerViewBinding(component, view, view1);
          binding.dirtyFlags = -1L;
          view1.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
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
      case 70:
        {
          if (!"layout/fragment_search_condition_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for fragment_search_condition is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = LoadingListItemBinding.viewIds;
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
          // The constructor call passes a literal 0 and none of the views read above. bindings[1]
          // is only cast to View.
          ItemSpacerBinding binding = new ItemSpacerBinding(component, view, 0);
          binding.mDirtyFlags = -1L;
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
      case 126:
        if (!"layout/view_home_contribution_user_item_0".equals(tag)) {
          String message = ErrorMessages.concat(tag, "The tag for view_home_contribution_user_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new SpinnerRowBinding(component, view);
      case 130:
        {
          if (!"layout/view_loading_progress_bar_cell_0".equals(tag)) {
            String message = ErrorMessages.concat(tag, "The tag for view_loading_progress_bar_cell is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 1, null, null);
          PlaceholderBinding2 binding = new PlaceholderBinding2(component, view, 0);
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
          StubBinding binding = new StubBinding(component, view, 0);
          binding.mDirtyFlags = -1L;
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
            case 159: {
              if ("layout/view_onestop_prepare_checklist_0".equals(tag)) {
                return new CheckBoxItemBinding(component, view);
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_onestop_prepare_checklist is invalid. Received: "));
            }
            case 161: {
              if ("layout/view_onestop_prepare_header_0".equals(tag)) {
                Object viewsWithIds = BannerBinding.VIEW_IDS;
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, BannerBinding.VIEW_IDS);
                TextView view1 = (TextView) bindings[1];
                // As in other single-field layouts, the constructor gets a literal 0. bindings[1]
                // is cast but not passed on.
                BannerBinding binding = new BannerBinding(component, view, 0);
                binding.dirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_onestop_prepare_header is invalid. Received: "));
            }
            case 170: {
              if ("layout/view_past_mailing_confirm_mailing_address_cell_0".equals(tag)) {
                Object viewsWithIds = FourTextBinding.sViewsWithIds;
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
            case 184: {
              if ("layout/view_review_list_no_review_item_0".equals(tag)) {
                Object viewsWithIds = EmptyListBinding.idToIndex;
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
            case 194: {
              if ("layout/view_search_result_no_item_cell_item_0".equals(tag)) {
                Object viewsWithIds = SimpleBinding.sViewsWithIds;
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, SimpleBinding.sViewsWithIds);
                TextView view1 = (TextView) bindings[1];
                SimpleBinding binding = new SimpleBinding(component, view, 0);
                binding.dirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_search_result_no_item_cell_item is invalid. Received: "));
            }
            case 198: {
              if ("layout/view_search_result_system_divider_cell_0".equals(tag)) {
                Object viewsWithIds = EmptyItemBinding.sViewsWithIds;
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, EmptyItemBinding.sViewsWithIds);
                View view1 = (View) bindings[1];
                EmptyItemBinding binding = new EmptyItemBinding(component, view, 0);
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
          // Ids 151..200 reach this break only when the lookup table holds an id with no case
          // above. Every id from 151 to 200 currently has a case, so the break leads to the final
          // return null only if the table and the cases drift apart.
          break;
        }
        case 4: {
          switch(localizedLayoutId) {
            case 202: {
              if ("layout/view_shipping_calendar_toolbar_0".equals(tag)) {
                Object viewsWithIds = ThumbnailRowBindingImpl.sViewsWithIds;
                // Slot 0 is again the root layout passed to the constructor, so clearing its tag
                // below covers slot 0.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, ThumbnailRowBindingImpl.sViewsWithIds);
                ImageView view1 = (ImageView) bindings[4];
                ImageView view2 = (ImageView) bindings[2];
                ImageView view3 = (ImageView) bindings[3];
                ConstraintLayout layout = (ConstraintLayout) bindings[0];
                TextView view4 = (TextView) bindings[1];
                ThumbnailRowBindingImpl binding = new ThumbnailRowBindingImpl(component, view, view1, view2, view3, layout);
                binding.mDirtyFlags = -1L;
                layout.setTag(null);
                // Uses the same keyed-tag step as cases 190 and 192 in place of E(view), with the
                // same key.
                view.setTag(R.id.dataBinding, binding);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for view_shipping_calendar_toolbar is invalid. Received: "));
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
