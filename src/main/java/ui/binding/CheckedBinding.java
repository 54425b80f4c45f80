package ui.binding;

import android.widget.CompoundButton;

public final class CheckedBinding {

    public static void setChecked(CompoundButton button, boolean checked) {
        // Writes only on a real difference, so pushing the same value back is a no-op.
        if (button.isChecked() != checked) {
            button.setChecked(checked);
        }
    }
}
