/*
 * Handles a tap on one choice row. It posts a fragment result under the owner's request key with
 * three entries: the choice text, its index, and is_cancel set to false. It then dismisses the
 * owner.
 */
package app.dialog;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.Pair;

import android.app.Dialog;
import android.view.View;

public final class ChoiceItemClickListener implements View.OnClickListener {
    public final CharSequence choiceText;
    public final int choiceIndex;
    public final ChoiceSheet owner;

    public ChoiceItemClickListener(ChoiceSheet owner, CharSequence choiceText, int choiceIndex) {
        this.owner = owner;
        this.choiceText = choiceText;
        this.choiceIndex = choiceIndex;
    }

    @Override
    public final void onClick(View view) {
        String requestKey = this.owner.getRequestKey();
        // The key strings must match the ones the result listener reads; the index is boxed to an
        // Integer in the Bundle.
        Pair[] pairs = new Pair[]{new Pair<>("choice", this.choiceText), new Pair<>("index_of_choice", this.choiceIndex), new Pair<>("is_cancel", Boolean.FALSE)};
        // The result is posted through the owner's parent fragment manager to the listener
        // registered for requestKey. This happens before dismiss runs.
        FragmentKt.setFragmentResult(this.owner, requestKey, BundleKt.bundleOf(pairs));
        Dialog dialog = this.owner.getDialog();
        if (dialog instanceof BottomSheetDialog) {
            BottomSheetDialog sheetDialog = (BottomSheetDialog) dialog;
            // The sheet's behavior is created on demand before it is read.
            if (sheetDialog.getBehavior() == null) {
                sheetDialog.getBehavior();
            }

            if (!sheetDialog.getBehavior().isHideable()) {
            }
        }

        this.owner.dismiss();
    }
}
