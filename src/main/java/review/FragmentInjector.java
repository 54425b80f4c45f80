/*
 * Component contract that injects members into a ReviewBeforePostingDialog.
 */
package review;

public interface FragmentInjector {
   void injectFragment(ReviewBeforePostingDialog dialog);
}
