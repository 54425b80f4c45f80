/*
 * Carries two required strings, mailAddress and urlValidTime, between a
 * MailRegistrationSuccessActivity and its launch Intent or a Bundle; Builder puts both into a new
 * Bundle, bind reads them through the activity's setters, and pack reads them through its getters.
 */
package jp.telrelia.app.ui.registration;

import android.content.Intent;
import android.os.Bundle;

public final class MailRegistrationSuccessActivityAutoBundle {
  public static void bind(MailRegistrationSuccessActivity target, Intent intent_) {
    if (intent_.getExtras() != null) {
      bind(target, intent_.getExtras());
    }
  }

  public static void bind(MailRegistrationSuccessActivity target, Bundle bundle_) {
    if (!bundle_.containsKey("mailAddress")) {
      throw new IllegalStateException("mailAddress is required, but not found in the bundle.");
    }
    target.setMailAddress((java.lang.String) bundle_.getString("mailAddress"));
    // Each key is checked just before it is read, so a Bundle with mailAddress but no urlValidTime
    // has already set mailAddress on the activity when this throws.
    if (!bundle_.containsKey("urlValidTime")) {
      throw new IllegalStateException("urlValidTime is required, but not found in the bundle.");
    }
    target.setUrlValidTime((java.lang.String) bundle_.getString("urlValidTime"));
  }

  public static void pack(MailRegistrationSuccessActivity source, Bundle bundle_) {
    // pack rejects null values, so a Bundle it fills without throwing holds both keys with
    // non-null strings and passes bind's checks.
    if (source.getMailAddress() == null) {
      throw new IllegalStateException("mailAddress must not be null.");
    }
    bundle_.putString("mailAddress", source.getMailAddress());
    if (source.getUrlValidTime() == null) {
      throw new IllegalStateException("urlValidTime must not be null.");
    }
    bundle_.putString("urlValidTime", source.getUrlValidTime());
  }

  public static Builder builder(java.lang.String mailAddress, java.lang.String urlValidTime) {
    return new Builder(mailAddress, urlValidTime);
  }

  public static final class Builder {
    public final Bundle mBundle = new Bundle();

    public Builder(java.lang.String mailAddress, java.lang.String urlValidTime) {
      mBundle.putString("mailAddress", mailAddress);
      mBundle.putString("urlValidTime", urlValidTime);
    }
  }
}
