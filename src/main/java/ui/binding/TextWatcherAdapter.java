/*
 * Adapts text edits to a data-binding inverse listener, notifying it only from onTextChanged.
 */
package ui.binding;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.databinding.InverseBindingListener;

public final class TextWatcherAdapter implements TextWatcher {

    public final InverseBindingListener callback;

    public TextWatcherAdapter(InverseBindingListener callback) {
        super();
        this.callback = callback;
    }

    /**
     * No-op, like beforeTextChanged, since onTextChanged already reports each edit.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        InverseBindingListener callback = this.callback;
        // A null callback is allowed here and simply skips the notification, unlike in
        // CheckedChangeListener.
        if (callback != null) {
            callback.onChange();
        }
    }
}
