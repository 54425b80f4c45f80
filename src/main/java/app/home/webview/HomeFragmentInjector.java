/*
 * Component contract HiltHomeFragmentBase casts to, injecting a HomeWebViewFragment via inject4.
 */
package app.home.webview;

public interface HomeFragmentInjector {

    void inject4(HomeWebViewFragment fragment);

}
