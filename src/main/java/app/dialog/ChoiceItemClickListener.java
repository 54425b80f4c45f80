package app.dialog;

import B0.E_2;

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
        String requestKey = this.owner.requestKey;
        // The result carries the choice text and its index, with is_cancel false so receivers can
        // tell it apart from a cancel.
        ia.i_2[] pairs = new ia.i_2[]{new ia.i_2<>("choice", this.choiceText), new ia.i_2<>("index_of_choice", this.choiceIndex), new ia.i_2<>("is_cancel", Boolean.FALSE)};
        // The result goes out under the owner's requestKey, so receivers must listen on that same
        // key.
        E_2.f(this.owner, requestKey, g0.d_2.a(pairs));
        Dialog dialog = this.owner.r0_3;
        if (dialog instanceof com.google.android.material.bottomsheet.a_2) {
            com.google.android.material.bottomsheet.a_2 sheetDialog = (com.google.android.material.bottomsheet.a_2) dialog;
            // The sheet's state field is created on demand before it is read.
            if (sheetDialog.f == null) {
                sheetDialog.g();
            }

            if (!sheetDialog.f.s) {
            }
        }

        this.owner.R0(false, false);
    }
}
