package app.databinding;

import android.view.View;
import android.widget.Button;

import r0.c_2;
import r0.g_2;
import recommend.RecommendItemHandler;

/**
 * A single button. Its setter is named setButton but takes a RecommendItemHandler, the same type
 * as mHandler.
 */
public abstract class ButtonItemBinding2 extends g_2 {
    public static final int DEFAULT_VALUE = 0;
    public final Button button;
    public RecommendItemHandler mHandler;

    public ButtonItemBinding2(c_2 bindingComponent, View root, Button button) {
        super(bindingComponent, root, 0);
        this.button = button;
    }

    public abstract void setButton(RecommendItemHandler handler);
}
