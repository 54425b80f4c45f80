/*
 * Contract the generated component is cast to so that HiltBaseFragment can inject a HomeFragment.
 */
package app.ui.home;

public interface HomeFragmentInjector {
    void inject(HomeFragment homeFragment);
}
