package app.functions;

import jp.telrelia.app.ui.main.MainActivity;

public final class MainActivityCallback implements androidx.fragment.app.FragmentManager.j_2
{
    public final DeductionSummary fragment;

    public MainActivityCallback(DeductionSummary fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        androidx.fragment.app.Fragment owner = this.fragment;
        // Returns early, leaving the toolbar as is, unless owner.i0() is true.
        if (!owner.i0()) {
            return;
        }
        B0.x_2 activity = owner.W();
        // A null activity or one that is not a MainActivity leaves the toolbar unchanged.
        MainActivity mainActivity = (activity instanceof MainActivity) ? (MainActivity) activity : null;
        if (mainActivity != null) {
            boolean visible = owner.X().E() > 0;
            mainActivity.setToolbarVisible(visible);
        }
    }
}
