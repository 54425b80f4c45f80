/*
 * Abstract binding for a card scanning screen with a title and a subtitle view. It holds variables
 * for a flag, a label item, a title string and a detail fragment, which abstract setters in a
 * subclass assign. It declares no observed local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import app.onestop.cardscan.BaseCardScanFragment;
import app.onestop2.IntResourceLabel;

public abstract class TitleDetailBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final TextView subtitleView;

    public boolean mFlag;

    public IntResourceLabel mItem;

    public String mTitle;

    public BaseCardScanFragment mDetail;

    public final TextView titleView;

    static {
        DEFAULT_VALUE = 0;
    }

    public TitleDetailBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
                              TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * setFlag takes no argument, unlike the other setters, so whatever it stores cannot come from
     * the caller.
     */
    public abstract void setFlag();

    public abstract void setItem(IntResourceLabel item);

    public abstract void setTitle(String title);

    public abstract void setDetail(BaseCardScanFragment detail);


    public static TitleDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.telrelia.app.R.layout.fragment_onestop_card_scanning, root, attachToRoot);
    }
}
