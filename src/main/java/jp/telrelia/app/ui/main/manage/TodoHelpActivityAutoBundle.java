package jp.telrelia.app.ui.main.manage;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import jp.telrelia.app.model.analyics.OpenScreenType;

// Binds and packs the extras of `TodoHelpActivity`.
public final class TodoHelpActivityAutoBundle {
  @NonNull
  public static Builder builder(int helpTitleRes, int helpUrlRes,
      boolean openLinkWithWebViewActivity) {
    return new Builder(helpTitleRes, helpUrlRes, openLinkWithWebViewActivity);
  }

  public static final class Builder {
    public final Bundle mBundle = new Bundle();

    /**
     * Only the three required values go in here; openScreenType is left out, so an activity
     * started from this bundle keeps whatever screen type it already holds.
     */
    public Builder(int helpTitleRes, int helpUrlRes,
        boolean openLinkWithWebViewActivity) {
      mBundle.putInt("helpTitleRes", helpTitleRes);
      mBundle.putInt("helpUrlRes", helpUrlRes);
      mBundle.putBoolean("openLinkWithWebViewActivity", openLinkWithWebViewActivity);
    }
  }

  public static void pack(@NonNull TodoHelpActivity target, @NonNull Bundle state) {
    state.putInt("helpTitleRes", target.getHelpTitleRes());
    state.putInt("helpUrlRes", target.getHelpUrlRes());
    state.putBoolean("openLinkWithWebViewActivity", target.isOpenLinkWithWebViewActivity());
    if (target.getOpenScreenType() != null) {
      state.putSerializable("openScreenType", target.getOpenScreenType());
    }
  }

  /**
   * When the intent has no extras nothing is checked, so the required-key exceptions only arise
   * once a bundle is actually present.
   */
  public static void bind(@NonNull TodoHelpActivity target, @NonNull Intent intent) {
    if (intent.getExtras() != null) {
      bind(target, intent.getExtras());
    }
  }

  /**
   * Keys are checked and assigned in order; if "helpUrlRes" is missing, setHelpTitleRes has
   * already run when the exception is thrown, leaving the activity partly bound.
   */
  public static void bind(@NonNull TodoHelpActivity target, @NonNull Bundle state) {
    if (!state.containsKey("helpTitleRes")) {
      throw new IllegalStateException("helpTitleRes is required, but not found in the bundle.");
    }
    // The presence check above keeps getInt's default of 0 from being taken as a real resource id.
    int helpTitleRes = (state.getInt("helpTitleRes"));
    target.setHelpTitleRes(helpTitleRes);
    if (!state.containsKey("helpUrlRes")) {
      throw new IllegalStateException("helpUrlRes is required, but not found in the bundle.");
    }
    int helpUrlRes = (state.getInt("helpUrlRes"));
    target.setHelpUrlRes(helpUrlRes);
    if (!state.containsKey("openLinkWithWebViewActivity")) {
      throw new IllegalStateException("openLinkWithWebViewActivity is required, but not found in the bundle.");
    }
    boolean openLinkWithWebViewActivity = state.getBoolean("openLinkWithWebViewActivity");
    target.setOpenLinkWithWebViewActivity(openLinkWithWebViewActivity);
    if (state.containsKey("openScreenType")) {
      OpenScreenType openScreenType = (OpenScreenType) state.getSerializable("openScreenType");
      target.setOpenScreenType(openScreenType);
    }
  }
}
