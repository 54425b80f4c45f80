package app.databinding;

import android.view.View;

import r0.c_2;
import r0.g_2;

public abstract class StepHeaderBinding extends g_2
{
    public static final int defaultFlag;

    /**
     * Passes 1, which matches the one included binding held in stepHeader.
     */
    public StepHeaderBinding(final c_2 dataBindingComponent, final View view, final ImageSetBinding2 stepHeader) {
        super(dataBindingComponent, view, 1);
        this.stepHeader = stepHeader;
    }

    static {
        defaultFlag = 0;
    }

    public final ImageSetBinding2 stepHeader;
}
