// Stand-in for androidx.databinding.adapters.CompoundButtonBindingAdapter (databinding-adapters,
// not served): the tree's copy of it (ui/binding/CheckedBinding), moved under its real name.
package androidx.databinding.adapters;

import android.widget.CompoundButton;

public final class CompoundButtonBindingAdapter {

    public static void setChecked(CompoundButton button, boolean checked) {
        // Writes only on a real difference, so pushing the same value back is a no-op.
        if (button.isChecked() != checked) {
            button.setChecked(checked);
        }
    }
}
