/*
 * Binding contract for a layout with a title, a message and a button, driven by a
 * ShopDetailViewModel item and a OneStopResultState status, plus a static inflate helper.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import onestop.OneStopResultState;
import onestop.ShopDetailViewModel;

public abstract class TextButtonBinding extends ViewDataBinding {
    public static final int ZERO;
    public ShopDetailViewModel item;
    public OneStopResultState status;
    public final TextView titleView;
    public final Button button;
    public final TextView messageView;

    static {
        ZERO = 0;
    }

    /**
     * The parameter order differs from the sibling bindings, with view first and component last;
     * super still receives component, view and 0.
     */
    public TextButtonBinding(View view, Button button, TextView titleView, TextView messageView, DataBindingComponent component) {
        super(component, view, 0);
        this.titleView = titleView;
        this.button = button;
        this.messageView = messageView;
    }

    public abstract void setItem(ShopDetailViewModel item);

    public abstract void setStatus(OneStopResultState status);

    public static TextButtonBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The generic result is inferred as TextButtonBinding, so if that layout's generated
        // binding is of another type, the call throws ClassCastException.
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.telrelia.app.R.layout.fragment_onestop_request_complete, root, attachToRoot);
    }
}
