package app.databinding;

import android.view.View;
import android.widget.TextView;

import binding.BindingAdapters;

public final class StringValueViewBinding extends StringValueBinding {
    public final TextView textView;
    public long dirtyFlags;

    public StringValueViewBinding(r0.c_2 bindingComponent, View root) {
        this(bindingComponent, root, w(bindingComponent, root, 1, null, null));
    }

    private StringValueViewBinding(r0.c_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;

        TextView textView0 = (TextView) bindings[0];
        this.textView = textView0;
        this.textView.setTag(null);

        E(root);

        u();
    }

    @Override
    public final void setText(String text) {
        this.text = text;
        synchronized (this) {
            // Bit 1 is the text and u() sets bit 2. p() acts on either one (mask 3).
            this.dirtyFlags |= 1;
        }
        h(21);
        z();
    }

    @Override
    public final boolean x(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void p() {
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
            s0.e_2.a(this.textView, text);
        }
    }

    @Override
    public final boolean t() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void u() {
        synchronized (this) {
            // Replaces every pending bit with 2, so the next p() rebinds the text.
            this.dirtyFlags = 2L;
        }
        z();
    }
}
