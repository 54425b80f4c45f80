package app.dialog;

import android.content.Context;
import android.widget.ArrayAdapter;

/** An {@link ArrayAdapter} whose item count is fixed at construction. */
public final class StringListAdapter extends ArrayAdapter<String> {

    public final int itemCount;

    public StringListAdapter(int itemCount, int resId, Context context) {
        super(context, resId);
        this.itemCount = itemCount;
    }

    /**
     * Returns itemCount however many strings were added, so stored items must cover that range.
     */
    @Override
    public final int getCount() {
        return itemCount;
    }
}
