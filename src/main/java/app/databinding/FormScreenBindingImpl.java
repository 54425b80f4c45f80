/*
 * Binds a search form whose message view shows a text string and appears only when that text is
 * null or empty. setText() stores the string, marks bit 0x2 under the object lock and asks for a
 * rebind; executeBindings() takes and clears the flags under the same lock, writes the message
 * view and then runs the nested binding held in root. invalidateAll() replaces the flags with 0x4
 * and invalidates root as well, and onFieldChange() sets 0x1 when root reports field 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import jp.telrelia.app.R;
import ui.binding.BindingAdapters;

public final class FormScreenBindingImpl extends SearchFormBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 holds the app bar include, which mapBindings places at binding index 2.
        sIncludes.setIncludes(0, new String[]{"view_appbar_layout"}, new int[]{2}, new int[]{R.layout.view_appbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296870, 3);
        sViewsWithIds.put(2131297272, 4);
        sViewsWithIds.put(2131297057, 5);
        sViewsWithIds.put(2131297058, 6);
        sViewsWithIds.put(2131296784, 7);
        sViewsWithIds.put(2131297060, 8);
        sViewsWithIds.put(2131296783, 9);
        sViewsWithIds.put(2131297242, 10);
        sViewsWithIds.put(2131297241, 11);
        sViewsWithIds.put(2131296785, 12);
        sViewsWithIds.put(2131297059, 13);
    }

    /**
     * Bits: 0x1 root changed, 0x2 text, 0x4 full rebind; executeBindings() adds 0x8 or 0x10 to its
     * local copy to pick the non-null or null branch.
     */
    public long mDirtyFlags;


    public FormScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, ToolbarBinding3 appbar, EditText editText,
                                 Button button, NestedScrollView scrollView, TextView messageView) {
        super(bindingComponent, root, appbar, editText, button, scrollView, messageView);
    }

    /**
     * True if this binding has any pending bindings that need to be executed.
     *
     * @return True if this binding has pending bindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Also pending when root has unexecuted bindings, even with no local bits set.
        if (root.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setText(String text) {
        this.mText = text;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // text == ""
        boolean textEmpty = false;
        String text = this.mText;
        // text == null
        boolean textNull = false;

        // 0x6 is the setText bit 0x2 plus the full-rebind bit 0x4 from invalidateAll().
        if ((dirtyFlags & 0x6L) != 0L) {

            textNull = (text) == (null);
            if ((dirtyFlags & 0x6L) != 0L) {
                if (textNull) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        // The empty check runs only on the non-null branch (0x8); for null text textEmpty stays
        // false, but isError is already true from textNull.
        if ((dirtyFlags & 0x8L) != 0L) {
            textEmpty = "".equals(text);
        }

        if ((dirtyFlags & 0x6L) != 0L) {
            // Examples: text "abc" gives textNull false and textEmpty false, so the message is
            // hidden; null or "" makes it visible.
            boolean isError = (textNull) ? true : textEmpty;


            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, text);
            BindingAdapters.setVisible(this.messageView, isError);
        }
        // Root's pending bindings run after this binding's own view is written.
        executeBindingsOn(root);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: earlier bits are dropped, since 0x4 alone already satisfies the
            // 0x6 mask in executeBindings().
            mDirtyFlags = 0x4L;
        }
        root.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRoot((ToolbarBinding3) object, fieldId);
        }
        return false;
    }


    private boolean onChangeRoot(ToolbarBinding3 Root, int fieldId) {
        // Only field 0 of root counts; it sets 0x1, which makes hasPendingBindings() true, though
        // no mask in executeBindings() reads it.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }

}
