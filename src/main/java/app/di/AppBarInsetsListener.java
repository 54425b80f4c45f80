/*
 * Plays two roles, chosen by what target holds. As an injector it casts target to AppComponent and
 * fills a FinishableFragment's dispatcher. As an insets listener it casts target to AppBarLayout
 * and stores new insets on it.
 */
package app.di;

import android.content.ComponentCallbacks;
import android.view.View;

import app.injection.AndroidInjector;
import app.insets.InsetsListener;
import app.insets.ViewEntry;
import app.insets.ViewSupport;
import app.insets.WindowInsetsWrapper;
import app.passwordreset.FinishableFragment;
import app.util.ObjectUtils;

import com.google.android.material.appbar.AppBarLayout;

import java.util.WeakHashMap;

public final class AppBarInsetsListener implements AndroidInjector, InsetsListener {
  public final Object target;

  public AppBarInsetsListener(Object target) {
    this.target = target;
  }

  @Override
  public void inject(ComponentCallbacks instance) {
    FinishableFragment injectable = (FinishableFragment) instance;
    injectable.firebaseAnalyticsDispatcher = ((AppComponent) target).firebaseAnalyticsDispatchable.get();
  }

  @Override
  public WindowInsetsWrapper onApplyInsets(View view, WindowInsetsWrapper insets) {
    AppBarLayout appBarLayout = (AppBarLayout) target;
    WeakHashMap<View, ViewEntry> viewEntries = ViewSupport.entries;

    // When appliesInsets is false, the stored value becomes null instead of the insets.
    WindowInsetsWrapper newInsets = ViewSupport.Compat.appliesInsets(appBarLayout) ? insets : null;
    // Drawing and layout are touched only when the stored value changes, so repeated equal insets
    // trigger no extra layout pass.
    if (!ObjectUtils.equal(appBarLayout.g, newInsets)) {
      appBarLayout.g = newInsets;
      // Drawing stays off unless p is set and the top inset is above zero.
      appBarLayout.setWillNotDraw(!(appBarLayout.p != null && appBarLayout.getTopInset() > 0));
      appBarLayout.requestLayout();
    }
    // Passes the incoming insets on unchanged in every case.
    return insets;
  }
}
