package app.functions;

import jp.telrelia.app.ui.main.MainActivity;

public final class MainActivityCallback implements androidx.fragment.app.FragmentManager.OnBackStackChangedListener
{
    public final DeductionSummary fragment;

    public MainActivityCallback(DeductionSummary fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onBackStackChanged() {
        androidx.fragment.app.Fragment owner = this.fragment;
        // Returns early, leaving the toolbar as is, unless the fragment is added.
        if (!owner.isAdded()) {
            return;
        }
        androidx.fragment.app.FragmentActivity activity = owner.getActivity();
        // A null activity or one that is not a MainActivity leaves the toolbar unchanged.
        MainActivity mainActivity = (activity instanceof MainActivity) ? (MainActivity) activity : null;
        if (mainActivity != null) {
            boolean visible = owner.getChildFragmentManager().getBackStackEntryCount() > 0;
            mainActivity.setToolbarVisible(visible);
            // The home root's container, where the screens opened from home (the search) go, shows while it
            // holds any: HomeFragmentBinding keeps it gone until scrollEnabled is set, and nothing else sets it.
            this.fragment.binding.setScrollEnabled(visible);
        }
    }
}
