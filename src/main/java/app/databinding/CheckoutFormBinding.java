/*
 * Declares the views of the password confirmation code layout and the two variables a subclass
 * binds to them: an error-message form and a PaymentState. inflate() builds that layout through
 * DataBindingUtil, which returns the binding registered for it. The getters return whatever the
 * subclass setters last stored.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.passwordreset.PasswordResetFragment;
import payment.PaymentState;

public abstract class CheckoutFormBinding
  extends androidx.databinding.ViewDataBinding
{
  public static final int maxLength = 0;
  public final Button submitButton;
  public final EditText inputField;
  public final EditText passwordField;
  public final EditText confirmField;
  public final ProgressBar progressBar;
  public final TextView titleView;
  public final TextView subtitleView;
  public final TextView errorView;
  public final TextView footerView;
  public PasswordResetFragment.ConfirmationCodeErrorMessages mForm;
  public PaymentState mPaymentState;
  
  /**
   * Parameter order differs from field order. The first EditText is inputField, the three
   * TextViews after it are title, subtitle and error, and then come the password and confirm
   * EditTexts, the progress bar and the footer.
   */
  public CheckoutFormBinding(androidx.databinding.DataBindingComponent paramDataBindingComponent, View paramView, Button paramButton, EditText paramEditText1, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3, EditText paramEditText2, EditText paramEditText3, ProgressBar paramProgressBar, TextView paramTextView4)
  {
    // A count of 0 gives the base class no observed-field slots, so no variable here is observed
    // for changes.
    super(paramDataBindingComponent, paramView, 0);
    this.submitButton = paramButton;
    this.inputField = paramEditText1;
    this.titleView = paramTextView1;
    this.subtitleView = paramTextView2;
    this.errorView = paramTextView3;
    this.passwordField = paramEditText2;
    this.confirmField = paramEditText3;
    this.progressBar = paramProgressBar;
    this.footerView = paramTextView4;
  }
  
  public static CheckoutFormBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // The binding returned must be this class or a subclass of it, since the result is typed as
    // CheckoutFormBinding.
    return androidx.databinding.DataBindingUtil.inflate(inflater, jp.telrelia.app.R.layout.fragment_password_confirmation_code, root, attachToRoot);
  }

  /**
   * Both getters return null until the matching setter has run.
   */
  public PasswordResetFragment.ConfirmationCodeErrorMessages getForm() { return mForm; }

  public PaymentState getPaymentState() { return mPaymentState; }

  public abstract void setForm(PasswordResetFragment.ConfirmationCodeErrorMessages paramConfirmationCodeErrorMessages);
  
  public abstract void setPaymentState(PaymentState paramPaymentState);
}
