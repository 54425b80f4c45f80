package app.databinding;

import android.view.View;
import android.widget.TextView;

import app.onestop.error.ErrorItem;
import r0.c_2;
import r0.g_2;

public abstract class TitleBinding extends g_2 {

    public ErrorItem.ErrorCode chooser;
    public final TextView titleView;

    public abstract void setChooser(ErrorItem.ErrorCode item);

    public TitleBinding(c_2 _bindingComponent, View _root, TextView titleView) {
        // 0 local fields: titleView is a plain TextView with no included binding to observe.
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
    }
}
