/*
 * Creates the injector for a web view activity. create() casts the callbacks to WebViewActivity,
 * which fails if they are null or of another type. It then returns a new WebViewActivityComponent
 * over the stored AppComponent.
 */
package app.di;

import android.content.ComponentCallbacks;

import app.injector.ComponentInjector;
import jp.telrelia.app.ui.webview.WebViewActivity;

public final class WebViewComponentFactory implements ComponentInjector.Factory {
  public final AppComponent appComponent;

  public WebViewComponentFactory(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final ComponentInjector create(ComponentCallbacks callbacks) {
    ((WebViewActivity) callbacks).getClass();
    return new WebViewActivityComponent(appComponent);
  }
}
