/*
 * Carries the required HomeTab.SingleList of a HomeTabSingleListFragment through a Bundle. The
 * builder puts it into the arguments, pack saves it into state, and bind writes it back to the
 * fragment's homeTab field, throwing IllegalStateException when the key is missing.
 */
package jp.telrelia.app.ui.main.home.tab.singlelist;

import android.os.Bundle;

import androidx.annotation.NonNull;

import jp.telrelia.app.model.home.HomeTab;

// Binds and packs the arguments of `HomeTabSingleListFragment`.
public final class HomeTabSingleListFragmentAutoBundle {
  @NonNull
  public static Builder builder(@NonNull HomeTab.SingleList homeTab) {
    return new Builder(homeTab);
  }

  public static final class Builder {
    public final Bundle mBundle = new Bundle();

    public Builder(@NonNull HomeTab.SingleList homeTab) {
      mBundle.putSerializable("homeTab", homeTab);
    }
  }

  /**
   * The value is stored even if null, and a key mapped to null passes bind's containsKey check, so
   * restoring such a state sets homeTab to null instead of failing.
   */
  public static void pack(@NonNull HomeTabSingleListFragment target, @NonNull Bundle state) {
    target.getHomeTab();
    state.putSerializable("homeTab", target.getHomeTab());
  }

  public static void bind(@NonNull HomeTabSingleListFragment target) {
    Bundle bundle = target.getArguments();
    if (bundle != null) {
      bind(target, bundle);
    }
  }

  public static void bind(@NonNull HomeTabSingleListFragment target, @NonNull Bundle bundle) {
    if (!bundle.containsKey("homeTab")) {
      throw new IllegalStateException("homeTab is required, but not found in the bundle.");
    }
    HomeTab.SingleList homeTab = (HomeTab.SingleList) bundle.getSerializable("homeTab");
    target.homeTab = homeTab;
  }
}
