/*
 * Contract for injecting dependencies into a CardScanFragment instance.
 */
package app.onestop.cardscan;

public interface FragmentInjector {
    void injectCardScanFragment(CardScanFragment fragment);
}
