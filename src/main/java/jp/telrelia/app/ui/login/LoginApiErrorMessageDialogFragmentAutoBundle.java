/*
 * Moves the optional title and ApiException of a LoginApiErrorMessageDialogFragment in and out of
 * a Bundle. pack saves whichever of the two is non-null, and bind restores each one only when its
 * key is present, so a missing key leaves the fragment's current value untouched.
 */
package jp.telrelia.app.ui.login;

import android.os.Bundle;

import androidx.annotation.NonNull;

import jp.telrelia.app.api.error.ApiException;

// Binds and packs the arguments of `LoginApiErrorMessageDialogFragment`.
public final class LoginApiErrorMessageDialogFragmentAutoBundle {
  @NonNull
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public final Bundle mBundle = new Bundle();
  }

  public static void pack(@NonNull LoginApiErrorMessageDialogFragment target,
      @NonNull Bundle state) {
    if (target.getTitle() != null) {
      state.putString("title", target.getTitle());
    }
    if (target.getApiException() != null) {
      state.putSerializable("apiException", target.getApiException());
    }
  }

  /**
   * Does nothing when the fragment has no arguments, so both values stay as they are.
   */
  public static void bind(@NonNull LoginApiErrorMessageDialogFragment target) {
    Bundle bundle = target.getArguments();
    if (bundle != null) {
      bind(target, bundle);
    }
  }

  public static void bind(@NonNull LoginApiErrorMessageDialogFragment target,
      @NonNull Bundle bundle) {
    if (bundle.containsKey("title")) {
      String title = bundle.getString("title");
      target.setTitle(title);
    }
    // The two keys are independent: a bundle holding only "title" still sets the title and skips
    // the exception.
    if (bundle.containsKey("apiException")) {
      ApiException apiException = (jp.telrelia.app.api.error.ApiException) bundle.getSerializable("apiException");
      target.setApiException(apiException);
    }
  }
}
