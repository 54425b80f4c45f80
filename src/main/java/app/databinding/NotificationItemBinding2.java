/*
 * Binds a row with a check box, a title, a menu button and a text view, attaches three click
 * listeners and sets the title text, the check state and the text view's visibility.
 * invalidateAll() sets the full-pass bit and requests a rebind. executeBindings() takes and clears
 * the flags, works out the values for the bits present, then writes each view whose own bit or the
 * full-pass bit is set. The constructor maps the root into five slots, clears their binding tags
 * and creates the listeners before its closing invalidateAll(), so the first pass has them to
 * attach.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;

import app.binding.VisibilityAdapter;
import app.listener.ClickListener;
import app.listener.ClickListener.ClickHandler;

/**
 * Row with a check box, title, menu button and text view. Bit 0x10 is the full pass set by invalidateAll(),
 * and each other bit is tested together with it.
 */
public final class NotificationItemBinding2 extends TextRowBinding implements ClickHandler {
    public long dirtyFlags = -1L;
    public final AppCompatCheckBox checkBox;
    public final TextView titleView;
    public final ImageButton menuButton;
    public final ClickListener mCallback4;
    public final ClickListener mCallback2;
    public final ClickListener mCallback3;

    @Override
    public final void setOnLocalChange(int ruleId) {
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String titleViewAndroidStringNotification_text = null;
        boolean localDataEditingBoolean = false;
        // Mask 0x11 pairs the title bit 0x1 with the full pass. The title string is built from a
        // resource looked up through the title view's Resources.
        if ((dirtyFlags & 0x11L) != 0) {
            titleViewAndroidStringNotification_text = "null" + titleView.getResources().getString(2131821020);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            localDataEditingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(null);
        }
        // Under mask 0x14, bit 0x4 or a full pass hides the text view.
        if ((dirtyFlags & 0x14L) != 0) {
            VisibilityAdapter.setVisible(this.textView, false);
        }
        // Listeners are attached only on a full pass, because the final fields holding them never
        // change after construction.
        if ((dirtyFlags & 0x10L) != 0) {
            this.textView.setOnClickListener(mCallback4);
            this.checkBox.setOnClickListener(mCallback2);
            this.menuButton.setOnClickListener(mCallback3);
        }
        // Under mask 0x18, bit 0x8 or a full pass sets the check box from the value computed
        // above; safeUnbox(null) makes that value false, so the box is unchecked.
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, localDataEditingBoolean);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleViewAndroidStringNotification_text);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    public NotificationItemBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5,
                null, null));
    }

    private NotificationItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[4]);
        this.textView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.checkBox = (AppCompatCheckBox) bindings[1];
        this.checkBox.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.menuButton = (ImageButton) bindings[3];
        this.menuButton.setTag(null);

        setRootTag(root);
        // Each listener carries this binding as its handler plus its own id: 3 for the text view,
        // 1 for the check box and 2 for the menu button.
        mCallback4 = new ClickListener(this, 3);
        mCallback2 = new ClickListener(this, 1);
        mCallback3 = new ClickListener(this, 2);
        invalidateAll();
    }
}
