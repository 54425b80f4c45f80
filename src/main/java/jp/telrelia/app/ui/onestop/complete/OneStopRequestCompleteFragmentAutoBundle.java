/*
 * Passes the required SaveOneStopRequestResultInterface of a OneStopRequestCompleteFragment
 * through a Bundle. The builder puts it into the arguments, and pack copies the fragment's
 * requestResult field into saved state. bind assigns it back to that field, either from the
 * arguments or from a given bundle.
 */
package jp.telrelia.app.ui.onestop.complete;

import android.os.Bundle;

import androidx.annotation.NonNull;

import jp.telrelia.app.model.onestop.SaveOneStopRequestResultInterface;

// Binds and packs the arguments of `OneStopRequestCompleteFragment`.
public final class OneStopRequestCompleteFragmentAutoBundle {
  @NonNull
  public static Builder builder(@NonNull SaveOneStopRequestResultInterface requestResult) {
    return new Builder(requestResult);
  }

  public static final class Builder {
    public final Bundle mBundle = new Bundle();

    public Builder(@NonNull SaveOneStopRequestResultInterface requestResult) {
      mBundle.putSerializable("requestResult", requestResult);
    }
  }

  public static void pack(@NonNull OneStopRequestCompleteFragment target, @NonNull Bundle state) {
    SaveOneStopRequestResultInterface requestResult = target.requestResult;
    state.putSerializable("requestResult", requestResult);
  }

  public static void bind(@NonNull OneStopRequestCompleteFragment target) {
    Bundle bundle = target.getArguments();
    if (bundle != null) {
      bind(target, bundle);
    }
  }

  /**
   * A missing "requestResult" key throws IllegalStateException, while a key that holds null passes
   * the check and sets the field to null.
   */
  public static void bind(@NonNull OneStopRequestCompleteFragment target, @NonNull Bundle bundle) {
    if (!bundle.containsKey("requestResult")) {
      throw new IllegalStateException("requestResult is required, but not found in the bundle.");
    }
    SaveOneStopRequestResultInterface requestResult = (SaveOneStopRequestResultInterface) bundle.getSerializable("requestResult");
    target.requestResult = requestResult;
  }
}
