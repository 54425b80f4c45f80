/*
 * Carries the required HomeTab.MultiList of a HomeTabMultiListFragment through a Bundle. The
 * builder stores it in the arguments when it is constructed, pack copies it into saved state, and
 * bind restores it into the fragment's homeTab field, throwing if the key is absent.
 */
package jp.telrelia.app.ui.main.home.tab.multilist;

import android.os.Bundle;

import androidx.annotation.NonNull;

import jp.telrelia.app.model.home.HomeTab;

// Binds and packs the arguments of `HomeTabMultiListFragment`.
public final class HomeTabMultiListFragmentAutoBundle {
  @NonNull
  public static Builder builder(@NonNull HomeTab.MultiList homeTab) {
    return new Builder(homeTab);
  }

  public static final class Builder {
    public final Bundle mBundle = new Bundle();

    public Builder(@NonNull HomeTab.MultiList homeTab) {
      mBundle.putSerializable("homeTab", homeTab);
    }
  }

  /**
   * The key is written even when getHomeTab() returns null; a Bundle holding null under a key
   * still reports containsKey as true, so a later bind assigns null rather than throwing.
   */
  public static void pack(@NonNull HomeTabMultiListFragment target, @NonNull Bundle state) {
    target.getHomeTab();
    state.putSerializable("homeTab", target.getHomeTab());
  }

  public static void bind(@NonNull HomeTabMultiListFragment target) {
    Bundle bundle = target.getArguments();
    if (bundle != null) {
      bind(target, bundle);
    }
  }

  public static void bind(@NonNull HomeTabMultiListFragment target, @NonNull Bundle bundle) {
    if (!bundle.containsKey("homeTab")) {
      throw new IllegalStateException("homeTab is required, but not found in the bundle.");
    }
    HomeTab.MultiList homeTab = (HomeTab.MultiList) bundle.getSerializable("homeTab");
    target.homeTab = homeTab;
  }
}
