/*
 * Handles a button click in one of two ways, chosen by kind. Kind 0 opens a single-choice dialog
 * of sort orders on top of a SearchResultFragment. Any other kind sends the checkbox state as a
 * fragment result and dismisses its dialog. The meaning of host and context follows kind, so a
 * mismatched pair fails with a ClassCastException inside onClick.
 */
package app.search.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.databinding.CheckBinding;
import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;
import app.dialog.BaseFragment;
import androidx.fragment.app.FragmentKt;
import app.dialog.SingleChoiceDialog;
import jp.telrelia.app.model.search.result.SearchSortOrder;
import kotlin.Pair;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseFragment host;
    /**
     * A Context for kind 0, a CheckBinding for any other kind.
     */
    public final Object context;

    public DialogClickListener(BaseFragment host, Object context, int kind) {
        this.kind = kind;
        this.host = host;
        this.context = context;
    }

    @Override
    public final void onClick(View dialog) {
        switch (kind) {
            case 0:
                {
                    SingleChoiceDialog fa = new SingleChoiceDialog();
                    Bundle bundle = new Bundle();
                    String[] dialogItemArray = SearchSortOrder.Companion.getDialogItemArray((Context) this.context);
                    bundle.putSerializable("items", dialogItemArray);
                    SearchResultFragment host = (SearchResultFragment) this.host;
                    // Passes the ordinal of the current sort, so the first constant of that enum
                    // gives 0.
                    bundle.putSerializable("position", host.getSearchCondition().getSort().ordinal());
                    fa.setArguments(bundle);
                    // The result screen gets the choice (SingleChoiceDialog asks its target fragment).
                    fa.setTargetFragment(host, 0);
                    fa.show(host.getFragmentManager(), "SORT_ITEM_SELECT_DIALOG");
                    return;
                }
            default:
                {
                    Pair[] pairs = new Pair[1];
                    Boolean checkedFlag = ((CheckBinding) this.context).checkedFlag;
                    pairs[0] = new Pair<>("NO_SHOWING_SHOP_AND_SALARY_OVER_CHECKED", checkedFlag);
                    Bundle bundle = BundleKt.bundleOf(pairs);
                    DialogFragment resultHostFragment = (DialogFragment) (androidx.fragment.app.Fragment) this.host;
                    // Listeners registered for the key closed_by_clicking_ok receive the bundle
                    // holding the checked flag; the result is set before the dialog is dismissed.
                    FragmentKt.setFragmentResult(resultHostFragment, "closed_by_clicking_ok", bundle);
                    resultHostFragment.dismiss();
                    return;
                }
        }
    }
}
