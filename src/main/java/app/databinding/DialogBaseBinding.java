/*
 * Abstract base for a dialog binding. It exposes an OK button, a title view and a message view,
 * and holds the dialog fragment and screen state that subclasses set through setDialog() and
 * setState().
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.donation.DonationHistoryFragment;
import app.donation.ScreenViewModel;

public abstract class DialogBaseBinding extends androidx.databinding.ViewDataBinding {
   public static final int DEFAULT_FLAGS = 0;
   public DonationHistoryFragment dialog;
   public final Button okButton;
   public ScreenViewModel state;
   public final TextView titleView;
   public final TextView messageView;

   public DialogBaseBinding(View root, Button okButton, TextView titleView, TextView messageView, androidx.databinding.DataBindingComponent component) {
      // Reserves six local field slots; ConfirmDialogBinding registers one LiveData in each of
      // slots 0 to 5.
      super(component, root, 6);
      this.titleView = titleView;
      this.messageView = messageView;
      this.okButton = okButton;
   }

   public abstract void setDialog(DonationHistoryFragment dialog);

   public abstract void setState(ScreenViewModel state);
}
