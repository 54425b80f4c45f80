/*
 * A one-method injector for MeltaRenFragment; BaseInjectFragment casts its generated component to
 * this type on attach.
 */
package app.meltaren;

public interface FragmentInjector {
    void inject2(MeltaRenFragment fragment);
}
