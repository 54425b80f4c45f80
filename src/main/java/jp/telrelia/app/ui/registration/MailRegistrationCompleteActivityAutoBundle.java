/*
 * Carries an int resultStatusCode and an optional RegistrationTransactionToken between a
 * MailRegistrationCompleteActivity and its launch Intent or a Bundle; Builder puts the code into a
 * new Bundle, bind reads the extras through the activity's setters, and pack writes through its
 * getters.
 */
package jp.telrelia.app.ui.registration;

import android.content.Intent;
import android.os.Bundle;

import jp.telrelia.app.model.registration.RegistrationTransactionToken;

public final class MailRegistrationCompleteActivityAutoBundle {
  public static void bind(MailRegistrationCompleteActivity target, Intent intent_) {
    // An Intent with no extras is skipped silently, so the required-key check below runs only when
    // some extras exist.
    if (intent_.getExtras() != null) {
      bind(target, intent_.getExtras());
    }
  }

  public static void bind(MailRegistrationCompleteActivity target, Bundle bundle_) {
    if (!bundle_.containsKey("resultStatusCode")) {
      throw new IllegalStateException("resultStatusCode is required, but not found in the bundle.");
    }
    target.setResultStatusCode((int) bundle_.getInt("resultStatusCode"));
    if (bundle_.containsKey("transactionToken")) {
      target.setTransactionToken((RegistrationTransactionToken) bundle_.getSerializable("transactionToken"));
    }
  }

  public static void pack(MailRegistrationCompleteActivity source, Bundle bundle_) {
    bundle_.putInt("resultStatusCode", source.getResultStatusCode());
    // The token is written only when non-null, matching bind, which treats its key as optional.
    if (source.getTransactionToken() != null) {
      bundle_.putSerializable("transactionToken", source.getTransactionToken());
    }
  }

  public static Builder builder(int resultStatusCode) {
    return new Builder(resultStatusCode);
  }

  public static final class Builder {
    public final Bundle mBundle = new Bundle();

    public Builder(int resultStatusCode) {
      mBundle.putInt("resultStatusCode", resultStatusCode);
    }
  }
}
