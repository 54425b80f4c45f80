/*
 * Binds the confirmation code form. The error-message form sets the text and hidden flag of the
 * title, subtitle and error views, and the PaymentState drives the progress bar and the footer
 * label. Each setter marks one bit and requests a rebind. executeBindings() takes and clears the
 * bits under the lock and writes only the groups whose mask is hit: mask 0x5 for the form group
 * and mask 0x6 for the payment group.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import ui.binding.BindingAdapters;
import app.passwordreset.PasswordResetFragment;
import payment.PaymentState;

public final class ProgressFormBinding
  extends CheckoutFormBinding
{
  /**
   * Maps fourteen view ids to slots 6 to 19.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  public long dirtyFlags;
  
  static
  {
    viewIdMap.put(2131296976, 6);
    viewIdMap.put(2131296977, 7);
    viewIdMap.put(2131296978, 8);
    viewIdMap.put(2131296468, 9);
    viewIdMap.put(2131297070, 10);
    viewIdMap.put(2131296466, 11);
    viewIdMap.put(2131296966, 12);
    viewIdMap.put(2131297069, 13);
    viewIdMap.put(2131296972, 14);
    viewIdMap.put(2131296968, 15);
    viewIdMap.put(2131296981, 16);
    viewIdMap.put(2131296974, 17);
    viewIdMap.put(2131296967, 18);
    viewIdMap.put(2131296416, 19);
  }
  
  /**
   * dirtyFlags starts at 0 and the constructor does not call invalidateAll(), so nothing is
   * pending until a setter or invalidateAll() runs.
   */
  public ProgressFormBinding(androidx.databinding.DataBindingComponent paramDataBindingComponent, View paramView, Button paramButton, EditText paramEditText1, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3, EditText paramEditText2, EditText paramEditText3, ProgressBar paramProgressBar, TextView paramTextView4)
  {
    super(paramDataBindingComponent, paramView, paramButton, paramEditText1, paramTextView1, paramTextView2, paramTextView3, paramEditText2, paramEditText3, paramProgressBar, paramTextView4);
  }
  
  @Override
  public final void executeBindings()
  {
    long l;
    synchronized (this)
    {
      l = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    PasswordResetFragment.ConfirmationCodeErrorMessages localForm = this.mForm;
    PaymentState localPaymentState = this.mPaymentState;
    // 0x1 = form, 0x2 = payment state, 0x4 = all
    long l1 = 0x5L & l;
    Integer labelColor = null;
    Drawable progressDrawable = null;
    int progress = 0;
    String subtitleMessage;
    String errorMessage;
    String titleMessage;
    boolean titleHidden;
    boolean subtitleHidden;
    boolean errorHidden;
    if (l1 != 0L)
    {
      if (localForm != null)
      {
        subtitleMessage = localForm.getPassword02();
        errorMessage = localForm.getPassword();
        titleMessage = localForm.getConfirmCodeError();
      }
      else
      {
        titleMessage = null;
        subtitleMessage = null;
        errorMessage = null;
      }
      // Each hidden flag is true exactly when its message is null. Example: a form with title text
      // and null for the other two messages gives titleHidden false and the other two true; a null
      // form hides all three.
      titleHidden = true;
      subtitleHidden = subtitleMessage == null;
      errorHidden = errorMessage == null;
      if (titleMessage != null) {
        titleHidden = false;
      }
    }
    else
    {
      // These fallbacks never reach a view, because the view writes below are gated by the same
      // mask.
      titleMessage = null;
      subtitleMessage = null;
      errorMessage = null;
      titleHidden = false;
      subtitleHidden = false;
      errorHidden = false;
    }
    long l2 = l & 0x6L;
    String label;
    int textColor;
    if (l2 != 0L)
    {
      if (localPaymentState != null)
      {
        // A PaymentState supplies the label, drawable, colour and progress together.
        label = localPaymentState.label;
        progressDrawable = localPaymentState.progressDrawable;
        labelColor = localPaymentState.labelColor;
        progress = localPaymentState.progress;
      }
      else
      {
        // With no PaymentState, progress stays 0 and labelColor stays null, which safeUnbox turns
        // into colour int 0 (fully transparent). The footer text is cleared as well.
        progressDrawable = null;
        label = null;
      }
      // labelColor, possibly null, goes through safeUnbox() to give the int passed to setTextColor.
      textColor = androidx.databinding.ViewDataBinding.safeUnbox(labelColor);
    }
    else
    {
      label = null;
      textColor = 0;
    }
    if (l1 != 0L)
    {
      // Each view gets its hidden flag first and then its text; the text is written even when
      // hidden.
      BindingAdapters.setActive(this.titleView, titleHidden);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleMessage);
      BindingAdapters.setActive(this.subtitleView, subtitleHidden);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitleMessage);
      BindingAdapters.setActive(this.errorView, errorHidden);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorView, errorMessage);
    }
    if (l2 != 0L)
    {
      // The whole payment group is written together, so any PaymentState change replaces progress,
      // drawable, label and colour.
      this.progressBar.setProgress(progress);
      this.progressBar.setProgressDrawable(progressDrawable);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerView, label);
      this.footerView.setTextColor(textColor);
    }
  }
  
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      // 0x4 is the full-rebind bit shared by both masks, so the first executeBindings() writes every view.
      this.dirtyFlags = 4L;
    }
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // There are no observed fields, so nothing is reported.
    return false;
  }
  
  @Override
  public final void setForm(PasswordResetFragment.ConfirmationCodeErrorMessages paramConfirmationCodeErrorMessages)
  {
    this.mForm = paramConfirmationCodeErrorMessages;
    synchronized (this)
    {
      // Bit 0x1 is only in mask 0x5, so a new form leaves the progress bar and footer untouched.
      this.dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(20);
    requestRebind();
  }
  
  @Override
  public final void setPaymentState(PaymentState paramPaymentState)
  {
    this.mPaymentState = paramPaymentState;
    synchronized (this)
    {
      // Bit 0x2 is only in mask 0x6, so a new PaymentState leaves the three message views
      // untouched.
      this.dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(71);
    requestRebind();
  }
}
