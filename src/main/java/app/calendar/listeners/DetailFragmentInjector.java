/*
 * Component contract SearchBaseFragment casts to, injecting a ProductDetailDialog on first attach.
 */
package app.calendar.listeners;

public interface DetailFragmentInjector {

    void inject(ProductDetailDialog fragment);

}
