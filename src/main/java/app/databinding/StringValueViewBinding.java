package app.databinding;

import android.view.View;
import android.widget.TextView;

import ui.binding.BindingAdapters;

public final class StringValueViewBinding extends StringValueBinding {
    public final TextView textView;
    public long dirtyFlags;

    public StringValueViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private StringValueViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;

        TextView textView0 = (TextView) bindings[0];
        this.textView = textView0;
        this.textView.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void setText(String text) {
        this.text = text;
        synchronized (this) {
            // Bit 1 is the text and invalidateAll() sets bit 2. executeBindings() acts on either one (mask 3).
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(21);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        boolean isEmpty;
        boolean textIsNull;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String text = this.text;
        // Bits 4 and 8 only record, within this pass, whether the text is non-null or null.
        long textChanged = dirty & 3;
        if (textChanged != 0) {
            textIsNull = text == null;
            if (textChanged != 0) {
                if (textIsNull) {
                    dirty |= 8L;
                } else {
                    dirty |= 4L;
                }
            }
        } else {
            textIsNull = false;
        }
        // For example, "" gives isEmpty true and "abc" gives false.
        if ((dirty & 4) != 0 && text != null) {
            isEmpty = text.isEmpty();
        } else {
            isEmpty = false;
        }
        long rebind = dirty & 3;
        if (rebind != 0) {
            // null text counts as empty
            if (textIsNull) {
                isEmpty = true;
            }
        } else {
            isEmpty = false;
        }
        if (rebind != 0) {
            BindingAdapters.setVisible(this.textView, isEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces every pending bit with 2, so the next executeBindings() rebinds the text.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
