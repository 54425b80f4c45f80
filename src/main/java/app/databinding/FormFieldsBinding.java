/*
 * Concrete form binding that turns three bindable values into view updates through a four-bit
 * dirty mask: setFormState sets 0x1, setFormData 0x2, setInputText 0x4 and invalidateAll 0x8. Each
 * setter stores its value, sets its bit under the lock, notifies the property and requests a
 * rebind. executeBindings then takes and clears the mask under the lock and updates only the view
 * groups whose mask matches. For example, after setFormData alone the mask is 2, which matches 10
 * but not 9 or 12, so only the progress bar and counter label change.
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
import app.ui.form.FormData;
import app.ui.passwordchange.PasswordChangeFragment;

public final class FormFieldsBinding extends FormBinding {
  /**
   * Filled once when the class loads with ten pairs whose indices run from 7 to 16.
   */
  public static final SparseIntArray idToIndex = new SparseIntArray();
  
  static {
    idToIndex.put(2131296685, 7);
    idToIndex.put(2131296971, 8);
    idToIndex.put(2131296966, 9);
    idToIndex.put(2131297069, 10);
    idToIndex.put(2131296972, 11);
    idToIndex.put(2131296968, 12);
    idToIndex.put(2131296981, 13);
    idToIndex.put(2131296974, 14);
    idToIndex.put(2131296470, 15);
    idToIndex.put(2131296415, 16);
  }
  
  /**
   * Starts at 0, so hasPendingBindings() stays false until a setter or invalidateAll() sets a bit.
   */
  public long mDirtyFlags;
  
  public FormFieldsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Button submitButton, EditText nameField, TextView titleLabel, TextView subtitleLabel, TextView hintLabel, EditText memoField, ProgressBar progressBar, TextView counterLabel, TextView errorLabel) {
    super(bindingComponent, root, submitButton, nameField, titleLabel, subtitleLabel, hintLabel, memoField, progressBar, counterLabel, errorLabel);
  }
  
  @Override
  public final void executeBindings() {
    long dirtyFlags;
    PasswordChangeFragment.ConfirmErrorMessages localFormstate = null;
    FormData formdata = null;
    Integer boxedColor = null;
    String str_counter = null;
    Drawable drawable_progress = null;
    String str_title = null;
    String str_subtitle = null;
    String str_hint = null;
    boolean bool_iserror;
    boolean bool_iswarning;
    boolean bool_empty;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    } 
    // Fields are read after the flags are cleared. A setter that runs between the two has its
    // value used in this pass and its bit left set, which repeats it on the next pass.
    localFormstate = formState;
    formdata = formData;
    String localInputText = inputText;

    // 9 is 0x1 from setFormState plus 0x8 from invalidateAll(). A null formState leaves all three strings
    // null, which hides all three labels.
    if ((dirtyFlags & 9L) != 0L) {
      if (localFormstate != null) {
        str_title = localFormstate.getPassword02();
        str_subtitle = localFormstate.getIllegalTransition();
        str_hint = localFormstate.getPassword();
      } 
      // Each flag is true exactly when its string is null and is handed to setGone for the
      // matching label; outside this branch all three stay false and the labels are left alone.
      bool_iserror = str_title == null;
      bool_iswarning = str_subtitle == null;
      bool_empty = str_hint == null;
    } else {
      str_title = null;
      str_subtitle = null;
      str_hint = null;
      bool_iserror = false;
      bool_iswarning = false;
      bool_empty = false;
    }

    int i_color = 0;
    int i_progress = 0;
    // 10 is 0x2 from setFormData plus 0x8. A null formData gives progress 0, a null drawable and
    // safeUnbox(null) as the color.
    if ((dirtyFlags & 10L) != 0L) {
      if (formdata != null) {
        str_counter = formdata.text;
        drawable_progress = formdata.progressDrawable;
        boxedColor = formdata.color;
        i_progress = formdata.progress;
      }
      // safeUnbox turns a null color into 0.
      i_color = safeUnbox(boxedColor);
    }
    // inputText is only checked when 0x4 or 0x8 is set; otherwise the flag stays false and the
    // error label is not touched.
    boolean bool_iserror_2 = (dirtyFlags & 12L) != 0L ? localInputText == null : false;
    if ((dirtyFlags & 9L) != 0L) {
      // The labels do not follow their string names: subtitleLabel shows getPassword(), hintLabel
      // getIllegalTransition() and titleLabel getPassword02().
      BindingAdapters.setGone(this.subtitleLabel, bool_empty);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleLabel, str_hint);
      BindingAdapters.setGone(this.hintLabel, bool_iswarning);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintLabel, str_subtitle);
      BindingAdapters.setGone(this.titleLabel, bool_iserror);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, str_title);
    }

    if ((dirtyFlags & 10L) != 0L) {
      this.progressBar.setProgress(i_progress);
      this.progressBar.setProgressDrawable(drawable_progress);
      this.counterLabel.setTextColor(i_color);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.counterLabel, str_counter);
    }
    if ((dirtyFlags & 12L) != 0L) {
      BindingAdapters.setGone(this.errorLabel, bool_iserror_2);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorLabel, localInputText);
    }
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigning 8 replaces any setter bits; 8 alone already matches masks 9, 10 and 12, so the
      // next pass rewrites every view group.
      mDirtyFlags = 8L;
    } 
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int localFieldId, Object sender, int propertyId) {
    // Returns false for every id; FormBinding's constructor passed 0 observable fields.
    return false;
  }
  
  @Override
  public final void setFormState(PasswordChangeFragment.ConfirmErrorMessages formState) {
    this.formState = formState;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(20);
    requestRebind();
  }
  
  @Override
  public final void setFormData(FormData formData) {
    this.formData = formData;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(71);
    requestRebind();
  }
  
  @Override
  public final void setInputText(String inputText) {
    this.inputText = inputText;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    } 
    notifyPropertyChanged(74);
    requestRebind();
  }
}
