/*
 * Contract the generated component implements to inject a DeductionSummary fragment.
 */
package app.functions;

public interface FragmentInjector
{
   public abstract void injectFragment(DeductionSummary fragment);
}
