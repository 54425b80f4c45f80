/*
 * Carries the single required onetimeId string between a PasswordConfirmationCodeFragment and a
 * Bundle: Builder fills a new Bundle under that key, bind copies it from the fragment's arguments
 * into its field, and pack writes the current value back out.
 */
package jp.telrelia.app.ui.password.reissue;

import android.os.Bundle;

public final class PasswordConfirmationCodeFragmentAutoBundle {
  public static void bind(PasswordConfirmationCodeFragment target) {
    Bundle extras = target.getArguments();
    if (extras != null) {
      bind(target, extras);
    }
  }

  public static void bind(PasswordConfirmationCodeFragment target, Bundle bundle_) {
    // Only a missing key throws; a key stored with a null value passes this check and leaves
    // onetimeId null.
    if (!bundle_.containsKey("onetimeId")) {
      throw new IllegalStateException("onetimeId is required, but not found in the bundle.");
    }
    target.onetimeId = (java.lang.String) bundle_.getString("onetimeId");
  }

  public static void pack(PasswordConfirmationCodeFragment source, Bundle bundle_) {
    source.getOnetimeId();
    bundle_.putString("onetimeId", source.getOnetimeId());
  }

  public static Builder builder(java.lang.String onetimeId) {
    return new Builder(onetimeId);
  }

  public static final class Builder {
    public final Bundle mBundle = new Bundle();

    public Builder(java.lang.String onetimeId) {
      mBundle.putString("onetimeId", onetimeId);
    }
  }
}
