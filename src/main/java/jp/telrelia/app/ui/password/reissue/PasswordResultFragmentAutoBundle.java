/*
 * Carries a required ResultStatus and an optional message string between a PasswordResultFragment
 * and a Bundle; Builder sets only the status, bind reads the fragment's arguments into its fields,
 * and pack writes both values out.
 */
package jp.telrelia.app.ui.password.reissue;

import android.os.Bundle;

public final class PasswordResultFragmentAutoBundle {
  public static void bind(PasswordResultFragment target) {
    Bundle extras = target.getArguments();
    if (extras != null) {
      bind(target, extras);
    }
  }

  public static void bind(PasswordResultFragment target, Bundle bundle_) {
    if (!bundle_.containsKey("resultStatus")) {
      throw new IllegalStateException("resultStatus is required, but not found in the bundle.");
    }
    // The status travels as a Serializable, so it comes back through getSerializable and a cast to
    // ResultStatus.
    target.resultStatus = (PasswordResultFragment.ResultStatus) bundle_.getSerializable("resultStatus");
    // message is optional; when its key is absent the field keeps whatever value it already had.
    if (bundle_.containsKey("message")) {
      target.message = (java.lang.String) bundle_.getString("message");
    }
  }

  public static void pack(PasswordResultFragment source, Bundle bundle_) {
    source.getResultStatus();
    bundle_.putSerializable("resultStatus", source.getResultStatus());
    bundle_.putString("message", source.message);
  }

  public static Builder builder(PasswordResultFragment.ResultStatus resultStatus) {
    return new Builder(resultStatus);
  }

  public static final class Builder {
    public final Bundle mBundle = new Bundle();

    public Builder(PasswordResultFragment.ResultStatus resultStatus) {
      mBundle.putSerializable("resultStatus", resultStatus);
    }
  }
}
