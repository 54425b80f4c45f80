/*
 * Abstract base that holds the footer, subtitle and title text views of a three-line item. It
 * passes 0 observed fields to ViewDataBinding, so subclasses have no slot in which to register an
 * observer.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemThreeTextBinding extends ViewDataBinding {

    public final android.widget.TextView footerView;
    public final android.widget.TextView subtitleView;
    public final android.widget.TextView titleView;

    public ItemThreeTextBinding(DataBindingComponent _bindingComponent, View _root
        , TextView footerView, TextView subtitleView, TextView titleView
    ) {
        super(_bindingComponent, _root, 0);
        this.footerView = footerView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}
