// Stand-in for androidx.databinding.adapters.TextViewBindingAdapter (databinding-adapters, not served): the tree's
// copy of it (ui/binding/TextViewBinding), moved under its real name; setTextWatcher is the generated bindings' two-way
// text listener (the one-callback form the app's bindings call).
package androidx.databinding.adapters;

import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;
import ui.binding.TextWatcherAdapter;

public final class TextViewBindingAdapter {

    /**
     * Skips setText when the content is unchanged, since setText resets the selection and fires
     * text watchers again.
     */
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text != oldText) {
            // Null and empty count as equal: null over empty text is skipped.
            if (text != null || oldText.length() != 0) {
                // Styled text is compared as a whole with equals, not character by character.
                if (text instanceof Spanned) {
                    if (text.equals(oldText)) {
                        return;
                    }
                } else if ((text == null) == (oldText == null)) {
                    if (text == null) {
                        return;
                    }

                    int length = text.length();
                    if (length == oldText.length()) {
                        int index = 0;
                        while (index < length && text.charAt(index) == oldText.charAt(index)) {
                            ++index;
                        }

                        // same characters: nothing to update
                        if (index == length) {
                            return;
                        }
                    }
                }

                view.setText(text);
            }
        }
    }

    /**
     * Replaces any watcher this method attached earlier; a null callback only removes it.
     */
    public static void setTextWatcher(TextView view, InverseBindingListener callback) {
        TextWatcherAdapter adapter = callback == null ? null : new TextWatcherAdapter(callback);
        // the view tag with this id holds the currently attached watcher
        Object previous = view.getTag(2131297255);
        // The tag is updated first, so it always names the adapter attached below, or null.
        view.setTag(2131297255, adapter);
        TextWatcher oldWatcher = (TextWatcher) previous;
        if (oldWatcher != null) {
            view.removeTextChangedListener(oldWatcher);
        }

        if (adapter == null) {
            return;
        }

        view.addTextChangedListener(adapter);
    }
}
