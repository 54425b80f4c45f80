/*
 * Component contract that injects members into a BelroRaCompleteDialog.
 */
package review;

public interface DialogFragmentInjector {
   void injectDialogFragment(BelroRaCompleteDialog dialog);
}
