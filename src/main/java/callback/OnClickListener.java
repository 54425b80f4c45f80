package callback;

import android.view.View;

/** A binding's click listener: hands a click on its view to the binding with the listener's source id. */
public final class OnClickListener implements View.OnClickListener {
    public interface Handler {
        void onClick(int sourceId);
    }

    private final Handler handler;
    private final int sourceId;

    public OnClickListener(Handler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        handler.onClick(sourceId);
    }
}
