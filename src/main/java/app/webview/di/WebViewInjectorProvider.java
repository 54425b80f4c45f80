/*
 * Function0 that on each call wraps the module's instance and the held dependency in a new
 * ScopedDependency, so repeated calls yield distinct wrapper objects.
 */
package app.webview.di;

import app.util.scope.ScopedDependency;

public final class WebViewInjectorProvider implements kotlin.jvm.functions.Function0 {
    public final WebViewModule module;
    public final ab.t_2 dependency;

    public WebViewInjectorProvider(WebViewModule module, ab.t_2 dependency) {
        super();
        this.module = module;
        this.dependency = dependency;
    }

    @Override
    public final Object invoke() {
        return new ScopedDependency(module.instance, dependency);
    }
}
