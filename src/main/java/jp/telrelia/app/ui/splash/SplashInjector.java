package jp.telrelia.app.ui.splash;

/**
 * The launcher's component as SplashActivity sees it: called once, before super.onCreate.
 */
public interface SplashInjector {
    void inject(SplashActivity activity);
}
