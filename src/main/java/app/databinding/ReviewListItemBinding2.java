/*
 * Binds a review list card to a ReviewOwnItem. executeBindings() takes the review content and
 * status from the item's product, passes the content to the included content binding and the whole
 * item to the included product binding, and switches between two clickable views depending on
 * whether a status exists. Both clickable views send the current detail to the presenter stored by
 * setSummary(). The two included bindings are contained in this one and are invalidated, checked
 * and executed together with it. Dirty bits: 1 and 2 for changes in the content and product
 * bindings, 4 for the detail, 8 for the presenter, 16 for a full rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import ui.binding.BindingAdapters;
import app.callback.ClickListener;
import app.common.ProductSummary;
import app.product.view.ReviewRow;
import app.product.view.ShopView;
import jp.telrelia.app.model.review.ReviewContentInterface;
import jp.telrelia.app.model.review.ReviewStatus;
import jp.telrelia.app.R;

public final class ReviewListItemBinding2 extends ProductPanelBinding implements ClickListener.ClickHandler {
   /**
    * Sized for six binding slots, including the two filled by included layouts.
    */
   public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
   public long mDirtyFlags = -1L;
   public final FrameLayout mboundView2;
   public final TextView mboundView3;
   public final ClickListener mboundView2androidViewViewOnClickListener;
   public final ClickListener mboundView3androidViewViewOnClickListener;

   static {
      String[] layouts = {"view_review_list_product_item", "view_review_list_content_item"};
      // Both layouts are included inside the view in slot 1; the product layout goes to slot 4 and
      // the content layout to slot 5.
      sIncludes.setIncludes(1, layouts, new int[]{4, 5}, new int[]{R.layout.view_review_list_product_item, R.layout.view_review_list_content_item});
   }

   public ReviewListItemBinding2(androidx.databinding.DataBindingComponent component, View root) {
      this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 6, sIncludes, null));
   }

   private ReviewListItemBinding2(androidx.databinding.DataBindingComponent component, View root, Object[] views) {
      // Slot 5 is passed as the content binding and slot 4 as the product binding, in the order
      // the base constructor takes them.
      super(component, root, (ReviewContentBinding)views[5], (ProductCardBinding)views[4]);
      androidx.databinding.ViewDataBinding panel = this.panelView;
      if(panel != null) {
         // Registers the included binding as contained in this one, so it is treated as part of
         // this binding.
         setContainedBinding(panel);
      }
      ((CardView)views[0]).setTag(null);
      ((LinearLayout)views[1]).setTag(null);
      this.mboundView2 = (FrameLayout)views[2];
      this.mboundView2.setTag(null);
      this.mboundView3 = (TextView)views[3];
      this.mboundView3.setTag(null);
      androidx.databinding.ViewDataBinding product = this.productView;
      if(product != null) {
         setContainedBinding(product);
      }
      this.setRootTag(root);
      // The ids 1 and 2 are the values _internalCallbackOnClick() switches on.
      this.mboundView2androidViewViewOnClickListener = new ClickListener(this, 1);
      this.mboundView3androidViewViewOnClickListener = new ClickListener(this, 2);
      // The full-rebind bit 16 also invalidates both included bindings, as invalidateAll() shows.
      this.invalidateAll();
   }

   @Override
   public final void setDetail(ReviewRow.ReviewOwnItem detail) {
      this.detail = detail;
      synchronized(this) {
         // Bit 4 is part of the 0x14 mask, so the next pass recomputes content, visibility and the
         // product item.
         this.mDirtyFlags |= 4L;
      }
      this.notifyPropertyChanged(60);
      this.requestRebind();
   }

   @Override
   public final void setSummary(ShopView summary) {
      // Throws ClassCastException unless the argument is also a ProductSummary, and onClick casts
      // it back to ShopView. The presenter is read only when a click arrives, so executeBindings() tests no bit
      // for it.
      this.presenter = (ProductSummary)summary;
      synchronized(this) {
         this.mDirtyFlags |= 8L;
      }
      this.notifyPropertyChanged(85);
      this.requestRebind();
   }

   @Override
   public final void _internalCallbackOnClick(int id) {
      // Both ids do the same thing: the current detail, which may be null, is passed to
      // navigateToDetail(). With no presenter set, the click is ignored.
      if(id != 1) {
         if(id == 2) {
            ReviewRow.ReviewOwnItem detail = this.detail;
            ProductSummary presenter = this.presenter;
            if(presenter != null) {
               ((ShopView)presenter).navigateToDetail(detail);
            }
         }
      } else {
         ReviewRow.ReviewOwnItem detail = this.detail;
         ProductSummary presenter = this.presenter;
         if(presenter != null) {
            ((ShopView)presenter).navigateToDetail(detail);
         }
      }
   }

   // Applies the pending review detail to the views and the included bindings.
   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      ReviewRow.ReviewOwnItem detail = this.detail;
      // 0x14 is the detail bit 4 plus the full-rebind bit 16.
      long detailFlags = 0x14L & dirtyFlags;
      ReviewContentInterface content = null;
      boolean contentMissing = false;
      boolean statusPresent;
      boolean statusMissing;
      if(detailFlags != 0L) {
         ReviewStatus reviewStatus;
         if(detail != null) {
            // Content and status are read only for a non-null detail; with a null detail, both
            // stay null.
            content = detail.getProduct().getReviewContent();
            reviewStatus = detail.getProduct().getReviewStatus();
         } else {
            reviewStatus = null;
         }
         // Example: content present and status null give contentMissing false, statusPresent false
         // and statusMissing true. With both present, statusPresent is true and statusMissing is
         // false, so the two views receive opposite setGone() flags.
         boolean noContent = content == null;
         statusPresent = reviewStatus != null;
         if(reviewStatus == null) {
            contentMissing = true;
         }
         statusMissing = contentMissing;
         contentMissing = noContent;
      } else {
         statusMissing = false;
         statusPresent = false;
      }
      if(detailFlags != 0L) {
         this.panelView.setReviewContent(content);
         BindingAdapters.setGone(this.panelView.h, contentMissing);
         BindingAdapters.setGone(this.mboundView2, statusPresent);
         BindingAdapters.setGone(this.mboundView3, statusMissing);
         // The detail is passed even when it is null.
         this.productView.setItem(detail);
      }
      // Listeners are attached only on the full rebind bit 16, which invalidateAll() sets.
      if((dirtyFlags & 0x10L) != 0L) {
         this.mboundView2.setOnClickListener(this.mboundView2androidViewViewOnClickListener);
         this.mboundView3.setOnClickListener(this.mboundView3androidViewViewOnClickListener);
      }
      // Both included bindings are executed on every pass, whatever this binding's bits are, so
      // their own pending changes are applied here.
      executeBindingsOn(this.productView);
      executeBindingsOn(this.panelView);
   }

   // Reports whether this binding or an included one has a pending rebind.
   @Override
   public final boolean hasPendingBindings() {
      // True if this binding or either included binding has pending work.
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }
      }
      if(this.productView.hasPendingBindings()) {
         return true;
      }
      if(this.panelView.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   // Marks everything dirty, including the included bindings, and schedules a rebind.
   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 16L;
      }
      this.productView.invalidateAll();
      this.panelView.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Slot 0 is treated as the content binding (bit 1) and slot 1 as the product binding (bit
      // 2), and only fieldId 0 counts. No mask in executeBindings() tests these bits, but they
      // make hasPendingBindings() true.
      boolean changed = false;
      if(localFieldId != 0) {
         if(localFieldId != 1) {
            return false;
         }
         ProductCardBinding productBinding = (ProductCardBinding)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.mDirtyFlags |= 2L;
               changed = true;
            }
         }
         return changed;
      }
      ReviewContentBinding contentBinding = (ReviewContentBinding)object;
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }
}
