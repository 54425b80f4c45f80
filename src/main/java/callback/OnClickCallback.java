package callback;

import android.view.View;

/**
 * The click listener a binding class sets on its views (data binding's generated callback): a
 * click is handed back to the binding with the number of the view it was set on.
 */
public final class OnClickCallback implements View.OnClickListener {
    public interface Listener {
        void handleCallback(int sourceId);
    }

    private final Listener listener;
    private final int sourceId;

    public OnClickCallback(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.handleCallback(sourceId);
    }
}
