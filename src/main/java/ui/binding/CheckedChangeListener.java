/*
 * Adapts a compound button's checked changes to a data-binding inverse listener.
 */
package ui.binding;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final InverseBindingListener callback;

    public CheckedChangeListener(InverseBindingListener callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Every change notifies the callback whatever isChecked is, and a null callback throws
        // here.
        this.callback.onChange();
    }
}
