/*
 * Binds a confirmation dialog to a ScreenViewModel. executeBindings() reads six LiveData values
 * from the state, formats the title, OK text, message and two button labels from string resources,
 * and enables each extra button only while its loading flag is not true. Each LiveData is
 * registered in its own local slot (0 to 5), so a change arrives in onFieldChange(), which sets
 * only that LiveData's dirty bit and triggers a rebind that refreshes just the affected views.
 * Clicks on the two extra buttons return through _internalCallbackOnClick() and go to the
 * DonationHistoryFragment passed to setDialog().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import app.callback.ClickListener;
import app.donation.DonationHistoryFragment;
import app.donation.ScreenViewModel;
import app.mapper.BooleanState;

public final class ConfirmDialogBinding extends DialogBaseBinding implements ClickListener.ClickHandler {
   /**
    * Maps three view ids to slots 6, 7 and 8 so that mapBindings() collects those views even
    * though no expression binds them.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Bits: 1 badge count, 2 user, 4 isLoadingStateLive, 8 count, 16 items, 32 isLoadingLive, 64
    * dialog, 128 state, 256 full rebind. Bits 0x200/0x400 and 0x800/0x1000 exist only inside
    * executeBindings(), where they mark an absent or present badge count and count. The -1 start
    * is replaced by 256 when the constructor calls invalidateAll().
    */
   public long mDirtyFlags = -1L;
   public final Button mboundView1;
   public final ClickListener mboundView1androidViewViewOnClickListener;
   public final Button mboundView2;
   public final ClickListener mboundView2androidViewViewOnClickListener;

   static {
      sViewsWithIds.put(2131296956, 6);
      sViewsWithIds.put(2131297215, 7);
      sViewsWithIds.put(2131296662, 8);
   }

   public ConfirmDialogBinding(androidx.databinding.DataBindingComponent component, View root) {
      // mapBindings() fills nine slots from the layout's binding tags and the id map before any
      // field is assigned.
      this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 9, null, sViewsWithIds));
   }

   private ConfirmDialogBinding(androidx.databinding.DataBindingComponent component, View root, Object[] views) {
      // Slots 3, 1 and 2 become the base's okButton, titleView and messageView.
      super(root, (Button)views[3], (TextView)views[1], (TextView)views[2], component);
      FragmentContainerView container = (FragmentContainerView)views[8];
      ConstraintLayout contentLayout = (ConstraintLayout)views[6];
      LinearLayout buttonLayout = (LinearLayout)views[7];
      // The views have been found by now, so their binding tags are cleared.
      this.titleView.setTag(null);
      this.messageView.setTag(null);
      ((ConstraintLayout)views[0]).setTag(null);
      this.mboundView1 = (Button)views[4];
      this.mboundView1.setTag(null);
      this.mboundView2 = (Button)views[5];
      this.mboundView2.setTag(null);
      this.okButton.setTag(null);
      // Tags the root with this binding so DataBindingUtil.getBinding(root) can find it.
      this.setRootTag(root);
      // The ids 2 and 1 are the values _internalCallbackOnClick() switches on.
      this.mboundView2androidViewViewOnClickListener = new ClickListener(this, 2);
      this.mboundView1androidViewViewOnClickListener = new ClickListener(this, 1);
      // Leaves only the full-rebind bit set, so the first executeBindings() fills every view and
      // attaches both click listeners.
      this.invalidateAll();
   }

   /**
    * Like the five handlers that follow, this counts only fieldId 0 as a value change and sets
    * this LiveData's own bit; any other fieldId returns false and leaves the flags unchanged.
    */
   private boolean onChangeStateBadgeCountLive(androidx.lifecycle.LiveData badgeCountLive, int fieldId) {
      boolean changed = false;
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }

   private boolean onChangeStateCountLive(androidx.lifecycle.LiveData countLive, int fieldId) {
      boolean changed = false;
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 8L;
            changed = true;
         }
      }
      return changed;
   }

   private boolean onChangeStateIsLoadingLive(androidx.lifecycle.LiveData isLoadingLive, int fieldId) {
      boolean changed = false;
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 32L;
            changed = true;
         }
      }
      return changed;
   }

   private boolean onChangeStateIsLoadingStateLive(androidx.lifecycle.LiveData isLoadingStateLive, int fieldId) {
      boolean changed = false;
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
            changed = true;
         }
      }
      return changed;
   }

   private boolean onChangeStateItems(androidx.lifecycle.LiveData items, int fieldId) {
      boolean changed = false;
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 16L;
            changed = true;
         }
      }
      return changed;
   }

   private boolean onChangeStateUser(androidx.lifecycle.LiveData user, int fieldId) {
      boolean changed = false;
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
            changed = true;
         }
      }
      return changed;
   }

   // Applies the observed state values to the texts, buttons and click listeners.
   @Override
   public final void executeBindings() {
      // The flags are copied and cleared under the lock, so a change that arrives during this pass
      // sets new bits for the next pass instead of being lost.
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      ScreenViewModel state = this.state;
      Integer badgeCount;
      String okText;
      boolean mboundView2Enabled;
      Integer count;
      int hasCount;
      String message;
      boolean mboundView1Enabled;
      String title;
      int hasBadgeCount;
      // 0x1bf covers the six LiveData bits, state (0x80) and full rebind (0x100), but not the
      // dialog bit 0x40, so setDialog() alone skips this whole block.
      if((0x1bfL & dirtyFlags) != 0L) {
         // 0x181 is the badge LiveData bit plus state and full rebind. Each LiveData block below
         // uses the same 0x180 base plus its own bit.
         long badgeCountFlags = dirtyFlags & 0x181L;
         if(badgeCountFlags != 0L) {
            androidx.lifecycle.MutableLiveData badgeCountLive;
            if(state != null) {
               badgeCountLive = state.badgeCountLive;
            } else {
               badgeCountLive = null;
            }
            // Observes this LiveData in slot 0 and replaces any earlier registration in that slot.
            // A null argument drops the registration.
            this.updateLiveDataRegistration(0, badgeCountLive);
            if(badgeCountLive != null) {
               badgeCount = (Integer)badgeCountLive.getValue();
            } else {
               badgeCount = null;
            }
            if(badgeCount != null) {
               hasBadgeCount = 1;
            } else {
               hasBadgeCount = 0;
            }
            if(badgeCountFlags != 0L) {
               // Sets a scratch bit that decides the text used later. For example, a value of 3
               // sets 0x400, and 3 is formatted into the label; a null value sets 0x200, and the
               // fallback string is used instead.
               if(hasBadgeCount != 0) {
                  dirtyFlags |= 0x400L;
               } else {
                  dirtyFlags |= 0x200L;
               }
            }
         } else {
            hasBadgeCount = 0;
            badgeCount = null;
         }
         if((dirtyFlags & 0x182L) != 0L) {
            BooleanState user;
            if(state != null) {
               user = state.user;
            } else {
               user = null;
            }
            this.updateLiveDataRegistration(1, user);
            String userValue;
            if(user != null) {
               userValue = (String)user.getValue();
            } else {
               userValue = null;
            }
            // The title and the OK text format the same user value. When the state or its LiveData
            // is null, null is passed as the format argument.
            title = this.titleView.getResources().getString(2131820786, userValue);
            okText = this.okButton.getResources().getString(2131820845, userValue);
         } else {
            okText = null;
            title = null;
         }
         if((dirtyFlags & 0x184L) != 0L) {
            androidx.lifecycle.MutableLiveData isLoadingStateLive;
            if(state != null) {
               isLoadingStateLive = state.isLoadingStateLive;
            } else {
               isLoadingStateLive = null;
            }
            this.updateLiveDataRegistration(2, isLoadingStateLive);
            // safeUnbox() turns a null value into false, so the button stays enabled until the
            // loading value is true.
            mboundView2Enabled = !androidx.databinding.ViewDataBinding.safeUnbox(isLoadingStateLive != null ? (Boolean)isLoadingStateLive.getValue() : null);
         } else {
            mboundView2Enabled = false;
         }
         long countFlags = dirtyFlags & 0x188L;
         if(countFlags != 0L) {
            androidx.lifecycle.MutableLiveData countLive;
            if(state != null) {
               countLive = state.countLive;
            } else {
               countLive = null;
            }
            this.updateLiveDataRegistration(3, countLive);
            if(countLive != null) {
               count = (Integer)countLive.getValue();
            } else {
               count = null;
            }
            if(count != null) {
               hasCount = 1;
            } else {
               hasCount = 0;
            }
            if(countFlags != 0L) {
               // For example, a count of 5 sets 0x1000, and the count text below is formatted with
               // 5; a null count sets 0x800.
               dirtyFlags |= hasCount != 0 ? 4096L : 2048L;
            }
         } else {
            count = null;
            hasCount = 0;
         }
         if((dirtyFlags & 0x190L) != 0L) {
            BooleanState items;
            if(state != null) {
               items = state.items;
            } else {
               items = null;
            }
            this.updateLiveDataRegistration(4, items);
            if(items != null) {
               message = (String)items.getValue();
            } else {
               message = null;
            }
         } else {
            message = null;
         }
         if((dirtyFlags & 0x1a0L) != 0L) {
            androidx.lifecycle.MutableLiveData isLoadingLive;
            if(state != null) {
               isLoadingLive = state.isLoadingLive;
            } else {
               isLoadingLive = null;
            }
            this.updateLiveDataRegistration(5, isLoadingLive);
            mboundView1Enabled = !androidx.databinding.ViewDataBinding.safeUnbox(isLoadingLive != null ? (Boolean)isLoadingLive.getValue() : null);
         } else {
            mboundView1Enabled = false;
         }
      } else {
         title = null;
         okText = null;
         hasBadgeCount = 0;
         mboundView1Enabled = false;
         badgeCount = null;
         mboundView2Enabled = false;
         message = null;
         count = null;
         hasCount = 0;
      }
      // A formatted text is built only when the matching present bit is set. Otherwise the value
      // stays null here and is replaced by a fallback below.
      String countText = (0x1000L & dirtyFlags) != 0L ? this.mboundView1.getResources().getString(2131820839, count) : null;
      String badgeCountText = (dirtyFlags & 0x400L) != 0L ? this.mboundView2.getResources().getString(2131820831, badgeCount) : null;
      // This is recomputed after the scratch bits were added, but those bits lie outside the 0x181
      // mask, so the value is the same as inside the block.
      long badgeCountFlags = dirtyFlags & 0x181L;
      if(badgeCountFlags != 0L) {
         // A missing badge count shows a fixed string that takes no arguments.
         if(hasBadgeCount == 0) {
            badgeCountText = this.mboundView2.getResources().getString(2131820825);
         }
      } else {
         // Null here never reaches the view, because the setText below tests the same mask.
         badgeCountText = null;
      }
      long countFlags = 0x188L & dirtyFlags;
      if(countFlags != 0L) {
         if(hasCount == 0) {
            countText = this.mboundView1.getResources().getString(2131820833);
         }
      } else {
         countText = null;
      }
      // The title and OK button are rewritten only on a user, state or full-rebind change.
      if((dirtyFlags & 0x182L) != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.okButton, okText);
      }
      if((0x190L & dirtyFlags) != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, message);
      }
      if((0x1a0L & dirtyFlags) != 0L) {
         this.mboundView1.setEnabled(mboundView1Enabled);
      }
      // Click listeners are attached only on the full rebind bit 256, which invalidateAll() sets.
      if((0x100L & dirtyFlags) != 0L) {
         this.mboundView1.setOnClickListener(this.mboundView1androidViewViewOnClickListener);
         this.mboundView2.setOnClickListener(this.mboundView2androidViewViewOnClickListener);
      }
      if(countFlags != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, countText);
      }
      // The second extra button follows isLoadingStateLive, while the first follows isLoadingLive.
      if((dirtyFlags & 0x184L) != 0L) {
         this.mboundView2.setEnabled(mboundView2Enabled);
      }
      if(badgeCountFlags != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, badgeCountText);
      }
   }

   // Reports whether a rebind is pending.
   @Override
   public final boolean hasPendingBindings() {
      // Only this binding's own flags are checked, because it has no included bindings.
      synchronized(this) {
         if(this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   // Marks everything dirty and schedules a rebind.
   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 256L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // The slot numbers match the updateLiveDataRegistration() indices in executeBindings().
      switch(localFieldId) {
      case 0:
         return this.onChangeStateBadgeCountLive((androidx.lifecycle.LiveData)object, fieldId);
      case 1:
         return this.onChangeStateUser((androidx.lifecycle.LiveData)object, fieldId);
      case 2:
         return this.onChangeStateIsLoadingStateLive((androidx.lifecycle.LiveData)object, fieldId);
      case 3:
         return this.onChangeStateCountLive((androidx.lifecycle.LiveData)object, fieldId);
      case 4:
         return this.onChangeStateItems((androidx.lifecycle.LiveData)object, fieldId);
      case 5:
         return this.onChangeStateIsLoadingLive((androidx.lifecycle.LiveData)object, fieldId);
      default:
         return false;
      }
   }

   @Override
   public final void _internalCallbackOnClick(int id) {
      // Id 1 opens the history and id 2 calls updateChildVisibility(false, true). A click that
      // arrives before setDialog(), or with a null dialog, does nothing.
      if(id != 1) {
         if(id == 2) {
            DonationHistoryFragment dialog = this.dialog;
            if(dialog != null) {
               dialog.updateChildVisibility(false, true);
            }
         }
      } else {
         DonationHistoryFragment dialog = this.dialog;
         if(dialog != null) {
            dialog.showHistory();
         }
      }
   }

   @Override
   public final void setDialog(DonationHistoryFragment dialog) {
      this.dialog = dialog;
      synchronized(this) {
         // 0x40 is in none of the masks in executeBindings(), because the dialog is read only when a click
         // arrives.
         this.mDirtyFlags |= 0x40L;
      }
      // Notifies listeners of this property and then schedules a rebind. Because 0x40 is in no
      // mask, that rebind updates no views.
      this.notifyPropertyChanged(75);
      this.requestRebind();
   }

   @Override
   public final void setState(ScreenViewModel state) {
      // 0x80 is in every LiveData mask, so a new state re-reads and re-registers all six values.
      // With a null state, every registration is dropped, both buttons are enabled and the badge
      // and count labels fall back to their fixed strings.
      this.state = state;
      synchronized(this) {
         this.mDirtyFlags |= 0x80L;
      }
      this.notifyPropertyChanged(105);
      this.requestRebind();
   }
}
