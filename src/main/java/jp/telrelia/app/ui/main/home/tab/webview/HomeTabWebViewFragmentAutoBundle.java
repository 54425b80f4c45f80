/*
 * Carries the required HomeTab.WebView of a HomeTabWebViewFragment through a Bundle. The builder
 * puts it into the arguments, pack saves it into state, and bind assigns it back to the fragment's
 * homeTab field, throwing when the key is absent.
 */
package jp.telrelia.app.ui.main.home.tab.webview;

import android.os.Bundle;

import androidx.annotation.NonNull;

import jp.telrelia.app.model.home.HomeTab;

// Binds and packs the arguments of `HomeTabWebViewFragment`.
public final class HomeTabWebViewFragmentAutoBundle {
  @NonNull
  public static Builder builder(@NonNull HomeTab.WebView homeTab) {
    return new Builder(homeTab);
  }

  public static final class Builder {
    public final Bundle mBundle = new Bundle();

    public Builder(@NonNull HomeTab.WebView homeTab) {
      mBundle.putSerializable("homeTab", homeTab);
    }
  }

  /**
   * A null tab is still stored under the key; because containsKey is then true, bind accepts it
   * and sets homeTab to null.
   */
  public static void pack(@NonNull HomeTabWebViewFragment target, @NonNull Bundle state) {
    target.getHomeTab();
    state.putSerializable("homeTab", target.getHomeTab());
  }

  public static void bind(@NonNull HomeTabWebViewFragment target) {
    Bundle bundle = target.getArguments();
    if (bundle != null) {
      bind(target, bundle);
    }
  }

  public static void bind(@NonNull HomeTabWebViewFragment target, @NonNull Bundle bundle) {
    if (!bundle.containsKey("homeTab")) {
      throw new IllegalStateException("homeTab is required, but not found in the bundle.");
    }
    HomeTab.WebView homeTab = (HomeTab.WebView) bundle.getSerializable("homeTab");
    target.homeTab = homeTab;
  }
}
