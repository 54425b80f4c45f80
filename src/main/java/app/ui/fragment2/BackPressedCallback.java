package app.ui.fragment2;

public final class BackPressedCallback extends C1.a_2 {
    public final OneStopOrderStatusFragment fragment;

    public BackPressedCallback(OneStopOrderStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void b() {
        androidx.activity.ComponentActivity activity = this.fragment.W();
        // Does nothing when no activity is returned, for example after detach.
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
